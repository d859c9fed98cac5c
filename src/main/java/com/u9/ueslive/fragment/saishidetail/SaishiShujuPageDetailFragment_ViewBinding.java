/*
 * Generated ButterKnife binding: the constructor finds the fragment's HRecyclerView by id and
 * assigns it to the fragment's field, and unbind clears that field. ButterKnife.bind in
 * onCreateView creates this object, and onDestroyView calls unbind.
 */
package com.u9.ueslive.fragment.saishidetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.u9.ueslive.view.HRecyclerView;
import com.dalbevia.eslive.R;

public class SaishiShujuPageDetailFragment_ViewBinding implements Unbinder {
    private SaishiShujuPageDetailFragment target;

    public SaishiShujuPageDetailFragment_ViewBinding(SaishiShujuPageDetailFragment target, View source) {
        this.target = target;

        // Throws if the inflated layout has no view with this id, so the field is never left null
        // after binding.
        target.hrvFightDataPageDetailDetail = Utils.findRequiredViewAsType(source, R.id.hrv_fight_data_page_detail_detail, "field 'hrvFightDataPageDetailDetail'", HRecyclerView.class);
    }

    @Override
    public void unbind() {
        SaishiShujuPageDetailFragment target = this.target;
        // target is set to null right after this check, so calling unbind a second time fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hrvFightDataPageDetailDetail = null;
    }
}
