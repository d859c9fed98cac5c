/*
 * Fills the seven view fields of a PUBG score row by looking each id up in the row view, and
 * clears them again on unbind. The constructor runs when the holder calls ButterKnife.bind. unbind
 * may run only once, because a second call finds target null and throws.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class PUBGPointListAdapter$Holders_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; null here marks the bindings as already released.
   */
  private PUBGPointListAdapter.Holders target;

  @UiThread
  public PUBGPointListAdapter$Holders_ViewBinding(PUBGPointListAdapter.Holders target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from the row layout or the
    // view is not of the requested class. The holder is then left partly filled.
    target.tvPubgItemParentRank = Utils.findRequiredViewAsType(source, R.id.tv_pubg_item_parent_rank, "field 'tvPubgItemParentRank'", TextView.class);
    target.ivPubgItemParentTeam = Utils.findRequiredViewAsType(source, R.id.iv_pubg_item_parent_team, "field 'ivPubgItemParentTeam'", ImageView.class);
    target.tvPubgItemParentTeam = Utils.findRequiredViewAsType(source, R.id.tv_pubg_item_parent_team, "field 'tvPubgItemParentTeam'", TextView.class);
    target.tvPubgItemParentKill = Utils.findRequiredViewAsType(source, R.id.tv_pubg_item_parent_kill, "field 'tvPubgItemParentKill'", TextView.class);
    target.tvPubgItemParentAllDown = Utils.findRequiredViewAsType(source, R.id.tv_pubg_item_parent_all_down, "field 'tvPubgItemParentAllDown'", TextView.class);
    target.tvPubgItemParentSocre = Utils.findRequiredViewAsType(source, R.id.tv_pubg_item_parent_socre, "field 'tvPubgItemParentSocre'", TextView.class);
    target.tvPubgItemParentAllScore = Utils.findRequiredViewAsType(source, R.id.tv_pubg_item_parent_all_score, "field 'tvPubgItemParentAllScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PUBGPointListAdapter.Holders target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a failed or repeated call cannot null the fields twice.
    this.target = null;

    // Dropping these references lets the row views be collected even while the holder object lives
    // on.
    target.tvPubgItemParentRank = null;
    target.ivPubgItemParentTeam = null;
    target.tvPubgItemParentTeam = null;
    target.tvPubgItemParentKill = null;
    target.tvPubgItemParentAllDown = null;
    target.tvPubgItemParentSocre = null;
    target.tvPubgItemParentAllScore = null;
  }
}
