/*
 * Shows a plain modal Dialog built from dialog_guess_less, cancellable by back press or by
 * touching outside. Its close icon just dismisses it, while its go text opens EverydayTaskActivity
 * with the stored context and then dismisses.
 */
package com.u9.ueslive.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.u9.ueslive.activity.EverydayTaskActivity;
import com.dalbevia.eslive.R;

public class GuessLessDialog {
	private Context context;
	private Dialog dialog;

	private static GuessLessDialog shareAttenDialog;

	ImageView iv_guess_less_close;
	TextView tv_guess_less_go;



	public GuessLessDialog(Context context) {
		this.context = context;
	}

	/**
	 * Runs on every show call, so each call inflates the layout again and creates a new Dialog
	 * object.
	 */
	private void builds() {
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_guess_less, null);
		dialog.setContentView(contentView);
		// The transparent window background leaves only the layout's own drawing visible.
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setTitle(null);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		tv_guess_less_go = (TextView) contentView.findViewById(R.id.tv_guess_less_go);
		iv_guess_less_close = (ImageView) contentView.findViewById(R.id.iv_guess_less_close);
		iv_guess_less_close.setOnClickListener(v -> dialog.dismiss());
		tv_guess_less_go.setOnClickListener(v -> {
			EverydayTaskActivity.createAct(context);
			dialog.dismiss();
		});
	}

	public void show() {
		builds();
		if (context != null)
			dialog.show();
	}
}
