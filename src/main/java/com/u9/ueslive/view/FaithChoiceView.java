/*
 * Shows a person's name next to a radio button and exposes the button's checked state through
 * Checkable, so the whole row can be checked or unchecked from outside.
 */
package com.u9.ueslive.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalbevia.eslive.R;

public class FaithChoiceView extends FrameLayout implements Checkable {


    private Context context;
    private View itemView;
    private TextView tvName;
    private RadioButton radioButton;

    public FaithChoiceView(Context context) {
        super(context);
        // Passing this as the root attaches the inflated layout to this frame, so the returned
        // itemView is this view itself.
        itemView = LayoutInflater.from(context).inflate(R.layout.item_sticky_faith_sons, this);
        radioButton = (RadioButton) itemView.findViewById(R.id.sticky_item_faith_radio);
        tvName = (TextView) itemView.findViewById(R.id.sticky_item_faith_personName);
    }

    public void setPersonName(String name) {
        tvName.setText(name);
    }


    /**
     * The radio button holds the only checked state, so setChecked, isChecked and toggle all read
     * or change it directly.
     */
    @Override
    public void setChecked(boolean checked) {
        radioButton.setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return radioButton.isChecked();
    }

    @Override
    public void toggle() {
        radioButton.toggle();
    }
}
