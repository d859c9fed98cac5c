/*
 * WeChat login backend on top of UmUserPlatform: init selects the WEIXIN share media, login goes
 * straight to on3rdLoginOk, and parsePlatformUserInfo maps the profile map into User fields. The
 * parsed nickname, avatar and unionid are what onGet3rdUserInfoOk later sends for the token check.
 */
package com.zennodor.platform.user.platform;

import android.app.Activity;
import android.content.Context;

import com.zennodor.platform.Constants;
import com.zennodor.platform.core.config.SocialPlatformConfig;
import com.zennodor.platform.core.task.TaskController;
import com.zennodor.platform.core.util.L;
import com.zennodor.platform.user.model.User;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 微信用户平台
 */
public class WxUserPlatform extends UmUserPlatform {

    private static final Constants.UserPlatforms PLATFORM = Constants.UserPlatforms.WEIXIN;

    private static final String WX_NICKNAME = "nickname";
    private static final String WX_AVATAR = "headimgurl";
    private static final String WX_GENDER = "sex";
    private static final String WX_PROVINCE = "province";
    private static final String WX_CITY = "city";
    private static final String WX_GENDER_MALE = "1";
    private static final String WX_GENDER_FEMALE = "2";

    @Override
    public void init(Context context, TaskController taskController, SocialPlatformConfig config) {
        super.init(context, taskController, config);
        L.d("WxUserPlatform.init()");
        this.umPlatform = SHARE_MEDIA.WEIXIN;
    }

    @Override
    public void login(Activity activity) {
        L.d("WxUserPlatform.login()");
        // No separate authorize step here: login saves the session and moves on to fetching the
        // profile through on3rdLoginOk.
        on3rdLoginOk(activity);
    }

    @Override
    public Constants.UserPlatforms getType() {
        return PLATFORM;
    }

    /**
     * Reads the keys name, iconurl, unionid, gender, province and city; the gender values 男 and 女
     * become MALE and FEMALE, anything else UNKNOWN. The location is province and city joined by
     * one space. Any exception, such as a missing key, is logged and stops parsing, leaving fields
     * already set in place.
     */
    @Override
    protected void parsePlatformUserInfo(Map<String, String> data, User user) {
       if (data != null && user != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                System.out.println("键是" + entry.getKey());
            }
        try {
            user.setPlatformNickName(data.get("name").toString());
            user.setPlatformAvatar(urlEncode(data.get("iconurl").toString()));
            user.setUnionid(data.get("unionid").toString());
            Constants.Genders gender = Constants.Genders.UNKNOWN;
            String sGrnder = data.get("gender").toString();
            if ("男".equals(sGrnder)) {
                gender = Constants.Genders.MALE;
            } else if ("女".equals(sGrnder)){
                gender = Constants.Genders.FEMALE;
            } else {
                gender = Constants.Genders.UNKNOWN;
            }
            user.setPlatformGender(gender);
            user.setPlatformLocation(data.get("province").toString() + " " + data.get("city").toString());
            System.out.println("获取：1" + user.getPlatformNickName());
            System.out.println("获取：2" + user.getPlatformAvatar());
            System.out.println("获取：3" + user.getUnionid());
        } catch (Exception e) {
            L.e(e);
        }
    }
   }

    /**
     * Percent-encodes the whole string as UTF-8 form data, so colons and slashes are escaped too;
     * for example a:b/c becomes a%3Ab%2Fc. It returns null only when the charset is unsupported.
     */
    public String urlEncode(String url) {
        try {
            return URLEncoder.encode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
}
