/*
 * Shows one MatchData item in a two-text row: initView inflates the row layout and keeps its text
 * views in fields, then FillView writes the item's date into them.
 */
package com.u9.ueslive.holder;

import android.view.View;
import android.widget.TextView;

import com.u9.ueslive.base.BaseHolder;
import com.u9.ueslive.bean.MatchData;
import com.u9.ueslive.utils.UIUtils;
import com.dalbevia.eslive.R;

public class MatchOneHolder extends BaseHolder<MatchData> {

    View view;

    TextView matchitem_one_tv01;
    TextView matchitem_one_tv02;

    public MatchOneHolder() {
    }

    @Override
    public View initView() {


        view = UIUtils.inflate(R.layout.matchitem_one);

        // FillView writes to these fields, so initView must run before it, or they are still null.
        matchitem_one_tv01 = (TextView) view.findViewById(R.id.matchitem_one_tv01);
        matchitem_one_tv02 = (TextView) view.findViewById(R.id.matchitem_one_tv02);
        return view;
    }



    @Override
    public void FillView() {
        MatchData matchBean2 = getData();

        matchitem_one_tv01.setText(matchBean2.getDate());

        matchitem_one_tv02.setText(matchBean2.getDate());
    }
}
