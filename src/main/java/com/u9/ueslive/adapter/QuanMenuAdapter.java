/*
 * Lists menu entries, each with a name, a logo loaded by Glide and a join icon. The icon is shown
 * only for entries whose is_join value is "0". Tapping it while logged in shows a toast, sends a
 * join request for that entry's menu id and hides the icon.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.u9.ueslive.bean.QuanMenuBean;
import com.u9.ueslive.net.NewsTopicRun;
import com.u9.ueslive.platform.RyPlatform;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class QuanMenuAdapter extends BaseAdapter {
    private List<QuanMenuBean> data;
    private Context context;

    public QuanMenuAdapter(Context context, List<QuanMenuBean> data) {
        this.context = context;
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holders holder = null;
        if (convertView == null) {
            holder = new Holders();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_quan_menus, null);
            holder.iv_item_quan_menu_guanzhu = (ImageView) convertView.findViewById(R.id.iv_item_quan_menu_guanzhu);
            holder.iv_item_quan_menu_logo = (ImageView) convertView.findViewById(R.id.iv_item_quan_menu_logo);
            holder.tv_item_quan_menu_name = (TextView) convertView.findViewById(R.id.tv_item_quan_menu_name);
            convertView.setTag(holder);
        } else {
            holder = (Holders) convertView.getTag();
        }
        holder.tv_item_quan_menu_name.setText(data.get(position).getName());
        Glide.with(context).load(data.get(position).getLogo()).into(holder.iv_item_quan_menu_logo);
        // Only the exact string "0" shows the icon; null or any other value hides it. Calling
        // equals on the literal avoids a null dereference.
        if ("0".equals(data.get(position).getIs_join())) {
            holder.iv_item_quan_menu_guanzhu.setVisibility(View.VISIBLE);
        } else {
            holder.iv_item_quan_menu_guanzhu.setVisibility(View.GONE);
        }
        // The anonymous listener needs a final reference in order to reach this row's icon.
        final Holders finalHolder = holder;
        // A new listener is attached on every bind and replaces the one set for the view's earlier
        // position. As a result, position always refers to the row currently shown.
        holder.iv_item_quan_menu_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while logged out does nothing. The entry's is_join value is not changed
                // here, so a later bind of this row still decides visibility from the old value.
                if (RyPlatform.getInstance().getUserCenter().isLogined()) {
                    Toast.makeText(context, "已加入圈子", Toast.LENGTH_LONG).show();
                    // Sends "1" with the entry's menu id and no callback.
                    NewsTopicRun.getInstance().quanziGuanzhu("1", data.get(position).getMenu_id(), null);
                    finalHolder.iv_item_quan_menu_guanzhu.setVisibility(View.GONE);
                }
            }
        });
        holder.iv_item_quan_menu_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return convertView;
    }

    class Holders {
        ImageView iv_item_quan_menu_logo;
        TextView tv_item_quan_menu_name;
        ImageView iv_item_quan_menu_guanzhu;
    }
}
