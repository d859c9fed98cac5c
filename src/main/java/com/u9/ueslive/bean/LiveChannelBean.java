package com.u9.ueslive.bean;

import java.util.List;

public class LiveChannelBean {
    private List<LiveChannelData> output;

    public List<LiveChannelData> getOutput() {
        return output;
    }
}
