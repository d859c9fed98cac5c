/*
 * Maps a QQ social login onto the shared user-platform flow. init selects SHARE_MEDIA.QQ, which
 * the inherited get3rdUserInfo uses to query that platform. login hands off to UserLoginData with
 * the code "2". parsePlatformUserInfo copies the returned profile map into the User. Gender is
 * matched against the two fixed strings, and location is built as the province, a space, then the
 * city.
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

/**
 * QQ user platform
 */
public class QqUserPlatform extends UmUserPlatform {
    private static final Constants.UserPlatforms PLATFORM = Constants.UserPlatforms.QQ;

    private static final String QQ_GENDER_MALE = "男";
    private static final String QQ_GENDER_FEMALE = "女";

    private static final String QQ_PROVINCE = "province";
    private static final String QQ_CITY = "city";

    @Override
    public void init(Context context, TaskController taskController, SocialPlatformConfig config) {
        super.init(context, taskController, config);
        L.d("QqUserPlatform.init()");
        // This must be set before get3rdUserInfo runs, because that method passes umPlatform
        // straight to getPlatformInfo.
        umPlatform = SHARE_MEDIA.QQ;
    }

    @Override
    public void login(Activity activity) {
        L.d("QqUserPlatform.login()");
        UserLoginData.getInstance().getThirdLogin("2", activity, activity);

    }

    @Override
    public Constants.UserPlatforms getType() {
        return PLATFORM;
    }

    @Override
    protected void parsePlatformUserInfo(Map<String, String> data, User user) {
        if (data == null || user == null)
            return;

        System.out.println("获取QQ信息:");
        try {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                System.out.println("键是" + entry.getKey());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // One try block covers every field. A missing key makes get(...).toString() throw, the
        // exception is logged, and every setter after that point is skipped while fields already
        // set keep their values.
        try {
            user.setPlatformNickName(data.get(UM_NICK_NAME).toString());
            user.setPlatformAvatar(urlEncode(data.get(UM_AVATAR).toString()));
            user.setUnionid(data.get("unionid").toString());
            // Any value other than the two gender strings, including an empty one, leaves UNKNOWN.
            Constants.Genders gender = Constants.Genders.UNKNOWN;
            String tempStr = data.get(UM_GENDER).toString();
            if (QQ_GENDER_MALE.equals(tempStr)) {
                gender = Constants.Genders.MALE;
            } else if (QQ_GENDER_FEMALE.equals(tempStr)) {
                gender = Constants.Genders.FEMALE;
            }
            user.setPlatformGender(gender);

            String location = data.get(QQ_PROVINCE).toString() + " " + data.get(QQ_CITY).toString();
            user.setPlatformLocation(location);
        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * Percent-encodes with UTF-8, so a space becomes "+"; the method returns null only when the
     * charset is reported unsupported.
     */
    public String urlEncode(String value) {
        try {
            String encoded = URLEncoder.encode(value, "utf-8");
            return encoded;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }
}
