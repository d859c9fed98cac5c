/*
 * Fills a statistics detail list whose rows change layout by the item's type string. Each type
 * chooses which of the three images and the second description show, and which bean value goes
 * into the main text. Images load through Glide with a circle crop. Every branch sets the
 * visibility of the views it uses, since a recycled holder may still carry the settings of a row
 * of another type.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.u9.ueslive.bean.SaishiShujuDetailsBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class SaishiShujuDetailsAdapter extends RecyclerView.Adapter<SaishiShujuDetailsAdapter.Holders> {

    /**
     * Held by reference; a null list becomes empty, so getItemCount returns zero.
     */
    private List<SaishiShujuDetailsBean.SSDData> data;
    /**
     * Context for the Glide image requests.
     */
    private Context context;

    public SaishiShujuDetailsAdapter(List<SaishiShujuDetailsBean.SSDData> data, Context context) {
        if(data == null){
            this.data = new ArrayList<>();
        }else {
            this.data = data;
        }
        this.context = context;
    }

    @NonNull
    @Override
    public Holders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saishi_shuju_detail_recycle, parent, false);
        return new Holders(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders holders, int position) {
        //类型1：只显示数值和描述
        if("1".equals(data.get(position).getType())){
            // Hiding the whole image row covers all three images, so this branch leaves their own
            // visibility as the previous row set it.
            holders.linearSaishiShujuDetailItemImages.setVisibility(View.GONE);
            holders.tvSaishiShujuItem1.setText(data.get(position).getValue());
            holders.tvSaishiShujuItemDesc.setText(data.get(position).getDesc());
            holders.tvSaishiShujuItemDesc2.setVisibility(View.GONE);
        }else if("2".equals(data.get(position).getType())){
            //图标+名称
            holders.linearSaishiShujuDetailItemImages.setVisibility(View.VISIBLE);
            holders.ivSaishiShujuItem1.setVisibility(View.GONE);
            holders.ivSaishiShujuItem2.setVisibility(View.GONE);
            holders.ivSaishiShujuItem3.setVisibility(View.VISIBLE);
            // Type 2 uses only the centre image; the side images were hidden just above.
            Glide.with(context).load(data.get(position).getImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holders.ivSaishiShujuItem3);
            holders.tvSaishiShujuItem1.setText(data.get(position).getName());
            holders.tvSaishiShujuItemDesc.setText(data.get(position).getDesc());
            holders.tvSaishiShujuItemDesc2.setVisibility(View.GONE);
        }else if("3".equals(data.get(position).getType())){
            //图标+百分比，直接显示
            holders.linearSaishiShujuDetailItemImages.setVisibility(View.VISIBLE);
            holders.ivSaishiShujuItem1.setVisibility(View.GONE);
            holders.ivSaishiShujuItem2.setVisibility(View.GONE);
            holders.ivSaishiShujuItem3.setVisibility(View.VISIBLE);
            Glide.with(context).load(data.get(position).getImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holders.ivSaishiShujuItem3);
            // Shows the rate text as it comes from the bean, with no formatting.
            holders.tvSaishiShujuItem1.setText(data.get(position).getRate());
            holders.tvSaishiShujuItemDesc.setText(data.get(position).getDesc());
            holders.tvSaishiShujuItemDesc2.setVisibility(View.GONE);
        }else if("4".equals(data.get(position).getType())) {
            //左右两个图标+数值
            holders.linearSaishiShujuDetailItemImages.setVisibility(View.VISIBLE);
            // Type 4 is the only case showing the left and right images, with the centre one
            // hidden.
            holders.ivSaishiShujuItem1.setVisibility(View.VISIBLE);
            holders.ivSaishiShujuItem2.setVisibility(View.VISIBLE);
            holders.ivSaishiShujuItem3.setVisibility(View.GONE);
            Glide.with(context).load(data.get(position).getLeftImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holders.ivSaishiShujuItem1);
            Glide.with(context).load(data.get(position).getRightImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holders.ivSaishiShujuItem2);
            holders.tvSaishiShujuItem1.setText(data.get(position).getValue());
            holders.tvSaishiShujuItemDesc.setText(data.get(position).getDesc());
            holders.tvSaishiShujuItemDesc2.setVisibility(View.GONE);
        }else {
            //除了以上几种其他的类型+头像+名字+数字
            holders.linearSaishiShujuDetailItemImages.setVisibility(View.VISIBLE);
            holders.ivSaishiShujuItem1.setVisibility(View.GONE);
            holders.ivSaishiShujuItem2.setVisibility(View.GONE);
            holders.ivSaishiShujuItem3.setVisibility(View.VISIBLE);
            Glide.with(context).load(data.get(position).getImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holders.ivSaishiShujuItem3);
            holders.tvSaishiShujuItem1.setText(data.get(position).getName());
            // The trailing separator joins this text to the value in the second description, e.g.
            // desc "KDA" and value "3.5" read as "KDA / 3.5".
            holders.tvSaishiShujuItemDesc.setText(data.get(position).getDesc()+" / ");
            // Only this branch makes the second description visible, so every other branch must
            // hide it again.
            holders.tvSaishiShujuItemDesc2.setVisibility(View.VISIBLE);
            holders.tvSaishiShujuItemDesc2.setText(data.get(position).getValue());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 继承ViewHolder
     */
    static class Holders extends RecyclerView.ViewHolder{
        View view;

        //Butterknife
        @BindView(R.id.iv_saishi_shuju_item_1) ImageView ivSaishiShujuItem1;
        @BindView(R.id.iv_saishi_shuju_item_2) ImageView ivSaishiShujuItem2;
        @BindView(R.id.iv_saishi_shuju_item_3) ImageView ivSaishiShujuItem3;
        @BindView(R.id.tv_saishi_shuju_item_desc) TextView tvSaishiShujuItemDesc;
        @BindView(R.id.tv_saishi_shuju_item_desc_2) TextView tvSaishiShujuItemDesc2;
        @BindView(R.id.tv_saishi_shuju_item_1) TextView tvSaishiShujuItem1;
        @BindView(R.id.linear_saishi_shuju_detail_item_images) LinearLayout linearSaishiShujuDetailItemImages;

        /**
         * Binds the annotated fields from the row view.
         */
        public Holders(@NonNull View view) {
            super(view);
            //初始化Butterknife
            ButterKnife.bind(this,view);
            this.view = view;
        }
    }
}
