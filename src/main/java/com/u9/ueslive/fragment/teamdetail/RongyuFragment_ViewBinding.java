/*
 * Created by ButterKnife.bind, this binder looks up the fragment's two views by id and assigns
 * them to its fields. Calling unbind nulls those fields and drops the target, so the binder can be
 * used only once.
 */
package com.u9.ueslive.fragment.teamdetail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class RongyuFragment_ViewBinding implements Unbinder {
  private RongyuFragment target;

  public RongyuFragment_ViewBinding(RongyuFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type.
    target.rvTeamRongyu = Utils.findRequiredViewAsType(source, R.id.rv_team_rongyu, "field 'rvTeamRongyu'", RecyclerView.class);
    target.tvTeamRongyuNothing = Utils.findRequiredViewAsType(source, R.id.tv_team_rongyu_nothing, "field 'tvTeamRongyuNothing'", TextView.class);
  }

  @Override
  public void unbind() {
    RongyuFragment target = this.target;
    // A second unbind call ends here because the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeamRongyu = null;
    target.tvTeamRongyuNothing = null;
  }
}
