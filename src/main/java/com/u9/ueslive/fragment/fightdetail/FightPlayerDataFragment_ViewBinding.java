/*
 * Binds the views of a FightPlayerDataFragment and clears them again. The constructor looks up
 * each required view in the source view by id and stores it in the fragment's fields. It also
 * routes clicks on the two side containers to the fragment's onClick. unbind reverses this: it
 * nulls those fields and detaches both click listeners, and it can only run once.
 */
package com.u9.ueslive.fragment.fightdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class FightPlayerDataFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; a null value marks these bindings as already cleared.
   */
  private FightPlayerDataFragment target;

  /**
   * Keeps the side-A container so unbind can remove the click listener set on it.
   */
  private View view7f0902cf;

  /**
   * Keeps the side-B container for the same reason as the side-A field above it.
   */
  private View view7f0902d1;

  /**
   * Each lookup fails with an exception naming the field if the id is missing from source, so the
   * layout must contain every id used below.
   */
  public FightPlayerDataFragment_ViewBinding(final FightPlayerDataFragment target, View source) {
    this.target = target;

    View view;
    target.ivFightPreviewPlayerDataAvatarA = Utils.findRequiredViewAsType(source, R.id.iv_fight_preview_player_data_avatar_a, "field 'ivFightPreviewPlayerDataAvatarA'", ImageView.class);
    target.tvFightPreviewPlayerDataNameA = Utils.findRequiredViewAsType(source, R.id.tv_fight_preview_player_data_name_a, "field 'tvFightPreviewPlayerDataNameA'", TextView.class);
    target.tvFightPreviewPlayerDataScoreA = Utils.findRequiredViewAsType(source, R.id.tv_fight_preview_player_data_score_a, "field 'tvFightPreviewPlayerDataScoreA'", TextView.class);
    target.ivFightPreviewPlayerDataAvatarB = Utils.findRequiredViewAsType(source, R.id.iv_fight_preview_player_data_avatar_b, "field 'ivFightPreviewPlayerDataAvatarB'", ImageView.class);
    target.tvFightPreviewPlayerDataNameB = Utils.findRequiredViewAsType(source, R.id.tv_fight_preview_player_data_name_b, "field 'tvFightPreviewPlayerDataNameB'", TextView.class);
    target.tvFightPreviewPlayerDataScoreB = Utils.findRequiredViewAsType(source, R.id.tv_fight_preview_player_data_score_b, "field 'tvFightPreviewPlayerDataScoreB'", TextView.class);
    target.rvFightPreviewPlayerDataDetail = Utils.findRequiredViewAsType(source, R.id.rv_fight_preview_player_data_detail, "field 'rvFightPreviewPlayerDataDetail'", RecyclerView.class);
    // The view is fetched once, then cast for the field and also kept for its listener, because
    // the same container is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.relative_fight_fight_preview_player_data_a, "field 'relativeFightFightPreviewPlayerDataA' and method 'onClick'");
    target.relativeFightFightPreviewPlayerDataA = Utils.castView(view, R.id.relative_fight_fight_preview_player_data_a, "field 'relativeFightFightPreviewPlayerDataA'", RelativeLayout.class);
    view7f0902cf = view;
    // Both containers forward to the same target.onClick, so that method has to tell the two apart
    // by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_fight_fight_preview_player_data_b, "field 'relativeFightFightPreviewPlayerDataB' and method 'onClick'");
    target.relativeFightFightPreviewPlayerDataB = Utils.castView(view, R.id.relative_fight_fight_preview_player_data_b, "field 'relativeFightFightPreviewPlayerDataB'", RelativeLayout.class);
    view7f0902d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FightPlayerDataFragment target = this.target;
    // A second call to unbind lands here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFightPreviewPlayerDataAvatarA = null;
    target.tvFightPreviewPlayerDataNameA = null;
    target.tvFightPreviewPlayerDataScoreA = null;
    target.ivFightPreviewPlayerDataAvatarB = null;
    target.tvFightPreviewPlayerDataNameB = null;
    target.tvFightPreviewPlayerDataScoreB = null;
    target.rvFightPreviewPlayerDataDetail = null;
    target.relativeFightFightPreviewPlayerDataA = null;
    target.relativeFightFightPreviewPlayerDataB = null;

    // Removing the listeners drops the anonymous listeners, which hold the fragment, from the
    // views.
    view7f0902cf.setOnClickListener(null);
    view7f0902cf = null;
    view7f0902d1.setOnClickListener(null);
    view7f0902d1 = null;
  }
}
