/*
 * Finds the ten child views of one ban/pick item in the given view and stores them in the matching
 * fields of a FightDataPageBanAdapter.Holders, then clears them again on unbind. The binding keeps
 * a reference to its holder only between the constructor and the first unbind call, and that
 * reference doubles as the "still bound" flag. The holder fields are filled in the same order they
 * are later nulled, one image view and one enclosing RelativeLayout per slot.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class FightDataPageBanAdapter$Holders_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled on unbind, so a null here means the bindings were already
   * cleared.
   */
  private FightDataPageBanAdapter.Holders target;

  @UiThread
  public FightDataPageBanAdapter$Holders_ViewBinding(FightDataPageBanAdapter.Holders target,
      View source) {
    this.target = target;

    // Each lookup needs the id to exist under source and the found view to be of the given class;
    // the quoted field name is used only in the error raised when either check fails.
    target.ivFightDataItemBan = Utils.findRequiredViewAsType(source, R.id.iv_fight_data_item_ban, "field 'ivFightDataItemBan'", ImageView.class);
    target.relativeFightDataItemBan = Utils.findRequiredViewAsType(source, R.id.relative_fight_data_item_ban, "field 'relativeFightDataItemBan'", RelativeLayout.class);
    target.ivFightDataItemPick = Utils.findRequiredViewAsType(source, R.id.iv_fight_data_item_pick, "field 'ivFightDataItemPick'", ImageView.class);
    target.relativeFightDataItemPick = Utils.findRequiredViewAsType(source, R.id.relative_fight_data_item_pick, "field 'relativeFightDataItemPick'", RelativeLayout.class);
    target.ivFightDataItemZhuangbei = Utils.findRequiredViewAsType(source, R.id.iv_fight_data_item_zhuangbei, "field 'ivFightDataItemZhuangbei'", ImageView.class);
    target.relativeFightDataItemZhuangbei = Utils.findRequiredViewAsType(source, R.id.relative_fight_data_item_zhuangbei, "field 'relativeFightDataItemZhuangbei'", RelativeLayout.class);
    target.ivFightDataItemZhuangbei2 = Utils.findRequiredViewAsType(source, R.id.iv_fight_data_item_zhuangbei2, "field 'ivFightDataItemZhuangbei2'", ImageView.class);
    target.relativeFightDataItemZhuangbei2 = Utils.findRequiredViewAsType(source, R.id.relative_fight_data_item_zhuangbei2, "field 'relativeFightDataItemZhuangbei2'", RelativeLayout.class);
    target.ivFightDataItemPick2 = Utils.findRequiredViewAsType(source, R.id.iv_fight_data_item_pick2, "field 'ivFightDataItemPick2'", ImageView.class);
    target.relativeFightDataItemPick2 = Utils.findRequiredViewAsType(source, R.id.relative_fight_data_item_pick2, "field 'relativeFightDataItemPick2'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FightDataPageBanAdapter.Holders target = this.target;
    // A second unbind finds null here and throws, so each binding may be unbound once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops pointing at the holder even though the
    // fields are reset below.
    this.target = null;

    // Nulling every field drops the holder's references to the item's views, so the holder no
    // longer reaches them.
    target.ivFightDataItemBan = null;
    target.relativeFightDataItemBan = null;
    target.ivFightDataItemPick = null;
    target.relativeFightDataItemPick = null;
    target.ivFightDataItemZhuangbei = null;
    target.relativeFightDataItemZhuangbei = null;
    target.ivFightDataItemZhuangbei2 = null;
    target.relativeFightDataItemZhuangbei2 = null;
    target.ivFightDataItemPick2 = null;
    target.relativeFightDataItemPick2 = null;
  }
}
