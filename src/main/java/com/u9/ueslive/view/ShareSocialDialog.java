/*
 * A small result dialog that stacks up to four centred lines, text, message, credit gain and
 * experience gain, and closes itself two seconds after show(). Any line whose value is empty is
 * left out.
 */
package com.u9.ueslive.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 发帖/任务结果提示：文字、积分、经验，2秒后自动关闭
 */
public class ShareSocialDialog extends Dialog {

    public ShareSocialDialog(Context context, String txt, String msg, String credit, String exp) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int p = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(p, p, p, p);
        add(layout, txt);
        add(layout, msg);
        // An empty credit becomes null, which add skips, so no "积分 +" line appears without a
        // number.
        add(layout, TextUtils.isEmpty(credit) ? null : "积分 +" + credit);
        add(layout, TextUtils.isEmpty(exp) ? null : "经验 +" + exp);
        setContentView(layout);
        setCanceledOnTouchOutside(true);
    }

    private void add(LinearLayout layout, String text) {
        // TextUtils.isEmpty is true for both null and "", so missing values take no space.
        if (TextUtils.isEmpty(text)) return;
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        layout.addView(tv);
    }

    @Override
    public void show() {
        super.show();
        // The isShowing check skips dismissing a dialog that was already closed, for example by a
        // tap outside.
        getWindow().getDecorView().postDelayed(() -> {
            if (isShowing()) dismiss();
        }, 2000);
    }
}
