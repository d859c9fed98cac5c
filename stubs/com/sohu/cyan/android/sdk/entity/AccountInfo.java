// Stand-in for com.sohu.cyan.android.sdk.entity.AccountInfo: the user shown on Changyan comments
package com.sohu.cyan.android.sdk.entity;

public class AccountInfo {
    public String isv_refer_id;
    public String nickname;
    public String img_url;
}
