/*
 * Event that carries an error code and message from EventBase, plus an arbitrary payload that
 * setData attaches and returns for chaining.
 */
package com.zennodor.platform.u9.event;

import com.zennodor.platform.Constants;
import com.zennodor.platform.core.event.EventBase;

public class TestEvent extends EventBase {
	private Object data;
	
	public TestEvent(Constants.ErrorCodes code, String message) {
		super(code, message);
	}

	public Object getData() {
		return data;
	}

	public TestEvent setData(Object data) {
		this.data = data;
		return this;
	}
}
