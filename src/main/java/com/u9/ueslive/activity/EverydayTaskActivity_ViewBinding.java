/*
 * Connects EverydayTaskActivity's annotated fields and click handler to the views of its layout.
 * Each field is looked up by id in a source view, checked for type, and assigned directly on the
 * activity. The back icon and the details text both forward debounced clicks to the activity's
 * onClick. unbind reverses all of this once: it clears the fields and listeners and then refuses a
 * second call.
 */
package com.u9.ueslive.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.u9.ueslive.view.ListViewForScrollView;
import com.dalbevia.eslive.R;

import pl.droidsonroids.gif.GifImageView;

public class EverydayTaskActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null check there relies on this to detect a repeat call.
     */
    private EverydayTaskActivity target;

    /**
     * Holds the clickable views so that unbind can remove their listeners later.
     */
    private View view7f0a018b;
    private View view7f0a094a;

    public EverydayTaskActivity_ViewBinding(EverydayTaskActivity target) {
        // With no source view given, the window's decor view is the root of every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public EverydayTaskActivity_ViewBinding(final EverydayTaskActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description names the field and
        // method for that error.
        view = Utils.findRequiredView(source, R.id.everydaytask_back, "field 'everydaytaskBack' and method 'onClick'");
        // castView checks that the found view is an ImageView before it is assigned.
        target.everydaytaskBack = Utils.castView(view, R.id.everydaytask_back, "field 'everydaytaskBack'", ImageView.class);
        view7f0a018b = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap calls onClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.everydaytaskTv = Utils.findRequiredViewAsType(source, R.id.everydaytask_tv, "field 'everydaytaskTv'", TextView.class);
        target.everydaytaskTitle = Utils.findRequiredViewAsType(source, R.id.everydaytask_title, "field 'everydaytaskTitle'", RelativeLayout.class);
        target.lvfsEverydayTaskMain = Utils.findRequiredViewAsType(source, R.id.lvfs_everyday_task_main, "field 'lvfsEverydayTaskMain'", ListViewForScrollView.class);
        target.givEveryAvatar = Utils.findRequiredViewAsType(source, R.id.giv_every_avatar, "field 'givEveryAvatar'", GifImageView.class);
        target.tvEverydayName = Utils.findRequiredViewAsType(source, R.id.tv_everyday_name, "field 'tvEverydayName'", TextView.class);
        target.ivEverydayLevel = Utils.findRequiredViewAsType(source, R.id.iv_everyday_level, "field 'ivEverydayLevel'", ImageView.class);
        target.pbEverydayExp = Utils.findRequiredViewAsType(source, R.id.pb_everyday_exp, "field 'pbEverydayExp'", ProgressBar.class);
        target.tvEverydayDesc = Utils.findRequiredViewAsType(source, R.id.tv_everyday_desc, "field 'tvEverydayDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_everyday_details, "field 'tvEverydayDetails' and method 'onClick'");
        target.tvEverydayDetails = Utils.castView(view, R.id.tv_everyday_details, "field 'tvEverydayDetails'", TextView.class);
        view7f0a094a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        EverydayTaskActivity target = this.target;
        // A second unbind fails loudly instead of clearing fields that may belong to a new
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.everydaytaskBack = null;
        target.everydaytaskTv = null;
        target.everydaytaskTitle = null;
        target.lvfsEverydayTaskMain = null;
        target.givEveryAvatar = null;
        target.tvEverydayName = null;
        target.ivEverydayLevel = null;
        target.pbEverydayExp = null;
        target.tvEverydayDesc = null;
        target.tvEverydayDetails = null;

        // Removing the listeners stops these views from holding the activity after unbind.
        view7f0a018b.setOnClickListener(null);
        view7f0a018b = null;
        view7f0a094a.setOnClickListener(null);
        view7f0a094a = null;
    }
}
