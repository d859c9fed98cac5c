/*
 * Binds five FightCommentsFragment fields to views found by id under the given root: the sofa
 * image, the description text, the no-comments container, the comment list and the load-more text.
 * Every lookup is required, so the root must hold all five ids or construction fails. unbind then
 * nulls those fields and drops the fragment reference, and it may be called only once.
 */
package com.u9.ueslive.fragment.fightdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class FightCommentsFragment_ViewBinding implements Unbinder {
  private FightCommentsFragment target;

  public FightCommentsFragment_ViewBinding(FightCommentsFragment target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class. The quoted field name
    // is used only in the error raised when the view is missing.
    target.ivSocialComSofa = Utils.findRequiredViewAsType(source, R.id.iv_social_com_sofa, "field 'ivSocialComSofa'", ImageView.class);
    target.tvNewsNewDes = Utils.findRequiredViewAsType(source, R.id.tv_news_new_des, "field 'tvNewsNewDes'", TextView.class);
    target.linearFightCommentsNo = Utils.findRequiredViewAsType(source, R.id.linear_fight_comments_no, "field 'linearFightCommentsNo'", LinearLayout.class);
    target.rvZhanduiNewsMain = Utils.findRequiredViewAsType(source, R.id.rv_zhandui_news_main, "field 'rvZhanduiNewsMain'", RecyclerView.class);
    target.tvSocialComLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_social_com_load_more, "field 'tvSocialComLoadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    FightCommentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any repeated unbind fail at the null check above.
    this.target = null;

    target.ivSocialComSofa = null;
    target.tvNewsNewDes = null;
    target.linearFightCommentsNo = null;
    target.rvZhanduiNewsMain = null;
    target.tvSocialComLoadMore = null;
  }
}
