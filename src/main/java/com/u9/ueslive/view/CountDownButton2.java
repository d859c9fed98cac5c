package com.u9.ueslive.view;

/**
 * 同 CountDownButton（登录、修改密码页用）
 */
public class CountDownButton2 extends CountDownButton {
}
