/*
 * Wraps a plain Dialog in chained builder calls: build creates the window and binds the views,
 * setData fills the name and count, and show displays the dialog. build must run first, since the
 * dialog and the views stay null until it does.
 */
package com.u9.ueslive.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.u9.ueslive.utils.ScreenUtil;
import com.dalbevia.eslive.R;

public class FansConfirmDialog {
    private Dialog dialog;
    @BindView(R.id.tv_dialog_fans_name)
    TextView tvDialogFansName;
    @BindView(R.id.tv_dialog_fans_count)
    TextView tvDialogFansCount;
    @BindView(R.id.tv_dialog_fans_ok)
    TextView tvDialogFansOk;

    private Context context;

    public FansConfirmDialog(Context ctx) {
        this.context = ctx;
    }

    public FansConfirmDialog build() {

        dialog = new Dialog(this.context, R.style.AlertDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_fans_confirm, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The width is 62 percent of the screen width, truncated: a width of 1080 gives 669.
        layoutParams.width = (int) (ScreenUtil.getScreenWidth(context) * 0.62);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Binding happens after the view is inflated and set as content, and before the OK
        // listener that needs tvDialogFansOk.
        ButterKnife.bind(this, view);

        tvDialogFansOk.setOnClickListener(v -> dialog.dismiss());
        return this;
    }

    public FansConfirmDialog setData(String name, String count) {

        tvDialogFansName.setText(name);
        tvDialogFansCount.setText(count);

        return this;
    }

    public void show() {
        // Tapping outside the dialog or pressing back closes it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    public void cancle() {
        dialog.dismiss();
    }

}
