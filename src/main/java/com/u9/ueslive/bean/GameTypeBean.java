package com.u9.ueslive.bean;

import java.util.List;

public class GameTypeBean {
    private List<GameTypeData> output;

    public List<GameTypeData> getOutput() {
        return output;
    }
}
