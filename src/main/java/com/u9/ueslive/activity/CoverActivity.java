/*
 * Shows a pager of full-screen images with a back button that closes the screen. onCreate inflates
 * the layout, then initCoverView finds the back button and pager and calls setCoverData, which
 * creates the list and adapter once and fills the list through updateCoverData. Views are appended
 * to coverList, the adapter is notified, and the pager jumps to an item derived from the list
 * size.
 */
package com.u9.ueslive.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.u9.ueslive.adapter.CoverAdapter;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class CoverActivity extends BaseActivity implements View.OnClickListener {
    View coverPhotoLayout;
    ImageView imagerView;
    ImageView coverPhoto;
    ImageView coverBack;
    ViewPager coverVp;
    /**
     * Holds the page views given to the adapter; views are only ever appended, never removed.
     */
    List<ImageView> coverList;
    CoverAdapter coverAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cover);
        initCoverView();
    }

    private void initCoverView() {
        coverBack = (ImageView)findViewById(R.id.iv_ActivityCover_Back);
        coverVp = (ViewPager) findViewById(R.id.vp_Activity_Cover);
        //返回按钮
        coverBack.setOnClickListener(this);
        setCoverData();

    }
    /**
     * List and adapter are created only when either is missing, so a repeat call reuses them. On
     * the first call the list is still empty, so the first setCurrentItem targets 0*300 = 0.
     */
    private void setCoverData() {
        requestCoverData();
        if ((coverList == null) || (coverAdapter == null)) {
            coverList = new ArrayList<>();
            coverAdapter = new CoverAdapter(coverList);
            coverVp.setAdapter(coverAdapter);
        }
        coverVp.setCurrentItem(coverList.size()*300);
        updateCoverData(true);
    }

    /**
     * Each call with true appends four views, so the pager target becomes 4*300 = 1200 after the
     * first fill and 8*300 = 2400 after a second; false returns with nothing changed.
     */
    public void updateCoverData (Boolean flag) {
       if (!flag) {return;}
       for (int i=0;i<4;i++) {
           imagerView = new ImageView(this);
           imagerView.setLayoutParams(new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT));
           imagerView.setBackgroundResource(R.drawable.code);
           coverList.add(imagerView);
      }

      if (coverVp.getAdapter() == null){
          coverVp.setAdapter(coverAdapter);}

      //当前初始页设置第一张
        coverVp.setCurrentItem(coverList.size()*300);
        coverAdapter.notifyDataSetChanged();
   }


    @Override
    public void onClick(View view) {
         // The base handler runs first; the screen closes only when the tapped view is the back
         // button.
         super.onClick(view);
        if (view == coverBack) {
            finish();
        }
    }

    private void requestCoverData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    void updateUi(Message msg) {

    }

    @Override
    void rightTextClick() {

    }

    @Override
    void leftTextClick(View v) {

    }

    @Override
    void onClicks(View v) {

    }

    public void onEvent(Object obj) {
    }


}
