/*
 * Adapts a QQ login made through the inherited Umeng flow into the app's User model. init selects
 * SHARE_MEDIA.QQ as umPlatform, so it has to run before login, which hands off to the inherited
 * umLogin. parsePlatformUserInfo then copies the nickname, URL-encoded avatar, unionid, gender and
 * a "province city" location out of the returned string map.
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
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * QQ用户操作
 */
public class QqUserPlatform extends UmUserPlatform {

    private static final Constants.UserPlatforms PLATFORM = Constants.UserPlatforms.QQ;
    private static final String QQ_GENDER_MALE = "男";
    private static final String QQ_GENDER_FEMALE = "女";
    private static final String QQ_PROVINCE = "province";
    private static final String QQ_CITY = "city";

    @Override
    public void init(Context context, TaskController taskController, SocialPlatformConfig platformConfig) {
        super.init(context, taskController, platformConfig);
        L.d("QqUserPlatform.init()");
        // Assigned after super.init, so this value stands even if the parent's init sets
        // umPlatform.
        umPlatform = SHARE_MEDIA.QQ;
    }

    @Override
    public void login(Activity activity) {
        L.d("QqUserPlatform.login()");
        umLogin(activity);
    }

    @Override
    public Constants.UserPlatforms getType() {
        return PLATFORM;
    }

    @Override
    protected void parsePlatformUserInfo(Map<String, String> data, User user) {
        if (data != null && user != null) {
            System.out.println("获取QQ信息:");
            try {
                // Prints every entry to standard output with the token value replaced by "***". A
                // non-String key or value fails the cast, and the catch below absorbs it so that
                // parsing still runs.
                Set set = data.entrySet();
                Iterator iterator = set.iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    // 不输出访问令牌
                    System.out.println("键是" + (String) entry.getKey() + "::"
                            + (UM_TOKEN.equals(entry.getKey()) ? "***" : (String) entry.getValue()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Fields are filled in order, and a missing key makes get return null, so toString
            // throws. The catch logs it and every later field stays unset: for example, a reply
            // with no "unionid" still sets nickname and avatar but leaves gender and location
            // untouched.
            try {
                user.setPlatformNickName(data.get(UM_NICK_NAME).toString());//昵称
                user.setPlatformAvatar(urlEncode(data.get(UM_AVATAR).toString()));//头像
                user.setUnionid(data.get("unionid").toString());
                Constants.Genders platformGender = Constants.Genders.UNKNOWN;
                String gender = data.get(UM_GENDER).toString();//性别
                // Exact match on the Chinese labels; any other value, including an empty string,
                // keeps UNKNOWN.
                if (QQ_GENDER_MALE.equals(gender)) {
                    platformGender = Constants.Genders.MALE;
                } else if (QQ_GENDER_FEMALE.equals(gender)) {
                    platformGender = Constants.Genders.FEMALE;
                }
                user.setPlatformGender(platformGender);
                // Province and city are joined by one space, so province "A" and city "B" give "A
                // B".
                user.setPlatformLocation(data.get(QQ_PROVINCE).toString() + ' ' + data.get(QQ_CITY).toString());//省市
            } catch (Exception e) {
                L.e(e);
            }
        }
    }

    public String urlEncode(String str) {
        try {
            return URLEncoder.encode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
}
