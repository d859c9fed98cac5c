/*
 * Holds the detail of one game between sides a and b: a summary Inning, ban and pick lists for
 * each side, and named groups of per-player comparison rows. No setters or constructors exist, so
 * fields stay null, or zero for primitives, until they are written directly, and getters return
 * the stored objects themselves. Data runs from datas to each PlayerData's name and type, then on
 * to its PlayerDataDetail rows, which pair an a_ value with a b_ value.
 */
package com.u9.ueslive.bean;

import java.io.Serializable;
import java.util.List;

public class FightPreviewDetailBean implements Serializable {
    private Inning inning;
    /**
     * Bans and picks are four independent string lists, and nothing here keeps their lengths
     * equal.
     */
    private List<String> a_ban;
    private List<String> b_ban;
    private List<String> a_pick;
    private List<String> b_pick;
    /**
     * The element type is this class's own PlayerData, not FightPreviewBean.PlayerData.
     */
    private List<PlayerData> datas;

    public Inning getInning() {
        return inning;
    }

    public List<String> getA_ban() {
        return a_ban;
    }

    public List<String> getB_ban() {
        return b_ban;
    }

    public List<String> getA_pick() {
        return a_pick;
    }

    public List<String> getB_pick() {
        return b_pick;
    }

    public List<PlayerData> getDatas() {
        return datas;
    }

    /**
     * Game summary: names, images, ids and gold for each side, the duration, and two further id
     * fields. All are strings except the scores.
     */
    public static class Inning implements Serializable {
        private String a_team_name;
        private String b_team_name;
        private String a_gold;
        private String b_gold;
        private String duration;
        private String a_team_image;
        private String b_team_image;
        /**
         * Scores are ints, so a missing value reads as 0 rather than null.
         */
        private int a_score;
        private int b_score;
        private String first_blood_id;
        private String a_team_id;
        private String b_team_id;
        private String ten_kill_id;

        public String getA_team_name() {
            return a_team_name;
        }

        public String getB_team_name() {
            return b_team_name;
        }

        public String getA_gold() {
            return a_gold;
        }

        public String getB_gold() {
            return b_gold;
        }

        public String getDuration() {
            return duration;
        }

        public String getA_team_image() {
            return a_team_image;
        }

        public String getB_team_image() {
            return b_team_image;
        }

        public int getA_score() {
            return a_score;
        }

        public int getB_score() {
            return b_score;
        }

        public String getFirst_blood_id() {
            return first_blood_id;
        }

        public String getA_team_id() {
            return a_team_id;
        }

        public String getB_team_id() {
            return b_team_id;
        }

        public String getTen_kill_id() {
            return ten_kill_id;
        }
    }

    /**
     * A named group of detail rows. type is free text, and nothing here checks its value.
     */
    public static class PlayerData implements Serializable {
        private String name;
        private String type;
        private List<FightPreviewDetailBean.PlayerDataDetail> data;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public List<FightPreviewDetailBean.PlayerDataDetail> getData() {
            return data;
        }
    }

    /**
     * One row comparing two players, with a hero, items, a display value and a bar width for each
     * side.
     */
    public static class PlayerDataDetail implements Serializable {
        private String a_player;
        private String b_player;
        private String a_hero;
        private String b_hero;
        /**
         * Each side has two single item fields and also an item list. They are stored
         * independently, and nothing here keeps them in step.
         */
        private String a_item_1;
        private String a_item_2;
        private String b_item_1;
        private String b_item_2;
        private List<String> a_items;
        private List<String> b_items;
        private String a_value;
        private String b_value;
        /**
         * Widths are floats here, so they can be used without parsing, unlike the string widths in
         * FightPreviewBean.PlayerData.
         */
        private float a_width;
        private float b_width;

        public String getA_player() {
            return a_player;
        }

        public String getB_player() {
            return b_player;
        }

        public String getA_hero() {
            return a_hero;
        }

        public String getB_hero() {
            return b_hero;
        }

        public String getA_item_1() {
            return a_item_1;
        }

        public String getA_item_2() {
            return a_item_2;
        }

        public String getB_item_1() {
            return b_item_1;
        }

        public String getB_item_2() {
            return b_item_2;
        }

        public List<String> getA_items() {
            return a_items;
        }

        public List<String> getB_items() {
            return b_items;
        }

        public String getA_value() {
            return a_value;
        }

        public String getB_value() {
            return b_value;
        }

        public float getA_width() {
            return a_width;
        }

        public float getB_width() {
            return b_width;
        }
    }
}
