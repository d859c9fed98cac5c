/*
 * Response holder whose output is a list of LotteryMineData entries.
 */
package com.u9.ueslive.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

public final class LotteryMineBean extends BaseBean {

	@Expose private List<LotteryMineData> output;

	public List<LotteryMineData> getOutput() {
		return output;
	}

	public void setOutput(List<LotteryMineData> output) {
		this.output = output;
	}

}
