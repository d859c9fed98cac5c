// Stand-in for com.umeng.message.IUmengUnregisterCallback (UMeng push)
package com.umeng.message;

public interface IUmengUnregisterCallback {
    void onUnregistered(String registrationId);
}
