/*
 * Shows a row of images from a list of image sources, in one of five styles fixed by the type
 * passed to the constructor. All styles share one item layout with five slots; each bind makes
 * exactly one slot visible, hides the other four and loads the entry with Glide into that slot's
 * ImageView. Type 0 draws round grayscale images, types 1 and 4 draw round images in two different
 * slots, and type 2 and every other value draw rounded-corner images in two more slots. Types 2
 * and 3 have a fixed item count, so positions past the list get a placeholder; every other type
 * shows one item per list entry.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.GrayscaleTransformation;

public class FightDataPageBanAdapter extends RecyclerView.Adapter<FightDataPageBanAdapter.Holders> {

    /**
     * Never null after the constructor; the caller's list is kept as is, not copied, so changes
     * the caller makes to it change what is bound.
     */
    private List<String> data;
    /**
     * Passed to every Glide.with call, so each image load is tied to this context.
     */
    private Context context;
    //0 ban位
    //1 pick位置
    //2 装备位置
    //4 pick2 位置
    //其他 装备位置2
    private int type = 0;

    public FightDataPageBanAdapter(List<String> data, Context context, int type) {
        // A null list is replaced by an empty one so getItemCount and onBindViewHolder never read
        // null.
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        this.context = context;
        this.type = type;
    }


    @NonNull
    @Override
    public Holders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every style uses the same layout and picks its slot at bind time by visibility, which is
        // why viewType is not used.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fight_data_page_ban_pick, parent, false);
        Holders holders = new Holders(view);
        return holders;
    }

    @Override
    public void onBindViewHolder(@NonNull Holders holder, int position) {
        // Each branch sets the visibility of all five slots, so the result does not depend on what
        // a reused holder showed before.
        if (type == 0) {
            holder.relativeFightDataItemBan.setVisibility(View.VISIBLE);
            holder.relativeFightDataItemPick.setVisibility(View.GONE);
            holder.relativeFightDataItemZhuangbei.setVisibility(View.GONE);
            holder.relativeFightDataItemZhuangbei2.setVisibility(View.GONE);
            holder.relativeFightDataItemPick2.setVisibility(View.GONE);
            // MultiTransformation applies the circle crop and then the grayscale step, giving a
            // gray round image.
            Glide.with(context).load(data.get(position)).apply(new RequestOptions()
                    .bitmapTransform(new MultiTransformation<>(new CircleCrop(), new GrayscaleTransformation()))).into(holder.ivFightDataItemBan);
        } else if (type == 1) {
            holder.relativeFightDataItemBan.setVisibility(View.GONE);
            holder.relativeFightDataItemPick.setVisibility(View.VISIBLE);
            holder.relativeFightDataItemZhuangbei.setVisibility(View.GONE);
            holder.relativeFightDataItemZhuangbei2.setVisibility(View.GONE);
            holder.relativeFightDataItemPick2.setVisibility(View.GONE);
            Glide.with(context).load(data.get(position)).apply(new RequestOptions()
                    .bitmapTransform(new CircleCrop())).into(holder.ivFightDataItemPick);
        } else if (type == 2) {
            holder.relativeFightDataItemBan.setVisibility(View.GONE);
            holder.relativeFightDataItemPick.setVisibility(View.GONE);
            holder.relativeFightDataItemZhuangbei.setVisibility(View.VISIBLE);
            holder.relativeFightDataItemZhuangbei2.setVisibility(View.GONE);
            holder.relativeFightDataItemPick2.setVisibility(View.GONE);
            // Type 2 always reports 9 items whatever the list size; with five entries, positions 0
            // to 4 load the entries and positions 5 to 8 load icon_gray instead of reading past
            // the end of the list.
            if (position >= data.size()) {
                Glide.with(context).load(R.mipmap.icon_gray).apply(new RequestOptions()
                        .bitmapTransform(new RoundedCorners(4))).into(holder.ivFightDataItemZhuangbei);
            } else {
                Glide.with(context).load(data.get(position)).apply(new RequestOptions()
                        .bitmapTransform(new RoundedCorners(4))).into(holder.ivFightDataItemZhuangbei);
            }
        } else if (type == 4) {
            holder.relativeFightDataItemBan.setVisibility(View.GONE);
            holder.relativeFightDataItemPick.setVisibility(View.GONE);
            holder.relativeFightDataItemZhuangbei.setVisibility(View.GONE);
            holder.relativeFightDataItemZhuangbei2.setVisibility(View.GONE);
            holder.relativeFightDataItemPick2.setVisibility(View.VISIBLE);
            // Type 4 counts data.size() items, so position is always a valid index here.
            Glide.with(context).load(data.get(position)).apply(new RequestOptions()
                    .bitmapTransform(new CircleCrop())).into(holder.ivFightDataItemPick2);
        } else { // 其他 type（如 3）与 type 2 类似，使用第二组装备位
            holder.relativeFightDataItemBan.setVisibility(View.GONE);
            holder.relativeFightDataItemPick.setVisibility(View.GONE);
            holder.relativeFightDataItemZhuangbei.setVisibility(View.GONE);
            holder.relativeFightDataItemPick2.setVisibility(View.GONE);
            holder.relativeFightDataItemZhuangbei2.setVisibility(View.VISIBLE);
            // With type 3 the count is 6: a list of four entries fills positions 0 to 3 and
            // icon_gray fills 4 and 5. For any other value outside 0 to 4 the count is
            // data.size(), so this check is never true for those types.
            if (position >= data.size()) {
                Glide.with(context).load(R.mipmap.icon_gray).apply(new RequestOptions()
                        .bitmapTransform(new RoundedCorners(4))).into(holder.ivFightDataItemZhuangbei2);
            } else {
                Glide.with(context).load(data.get(position)).apply(new RequestOptions()
                        .bitmapTransform(new RoundedCorners(4))).into(holder.ivFightDataItemZhuangbei2);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The fixed counts ignore the list size, so a list longer than 9 for type 2, or longer
        // than 6 for type 3, shows only its first 9 or 6 entries.
        if (type == 2) {
            return 9;
        } else if (type == 3) {
            return 6;
        } else {
            return data.size();
        }
    }

    /**
     * Holds the ten views of one item; the five RelativeLayouts are the slots toggled in
     * onBindViewHolder, and each ImageView inside one of them is the target of the image load for
     * that slot.
     */
    static class Holders extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_fight_data_item_ban)
        ImageView ivFightDataItemBan;
        @BindView(R.id.relative_fight_data_item_ban)
        RelativeLayout relativeFightDataItemBan;
        @BindView(R.id.iv_fight_data_item_pick)
        ImageView ivFightDataItemPick;
        @BindView(R.id.relative_fight_data_item_pick)
        RelativeLayout relativeFightDataItemPick;
        @BindView(R.id.iv_fight_data_item_zhuangbei)
        ImageView ivFightDataItemZhuangbei;
        @BindView(R.id.relative_fight_data_item_zhuangbei)
        RelativeLayout relativeFightDataItemZhuangbei;

        @BindView(R.id.iv_fight_data_item_zhuangbei2)
        ImageView ivFightDataItemZhuangbei2;
        @BindView(R.id.relative_fight_data_item_zhuangbei2)
        RelativeLayout relativeFightDataItemZhuangbei2;

        @BindView(R.id.iv_fight_data_item_pick2)
        ImageView ivFightDataItemPick2;
        @BindView(R.id.relative_fight_data_item_pick2)
        RelativeLayout relativeFightDataItemPick2;

        View view;

        public Holders(View itemView) {
            super(itemView);
            // Fills all ten annotated fields from itemView, or fails if one is missing, so the
            // fields are ready before the first bind reads them.
            ButterKnife.bind(this, itemView);
            view = itemView;
        }
    }

}
