package com.u9.ueslive.bean;

/**
 * Adds nothing to MatchBean.MatchData; it makes the same type available under this package name.
 */
public class MatchData extends com.u9.ueslive.net.match.bean.MatchBean.MatchData {
}
