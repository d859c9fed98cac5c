/*
 * Manages JPush tags for the chosen game type through a lazily created singleton that holds the
 * application context. updateGameTypeTag deletes the other known game type tags (all, dota, lol,
 * csgo) and then adds the new one. add and delete handle a single tag.
 */
package com.u9.ueslive.utils;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送标签：游戏类型标签（all/dota/lol/csgo，只保留一个）与关注、竞猜标签
 */
public class JPushTagUtils {
    private static final String[] GAME_TYPE_TAGS = {"all", "dota", "lol", "csgo"};
    private static JPushTagUtils instance;
    private final Context context;
    /**
     * Incremented before each JPush call, so each operation gets its own sequence number.
     */
    private int sequence;

    private JPushTagUtils(Context context) {
        // Keeping the application context stops the singleton from holding on to an activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized JPushTagUtils getInstance(Context context) {
        if (instance == null) {
            instance = new JPushTagUtils(context);
        }
        return instance;
    }

    /** 换成新的游戏类型标签 */
    public void updateGameTypeTag(String tag) {
        Set<String> old = new HashSet<>(Arrays.asList(GAME_TYPE_TAGS));
        // The new tag is removed from the delete set so the same switch does not delete it.
        old.remove(tag);
        JPushInterface.deleteTags(context, ++sequence, old);
        addGameTypeTag(tag);
    }

    public void addGameTypeTag(String tag) {
        JPushInterface.addTags(context, ++sequence, Collections.singleton(tag));
    }

    public void deleteGameTypeTag(String tag) {
        JPushInterface.deleteTags(context, ++sequence, Collections.singleton(tag));
    }
}
