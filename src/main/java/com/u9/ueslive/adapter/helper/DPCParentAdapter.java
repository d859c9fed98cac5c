/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.u9.ueslive.adapter.helper;

public class DPCParentAdapter {
}
