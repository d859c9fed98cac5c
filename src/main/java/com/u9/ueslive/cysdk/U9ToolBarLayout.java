/*
 * Asks CyanSdk to load the comment topic for a source id, URL and title. On success it binds the
 * U9TextButton found by BUTTON_ID to the returned topic_id. On failure it shows the SDK's error
 * message in a short toast.
 */
package com.u9.ueslive.cysdk;

import android.content.Context;
import android.widget.Toast;

import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;
import com.sohu.cyan.android.sdk.ui.cmttoolbar.ToolBarLayout;

public class U9ToolBarLayout extends ToolBarLayout {
	
	public U9ToolBarLayout(Context context) {
		super(context);
	}
	
	@Override
    public void init(String topicSourceId, String topicUrl, String topicTitle) {
        // Only the source id, URL and title are supplied. Every other load parameter is passed as
        // null, zero or an empty category id.
        CyanSdk.getInstance(getContext()).loadTopic(topicSourceId,
                topicUrl, topicTitle,
                null,//pageTitle
                0,//pageWidth
                0,//pageHeight
                null,//list<HashMap>
                "",//categoryId
                0,//thumbWidth
                0,//thumbHeight,
                new CyanRequestListener<TopicLoadResp>() {
                    @Override
                    public void onRequestSucceeded(TopicLoadResp resp) {
                        //评论按钮
                    	((U9TextButton) findViewById(U9TextButton.BUTTON_ID)).bindCLickListener(resp.topic_id);
                    }
                    @Override
                    public void onRequestFailed(CyanException error) {
                        Toast.makeText(getContext(), error.error_msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }


}
