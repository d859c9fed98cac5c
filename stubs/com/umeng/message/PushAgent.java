// Stand-in for com.umeng.message.PushAgent: keeps the user's on/off choice; no push server here (empty registration id)
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;
    private boolean enabled;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    public void onAppStart() {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void enable(IUmengRegisterCallback callback) {
        enabled = true;
        callback.onRegistered("");
    }

    public void disable(IUmengUnregisterCallback callback) {
        enabled = false;
        callback.onUnregistered("");
    }
}
