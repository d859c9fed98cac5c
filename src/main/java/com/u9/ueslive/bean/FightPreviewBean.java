/*
 * Holds a head-to-head preview of two sides, labelled a and b, as nested lists: stat comparison
 * rows, past and recent match records, hero lists and per-position player matchups. There are no
 * setters or constructors, so every field stays null until something writes the fields directly,
 * and each getter returns the stored list itself. Most nested types pair an a_ field with a b_
 * field for the same measure, so code reading one side usually reads its twin. Java serialization
 * of an instance also needs every element in these lists to be serializable, including the Hero
 * type from SaishiTeamBaseDataBean.
 */
package com.u9.ueslive.bean;

import java.io.Serializable;
import java.util.List;

public class FightPreviewBean implements Serializable {
    private List<FightPreviewBean.FightData> fight_data;
    /**
     * teams_record, a_recent_fight and b_recent_fight share the TeamRecord type, so one row layout
     * can draw all three lists.
     */
    private List<FightPreviewBean.TeamRecord> teams_record;
    private List<FightPreviewBean.TeamRecord> a_recent_fight;
    private List<FightPreviewBean.TeamRecord> b_recent_fight;
    private List<SaishiTeamBaseDataBean.Hero> a_hero_count;
    private List<SaishiTeamBaseDataBean.Hero> b_hero_count;
    private List<SaishiTeamBaseDataBean.Hero> a_win;
    private List<SaishiTeamBaseDataBean.Hero> b_win;
    private List<Player> players;

    public List<FightPreviewBean.FightData> getFight_data() {
        return fight_data;
    }

    public List<FightPreviewBean.TeamRecord> getTeams_record() {
        return teams_record;
    }

    public List<FightPreviewBean.TeamRecord> getA_recent_fight() {
        return a_recent_fight;
    }

    public List<FightPreviewBean.TeamRecord> getB_recent_fight() {
        return b_recent_fight;
    }

    public List<SaishiTeamBaseDataBean.Hero> getA_hero_count() {
        return a_hero_count;
    }

    public List<SaishiTeamBaseDataBean.Hero> getB_hero_count() {
        return b_hero_count;
    }

    public List<SaishiTeamBaseDataBean.Hero> getA_win() {
        return a_win;
    }

    public List<SaishiTeamBaseDataBean.Hero> getB_win() {
        return b_win;
    }

    public List<Player> getPlayers() {
        return players;
    }

    /**
     * One comparison row with a caption in txt and one percent string per side. The values are
     * kept as text, so any arithmetic or bar sizing must parse them first.
     */
    public static class FightData implements Serializable {
        private String txt;
        private String percent_a;
        private String percent_b;

        public String getTxt() {
            return txt;
        }

        public String getPercent_a() {
            return percent_a;
        }

        public String getPercent_b() {
            return percent_b;
        }
    }

    /**
     * One position's matchup: name, score, image and id for each side, plus a list of PlayerData
     * rows comparing the two players.
     */
    public static class Player implements Serializable {
        private String position;
        private String a_name;
        private String b_name;
        private String a_score;
        private String b_score;
        private String a_img;
        private String b_img;
        /**
         * Refers to FightPreviewBean.PlayerData, not the same-named type in
         * FightPreviewDetailBean, which stores its widths as floats.
         */
        private List<FightPreviewBean.PlayerData> data;
        private String a_id;
        private String b_id;

        public String getPosition() {
            return position;
        }

        public String getA_name() {
            return a_name;
        }

        public String getB_name() {
            return b_name;
        }

        public String getA_score() {
            return a_score;
        }

        public String getB_score() {
            return b_score;
        }

        public String getA_img() {
            return a_img;
        }

        public String getB_img() {
            return b_img;
        }

        public List<FightPreviewBean.PlayerData> getData() {
            return data;
        }

        public String getA_id() {
            return a_id;
        }

        public String getB_id() {
            return b_id;
        }
    }

    /**
     * A single stat row for a matchup. a_width and b_width are strings here, unlike the float
     * widths in FightPreviewDetailBean.PlayerDataDetail.
     */
    public static class PlayerData implements Serializable {
        private String a_value;
        private String name;
        private String b_value;
        private String a_width;
        private String b_width;

        public String getA_value() {
            return a_value;
        }

        public String getName() {
            return name;
        }

        public String getB_value() {
            return b_value;
        }

        public String getA_width() {
            return a_width;
        }

        public String getB_width() {
            return b_width;
        }
    }

    /**
     * Name and image of one team, shared by the three Team references in TeamRecord.
     */
    public static class Team implements Serializable {
        private String team_name;
        private String image;

        public String getTeam_name() {
            return team_name;
        }

        public String getImage() {
            return image;
        }
    }

    /**
     * One past match: date text, match name, win marker, ids, and each side's team and score, with
     * the scores kept as strings.
     */
    public static class TeamRecord implements Serializable {
        private String format_start_date;
        private String match_name;
        /**
         * lteam is a third Team reference, held apart from aTeam and bTeam.
         */
        private Team lteam;
        private String win;
        private String game_id;
        private String id;
        private Team aTeam;
        private Team bTeam;
        private String aTeam_score;
        private String bTeam_score;

        public String getFormat_start_date() {
            return format_start_date;
        }

        public String getMatch_name() {
            return match_name;
        }

        public Team getLteam() {
            return lteam;
        }

        public String getWin() {
            return win;
        }

        public String getGame_id() {
            return game_id;
        }

        public String getId() {
            return id;
        }

        /**
         * Getter names keep the field's lowercase a or b after "get", as in getaTeam and
         * getbTeam_score.
         */
        public Team getaTeam() {
            return aTeam;
        }

        public Team getbTeam() {
            return bTeam;
        }

        public String getaTeam_score() {
            return aTeam_score;
        }

        public String getbTeam_score() {
            return bTeam_score;
        }
    }
}
