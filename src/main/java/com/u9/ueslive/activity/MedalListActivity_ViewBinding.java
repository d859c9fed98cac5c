/*
 * Connects MedalListActivity's annotated fields to views in its layout. Each field is looked up by
 * id under a root view and cast to its declared type, and the field name is used in the error
 * message if the view is missing or has a different type. The back area and the change area also
 * get debounced listeners that forward to the activity's onClick. Those two views are kept so
 * unbind can remove the listeners. unbind clears every field and may run only once.
 */
package com.u9.ueslive.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

/**
 * Holds the activity and the two views that have listeners, so unbind can undo exactly what the
 * constructor set up.
 */
public class MedalListActivity_ViewBinding implements Unbinder {
  private MedalListActivity target;

  private View relativeMsgAllBackView;

  private View linearMedalListChangeView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window content.
   */
  public MedalListActivity_ViewBinding(MedalListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MedalListActivity_ViewBinding(final MedalListActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are done in separate steps here because the same view is needed again to
    // attach the click listener.
    view = Utils.findRequiredView(source, R.id.relative_msg_all_back, "field 'relativeMsgAllBack' and method 'onClick'");
    target.relativeMsgAllBack = Utils.castView(view, R.id.relative_msg_all_back, "field 'relativeMsgAllBack'", RelativeLayout.class);
    relativeMsgAllBackView = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so a rapid double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These fields need no listener, so lookup and cast happen in a single call.
    target.tvMedalListTitle = Utils.findRequiredViewAsType(source, R.id.tv_medal_list_title, "field 'tvMedalListTitle'", TextView.class);
    target.ivMedalListChange = Utils.findRequiredViewAsType(source, R.id.iv_medal_list_change, "field 'ivMedalListChange'", ImageView.class);
    target.tvMedalListChange = Utils.findRequiredViewAsType(source, R.id.tv_medal_list_change, "field 'tvMedalListChange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_medal_list_change, "field 'linearMedalListChange' and method 'onClick'");
    target.linearMedalListChange = Utils.castView(view, R.id.linear_medal_list_change, "field 'linearMedalListChange'", LinearLayout.class);
    linearMedalListChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivMedalListChoose1 = Utils.findRequiredViewAsType(source, R.id.iv_medal_list_choose1, "field 'ivMedalListChoose1'", ImageView.class);
    target.tvMedalListChoose1 = Utils.findRequiredViewAsType(source, R.id.tv_medal_list_choose1, "field 'tvMedalListChoose1'", TextView.class);
    target.ivMedalListMinus1 = Utils.findRequiredViewAsType(source, R.id.iv_medal_list_minus1, "field 'ivMedalListMinus1'", ImageView.class);
    target.ivMedalListChoose2 = Utils.findRequiredViewAsType(source, R.id.iv_medal_list_choose2, "field 'ivMedalListChoose2'", ImageView.class);
    target.tvMedalListChoose2 = Utils.findRequiredViewAsType(source, R.id.tv_medal_list_choose2, "field 'tvMedalListChoose2'", TextView.class);
    target.ivMedalListMinus2 = Utils.findRequiredViewAsType(source, R.id.iv_medal_list_minus2, "field 'ivMedalListMinus2'", ImageView.class);
    target.ivMedalListChoose3 = Utils.findRequiredViewAsType(source, R.id.iv_medal_list_choose3, "field 'ivMedalListChoose3'", ImageView.class);
    target.tvMedalListChoose3 = Utils.findRequiredViewAsType(source, R.id.tv_medal_list_choose3, "field 'tvMedalListChoose3'", TextView.class);
    target.ivMedalListMinus3 = Utils.findRequiredViewAsType(source, R.id.iv_medal_list_minus3, "field 'ivMedalListMinus3'", ImageView.class);
    target.tvMedalListOwns = Utils.findRequiredViewAsType(source, R.id.tv_medal_list_owns, "field 'tvMedalListOwns'", TextView.class);
    target.rvMedalListOwns = Utils.findRequiredViewAsType(source, R.id.rv_medal_list_owns, "field 'rvMedalListOwns'", RecyclerView.class);
    target.tvMedalListOwnsNot = Utils.findRequiredViewAsType(source, R.id.tv_medal_list_owns_not, "field 'tvMedalListOwnsNot'", TextView.class);
    target.rvMedalListOwnsNot = Utils.findRequiredViewAsType(source, R.id.rv_medal_list_owns_not, "field 'rvMedalListOwnsNot'", RecyclerView.class);
  }

  /**
   * Clearing target first means a second call throws IllegalStateException instead of silently
   * repeating the cleanup.
   */
  @Override
  public void unbind() {
    MedalListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeMsgAllBack = null;
    target.tvMedalListTitle = null;
    target.ivMedalListChange = null;
    target.tvMedalListChange = null;
    target.linearMedalListChange = null;
    target.ivMedalListChoose1 = null;
    target.tvMedalListChoose1 = null;
    target.ivMedalListMinus1 = null;
    target.ivMedalListChoose2 = null;
    target.tvMedalListChoose2 = null;
    target.ivMedalListMinus2 = null;
    target.ivMedalListChoose3 = null;
    target.tvMedalListChoose3 = null;
    target.ivMedalListMinus3 = null;
    target.tvMedalListOwns = null;
    target.rvMedalListOwns = null;
    target.tvMedalListOwnsNot = null;
    target.rvMedalListOwnsNot = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listener classes.
    relativeMsgAllBackView.setOnClickListener(null);
    relativeMsgAllBackView = null;
    linearMedalListChangeView.setOnClickListener(null);
    linearMedalListChangeView = null;
  }
}
