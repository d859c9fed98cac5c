/*
 * Connects NewsInsertFragmentDialog's five view fields to the views in its inflated layout, and
 * clears them again. The constructor looks up each id in the source view and casts it to the
 * field's type. unbind nulls all five fields and can succeed only once per binding.
 */
package com.u9.ueslive.fragment.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class NewsInsertFragmentDialog_ViewBinding implements Unbinder {
    private NewsInsertFragmentDialog target;

    public NewsInsertFragmentDialog_ViewBinding(NewsInsertFragmentDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, when the id is missing from the
        // layout or the view has another type, so the layout and the fields must stay in step.
        target.tvPopCommentsReplyName = Utils.findRequiredViewAsType(source, R.id.tv_pop_comments_reply_name, "field 'tvPopCommentsReplyName'", TextView.class);
        target.linearPopCommentsReply = Utils.findRequiredViewAsType(source, R.id.linear_pop_comments_reply, "field 'linearPopCommentsReply'", LinearLayout.class);
        target.tvPopCommentsCancle = Utils.findRequiredViewAsType(source, R.id.tv_pop_comments_cancle, "field 'tvPopCommentsCancle'", TextView.class);
        target.etPopCommentsInsert = Utils.findRequiredViewAsType(source, R.id.et_pop_comments_insert, "field 'etPopCommentsInsert'", EditText.class);
        target.tvPopCommentsSubmit = Utils.findRequiredViewAsType(source, R.id.tv_pop_comments_submit, "field 'tvPopCommentsSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        NewsInsertFragmentDialog target = this.target;
        // After the first unbind target is null, so a second call throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPopCommentsReplyName = null;
        target.linearPopCommentsReply = null;
        target.tvPopCommentsCancle = null;
        target.etPopCommentsInsert = null;
        target.tvPopCommentsSubmit = null;
    }
}
