/*
 * Holds a response whose output payload is one MessageData object, beside inherited BaseBean
 * fields.
 */
package com.u9.ueslive.bean;

import com.google.gson.annotations.Expose;

public class MessageBean extends BaseBean
{

	@Expose private MessageData output;

	public MessageData getoutput() {
		return output;
	}

	public void setoutput(MessageData msg) {
		this.output = msg;
	}
}
