/*
 * Connects DialogGuessBet's view fields to the views of its inflated layout and clears them again
 * later. ButterKnife.bind creates an instance from the fragment and its root view, and the
 * constructor fills every field. unbind, reached through the Unbinder that bind returns, nulls the
 * fields and works only once per binding.
 */
package com.u9.ueslive.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class DialogGuessBet_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null marks the bindings as already cleared.
   */
  private DialogGuessBet target;

  public DialogGuessBet_ViewBinding(DialogGuessBet target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent from the
    // layout or the view has another type, so a mismatched layout fails at bind time.
    target.tvFragDialogGuessBet0 = Utils.findRequiredViewAsType(source, R.id.tv_frag_dialog_guess_bet0, "field 'tvFragDialogGuessBet0'", TextView.class);
    target.tvFragDialogGuessBet1 = Utils.findRequiredViewAsType(source, R.id.tv_frag_dialog_guess_bet1, "field 'tvFragDialogGuessBet1'", TextView.class);
    target.tvFragDialogGuessBet2 = Utils.findRequiredViewAsType(source, R.id.tv_frag_dialog_guess_bet2, "field 'tvFragDialogGuessBet2'", TextView.class);
    target.tvFragDialogGuessBet3 = Utils.findRequiredViewAsType(source, R.id.tv_frag_dialog_guess_bet3, "field 'tvFragDialogGuessBet3'", TextView.class);
    target.tvFragDialogGuessBet4 = Utils.findRequiredViewAsType(source, R.id.tv_frag_dialog_guess_bet4, "field 'tvFragDialogGuessBet4'", TextView.class);
    target.tvFragDialogGuessBet5 = Utils.findRequiredViewAsType(source, R.id.tv_frag_dialog_guess_bet5, "field 'tvFragDialogGuessBet5'", TextView.class);
    target.tvFragDialogGuessBet6 = Utils.findRequiredViewAsType(source, R.id.tv_frag_dialog_guess_bet6, "field 'tvFragDialogGuessBet6'", TextView.class);
    target.etFragDialogGuessBet7 = Utils.findRequiredViewAsType(source, R.id.et_frag_dialog_guess_bet7, "field 'etFragDialogGuessBet7'", EditText.class);
    target.tvFragDialogGuessDes1 = Utils.findRequiredViewAsType(source, R.id.tv_frag_dialog_guess_des1, "field 'tvFragDialogGuessDes1'", TextView.class);
    target.tvFragDialogGuessDes2 = Utils.findRequiredViewAsType(source, R.id.tv_frag_dialog_guess_des2, "field 'tvFragDialogGuessDes2'", TextView.class);
    target.tvFragDialogGuessSubmit = Utils.findRequiredViewAsType(source, R.id.tv_frag_dialog_guess_submit, "field 'tvFragDialogGuessSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogGuessBet target = this.target;
    // A second call throws; target is set to null before the fields are cleared, so any later call
    // sees the cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to its destroyed view hierarchy.
    target.tvFragDialogGuessBet0 = null;
    target.tvFragDialogGuessBet1 = null;
    target.tvFragDialogGuessBet2 = null;
    target.tvFragDialogGuessBet3 = null;
    target.tvFragDialogGuessBet4 = null;
    target.tvFragDialogGuessBet5 = null;
    target.tvFragDialogGuessBet6 = null;
    target.etFragDialogGuessBet7 = null;
    target.tvFragDialogGuessDes1 = null;
    target.tvFragDialogGuessDes2 = null;
    target.tvFragDialogGuessSubmit = null;
  }
}
