/*
 * An empty public class with no members.
 */
package com.u9.ueslive.platform.newuser;

public class UserRequest {
}
