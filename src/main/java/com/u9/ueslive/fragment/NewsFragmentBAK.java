package com.u9.ueslive.fragment;

public class NewsFragmentBAK {
}
