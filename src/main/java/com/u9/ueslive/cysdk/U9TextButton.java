/*
 * A comment-toolbar button that, once bound to a topic id, opens U9CyanPostCommentActivity with
 * that id plus the topic source id, URL, title, isDota flag and comment type as extras. The
 * setters may be called before or after binding, because the listener reads these fields only when
 * the button is clicked.
 */
package com.u9.ueslive.cysdk;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sohu.cyan.android.sdk.ui.cmttoolbar.TextButton;

public class U9TextButton extends TextButton {
	
	/**
	 * The constructor assigns this fixed view id so U9ToolBarLayout can find the button with
	 * findViewById once the topic has loaded.
	 */
	public static int BUTTON_ID = 0xffee;
	private String commentType;

	public U9TextButton(Context context) {
		super(context);
		this.setId(BUTTON_ID);
	}
	
	private String topicSourceId, topicTitle, topicUrl;
	private boolean isDota;
	
	@Override
	public void bindCLickListener(final long topicId) {
		// Only topicId is captured at bind time. A later bind replaces this listener, and the new
		// listener carries the new id.
		setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Fields never set travel as null extras, and isDota travels as false.
				Intent intent = new Intent(getContext(), U9CyanPostCommentActivity.class);
				intent.putExtra("topic_source_id", topicSourceId);
				intent.putExtra("topic_url", topicUrl);
				intent.putExtra("topic_title", topicTitle);
				intent.putExtra("topicId", topicId);
				intent.putExtra("isDota", isDota);
				intent.putExtra("commentType",commentType);
				getContext().startActivity(intent);
			}
		});
	}

	public String getTopicSourceId() {
		return topicSourceId;
	}

	public void setTopicSourceId(String topicSourceId) {
		this.topicSourceId = topicSourceId;
	}

	public String getTopicUrl() {
		return topicUrl;
	}

	public void setTopicUrl(String topicUrl) {
		this.topicUrl = topicUrl;
	}

	public String getTopicTitle() {
		return topicTitle;
	}

	public void setTopicTitle(String topicTitle) {
		this.topicTitle = topicTitle;
	}

	public boolean isDota() {
		return isDota;
	}

	public void setIsDota(boolean isdota) {
		this.isDota = isdota;
	}

	public String getCommentType() {
		return commentType;
	}

	public void setCommentType(String type) {
		this.commentType = type;
	}
	
}
