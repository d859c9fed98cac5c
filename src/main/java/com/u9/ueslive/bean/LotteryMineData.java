/*
 * One entry of the bet list held in LotteryMineBean, mapped from JSON by Gson. @SerializedName
 * ties short JSON keys to readable field names, such as cid to matchId and score to betPoint. Odds
 * arrive as an integer in hundredths and are turned into a decimal only when read.
 */
package com.u9.ueslive.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LotteryMineData {

	/**
	 * The JSON key is cid; the Java name differs, so renaming the field is safe but changing the
	 * annotation value breaks parsing.
	 */
	@Expose
	@SerializedName("cid")
	private String matchId;

	@Expose private String bo;

	@Expose
	@SerializedName("targetname")
	private String targetName;

	/**
	 * Raw integer from the JSON, in hundredths; kept as int so Gson fills it directly.
	 */
	@Expose
	@SerializedName("targetodds")
	private int targetOdds;

	@Expose
	@SerializedName("cname")
	private String matchName;

	/**
	 * Read from the JSON key time as a long; its unit is not fixed here.
	 */
	@Expose
	@SerializedName("time")
	private long betTime;

	@Expose
	private int status;

	@Expose
	@SerializedName("lotype")
	private int type;

	/**
	 * Filled from the JSON key score.
	 */
	@Expose
	@SerializedName("score")
	private long betPoint;

	@Expose private int result;

	public String getMatchId() {
		return matchId;
	}

	public void setMatchId(String matchId) {
		this.matchId = matchId;
	}

	public String getBo() {
		return bo;
	}

	public void setBo(String bo) {
		this.bo = bo;
	}

	public String getTargetName() {
		return targetName;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	/**
	 * 实际赔率 = targetOdds / 100
	 */
	public float getTargetOdds() {
		// Float division avoids integer truncation: a stored 185 returns 1.85, while 185 / 100
		// would give 1.
		return targetOdds / 100f;
	}

	/**
	 * Takes the raw hundredths value, not the decimal that the getter returns, so passing 1.85
	 * back requires converting it to 185 first.
	 */
	public void setTargetOdds(int targetOdds) {
		this.targetOdds = targetOdds;
	}

	public String getMatchName() {
		return matchName;
	}

	public void setMatchName(String matchName) {
		this.matchName = matchName;
	}

	public long getBetTime() {
		return betTime;
	}

	public void setBetTime(long betTime) {
		this.betTime = betTime;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public long getBetPoint() {
		return betPoint;
	}

	public void setBetPoint(long betPoint) {
		this.betPoint = betPoint;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}
}
