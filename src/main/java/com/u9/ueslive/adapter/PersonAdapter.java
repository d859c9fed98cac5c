/*
 * Backs a list of personal live broadcast entries whose rows are built by PersonHolder, and lets
 * the user follow or unfollow an entry from a clickable area in each row. getView binds the entry
 * at the position into the holder. The click handler reads the entry back from the holder tagged
 * on the clicked view, calls notifyFellow or cancelFellow depending on its followed flag, and then
 * refreshes the list. notifyFellow also sends a follow request and may schedule a user
 * notification five minutes before the start time.
 */
package com.u9.ueslive.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.factory.FactoryFragment;
import com.u9.ueslive.holder.PersonHolder;
import com.u9.ueslive.net.match.bean.PersonalLiveBean;
import com.u9.ueslive.utils.U9Utils;
import com.dalbevia.eslive.R;

import java.io.IOException;
import java.util.Date;
import java.util.List;

public class PersonAdapter<T , ListView> extends BaseAdapter{

    List<T> list;
    ListView listView;
    ImageView personplayeritem_two_RightImage01;
    private LinearLayout personplayeritem_two_RightImage01Fl;

    /**
     * The list is kept by reference, not copied. getView casts every element to
     * PersonalLiveBean.PersonalLiveData, so the list must hold only that type.
     */
    public PersonAdapter(List list, ListView listView) {
        this.list = list;
        this.listView = listView;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PersonHolder holder = null;
        View root_view = null;
        if (convertView == null) {
            holder = new PersonHolder();
            root_view = holder.getRootView();

            personplayeritem_two_RightImage01Fl = (LinearLayout) root_view.findViewById(R.id.personplayeritem_two_RightImage01Fl);
            personplayeritem_two_RightImage01 = (ImageView) root_view.findViewById(R.id.personplayeritem_two_RightImage01);
            // Tagging the holder on the clickable layout is what lets the click handler reach this
            // row's data through v.getTag().
            personplayeritem_two_RightImage01Fl.setTag(holder);
            personplayeritem_two_RightImage01.setTag(holder);
            root_view.setTag(holder);
        } else {
            holder = (PersonHolder) convertView.getTag();
            root_view = convertView;
        }
        PersonalLiveBean.PersonalLiveData data  = (PersonalLiveBean.PersonalLiveData)list.get(position);
        try {
            holder.setData(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
        personplayeritem_two_RightImage01Fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalLiveBean.PersonalLiveData dataTemp = ((PersonHolder)v.getTag()).getData();
                if(dataTemp.isFollowed()){
                    cancelFellow(dataTemp);
                }else {
                    notifyFellow(dataTemp);
                }
                // Redraws the rows so they show the changed followed flag and follow count.
                notifyDataSetChanged();
            }
        });
        return root_view;
    }
    public void notifyFellow(PersonalLiveBean.PersonalLiveData data) {
        if (data != null) {
            if (!data.isFollowed()) {
                U9Application.getTtApi().notifyFollowPersonalLive(FactoryFragment.getInstacne().getHandler(), data.getId());
                data.setFollowed(true);
                data.setFollowCount(data.getFollowCount() + 1);

                // The current time is taken in seconds because it is compared with getStartDate()
                // minus 300. Start dates are therefore treated as Unix seconds, and 300 seconds is
                // the five-minute lead.
                long nowTime = (new Date().getTime()) / 1000;

                // Example: with a start of 10000 and a current time of 9000, 9000 < 9700, so a
                // reminder is scheduled for 9700. With a current time of 9800 no reminder is
                // scheduled, and only a toast says the broadcast starts within five minutes.
                if (nowTime < data.getStartDate() - 300) {
                    String startTime = String.valueOf(data.getStartDate() - 300);
                    String msg = "您关注的【" + data.getTitle() + "】5分钟后开始，请打开游久电竞看明星主播";
                    U9Utils.getInstance().notifyUser(startTime, msg);

                    U9Utils.getInstance().toastMsg("已加入提醒");
                } else {
                    U9Utils.getInstance().toastMsg("直播将在5分钟内开始，请不要走开");
                }
            }

        }
    }

    /**
     * Only clears the local flag and lowers the count by one. Unlike notifyFellow, it sends no
     * request.
     */
    public void cancelFellow(PersonalLiveBean.PersonalLiveData data) {
        if (data != null) {
            if (data.isFollowed()) {
                data.setFollowed(false);
                data.setFollowCount(data.getFollowCount() - 1);
                U9Utils.getInstance().toastMsg("已取消关注");
            }

        }
    }
}
