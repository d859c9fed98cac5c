/*
 * Builds a full-screen dialog around a black ViewPager of image addresses. setActivity may supply
 * the host; without it the fragment's own activity is used. The adapter's callback closes the
 * dialog.
 */
package com.u9.ueslive.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.u9.ueslive.adapter.MyPhotoPagerAdapter;

import java.util.ArrayList;

/**
 * 全屏查看图片：参数 imageData(图片地址列表)、currentPostion(当前位置)，单击关闭
 */
public class PhotoDialog extends DialogFragment {
    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (activity == null) {
            activity = getActivity();
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Arguments must be set before the dialog is shown; a missing image list becomes an empty
        // pager.
        ArrayList<String> images = getArguments().getStringArrayList("imageData");
        ViewPager pager = new ViewPager(activity);
        pager.setBackgroundColor(Color.BLACK);
        MyPhotoPagerAdapter adapter = new MyPhotoPagerAdapter(activity, images == null ? new ArrayList<>() : images);
        adapter.setCallBack(this::dismiss);
        pager.setAdapter(adapter);
        // A missing position opens the first page.
        pager.setCurrentItem(getArguments().getInt("currentPostion", 0));
        dialog.setContentView(pager);
        return dialog;
    }
}
