/*
 * Non-instantiable holder of the platform's enums: client error codes, service paths, login
 * platforms, SMS purposes, genders and account types. Services and UserPlatforms carry a value
 * read through a getter, and the rest are plain enums.
 */
package com.u9.ueslive.platform;

/**
 * 平台常量
 */
public final class Constants {
    /** 客户端错误码（服务器错误经ResponseParser转换而来） */
    public enum ErrorCodes {
        /**
         * SUCCESS is the only success code. The NET_ entries cover network failures: Client
         * produces NET_FAULT for a non-200 status and NET_DISCONNECT for an IOException.
         */
        SUCCESS, FAILED, CANCELLED, NOT_LOGIN, PARAMETER_EMPTY, PARAMETER_ERROR, PASSWORD_FORMAT_ERROR,
        MOBILE_FORMAT_ERROR, TOO_FREQUENTLY, SESSION_VERIFY_FAILED,
        NET_DISCONNECT, NET_FAULT, NET_DATA_ERROR, NET_VERIFY_FAILED
    }

    /** 服务接口，value为接在服务器地址后的路径 */
    public enum Services {
        /**
         * Each path starts with "/", so no extra separator is added in front of it.
         */
        USER_LOGIN("/user/login"), USER_LOGOUT("/user/logout"), USER_CHECK_TOKEN("/user/checktoken"),
        USER_REG("/user/register"), USER_SEND_SMS("/user/sendsms"), USER_VERIFY_SMS("/user/verifysms"),
        USER_MODIFY_PWD("/user/modifypwd"), USER_GET_INFO("/user/info"),
        USER_MODIFY_AVATAR("/user/modifyavatar"), USER_MODIFY_NICK("/user/modifynick"),
        USER_MODIFY_GENDER("/user/modifygender"), USER_FAITH_GET("/user/getfaith"), USER_FAITH_SET("/user/setfaith"),
        USER_RENT_CREDIT("/rent/credit"), USER_RENT_GET_CODE("/rent/getcode"), USER_RENT_HISTORY("/rent/history"),
        USER_CONTACT_LIST("/contact/list"), USER_CONTACT_EDIT("/contact/edit"), USER_CONTACT_DELETE("/contact/delete"),
        U9_NEWS_HOME("/news/home"), U9_NEWS_TYPE("/news/type"), U9_NEWS_TYPE2("/news/subtype"),
        U9_NEWS_GET_COMMENT("/news/comments"), U9_NEWS_SUBMIT_COMMENT("/news/comment"), U9_NEWS_TOPIC("/news/topic"),
        U9_MATCH_MATCH("/match/list"), U9_MATCH_REPLAY("/match/replay"),
        U9_MATCH_PEERSONAL_LIVE("/match/personallive"), U9_MATCH_TYPE("/match/type"),
        U9_MALL_HOME("/mall/home"), U9_MALL_MY_EXCHANGE("/mall/myexchange"),
        U9_MALL_USER_EXCHANGE("/mall/userexchange"), U9_MALL_LATEST_EXCHANGE("/mall/latestexchange"),
        U9_MALL_PRODUCT_AREA("/mall/productarea"), U9_MALL_PRODUCT_DETAIL("/mall/productdetail"),
        U9_MALL_MODIFY_USER_INFO("/mall/modifyuserinfo"), U9_MALL_EXCHANGE("/mall/exchange"),
        MSG_PROSPECT("/msg/prospect");

        private final String value;

        Services(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /** 用户平台，value与登录接口的type一致 */
    public enum UserPlatforms {
        /**
         * Values start at 1 rather than 0, so getValue is one more than the ordinal: RY is 1 and
         * SINA_WEIBO is 4.
         */
        RY(1), QQ(2), WEIXIN(3), SINA_WEIBO(4);

        private final int value;

        UserPlatforms(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Purpose of an SMS code: registration or password change.
     */
    public enum SmsTypes {
        REG, MODIFY_PWD
    }

    public enum Genders {
        UNKNOWN, MALE, FEMALE
    }

    /** 账户类型（普通账户、第三方账户） */
    public enum UserTypes {
        NORMAL, THIRD_PARTY
    }

    /**
     * The private constructor keeps the class a pure holder of constants.
     */
    private Constants() {
    }
}
