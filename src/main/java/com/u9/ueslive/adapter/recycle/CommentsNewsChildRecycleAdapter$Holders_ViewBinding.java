/*
 * Connects a CommentsNewsChildRecycleAdapter.Holders to the views inside its row. The constructor
 * looks up three views by id in the source view and assigns them to the holder's fields. unbind
 * later clears those fields, and it must be called at most once per binding.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class CommentsNewsChildRecycleAdapter$Holders_ViewBinding implements Unbinder {
    private CommentsNewsChildRecycleAdapter.Holders target;

    @UiThread
    public CommentsNewsChildRecycleAdapter$Holders_ViewBinding(CommentsNewsChildRecycleAdapter.Holders target, View source) {
        this.target = target;

        target.tvItemCommentsChildComments = Utils.findRequiredViewAsType(source, R.id.tv_item_comments_child_comments, "field 'tvItemCommentsChildComments'", TextView.class);
        target.linearCommnetsChildBody = Utils.findRequiredViewAsType(source, R.id.linear_commnets_child_body, "field 'linearCommnetsChildBody'", LinearLayout.class);
        target.tvCommentsChildMore = Utils.findRequiredViewAsType(source, R.id.tv_comments_child_more, "field 'tvCommentsChildMore'", TextView.class);
    }

    @Override
    public void unbind() {
        CommentsNewsChildRecycleAdapter.Holders target = this.target;
        // A second unbind finds target already null and throws, so callers must pair each binding
        // with exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItemCommentsChildComments = null;
        target.linearCommnetsChildBody = null;
        target.tvCommentsChildMore = null;
    }
}
