package com.u9.ueslive.bean;

public class TrackBean {
}
