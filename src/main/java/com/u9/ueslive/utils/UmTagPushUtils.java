/*
 * Tag hooks for followed matches, games and guesses, each taking a message string; only
 * setGuessTag has a body, which logs at error level.
 */
package com.u9.ueslive.utils;

import android.util.Log;

public class UmTagPushUtils {

    // 关注游戏赛事
    public void setAttentionGameTag(String message) {
    }

    // 删除关注游戏赛事
    public void deleteAttentionTag(String message) {
    }

    // 关注游戏
    public void setGameTag(String message) {
    }

    // 设置猜测的tag
    public void setGuessTag(String message) {
        Log.e("jiao","setGuessTag");
    }

    // 删除猜测的tag
    public void deleteGuessTag(String message) {
    }

}
