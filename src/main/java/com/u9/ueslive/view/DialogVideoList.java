/*
 * Shows a full-width dialog at the bottom of the screen that lists videos in a vertical
 * RecyclerView, with a cancel button that closes it. The videos come from one of two serializable
 * arguments: "fight_detail" when it carries a video list, otherwise "gfp_detail". onCreateView
 * reads both before initViews builds the adapter, and onDestroyView releases the bound views.
 */
package com.u9.ueslive.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.u9.ueslive.adapter.recycle.VideoListDialogAdapter;
import com.u9.ueslive.bean.FightHeaderBean;
import com.u9.ueslive.bean.GFPDetailBean;
import com.dalbevia.eslive.R;

public class DialogVideoList extends DialogFragment {

    @BindView(R.id.rv_dialog_video_list)
    RecyclerView rvDialogVideoList;
    @BindView(R.id.tv_dialog_video_cancle)
    TextView tvDialogVideoCancle;
    Unbinder unbinder;

    private View fragmentView;
    /**
     * Either value may be absent from the arguments; initViews decides which one supplies the
     * video list.
     */
    FightHeaderBean.Fight_detail fight_detail;
    GFPDetailBean.Detail gpf_detail;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.dialog_video_list, container, false);
        unbinder = ButterKnife.bind(this, fragmentView);
        // getSerializable returns null for a missing key, which initViews treats as a signal to
        // use gpf_detail instead.
        fight_detail = (FightHeaderBean.Fight_detail) getArguments().getSerializable("fight_detail");
        gpf_detail  = (GFPDetailBean.Detail) getArguments().getSerializable("gfp_detail");
        initViews();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return fragmentView;
    }


    @Override
    public void onStart() {
        // The layout is applied before super.onStart shows the dialog, so it first appears full
        // width at the bottom.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(layoutParams);
        super.onStart();
    }


    private void initViews() {


        VideoListDialogAdapter videoListDialogAdapter;
        // Falls back to gpf_detail when fight_detail is missing or has no videos; in that case
        // "gfp_detail" must be supplied, because it is used without a check.
        if (fight_detail == null || fight_detail.getVideos() == null) {
            videoListDialogAdapter = new VideoListDialogAdapter(gpf_detail.getVideos(), getActivity());
        } else {
            videoListDialogAdapter = new VideoListDialogAdapter(fight_detail.getVideos(), getActivity());
        }


        rvDialogVideoList.setAdapter(videoListDialogAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvDialogVideoList.setLayoutManager(layoutManager);

        tvDialogVideoCancle.setOnClickListener(v -> {
            dismiss();
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
