/*
 * Builds a horizontally scrollable table: a fixed-height header row stacked above a vertical
 * RecyclerView inside one vertical LinearLayout, so the header and the rows scroll sideways
 * together. setHeaderListData rebuilds the header from two arrays: first the leading text columns,
 * then one cell per title with a small icon to the right of its text. The title cells and their
 * icons are kept in two lists in matching order, so callers can reach each column's cell and icon
 * by index. Rows come from whatever adapter is passed to setAdapter.
 */
package com.u9.ueslive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 可横向滚动的数据表：表头（左侧固定列 + 可排序的数据列）+ 纵向RecyclerView
 * 列宽：左侧第1列50dp、第2列100dp，数据列各80dp
 */
public class HRecyclerView extends HorizontalScrollView {
    private final LinearLayout header;
    private final RecyclerView recyclerView;
    /**
     * Filled in step with relativeLayoutList, so index i in both lists refers to the same title
     * column.
     */
    private final List<ImageView> imageViewList = new ArrayList<>();
    private final List<RelativeLayout> relativeLayoutList = new ArrayList<>();

    public HRecyclerView(Context context) {
        this(context, null);
    }

    public HRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        header = new LinearLayout(context);
        // The header is 40dp high, and its width wraps its cells, so the sum of the cell widths
        // sets how far the view can scroll sideways.
        body.addView(header, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(40)));
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Zero height with weight 1 makes the list take all the vertical space left below the
        // header.
        body.addView(recyclerView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
        addView(body, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Converts dp to pixels by the display density, truncating; e.g. 40dp at density 2.75 gives
     * 110 px.
     */
    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    public void setHeaderListData(String[] headerList, String[] leftList) {
        // Clearing the views and both lists first lets this be called again without duplicated
        // columns or stale entries in the lists.
        header.removeAllViews();
        imageViewList.clear();
        relativeLayoutList.clear();
        for (int i = 0; i < leftList.length; i++) {
            TextView tv = new TextView(getContext());
            tv.setText(leftList[i]);
            tv.setGravity(Gravity.CENTER);
            // The first leading column is 50dp wide and every later one is 100dp; e.g. a leftList
            // of 2 gives 50dp + 100dp before the title cells.
            header.addView(tv, new LinearLayout.LayoutParams(dp(i == 0 ? 50 : 100), LayoutParams.MATCH_PARENT));
        }
        for (String title : headerList) {
            RelativeLayout cell = new RelativeLayout(getContext());
            TextView tv = new TextView(getContext());
            tv.setText(title);
            // A generated id is needed because the icon's RIGHT_OF rule locates the text by id.
            tv.setId(generateViewId());
            RelativeLayout.LayoutParams tp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tp.addRule(RelativeLayout.CENTER_IN_PARENT);
            cell.addView(tv, tp);
            ImageView iv = new ImageView(getContext());
            // Every icon starts with the same default image; changing it later is up to callers
            // through getImageViewList.
            iv.setImageResource(R.mipmap.ico_s_moren);
            RelativeLayout.LayoutParams ip = new RelativeLayout.LayoutParams(dp(10), dp(10));
            ip.addRule(RelativeLayout.RIGHT_OF, tv.getId());
            ip.addRule(RelativeLayout.CENTER_VERTICAL);
            cell.addView(iv, ip);
            header.addView(cell, new LinearLayout.LayoutParams(dp(80), LayoutParams.MATCH_PARENT));
            imageViewList.add(iv);
            relativeLayoutList.add(cell);
        }
    }

    /**
     * Returns the field itself, whose contents are cleared and refilled by each setHeaderListData
     * call.
     */
    public List<ImageView> getImageViewList() {
        return imageViewList;
    }

    public List<RelativeLayout> getRelativeLayoutList() {
        return relativeLayoutList;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }
}
