package com.u9.ueslive.bean;

import java.util.List;

public class DPCListBean {
    /**
     * Roster entries reuse the Player type nested in SaishiTeamBaseDataBean rather than a type
     * local to this class.
     */
    private List<SaishiTeamBaseDataBean.Player> player;
    private List<DPCMatch> match;
    private String id;
    private String image;
    private String team_name;
    private String flag;
    /**
     * integral, integral_match_count and expand are doubles here, while DPCMatch keeps its own
     * integral as a String, so comparing or summing the two needs a parse step.
     */
    private double integral;
    private double integral_match_count;
    private double expand;
    /**
     * rank is a String, so sorting by it orders text, not numbers: for example "10" sorts before
     * "9".
     */
    private String rank;
    private String national_flag;

    public List<SaishiTeamBaseDataBean.Player> getPlayer() {
        return player;
    }

    public void setPlayer(List<SaishiTeamBaseDataBean.Player> player) {
        this.player = player;
    }

    public List<DPCMatch> getMatch() {
        return match;
    }

    public void setMatch(List<DPCMatch> match) {
        this.match = match;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {

        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    public double getIntegral_match_count() {
        return integral_match_count;
    }

    public void setIntegral_match_count(double integral_match_count) {
        this.integral_match_count = integral_match_count;
    }

    public double getExpand() {
        return expand;
    }

    public void setExpand(double expand) {
        this.expand = expand;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getNational_flag() {
        return national_flag;
    }

    public void setNational_flag(String national_flag) {
        this.national_flag = national_flag;
    }

    /**
     * Non-static inner class, so creating one with new needs a DPCListBean instance, as in
     * outer.new DPCMatch(). All its fields, integral and ranking included, are Strings that start
     * null.
     */
    public class DPCMatch {
        private String match_id;
        private String team_id;
        private String integral;
        private String ranking;
        private String match_name;
        private String logo;

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public String getTeam_id() {
            return team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        public String getMatch_name() {
            return match_name;
        }

        public void setMatch_name(String match_name) {
            this.match_name = match_name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
