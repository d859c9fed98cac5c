package com.u9.ueslive.net;

/**
 * 未读消息数变化，通知页面刷新消息图标
 */
public class MessageRefreshEvent {
}
