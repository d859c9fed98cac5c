/*
 * The outer class has no fields; only its nested Detail carries data, a list of
 * FightHeaderBean.Videos read through getVideos.
 */
package com.u9.ueslive.bean;

import java.io.Serializable;
import java.util.List;

public class GFPDetailBean implements Serializable {
    public static class Detail implements Serializable {
        private List<FightHeaderBean.Videos> videos;

        public List<FightHeaderBean.Videos> getVideos() {
            return videos;
        }
    }
}
