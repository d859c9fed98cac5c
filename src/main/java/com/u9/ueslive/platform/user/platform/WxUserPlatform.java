/*
 * Adapts the shared platform logic to WeChat login on top of UmUserPlatform. init selects
 * SHARE_MEDIA.WEIXIN, and login hands the activity to the UserLoginData singleton.
 * parsePlatformUserInfo copies the platform's profile map into the User's platform fields.
 */
package com.u9.ueslive.platform.user.platform;

import android.app.Activity;
import android.content.Context;

import com.u9.ueslive.net.user.UserLoginData;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.config.SocialPlatformConfig;
import com.u9.ueslive.platform.core.task.TaskController;
import com.u9.ueslive.platform.core.util.L;
import com.u9.ueslive.platform.user.model.User;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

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
        // super.init runs first so the shared references exist. The inherited umPlatform field is
        // then set to the WeChat media.
        super.init(context, taskController, config);
        L.d("WxUserPlatform.init()");
        //Wei xin
        umPlatform = SHARE_MEDIA.WEIXIN;
    }

    @Override
    public void login(Activity callBack) {
        L.d("WxUserPlatform.login()");
        // Passes the same activity as both the second and the third argument, together with the
        // platform argument "3".
        UserLoginData.getInstance().getThirdLogin("3", callBack, callBack);

    }

    @Override
    public Constants.UserPlatforms getType() {
        return PLATFORM;
    }


    @Override
    protected void parsePlatformUserInfo(Map<String, String> info, User user) {
        // A null map or user leaves everything unchanged, with no error reported.
        if (info == null || user == null) return;


        for (Map.Entry<String, String> entry : info.entrySet()) {


            System.out.println("键是" + entry.getKey());
        }


        // A missing key makes get return null, and calling toString on that throws. The catch only
        // logs the error, so every field set before the missing key keeps its new value and every
        // later field stays unchanged.
        try {
            user.setPlatformNickName(info.get("name").toString());

            user.setPlatformAvatar(urlEncode(info.get("iconurl").toString()));

            user.setUnionid(info.get("unionid").toString());

            Constants.Genders gender = Constants.Genders.UNKNOWN;
            String sex = info.get("gender").toString();
            // Compares against the Chinese characters for male and female. Any other value,
            // including an empty string, leaves UNKNOWN.
            if ("男".equals(sex)) {
                gender = Constants.Genders.MALE;
            } else if ("女".equals(sex)) {
                gender = Constants.Genders.FEMALE;
            }
            user.setPlatformGender(gender);

            // Joins province and city with one space. For example, "A" and "B" become "A B".
            user.setPlatformLocation(info.get("province").toString() + " " + info.get("city").toString());

            System.out.println("获取：1" + user.getPlatformNickName());
            System.out.println("获取：2" + user.getPlatformAvatar());
            System.out.println("获取：3" + user.getUnionid());
        } catch (Exception e) {
            L.e(e);
        }


    }


    /**
     * Uses form encoding, so a space becomes "+" and "/" becomes "%2F". UTF-8 must be supported on
     * every Java platform, so the null return is not reached for this charset.
     */
    public String urlEncode(String str) {
        try {
            return URLEncoder.encode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
}
