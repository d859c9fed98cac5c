/*
 * User profile as an ORMLite row keyed by userId, built through its setters. Only annotated fields
 * are stored; password, SMS data, medals, contacts and faith stay in memory. The package-level dao
 * helper gives this class and Contact their Dao objects from DatabaseHelper.
 */
package com.u9.ueslive.platform.user.model;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.database.DatabaseHelper;
import com.u9.ueslive.platform.core.util.L;
import com.u9.ueslive.platform.core.util.StringUtils;

import java.sql.SQLException;
import java.util.List;

/**
 * 用户信息，以userId为主键存入本地数据库
 */
@DatabaseTable(tableName = "user")
public class User {
    /**
     * Primary key; saveToDb and refreshFromDb do nothing while it is null or empty.
     */
    @DatabaseField(id = true)
    private String userId;
    @DatabaseField
    private String userName;
    /**
     * Not annotated, so never written to the database.
     */
    private String password;
    @DatabaseField
    private String mobile;
    /**
     * The SMS code and its type are in-memory request data and are not persisted.
     */
    private String sms;
    private Constants.SmsTypes smsType;
    /**
     * Stored as a raw int, not as an enum.
     */
    @DatabaseField
    private int platform;
    @DatabaseField
    private String avatar;
    @DatabaseField
    private String nickName;
    /**
     * This field and platformGender are enum columns written by ORMLite.
     */
    @DatabaseField
    private Constants.Genders gender;
    @DatabaseField
    private String idNumber;
    @DatabaseField
    private String realName;
    @DatabaseField
    private int score;
    @DatabaseField
    private String code;
    @DatabaseField
    private int namestatus;
    /**
     * Experience, level and credit are kept as strings, in the form they are set.
     */
    @DatabaseField
    private String exp;
    @DatabaseField
    private String level;
    @DatabaseField
    private String credit;
    @DatabaseField
    private String medal;
    @DatabaseField
    private String phone;
    /**
     * Binding values for each external account are kept as strings in the form the setters receive
     * them.
     */
    @DatabaseField
    private String bindQQ;
    @DatabaseField
    private String bindWX;
    @DatabaseField
    private String bindWB;
    @DatabaseField
    private String bindIOS;
    /**
     * Platform profile fields are stored separately from the user's own nickName, avatar and
     * gender.
     */
    @DatabaseField
    private String platformNickName;
    @DatabaseField
    private String platformAvatar;
    @DatabaseField
    private Constants.Genders platformGender;
    @DatabaseField
    private String platformLocation;
    @DatabaseField
    private String unionid;
    @DatabaseField
    private String lastlogindate;
    @DatabaseField
    private String regdate;
    /**
     * Counts are stored as strings, not numbers.
     */
    @DatabaseField
    private String like_num;
    @DatabaseField
    private String follower_count;
    @DatabaseField
    private String funs_count;
    /**
     * These three are not annotated, so they live only in memory; contacts have their own table,
     * handled through Contact.
     */
    private List<UserNew.Medal> medalList;
    private List<Contact> contacts;
    private FaithBean faithBean;

    /** 平台数据库的Dao（Contact共用） */
    @SuppressWarnings("unchecked")
    static <T> Dao<T, Object> dao(Context context, Class<T> clazz) throws SQLException {
        return OpenHelperManager.getHelper(context, DatabaseHelper.class).getDao(clazz);
    }

    public void saveToDb(Context context) {
        // Without a key, createOrUpdate could not match a row, so nothing is written.
        if (StringUtils.isNullOrEmpty(userId)) return;
        try {
            // Inserts or replaces the row for this userId with every annotated field.
            dao(context, User.class).createOrUpdate(this);
        } catch (SQLException e) {
            L.e(e);
        }
    }

    /** 按userId从本地数据库读回用户信息 */
    public void refreshFromDb(Context context) {
        if (StringUtils.isNullOrEmpty(userId)) return;
        try {
            // Overwrites the annotated fields of this object with the stored row; in-memory fields
            // such as password and contacts stay as they are.
            dao(context, User.class).refresh(this);
        } catch (SQLException e) {
            L.e(e);
        }
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Write-only here: there is no getter, and the value is not persisted.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSms() {
        return sms;
    }

    /**
     * Kept only in memory, alongside smsType.
     */
    public void setSms(String sms) {
        this.sms = sms;
    }

    public Constants.SmsTypes getSmsType() {
        return smsType;
    }

    public void setSmsType(Constants.SmsTypes smsType) {
        this.smsType = smsType;
    }

    public int getPlatform() {
        return platform;
    }

    /**
     * Takes any int; nothing here checks it against a platform list.
     */
    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Has no getter in this class; the value still goes to the database.
     */
    public void setGender(Constants.Genders gender) {
        this.gender = gender;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getNamestatus() {
        return namestatus;
    }

    public void setNamestatus(int namestatus) {
        this.namestatus = namestatus;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBindQQ() {
        return bindQQ;
    }

    public void setBindQQ(String bindQQ) {
        this.bindQQ = bindQQ;
    }

    public String getBindWX() {
        return bindWX;
    }

    public void setBindWX(String bindWX) {
        this.bindWX = bindWX;
    }

    public String getBindWB() {
        return bindWB;
    }

    public void setBindWB(String bindWB) {
        this.bindWB = bindWB;
    }

    public String getBindIOS() {
        return bindIOS;
    }

    public void setBindIOS(String bindIOS) {
        this.bindIOS = bindIOS;
    }

    public String getPlatformNickName() {
        return platformNickName;
    }

    public void setPlatformNickName(String platformNickName) {
        this.platformNickName = platformNickName;
    }

    public String getPlatformAvatar() {
        return platformAvatar;
    }

    public void setPlatformAvatar(String platformAvatar) {
        this.platformAvatar = platformAvatar;
    }

    public void setPlatformGender(Constants.Genders platformGender) {
        this.platformGender = platformGender;
    }

    public void setPlatformLocation(String platformLocation) {
        this.platformLocation = platformLocation;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setLastlogindate(String lastlogindate) {
        this.lastlogindate = lastlogindate;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public String getFollower_count() {
        return follower_count;
    }

    public void setFollower_count(String follower_count) {
        this.follower_count = follower_count;
    }

    public String getFuns_count() {
        return funs_count;
    }

    public void setFuns_count(String funs_count) {
        this.funs_count = funs_count;
    }

    /**
     * Stored in memory only; medal is the persisted string form.
     */
    public void setMedalList(List<UserNew.Medal> medalList) {
        this.medalList = medalList;
    }

    public List<Contact> getContacts() {
        return contacts;
    }

    /**
     * Not saved by saveToDb; Contact.saveContactsToDb writes contacts on their own.
     */
    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
    }

    public FaithBean getFaithBean() {
        return faithBean;
    }

    public void setFaithBean(FaithBean faithBean) {
        this.faithBean = faithBean;
    }

    /** 信仰（支持的选手） */
    public static class FaithBean {
        private String name;
        private String team;

        public String getName() {
            return name;
        }

        public String getTeam() {
            return team;
        }
    }
}
