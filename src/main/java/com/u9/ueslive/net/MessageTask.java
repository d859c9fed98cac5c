/*
 * Eagerly created singleton holding one MessageUnreadBean, whose total is a count kept as a string
 * and starting at "0". clear resets it to "0", and every caller of getMessageUnreadBean gets the
 * same bean instance.
 */
package com.u9.ueslive.net;

/**
 * 保存用户的未读消息数
 */
public class MessageTask {
    private static final MessageTask instance = new MessageTask();
    private final MessageUnreadBean messageUnreadBean = new MessageUnreadBean();

    public static MessageTask getInstance() {
        return instance;
    }

    public MessageUnreadBean getMessageUnreadBean() {
        return messageUnreadBean;
    }

    /** 消息已查看，未读数清零 */
    public void clear() {
        messageUnreadBean.total = "0";
    }

    public static class MessageUnreadBean {
        private String total = "0";

        public String getTotal() {
            return total;
        }
    }
}
