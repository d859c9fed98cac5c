/*
 * Connects a FightDetailActivity to its layout through Butter Knife. Each required view is looked
 * up by resource id inside a root view, checked against the expected class and stored in a field
 * of the activity. The back and share icons also get debounced click listeners that forward to the
 * activity's onClick. The binding holds the activity and both clickable views until unbind, which
 * clears the activity's view fields and detaches the listeners. Unbind may run only once.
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
import com.tencent.smtt.sdk.WebView;
import com.dalbevia.eslive.R;

/**
 * Implements Unbinder so the caller can release every field this binding set. One instance serves
 * a single bind and unbind cycle.
 */
public class FightDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. Unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private FightDetailActivity target;

    /**
     * Kept so unbind can remove the back icon's click listener after the activity's own field for
     * it has been cleared; shareView plays the same role for the share icon.
     */
    private View backView;
    private View shareView;

    /**
     * Binds against the activity's window decor view, so every id below must already be in the
     * content the activity set. Call it after setContentView.
     */
    public FightDetailActivity_ViewBinding(FightDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws if its id is missing or the view has another class, and names
     * the field in the message. A layout change therefore fails here at bind time, not later as a
     * null field.
     */
    public FightDetailActivity_ViewBinding(final FightDetailActivity target, View source) {
        this.target = target;

        // Scratch reference, reused for the two views that need both a field and a click listener.
        View view;
        target.ivFightDetailAteamLogo = Utils.findRequiredViewAsType(source, R.id.iv_fight_detail_ateam_logo, "field 'ivFightDetailAteamLogo'", ImageView.class);
        target.tvFightDetailAteamName = Utils.findRequiredViewAsType(source, R.id.tv_fight_detail_ateam_name, "field 'tvFightDetailAteamName'", TextView.class);
        target.ivFightDetailBteamLogo = Utils.findRequiredViewAsType(source, R.id.iv_fight_detail_bteam_logo, "field 'ivFightDetailBteamLogo'", ImageView.class);
        target.tvFightDetailBteamName = Utils.findRequiredViewAsType(source, R.id.tv_fight_detail_bteam_name, "field 'tvFightDetailBteamName'", TextView.class);
        target.tvFightDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_fight_detail_time, "field 'tvFightDetailTime'", TextView.class);
        target.relativeFightDetailLayout = Utils.findRequiredViewAsType(source, R.id.relative_fight_detail_layout, "field 'relativeFightDetailLayout'", RelativeLayout.class);

        // Looked up as a plain View first so the same reference can be cast into the field and
        // also kept for detaching the listener later.
        view = Utils.findRequiredView(source, R.id.iv_fight_detail_back, "field 'ivFightDetailBack' and method 'onClick'");
        target.ivFightDetailBack = Utils.castView(view, R.id.iv_fight_detail_back, "field 'ivFightDetailBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap reaches doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Back and share both call the same onClick, so the activity must tell them apart
                // by the view passed in.
                target.onClick(v);
            }
        });
        target.tvFightDetailTitleVisible = Utils.findRequiredViewAsType(source, R.id.tv_fight_detail_title_visible, "field 'tvFightDetailTitleVisible'", TextView.class);
        target.ctlFightDetail = Utils.findRequiredViewAsType(source, R.id.ctl_fight_detail, "field 'ctlFightDetail'", CollapsingToolbarLayout.class);

        target.tabFightDetailTabs2 = Utils.findRequiredViewAsType(source, R.id.tab_fight_detail_tabs2, "field 'tabFightDetailTabs2'", TabLayout.class);

        target.ablFightDetail = Utils.findRequiredViewAsType(source, R.id.abl_fight_detail, "field 'ablFightDetail'", AppBarLayout.class);
        target.vpFightDetailMain = Utils.findRequiredViewAsType(source, R.id.vp_fight_detail_main, "field 'vpFightDetailMain'", ViewPager.class);
        target.tvFightDetailScoreA = Utils.findRequiredViewAsType(source, R.id.tv_fight_detail_score_a, "field 'tvFightDetailScoreA'", TextView.class);
        target.tvFightDetailScoreMiddle = Utils.findRequiredViewAsType(source, R.id.tv_fight_detail_score_middle, "field 'tvFightDetailScoreMiddle'", TextView.class);
        target.tvFightDetailScoreB = Utils.findRequiredViewAsType(source, R.id.tv_fight_detail_score_b, "field 'tvFightDetailScoreB'", TextView.class);
        target.linear_fight_detal_team_a = Utils.findRequiredViewAsType(source, R.id.linear_fight_detal_team_a, "field 'linear_fight_detal_team_a'", LinearLayout.class);
        target.linear_fight_detal_team_b = Utils.findRequiredViewAsType(source, R.id.linear_fight_detal_team_b, "field 'linear_fight_detal_team_b'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.iv_fight_detail_share, "field 'ivFightDetailShare' and method 'onClick'");
        target.ivFightDetailShare = Utils.castView(view, R.id.iv_fight_detail_share, "field 'ivFightDetailShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvFightDetalVideo = Utils.findRequiredViewAsType(source, R.id.tv_fight_detal_video, "field 'tvFightDetalVideo'", TextView.class);
        target.linearFightDetailTM = Utils.findRequiredViewAsType(source, R.id.linear_fight_detail_t_m, "field 'linearFightDetailTM'", LinearLayout.class);
        // This is the Tencent X5 WebView, not the platform one, so the activity's field must be
        // declared with that type for the assignment to compile.
        target.wvFightDetailWebs = Utils.findRequiredViewAsType(source,R.id.wv_fight_detail_webs,"field 'wvFightDetailWebs'", com.tencent.smtt.sdk.WebView.class);
        target.ivFightDetailWebBack = Utils.findRequiredViewAsType(source, R.id.iv_fight_detail_web_back, "field 'ivFightDetailWebBack'", ImageView.class);
        target.relativeFightDetailVideos = Utils.findRequiredViewAsType(source, R.id.relative_fight_detail_videos, "field 'relativeFightDetailVideos'", RelativeLayout.class);
        target.tbFightDetailHeader = Utils.findRequiredViewAsType(source, R.id.tb_fight_detail_header, "field 'tbFightDetailHeader'", RelativeLayout.class);
        target.tvSocialDetailAddNew = Utils.findRequiredViewAsType(source, R.id.tv_social_detail_add_new, "field 'tvSocialDetailAddNew'", TextView.class);
        target.ivSocialDetailCommmentsFlag = Utils.findRequiredViewAsType(source, R.id.iv_social_detail_commments_flag, "field 'ivSocialDetailCommmentsFlag'", ImageView.class);
        target.tvSocialDetailCommentsNum = Utils.findRequiredViewAsType(source, R.id.tv_social_detail_comments_num, "field 'tvSocialDetailCommentsNum'", TextView.class);
        target.relativeFightDetailCommentsInsert = Utils.findRequiredViewAsType(source, R.id.relative_fight_detail_comments_insert, "field 'relativeFightDetailCommentsInsert'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FightDetailActivity target = this.target;
        // Reads and clears target first, so any later call finds null and throws instead of
        // touching a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected even if the activity outlives this
        // binding. The activity must not use them after this point.
        target.ivFightDetailAteamLogo = null;
        target.tvFightDetailAteamName = null;
        target.ivFightDetailBteamLogo = null;
        target.tvFightDetailBteamName = null;
        target.tvFightDetailTime = null;
        target.relativeFightDetailLayout = null;
        target.ivFightDetailBack = null;
        target.tvFightDetailTitleVisible = null;
        target.ctlFightDetail = null;
        target.tabFightDetailTabs2 = null;
        target.ablFightDetail = null;
        target.vpFightDetailMain = null;
        target.tvFightDetailScoreA = null;
        target.tvFightDetailScoreMiddle = null;
        target.tvFightDetailScoreB = null;
        target.linear_fight_detal_team_a = null;
        target.linear_fight_detal_team_b = null;
        target.ivFightDetailShare = null;
        target.tvFightDetalVideo = null;
        target.linearFightDetailTM = null;
        target.wvFightDetailWebs = null;
        target.ivFightDetailWebBack = null;
        target.relativeFightDetailVideos = null;
        target.tbFightDetailHeader = null;
        target.tvSocialDetailAddNew = null;
        target.ivSocialDetailCommmentsFlag = null;
        target.tvSocialDetailCommentsNum = null;
        target.relativeFightDetailCommentsInsert = null;

        // The listeners are removed too, because each anonymous listener holds the activity and
        // would keep it reachable through the views.
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
