/*
 * Connects PlayerDetailsActivity's annotated view fields and back-icon handler to the views in a
 * given root. Construction fills every field and attaches the click listener; unbind clears them
 * again and may run only once. Each lookup fails when a view is missing or has the wrong type, so
 * the layout must contain every id listed.
 */
package com.u9.ueslive.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalbevia.eslive.R;

public class PlayerDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set on construction and nulled by unbind; a null value marks bindings already released.
     */
    private PlayerDetailsActivity target;

    /**
     * Holds the back icon so unbind can detach the listener that refers to the activity.
     */
    private View view7f0a0382;

    public PlayerDetailsActivity_ViewBinding(PlayerDetailsActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public PlayerDetailsActivity_ViewBinding(final PlayerDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view is not of the expected class; the
        // quoted text names the field in that error.
        target.ivPlayerLogo = Utils.findRequiredViewAsType(source, R.id.iv_player_logo, "field 'ivPlayerLogo'", ImageView.class);
        target.tvPlayerDetalName = Utils.findRequiredViewAsType(source, R.id.tv_player_detal_name, "field 'tvPlayerDetalName'", TextView.class);
        target.ivPlayerDetalFlag = Utils.findRequiredViewAsType(source, R.id.iv_player_detal_flag, "field 'ivPlayerDetalFlag'", ImageView.class);
        target.linearPlayerNameTemp1 = Utils.findRequiredViewAsType(source, R.id.linear_player_name_temp1, "field 'linearPlayerNameTemp1'", LinearLayout.class);
        target.tvPlayerDetailPosition = Utils.findRequiredViewAsType(source, R.id.tv_player_detail_position, "field 'tvPlayerDetailPosition'", TextView.class);
        target.relativePlayerDetailLayout = Utils.findRequiredViewAsType(source, R.id.relative_player_detail_layout, "field 'relativePlayerDetailLayout'", RelativeLayout.class);
        // The back icon is looked up once and serves both the field and the click handler, so its
        // description mentions both.
        view = Utils.findRequiredView(source, R.id.iv_player_detail_back, "field 'ivPlayerDetailBack' and method 'onClick'");
        target.ivPlayerDetailBack = Utils.castView(view, R.id.iv_player_detail_back, "field 'ivPlayerDetailBack'", ImageView.class);
        view7f0a0382 = view;
        // The debouncing listener drops rapid repeat taps so the handler does not run twice for
        // one gesture.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.tvPlayerDetailTitleVisible = Utils.findRequiredViewAsType(source, R.id.tv_player_detail_title_visible, "field 'tvPlayerDetailTitleVisible'", TextView.class);
        target.ctlPlayerDetail = Utils.findRequiredViewAsType(source, R.id.ctl_player_detail, "field 'ctlPlayerDetail'", CollapsingToolbarLayout.class);
        target.tabPlayerDetailTabs2 = Utils.findRequiredViewAsType(source, R.id.tab_player_detail_tabs2, "field 'tabPlayerDetailTabs2'", TabLayout.class);
        target.ablPlayerDetail = Utils.findRequiredViewAsType(source, R.id.abl_player_detail, "field 'ablPlayerDetail'", AppBarLayout.class);
        target.vpPlayerDetailMain = Utils.findRequiredViewAsType(source, R.id.vp_player_detail_main, "field 'vpPlayerDetailMain'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PlayerDetailsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any later call hit the check above.
        this.target = null;

        target.ivPlayerLogo = null;
        target.tvPlayerDetalName = null;
        target.ivPlayerDetalFlag = null;
        target.linearPlayerNameTemp1 = null;
        target.tvPlayerDetailPosition = null;
        target.relativePlayerDetailLayout = null;
        target.ivPlayerDetailBack = null;
        target.tvPlayerDetailTitleVisible = null;
        target.ctlPlayerDetail = null;
        target.tabPlayerDetailTabs2 = null;
        target.ablPlayerDetail = null;
        target.vpPlayerDetailMain = null;

        // Removing the listener breaks the reference from the view back to the activity through
        // the anonymous class.
        view7f0a0382.setOnClickListener(null);
        view7f0a0382 = null;
    }
}
