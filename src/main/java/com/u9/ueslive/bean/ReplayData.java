/*
 * Adds nothing to the ReplayBean.ReplayData it extends; it only makes that type available under
 * this package.
 */
package com.u9.ueslive.bean;

public class ReplayData extends com.u9.ueslive.net.match.bean.ReplayBean.ReplayData {
}
