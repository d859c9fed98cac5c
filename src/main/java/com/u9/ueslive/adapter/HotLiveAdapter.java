/*
 * Supplies list rows for live entries held as HomeBean.LiveData, building each row through a
 * HotLiveHolder that is stored as the tag of the row and of its follow views. Tapping the follow
 * area reads the holder back from the tag, toggles follow state through notifyFellow or
 * cancelFellow, then calls notifyDataSetChanged so rows rebind from the changed data. Tapping a
 * row passes its position to the OnItemClickListener given to setOnItemClickListener, which has to
 * be set before any row is tapped.
 */
package com.u9.ueslive.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.factory.FactoryFragment;
import com.u9.ueslive.net.news.bean.HomeBean;
import com.u9.ueslive.utils.U9Utils;
import com.dalbevia.eslive.R;

import java.io.IOException;
import java.util.Date;
import java.util.List;

public class HotLiveAdapter extends BaseAdapter {
    /**
     * Follow area container and its image, looked up from a newly built holder's root; the same
     * holder is set as their tag so the click handler can recover the row's data.
     */
    private LinearLayout personplayeritem_two_RightImage01Fl;
    ImageView personplayeritem_two_RightImage01;
    /**
     * Untyped list; getView casts each element to HomeBean.LiveData.
     */
    List list;
    ListView listView;
    private OnItemClickListener click;

    public HotLiveAdapter(List list, ListView listView) {
        this.list = list;
        this.listView = listView;
    }

    public void setOnItemClickListener(OnItemClickListener click) {
        this.click=click;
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
        HotLiveHolder holder;
        View view;
        if (convertView == null) {
            holder = new HotLiveHolder();
            // The holder builds its own row view; the root and both follow views share one holder
            // through their tags.
            View rootView = holder.getRootView();
            personplayeritem_two_RightImage01Fl = (LinearLayout) rootView.findViewById(R.id.personplayeritem_two_RightImage01Fl);
            personplayeritem_two_RightImage01 = (ImageView) rootView.findViewById(R.id.personplayeritem_two_RightImage01);
            personplayeritem_two_RightImage01Fl.setTag(holder);
            personplayeritem_two_RightImage01.setTag(holder);
            rootView.setTag(holder);
            view = rootView;
        } else {
            view = convertView;
            // A recycled row carries the holder that was set as its tag when it was first built.
            holder = (HotLiveHolder) convertView.getTag();
        }
        HomeBean.LiveData datadata = (HomeBean.LiveData) list.get(position);
        // setData can throw IOException; the failure is printed and the row is still returned.
        try {
            holder.setData(datadata);
        } catch (IOException e) {
            e.printStackTrace();
        }
        personplayeritem_two_RightImage01Fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the holder from the clicked view's tag rather than the captured position,
                // so the toggle acts on the data bound to that holder.
                HotLiveHolder hl = (HotLiveHolder) v.getTag();
                HomeBean.LiveData datas = hl.getData();
                if (datas.isFollowed()) {
                    cancelFellow(datas);
                } else {
                    notifyFellow(datas);
                }
                notifyDataSetChanged();
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured as final at bind time; the listener is replaced on
                // every bind, so a recycled row reports its new position.
                click.onClick(position);
            }
        });
        return view;
    }

    //添加关注
    public void notifyFellow(HomeBean.LiveData data) {
        // Acts only on non-null data that is not yet followed, so a repeated call neither sends
        // the request nor raises the count twice. The request is sent first, and the local flag
        // and count change at once without waiting for a reply.
        if (data != null && !data.isFollowed()) {
            U9Application.getTtApi().notifyFollowPersonalLive(FactoryFragment.getInstacne().getHandler(), data.getId());
            data.setFollowed(true);
            data.setFollowCount(data.getFollowCount() + 1);
            // Times are compared in epoch seconds. Example: a start of 10000 gives a reminder time
            // of 10000 - 300 = 9700; at a current time of 9000 a reminder is scheduled for 9700,
            // and at 9800 only the "starts within 5 minutes" toast is shown.
            long currentTime = new Date().getTime() / 1000;
            if (currentTime < data.getStartDate() - 5 * 60L) {
                String dateTime = String.valueOf(data.getStartDate() - 5 * 60);
                String msg = "您关注的【"+data.getTitle()+"】5分钟后开始，请打开游久电竞看明星主播";
                U9Utils.getInstance().notifyUser(dateTime,msg);
                U9Utils.getInstance().toastMsg("已加入提醒");
            }else{
                U9Utils.getInstance().toastMsg("直播将在5分钟内开始，请不要走开");
            }
        }
    }

    //取消关注
    public void cancelFellow(HomeBean.LiveData data) {
        // Acts only on followed data, clearing the flag, lowering the count by one and showing a
        // toast.
        if (data != null && data.isFollowed()) {
            data.setFollowed(false);
            data.setFollowCount(data.getFollowCount() - 1);
            U9Utils.getInstance().toastMsg("已取消关注");
        }
    }

    /**
     * Callback for whole-row taps, given the adapter position of the tapped row.
     */
    public interface OnItemClickListener{
        void onClick(int position);
    }
}
