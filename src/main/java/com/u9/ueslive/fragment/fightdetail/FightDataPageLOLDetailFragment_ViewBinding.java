/*
 * Wires a detail-page fragment's views into its fields and click handler, and undoes that wiring.
 * The constructor looks up each listed id in the inflated source view, casts the view to the
 * field's type and stores it on the target. Two of the layouts also get a click listener that
 * forwards to the target's onClick(View). unbind() may run only once after that: it nulls every
 * field it set, detaches both listeners and drops its reference to the target.
 */
package com.u9.ueslive.fragment.fightdetail;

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

public class FightDataPageLOLDetailFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled here; unbind() sets it to null, which is how a second
     * unbind call is detected.
     */
    private FightDataPageLOLDetailFragment target;

    /**
     * Kept so unbind() can remove the click listener installed on the first clickable layout; the
     * next field does the same for the second layout.
     */
    private View view2131363501;
    private View view2131363502;

    /**
     * All lookups run at once, so source must already contain every id listed here. A missing
     * view, or one of a different class, throws an IllegalStateException whose message includes
     * the quoted field description, and the target is left only partly filled.
     */
    public FightDataPageLOLDetailFragment_ViewBinding(final FightDataPageLOLDetailFragment target, View source) {
        this.target = target;

        View view;
        target.ivFightDataLolAvatarA = Utils.findRequiredViewAsType(source, R.id.iv_fight_data_lol_avatar_a, "field 'ivFightDataLolAvatarA'", ImageView.class);
        target.tvFightDataLolNameA = Utils.findRequiredViewAsType(source, R.id.tv_fight_data_lol_name_a, "field 'tvFightDataLolNameA'", TextView.class);
        target.tvFightDataLolHeroA = Utils.findRequiredViewAsType(source, R.id.tv_fight_data_lol_hero_a, "field 'tvFightDataLolHeroA'", TextView.class);
        target.ivFightDataLolHeroA = Utils.findRequiredViewAsType(source, R.id.iv_fight_data_lol_hero_a, "field 'ivFightDataLolHeroA'", ImageView.class);
        target.ivFightDataLolAvatarB = Utils.findRequiredViewAsType(source, R.id.iv_fight_data_lol_avatar_b, "field 'ivFightDataLolAvatarB'", ImageView.class);
        target.tvFightDataLolNameB = Utils.findRequiredViewAsType(source, R.id.tv_fight_data_lol_name_b, "field 'tvFightDataLolNameB'", TextView.class);
        target.tvFightDataLolHeroB = Utils.findRequiredViewAsType(source, R.id.tv_fight_data_lol_hero_b, "field 'tvFightDataLolHeroB'", TextView.class);
        target.ivFightDataLolHeroB = Utils.findRequiredViewAsType(source, R.id.iv_fight_data_lol_hero_b, "field 'ivFightDataLolHeroB'", ImageView.class);
        // RecyclerView fields only receive the view here; setting the adapter and layout manager
        // is left to the fragment.
        target.rvFightDataPageDetailLolDetail = Utils.findRequiredViewAsType(source, R.id.rv_fight_data_page_detail_lol_detail, "field 'rvFightDataPageDetailLolDetail'", RecyclerView.class);
        target.ivFightDataLolSkillA1 = Utils.findRequiredViewAsType(source, R.id.iv_fight_data_lol_skill_a_1, "field 'ivFightDataLolSkillA1'", ImageView.class);
        target.ivFightDataLolSkillA2 = Utils.findRequiredViewAsType(source, R.id.iv_fight_data_lol_skill_a_2, "field 'ivFightDataLolSkillA2'", ImageView.class);
        target.rvFightDataLolItemsA = Utils.findRequiredViewAsType(source, R.id.rv_fight_data_lol_items_a, "field 'rvFightDataLolItemsA'", RecyclerView.class);
        target.ivFightDataLolItemA = Utils.findRequiredViewAsType(source, R.id.iv_fight_data_lol_item_a, "field 'ivFightDataLolItemA'", ImageView.class);
        target.ivFightDataLolItemB = Utils.findRequiredViewAsType(source, R.id.iv_fight_data_lol_item_b, "field 'ivFightDataLolItemB'", ImageView.class);
        target.rvFightDataLolItemsB = Utils.findRequiredViewAsType(source, R.id.rv_fight_data_lol_items_b, "field 'rvFightDataLolItemsB'", RecyclerView.class);
        target.ivFightDataLolSkillB1 = Utils.findRequiredViewAsType(source, R.id.iv_fight_data_lol_skill_b_1, "field 'ivFightDataLolSkillB1'", ImageView.class);
        target.ivFightDataLolSkillB2 = Utils.findRequiredViewAsType(source, R.id.iv_fight_data_lol_skill_b_2, "field 'ivFightDataLolSkillB2'", ImageView.class);
        // The clickable layouts are first found untyped so that the same View object can be cast
        // into the field and also kept locally for its listener.
        view = Utils.findRequiredView(source, R.id.relative_fight_data_lol_a, "field 'relativeFightDataLolA' and method 'onClick'");
        target.relativeFightDataLolA = Utils.castView(view, R.id.relative_fight_data_lol_a, "field 'relativeFightDataLolA'", RelativeLayout.class);
        view2131363501 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being debounced, so a fast double tap reaches onClick once. Both layouts share one
        // handler, which must tell them apart by the id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_fight_data_lol_b, "field 'relativeFightDataLolB' and method 'onClick'");
        target.relativeFightDataLolB = Utils.castView(view, R.id.relative_fight_data_lol_b, "field 'relativeFightDataLolB'", RelativeLayout.class);
        view2131363502 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These lookups come after the listeners, so if one of them fails the click handlers are
        // already attached.
        target.linearFightDataLolSkillA = Utils.findRequiredViewAsType(source, R.id.linear_fight_data_lol_skill_a, "field 'linearFightDataLolSkillA'", LinearLayout.class);
        target.linearFightDataLolSkillB = Utils.findRequiredViewAsType(source, R.id.linear_fight_data_lol_skill_b, "field 'linearFightDataLolSkillB'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FightDataPageLOLDetailFragment target = this.target;
        // Makes unbind single-use: a second call finds target null and throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so if a later line threw, a repeat call would still be refused.
        this.target = null;

        target.ivFightDataLolAvatarA = null;
        target.tvFightDataLolNameA = null;
        target.tvFightDataLolHeroA = null;
        target.ivFightDataLolHeroA = null;
        target.ivFightDataLolAvatarB = null;
        target.tvFightDataLolNameB = null;
        target.tvFightDataLolHeroB = null;
        target.ivFightDataLolHeroB = null;
        target.rvFightDataPageDetailLolDetail = null;
        target.ivFightDataLolSkillA1 = null;
        target.ivFightDataLolSkillA2 = null;
        target.rvFightDataLolItemsA = null;
        target.ivFightDataLolItemA = null;
        target.ivFightDataLolItemB = null;
        target.rvFightDataLolItemsB = null;
        target.ivFightDataLolSkillB1 = null;
        target.ivFightDataLolSkillB2 = null;
        target.relativeFightDataLolA = null;
        target.relativeFightDataLolB = null;
        target.linearFightDataLolSkillA = null;
        target.linearFightDataLolSkillB = null;

        // Detaching the listeners breaks the link from the views to the fragment through the
        // anonymous classes. The view fields are then nulled so this binding no longer holds the
        // views either.
        view2131363501.setOnClickListener(null);
        view2131363501 = null;
        view2131363502.setOnClickListener(null);
        view2131363502 = null;
    }
}
