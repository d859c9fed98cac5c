/*
 * Response holder whose output is a single LotteryData entry.
 */
package com.u9.ueslive.bean;

import com.google.gson.annotations.Expose;

public final class LotteryBetBean extends BaseBean {

	@Expose private LotteryData output;

	public LotteryData getOutput() {
		return output;
	}

	public void setOutput(LotteryData output) {
		this.output = output;
	}

}
