/*
 * One prize rank with its bonus and a list of teams, where each Teams entry holds only an image
 * string.
 */
package com.u9.ueslive.bean;

import java.util.List;

public class SaishiMoneyBean {
    private String ranking;
    private String bonus;
    private List<SaishiMoneyBean.Teams> team;

    public String getRanking() {
        return ranking;
    }

    public String getBonus() {
        return bonus;
    }

    public List<SaishiMoneyBean.Teams> getTeam() {
        return team;
    }

    public static class Teams {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
