/*
 * Holds betting data for one match between sides a and b: the bo and type fields, each side's
 * name, image, points, counts and odds, plus status, bet target, winner and stake. Gson fills the
 * fields; @SerializedName supplies the key where it differs from the field name, such as lotype
 * for type and cid for matchId.
 */
package com.u9.ueslive.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class LotteryData {
    @Expose
    private int bo;
    @Expose
    @SerializedName("lotype")
    private int type;
    @Expose
    private String aimg;
    @Expose
    private String bimg;
    @Expose
    private String aname;
    @Expose
    private String bname;
    @Expose
    private int apoint;
    @Expose
    private int bpoint;
    @Expose
    private int acount;
    @Expose
    private int bcount;
    @Expose
    private int aodds;
    @Expose
    private int bodds;
    @Expose
    private int status;
    @Expose
    @SerializedName("bettarget")
    private int betTarget;
    @Expose
    private int winner;
    @Expose
    @SerializedName("cid")
    private String matchId;
    @Expose
    @SerializedName("score")
    private long betPoint;

    public int getBo() {
        return bo;
    }

    public int getType() {
        return type;
    }

    public String getAimg() {
        return aimg;
    }

    public String getBimg() {
        return bimg;
    }

    public String getAname() {
        return aname;
    }

    public String getBname() {
        return bname;
    }

    public int getApoint() {
        return apoint;
    }

    public int getBpoint() {
        return bpoint;
    }

    public int getAcount() {
        return acount;
    }

    public int getBcount() {
        return bcount;
    }

    public int getStatus() {
        return status;
    }

    public int getBetTarget() {
        return betTarget;
    }

    public int getWinner() {
        return winner;
    }

    public String getMatchId() {
        return matchId;
    }

    public long getBetPoint() {
        return betPoint;
    }

    /**
     * 实际赔率 = odds / 100
     */
    public float getAodds() {
        // Dividing by 100f gives a float result; an int divisor would truncate. For example, 185
        // gives 1.85 here but would give 1 with integer division.
        return aodds / 100f;
    }

    public float getBodds() {
        return bodds / 100f;
    }

    /** 同一场比赛同一局同一玩法 */
    public boolean idEquals(LotteryData other) {
        // other must be non-null, and Objects.equals lets both matchIds be null and still match.
        // This is separate from equals, so collections still compare instances by reference.
        return other != null && Objects.equals(matchId, other.matchId) && bo == other.bo && type == other.type;
    }
}
