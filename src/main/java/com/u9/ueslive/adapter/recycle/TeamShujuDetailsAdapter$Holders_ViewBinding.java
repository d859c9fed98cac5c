/*
 * Fills the two text fields of a TeamShujuDetailsAdapter.Holders from its row view and clears them
 * again on unbind.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class TeamShujuDetailsAdapter$Holders_ViewBinding implements Unbinder {
  private TeamShujuDetailsAdapter.Holders target;

  public TeamShujuDetailsAdapter$Holders_ViewBinding(TeamShujuDetailsAdapter.Holders target, View source) {
    this.target = target;

    // Both lookups are required and typed, so a missing id, or a view under it that is not a
    // TextView, throws an IllegalStateException naming the field.
    target.tvTeamShujuDetailName = Utils.findRequiredViewAsType(source, R.id.tv_team_shuju_detail_name, "field 'tvTeamShujuDetailName'", TextView.class);
    target.tvTeamShujuDetailValue = Utils.findRequiredViewAsType(source, R.id.tv_team_shuju_detail_value, "field 'tvTeamShujuDetailValue'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamShujuDetailsAdapter.Holders target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeamShujuDetailName = null;
    target.tvTeamShujuDetailValue = null;
  }
}
