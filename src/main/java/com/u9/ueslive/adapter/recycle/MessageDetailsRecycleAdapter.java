/*
 * Renders a list of MessageDetailBean entries as rows showing time, message-type text and message
 * text. The icon on each row depends only on currentType, which is fixed in the constructor. Type
 * 2 gets one icon and every other value gets the other, so all rows in one adapter share the same
 * icon. The list is used as passed, with null replaced by an empty list.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.u9.ueslive.bean.MessageDetailBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailsRecycleAdapter extends RecyclerView.Adapter<MessageDetailsRecycleAdapter.Holders> {

    private List<MessageDetailBean> data;
    private Context context;
    private int currentType;

    public MessageDetailsRecycleAdapter(List<MessageDetailBean> data, Context context, int currentType) {
        if (data == null)
            this.data = new ArrayList<>();
        else
            this.data = data;
        this.context = context;
        this.currentType = currentType;
    }

    @NonNull
    @Override
    public Holders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_details, parent, false);

        return new Holders(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders holders, int position) {
        holders.tvMsgDetailItemTime.setText(data.get(position).getTime());
        holders.tvMsgDetailItemTitle.setText( data.get(position).getMsg_type_txt());
        holders.tvMsgDetailItemContent.setText(data.get(position).getMsg_txt());
        // Both branches set the icon on every bind, so a recycled holder never keeps an icon from
        // its earlier row.
        if(currentType==2) {
            holders.ivMsgDetailItemType.setImageResource(R.mipmap.msg_xitong1);
        }else {
            holders.ivMsgDetailItemType.setImageResource(R.mipmap.msg_jingcai2);

        }
    }

    @Override
    public int getItemCount() {
        // Prints the size to standard output each time RecyclerView asks for the count, which can
        // happen many times during layout.
        System.out.println("MessageDetailsRecycleAdapter:"+data.size());
        return data.size();
    }

    static class Holders extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_detail_item_time)
        TextView tvMsgDetailItemTime;
        @BindView(R.id.iv_msg_detail_item_type)
        ImageView ivMsgDetailItemType;
        @BindView(R.id.tv_msg_detail_item_title)
        TextView tvMsgDetailItemTitle;
        @BindView(R.id.tv_msg_detail_item_content)
        TextView tvMsgDetailItemContent;

        View view;

        public Holders(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
