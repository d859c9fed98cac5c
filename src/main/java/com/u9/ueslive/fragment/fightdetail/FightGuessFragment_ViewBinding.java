/*
 * Binds the guess fragment's two text views, its list and its rules icon, whose click calls the
 * fragment's no-argument onClick(). unbind() reverses this once, nulling the fields and detaching
 * the listener.
 */
package com.u9.ueslive.fragment.fightdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class FightGuessFragment_ViewBinding implements Unbinder {
    private FightGuessFragment target;

    private View view2131362542;

    public FightGuessFragment_ViewBinding(final FightGuessFragment target, View source) {
        this.target = target;

        View view;
        target.tvFightGuessDesc = Utils.findRequiredViewAsType(source, R.id.tv_fight_guess_desc, "field 'tvFightGuessDesc'", TextView.class);
        target.tvFightGuessMy = Utils.findRequiredViewAsType(source, R.id.tv_fight_guess_my, "field 'tvFightGuessMy'", TextView.class);
        target.rvFightGuessMain = Utils.findRequiredViewAsType(source, R.id.rv_fight_guess_main, "field 'rvFightGuessMain'", RecyclerView.class);
        // The icon is looked up untyped so the same object can be cast into its field and kept for
        // removing the listener. A missing view or a wrong type throws with the quoted
        // description.
        view = Utils.findRequiredView(source, R.id.iv_fight_guess_rules, "field 'ivFightGuessRules' and method 'onClick'");
        target.ivFightGuessRules = Utils.castView(view, R.id.iv_fight_guess_rules, "field 'ivFightGuessRules'", ImageView.class);
        view2131362542 = view;
        // The listener is debounced, so a rapid second tap while the first is still being handled
        // is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        FightGuessFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFightGuessDesc = null;
        target.tvFightGuessMy = null;
        target.rvFightGuessMain = null;
        target.ivFightGuessRules = null;

        // Removing the listener drops the view's link back to the fragment.
        view2131362542.setOnClickListener(null);
        view2131362542 = null;
    }
}
