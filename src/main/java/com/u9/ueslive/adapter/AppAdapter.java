/*
 * Binds a list of recommended apps to rows that show an icon and a name. getView reuses rows
 * through a view holder kept in the row's tag and loads the icon with the shared bitmap utility.
 * It also gives each row a click listener for that row's AppData. A click opens the app when it is
 * installed and otherwise opens its URL outside the app.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.u9.ueslive.bean.AppData;
import com.u9.ueslive.utils.U9Utils;
import com.u9.ueslive.utils.UIUtils;
import com.dalbevia.eslive.R;

import java.util.List;

/**
 * 设置页 推荐应用
 */
public class AppAdapter extends BaseAdapter {
    private Context context;
    private List<AppData> data;
    private Handler handler;

    public AppAdapter(Context context, List<AppData> data, Handler handler) {
        this.context = context;
        this.data = data;
        this.handler = handler;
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
        HolderView holderView;
        // Only new rows inflate the layout and look up their views; recycled rows reuse the holder
        // stored in the tag.
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_setting_app, null);
            holderView.iv_item_setting_app_icon = convertView.findViewById(R.id.iv_item_setting_app_icon);
            holderView.tv_item_setting_app_name = convertView.findViewById(R.id.tv_item_setting_app_name);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        final AppData app = data.get(position);
        UIUtils.getBitmapUtils().display(holderView.iv_item_setting_app_icon, app.getIcon());
        holderView.tv_item_setting_app_name.setText(app.getName());
        // A fresh listener is attached on every bind and replaces the one from the row's previous
        // position, so a recycled row opens the app it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 已安装则打开，否则去下载
                if (!U9Utils.isInstallPackage(context, app.getPackageName()) || !U9Utils.getInstance().openAPP(app.getPackageName())) {
                    // Reached in two cases: the package is not installed, or it is installed but
                    // openAPP returns false. Because of short-circuiting, openAPP is tried only
                    // for installed packages.
                    U9Utils.getInstance().openOutside(context, app.getUrl());
                }
            }
        });
        return convertView;
    }

    class HolderView {
        ImageView iv_item_setting_app_icon;
        TextView tv_item_setting_app_name;
    }
}
