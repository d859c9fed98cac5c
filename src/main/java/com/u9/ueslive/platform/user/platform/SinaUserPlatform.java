/*
 * Maps a Sina Weibo social login onto the shared flow. init selects SHARE_MEDIA.SINA for the
 * inherited get3rdUserInfo, and login hands off to UserLoginData with the code "4".
 * parsePlatformUserInfo fills the User from the returned map. Unlike the QQ version, the avatar is
 * stored as given, gender arrives as "1" or "2", and the union id comes from the "id" key.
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

import java.util.Map;

/**
 * Sina user platform
 */
public class SinaUserPlatform extends UmUserPlatform {
    private static final Constants.UserPlatforms PLATFORM = Constants.UserPlatforms.SINA_WEIBO;
    private static final String SINA_GENDER_MALE = "1";
    private static final String SINA_GENDER_FEMALE = "2";
    private static final String SINA_LOCATION = "location";


    @Override
    public void init(Context context, TaskController taskController, SocialPlatformConfig config) {
        super.init(context, taskController, config);
        L.d("SinaUserPlatform.init()");
        umPlatform = SHARE_MEDIA.SINA;
    }



    @Override
    public void login(Activity activity) {
        L.d("SinaUserPlatform.login()");
        UserLoginData.getInstance().getThirdLogin("4", activity, activity);
    }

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
        if (data == null || user == null)
            return;
        // Prints each key to standard output, and any exception here is swallowed so the parsing
        // below still runs.
        try {
            System.out.println("sina------------------------");
            for (Map.Entry<String, String> entry : data.entrySet()) {
                System.out.println("Key = " + entry.getKey());


            }
        } catch (Exception e) {
        }


        // One try block covers every field. A missing key throws at toString and is logged, and
        // the later fields stay unset, so location is lost if "id" is absent.
        try {
            user.setPlatformNickName(data.get(UM_NICK_NAME).toString());
            user.setPlatformAvatar(data.get(UM_AVATAR).toString());
            Constants.Genders gender = Constants.Genders.UNKNOWN;
            String tempStr = data.get(UM_GENDER).toString();
            // Any other gender value maps to UNKNOWN; ignoring case makes no difference for these
            // digit strings.
            if (SINA_GENDER_MALE.equalsIgnoreCase(tempStr)) {
                gender = Constants.Genders.MALE;
            } else if (SINA_GENDER_FEMALE.equalsIgnoreCase(tempStr)) {
                gender = Constants.Genders.FEMALE;
            }
            user.setPlatformGender(gender);
            user.setUnionid(data.get("id").toString());
            user.setPlatformLocation(data.get(SINA_LOCATION).toString());
        } catch (Exception e) {
            L.e(e);
        }
    }
}
