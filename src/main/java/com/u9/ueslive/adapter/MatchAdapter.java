/*
 * Binds a list of match entries to a list view through external holder classes that build and fill
 * each row themselves. The holder is chosen on every call from a stored preference: one value
 * selects MatchPUBGHolder, which also receives the preceding entry, and every other value selects
 * MatchHolder. Each holder is kept as the row view's tag and reused when the row is recycled.
 * Items are cast to MatchBean.MatchData when bound, so the list must hold that type whatever the
 * generic parameter says.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.config.UserDefaltData;
import com.u9.ueslive.holder.MatchHolder;
import com.u9.ueslive.holder.MatchPUBGHolder;
import com.u9.ueslive.net.match.bean.MatchBean;
import com.u9.ueslive.utils.UIUtils;

import java.io.IOException;
import java.util.List;

public class MatchAdapter<T, ListView> extends BaseAdapter implements AdapterView.OnItemClickListener {

    /**
     * The inflater comes from the application-wide context obtained through UIUtils, not from a
     * context passed in.
     */
    private LayoutInflater inflater = (LayoutInflater) UIUtils.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    List<T> list;
    private BitmapUtils bitmapUtils;

    ListView listView;

    public MatchAdapter(List<T> list, ListView listView) {
        this.list = list;
        this.listView = listView;
    }

    public MatchAdapter() {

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

    /**
     * @param position    当前位置
     * @param convertView 缓存的view
     * @param parent      该ListView的对象
     * @return 一个与内容相关的View对象
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = null;
        // The type key is read from stored user data with "0" as the default, so a missing value
        // takes the MatchHolder branch; only the exact value "6" selects the PUBG holder.
        if (UserDefaltData.getInstance().getStringByKey(Contants.SP_TYPE_KEY, "0").equals("6")) {
            MatchPUBGHolder pubgHolder = null;
            if (convertView == null) {
                pubgHolder = new MatchPUBGHolder();
                view = pubgHolder.getRootView();
                view.setTag(pubgHolder);
            } else {
                pubgHolder = (MatchPUBGHolder) convertView.getTag();
                view = convertView;
            }
            //绑定数据
            try {
                pubgHolder.setData((MatchBean.MatchData) list.get(position));
                // Besides its own entry, the PUBG holder gets the previous list entry; for example
                // row 3 is given entries 3 and 2. Row 0 has no predecessor, so it gets a new empty
                // MatchData instead.
                if (position > 0) {
                    pubgHolder.setmExtDataData((MatchBean.MatchData) list.get(position - 1));
                } else {
                    pubgHolder.setmExtDataData(new MatchBean.MatchData());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            MatchHolder holder = null;
            if (convertView == null) {
                holder = new MatchHolder();
                view = holder.getRootView();
                view.setTag(holder);
            } else {
                holder = (MatchHolder) convertView.getTag();
                view = convertView;
            }
            //绑定数据
            try {
                holder.setData((MatchBean.MatchData) list.get(position));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    class ViewHolder {
        public TextView matchitem_one_tv01;
        public TextView matchitem_one_tv02;
        public TextView matchitem_two_left_textView;
        public TextView matchitem_two_middle_textView01;
        public TextView matchitem_two_middle_textView02;
        public TextView matchitem_two_middle_textView03;
        public TextView matchitem_two_right_textView01;
        public TextView matchitem_right_textView02;
        public TextView matchitem_last_textview;
        public ImageView matchitem_two_left_imageView;
        public ImageView matchitem_two_middle_imageView;
        public ImageView matchitem_two_right_imageView;
        public View view;

    }

}
