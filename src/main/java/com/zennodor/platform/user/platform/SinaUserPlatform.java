/*
 * Adapts a Sina Weibo login made through the inherited Umeng flow. init selects SHARE_MEDIA.SINA,
 * login delegates to umLogin, and parsePlatformUserInfo maps the returned strings onto the User.
 * Unlike QQ, the avatar is stored as given, gender arrives as "1" or "2", the unionid is taken
 * from "id", and the location is a single "location" value.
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

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 新浪微博用户操作
 */
public class SinaUserPlatform extends UmUserPlatform {

    private static final Constants.UserPlatforms PLATFORM = Constants.UserPlatforms.SINA_WEIBO;
    private static final String SINA_GENDER_MALE = "1";
    private static final String SINA_GENDER_FEMALE = "2";
    private static final String SINA_LOCATION = "location";

    @Override
    public void init(Context context, TaskController taskController, SocialPlatformConfig platformConfig) {
        super.init(context, taskController, platformConfig);
        L.d("SinaUserPlatform.init()");
        // Assigned after super.init, so this is the platform that umLogin uses.
        umPlatform = SHARE_MEDIA.SINA;
    }

    @Override
    public void login(Activity activity) {
        L.d("SinaUserPlatform.login()");
        umLogin(activity);
    }

    /**
     * Adds only a debug log after the parent's logout has run.
     */
    @Override
    public void logout(Activity activity) {
        super.logout(activity);
        L.d("SinaUserPlatform.logout()");
    }

    @Override
    public Constants.UserPlatforms getType() {
        return PLATFORM;
    }


    @Override
    protected void parsePlatformUserInfo(Map<String, String> data, User user) {
        if (data != null && user != null) {
            // Debug dump with the token masked. Any failure here, such as a non-String value, is
            // silently dropped so that the field mapping below still runs.
            try {
                System.out.println("sina------------------------");
                Set set = data.entrySet();
                Iterator iterator = set.iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    // 不输出访问令牌
                    System.out.println("Key = " + (String) entry.getKey() + ", Value = "
                            + (UM_TOKEN.equals(entry.getKey()) ? "***" : ((String) entry.getValue()).toString()));
                }
            } catch (Exception e) {

            }
            // A missing key throws on toString, and the catch logs it, leaving later fields unset.
            // Because unionid comes after gender, a reply without "id" still sets nickname, avatar
            // and gender but no location.
            try {
                user.setPlatformNickName(data.get(UM_NICK_NAME).toString());
                user.setPlatformAvatar(data.get(UM_AVATAR).toString());
                Constants.Genders platformGender = Constants.Genders.UNKNOWN;
                String gender = data.get(UM_GENDER).toString();
                // "1" maps to MALE and "2" to FEMALE; anything else, such as "0", stays UNKNOWN.
                if (SINA_GENDER_MALE.equalsIgnoreCase(gender)) {
                    platformGender = Constants.Genders.MALE;
                } else if (SINA_GENDER_FEMALE.equalsIgnoreCase(gender)) {
                    platformGender = Constants.Genders.FEMALE;
                }
                user.setPlatformGender(platformGender);
                user.setUnionid(data.get("id").toString());
                user.setPlatformLocation(data.get(SINA_LOCATION).toString());
            } catch (Exception e) {
                L.e(e);
            }
        }
    }
}
