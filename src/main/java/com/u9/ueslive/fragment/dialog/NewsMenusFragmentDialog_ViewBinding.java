/*
 * Binds NewsMenusFragmentDialog's three menu TextViews by id from the inflated layout, and nulls
 * them on unbind. Each lookup fails at bind time if the id is missing or the view is not a
 * TextView. unbind throws if it is called twice, because the first call clears target.
 */
package com.u9.ueslive.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class NewsMenusFragmentDialog_ViewBinding implements Unbinder {
    private NewsMenusFragmentDialog target;

    public NewsMenusFragmentDialog_ViewBinding(NewsMenusFragmentDialog target, View source) {
        this.target = target;

        target.tvDialogNewMenuCopy = Utils.findRequiredViewAsType(source, R.id.tv_dialog_new_menu_copy, "field 'tvDialogNewMenuCopy'", TextView.class);
        target.tvDialogNewMenuReport = Utils.findRequiredViewAsType(source, R.id.tv_dialog_new_menu_report, "field 'tvDialogNewMenuReport'", TextView.class);
        target.tvDialogNewMenuCancle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_new_menu_cancle, "field 'tvDialogNewMenuCancle'", TextView.class);
    }

    @Override
    public void unbind() {
        NewsMenusFragmentDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before resetting the fields marks these bindings as released, so a
        // repeated unbind is caught.
        this.target = null;

        target.tvDialogNewMenuCopy = null;
        target.tvDialogNewMenuReport = null;
        target.tvDialogNewMenuCancle = null;
    }
}
