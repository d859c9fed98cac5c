/*
 * Supplies grid cells for the personal center, where each cell shows a picture and a name from a
 * UserNewBean.PersonalCenter entry. The constructor keeps the list, the context and a gridType
 * value. getView inflates item_grid_user_new_person only when no recycled cell is offered, caching
 * the icon and label in a Holders tag. Each bind then reloads the picture through UIUtils and
 * resets the name, so a reused cell never shows data left over from its previous position.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.u9.ueslive.bean.UserNewBean;
import com.u9.ueslive.utils.UIUtils;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的
 */
public class UserCenterAdapter extends BaseAdapter {
    private List<UserNewBean.PersonalCenter> data;
    private Context context;
    private int gridType;

    public UserCenterAdapter(List<UserNewBean.PersonalCenter> data, Context context, int gridType) {
        // A null list becomes an empty ArrayList, so the grid shows zero cells rather than
        // throwing in getCount.
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        this.context = context;
        this.gridType = gridType;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        Holders holders;
        // The tag set here is read back in the else branch, so every cell this adapter hands out
        // must come from this path.
        if (convertView == null) {
            holders = new Holders();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_user_new_person, null);
            holders.iv_item_grid_user = convertView.findViewById(R.id.iv_item_grid_user);
            holders.tv_item_grid_user = convertView.findViewById(R.id.tv_item_grid_user);
            convertView.setTag(holders);
        } else {
            holders = (Holders) convertView.getTag();
        }
        // The image is set on every bind, even for reused cells, so an old picture is replaced
        // once the new load finishes.
        UIUtils.getBitmapUtils().display(holders.iv_item_grid_user, data.get(position).getPic());
        holders.tv_item_grid_user.setText(data.get(position).getName());
        return convertView;
    }

    class Holders {
        ImageView iv_item_grid_user;
        TextView tv_item_grid_user;
    }
}
