/*
 * Response holder whose output is a list of LotteryData entries.
 */
package com.u9.ueslive.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

public final class LotteryBean extends BaseBean {

	@Expose private List<LotteryData> output;


	public List<LotteryData> getOutput() {
		return output;
	}

	public void setOutput(List<LotteryData> output) {
		this.output = output;
	}

}
