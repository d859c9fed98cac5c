/*
 * Lists the user's rent history. Building the view finds the list and asks the user center for the
 * history. The result arrives later through update, which binds it to the list.
 */
package com.u9.ueslive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.u9.ueslive.adapter.RentOWHistoryAdapter;
import com.u9.ueslive.bean.RentOWCodeBean;
import com.u9.ueslive.platform.RyPlatform;
import com.dalbevia.eslive.R;

import java.util.List;

/***
 * 历史记录界面
 *
 */
public class RentOWHistoryFragment extends Fragment {
    // 数据部分
    private View fragmentView;// 主view
    private ListView lv_fragRent_history;// 历史列表部分

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragmentview_rentow_history,
                null);
        initViews();
        initDatas();
        return fragmentView;
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        lv_fragRent_history = (ListView) fragmentView.findViewById(R.id.lv_fragRent_history);
    }

    /**
     * 初始化数据
     */
    private void initDatas() {
        // This only fires the request and returns nothing, so the list stays empty until update is
        // called.
        RyPlatform.getInstance().getUserCenter().getRentHistory();

    }

    /**
     * 设置历史记录
     *
     * @param rentOWCodeBeans
     */
    public void update(List<RentOWCodeBean> rentOWCodeBeans) {
        System.out.println("获取的历史数据" + rentOWCodeBeans);
        // Each call builds a fresh adapter over the given list, which replaces whatever rows were
        // shown before.
        RentOWHistoryAdapter mRentHistoryAdapter = new RentOWHistoryAdapter(getActivity(), rentOWCodeBeans);
        // Passing null removes the divider lines between rows.
        lv_fragRent_history.setDivider(null);
        lv_fragRent_history.setAdapter(mRentHistoryAdapter);
    }

}
