// Stand-in for com.umeng.message.IUmengRegisterCallback (UMeng push)
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onRegistered(String registrationId);
}
