// Stand-in for com.umeng.commonsdk.UMConfigure
package com.umeng.commonsdk;

public class UMConfigure {
    public static String sChannel = "";
}
