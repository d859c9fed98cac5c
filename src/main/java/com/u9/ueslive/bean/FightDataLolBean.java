/*
 * Holds one game's head-to-head comparison: a list of LolData rows, one Teams summary, and ban and
 * pick lists for each side. Nothing is computed; every value is stored as received and read back
 * through getters, and every field starts null, or 0 for the ints and floats, until set. The three
 * nested types are non-static inner classes, so each instance is tied to an enclosing
 * FightDataLolBean, and FightDataWZRYBean reuses Teams and LolData through that qualified name.
 * Fields prefixed a_ and b_ form mirrored pairs, one for each side.
 */
package com.u9.ueslive.bean;

import java.io.Serializable;
import java.util.List;

public class FightDataLolBean {
    /**
     * Rows of paired per-side values; each LolData may itself hold a list of LolDataDetail lines,
     * which gives a two-level nesting.
     */
    private List<LolData> datas;
    /**
     * Single summary for the whole game, unlike datas, which holds many rows.
     */
    private Teams teams;
    /**
     * Ban and pick lists are plain Strings with no size limit or order check. A null list and an
     * empty list are distinct states that callers have to handle separately.
     */
    private List<String> a_ban;//ban
    private List<String> b_ban;
    private List<String> a_pick;//pick
    private List<String> b_pick;

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean.
     */
    public List<LolData> getDatas() {
        return datas;
    }

    /**
     * Stores the reference given, with no copy and no null check; passing null clears the rows.
     */
    public void setDatas(List<LolData> datas) {
        this.datas = datas;
    }

    public Teams getTeams() {
        return teams;
    }

    public void setTeams(Teams teams) {
        this.teams = teams;
    }

    public List<String> getA_ban() {
        return a_ban;
    }

    public void setA_ban(List<String> a_ban) {
        this.a_ban = a_ban;
    }

    public List<String> getB_ban() {
        return b_ban;
    }

    public void setB_ban(List<String> b_ban) {
        this.b_ban = b_ban;
    }

    public List<String> getA_pick() {
        return a_pick;
    }

    public void setA_pick(List<String> a_pick) {
        this.a_pick = a_pick;
    }

    public List<String> getB_pick() {
        return b_pick;
    }

    public void setB_pick(List<String> b_pick) {
        this.b_pick = b_pick;
    }

    /**
     * Non-static inner class holding game-level totals. The counts a_kill, b_kill, a_money and
     * b_money are ints, while a_win, duration and the first-event and objective fields are
     * Strings, so any numeric use of those needs parsing.
     */
    public class Teams {
        private String a_win;
        private String duration;
        private String a_name;
        private String a_flag;

        /**
         * The money accessors sit above their field declarations; Java allows members in any
         * order, so this placement has no effect on behavior.
         */
        public int getA_money() {
            return a_money;
        }

        public void setA_money(int a_money) {
            this.a_money = a_money;
        }

        public int getB_money() {
            return b_money;
        }

        public void setB_money(int b_money) {
            this.b_money = b_money;
        }

        /**
         * a_money keeps its default 0 when unset, which looks the same as a real zero; the String
         * fields below stay null instead.
         */
        private int a_money;
        private int a_kill;
        /**
         * The first_* values are Strings for each side. This class has no rule that only one
         * side's value is set, so consumers read both as stored.
         */
        private String a_dragon_first_blood_kill;
        private String a_dragon_first_tower_kill;
        private String a_dragon_first_dragon_kill;
        private String a_dragon_first_baron_kill;
        private String a_dragon_first_5_kill;
        private String a_dragon_first_10_kill;
        /**
         * Tower and dragon counts are Strings: a value like "3" must go through Integer.parseInt
         * before arithmetic, and a null or non-digit value would throw there.
         */
        private String a_dragon_tower;
        private String a_dragon_big_dragon;
        private String a_dragon_small_dragon;

        /**
         * The b_ block mirrors the a_ block field for field, except that b_money is declared among
         * the first-event fields rather than beside b_kill.
         */
        private String b_name;
        private String b_flag;
        private int b_kill;
        private String b_dragon_first_blood_kill;
        private String b_dragon_first_tower_kill;
        private String b_dragon_first_dragon_kill;
        private String b_dragon_first_baron_kill;
        private int b_money;
        private String b_dragon_first_5_kill;
        private String b_dragon_first_10_kill;
        private String b_dragon_tower;
        private String b_dragon_big_dragon;
        private String b_dragon_small_dragon;

        /**
         * a_win is a String, so callers compare it as text rather than as a boolean.
         */
        public String getA_win() {
            return a_win;
        }

        public void setA_win(String a_win) {
            this.a_win = a_win;
        }

        /**
         * duration is kept as the raw String; no unit or format is enforced here.
         */
        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getA_name() {
            return a_name;
        }

        public void setA_name(String a_name) {
            this.a_name = a_name;
        }

        public String getA_flag() {
            return a_flag;
        }

        public void setA_flag(String a_flag) {
            this.a_flag = a_flag;
        }

        public String getA_dragon_first_blood_kill() {
            return a_dragon_first_blood_kill;
        }

        public void setA_dragon_first_blood_kill(String a_dragon_first_blood_kill) {
            this.a_dragon_first_blood_kill = a_dragon_first_blood_kill;
        }

        public String getA_dragon_first_tower_kill() {
            return a_dragon_first_tower_kill;
        }

        public void setA_dragon_first_tower_kill(String a_dragon_first_tower_kill) {
            this.a_dragon_first_tower_kill = a_dragon_first_tower_kill;
        }

        public String getA_dragon_first_dragon_kill() {
            return a_dragon_first_dragon_kill;
        }

        public void setA_dragon_first_dragon_kill(String a_dragon_first_dragon_kill) {
            this.a_dragon_first_dragon_kill = a_dragon_first_dragon_kill;
        }

        public String getA_dragon_first_baron_kill() {
            return a_dragon_first_baron_kill;
        }

        public void setA_dragon_first_baron_kill(String a_dragon_first_baron_kill) {
            this.a_dragon_first_baron_kill = a_dragon_first_baron_kill;
        }

        public String getA_dragon_first_5_kill() {
            return a_dragon_first_5_kill;
        }

        public void setA_dragon_first_5_kill(String a_dragon_first_5_kill) {
            this.a_dragon_first_5_kill = a_dragon_first_5_kill;
        }

        public String getA_dragon_first_10_kill() {
            return a_dragon_first_10_kill;
        }

        public void setA_dragon_first_10_kill(String a_dragon_first_10_kill) {
            this.a_dragon_first_10_kill = a_dragon_first_10_kill;
        }

        public String getA_dragon_tower() {
            return a_dragon_tower;
        }

        public void setA_dragon_tower(String a_dragon_tower) {
            this.a_dragon_tower = a_dragon_tower;
        }

        public String getA_dragon_big_dragon() {
            return a_dragon_big_dragon;
        }

        public void setA_dragon_big_dragon(String a_dragon_big_dragon) {
            this.a_dragon_big_dragon = a_dragon_big_dragon;
        }

        public String getA_dragon_small_dragon() {
            return a_dragon_small_dragon;
        }

        public void setA_dragon_small_dragon(String a_dragon_small_dragon) {
            this.a_dragon_small_dragon = a_dragon_small_dragon;
        }

        public String getB_name() {
            return b_name;
        }

        public void setB_name(String b_name) {
            this.b_name = b_name;
        }

        public String getB_flag() {
            return b_flag;
        }

        public void setB_flag(String b_flag) {
            this.b_flag = b_flag;
        }

        /**
         * Kills are ints, so a missing value reads as 0, unlike the String fields, which read as
         * null.
         */
        public int getA_kill() {
            return a_kill;
        }

        public void setA_kill(int a_kill) {
            this.a_kill = a_kill;
        }

        public int getB_kill() {
            return b_kill;
        }

        public void setB_kill(int b_kill) {
            this.b_kill = b_kill;
        }

        public String getB_dragon_first_blood_kill() {
            return b_dragon_first_blood_kill;
        }

        public void setB_dragon_first_blood_kill(String b_dragon_first_blood_kill) {
            this.b_dragon_first_blood_kill = b_dragon_first_blood_kill;
        }

        public String getB_dragon_first_tower_kill() {
            return b_dragon_first_tower_kill;
        }

        public void setB_dragon_first_tower_kill(String b_dragon_first_tower_kill) {
            this.b_dragon_first_tower_kill = b_dragon_first_tower_kill;
        }

        public String getB_dragon_first_dragon_kill() {
            return b_dragon_first_dragon_kill;
        }

        public void setB_dragon_first_dragon_kill(String b_dragon_first_dragon_kill) {
            this.b_dragon_first_dragon_kill = b_dragon_first_dragon_kill;
        }

        public String getB_dragon_first_baron_kill() {
            return b_dragon_first_baron_kill;
        }

        public void setB_dragon_first_baron_kill(String b_dragon_first_baron_kill) {
            this.b_dragon_first_baron_kill = b_dragon_first_baron_kill;
        }

        public String getB_dragon_first_5_kill() {
            return b_dragon_first_5_kill;
        }

        public void setB_dragon_first_5_kill(String b_dragon_first_5_kill) {
            this.b_dragon_first_5_kill = b_dragon_first_5_kill;
        }

        public String getB_dragon_first_10_kill() {
            return b_dragon_first_10_kill;
        }

        public void setB_dragon_first_10_kill(String b_dragon_first_10_kill) {
            this.b_dragon_first_10_kill = b_dragon_first_10_kill;
        }

        public String getB_dragon_tower() {
            return b_dragon_tower;
        }

        public void setB_dragon_tower(String b_dragon_tower) {
            this.b_dragon_tower = b_dragon_tower;
        }

        public String getB_dragon_big_dragon() {
            return b_dragon_big_dragon;
        }

        public void setB_dragon_big_dragon(String b_dragon_big_dragon) {
            this.b_dragon_big_dragon = b_dragon_big_dragon;
        }

        public String getB_dragon_small_dragon() {
            return b_dragon_small_dragon;
        }

        public void setB_dragon_small_dragon(String b_dragon_small_dragon) {
            this.b_dragon_small_dragon = b_dragon_small_dragon;
        }
    }

    /**
     * Non-static inner class for one comparison row, marked Serializable. It holds a row name,
     * each side's id, name, image and hero fields, an ability image for each side, nested detail
     * lines, and skill and item lists for each side.
     */
    public class LolData implements Serializable {
        private String name;
        private String a_image;
        private String a_id;
        private String a_ability_img;
        private String b_ability_img;
        private String a_name;
        private String a_hero_name;
        private String a_hero_image;
        /**
         * a_item is a single String while a_items below is a list; both are kept, and nothing here
         * keeps them consistent.
         */
        private String a_item;
        private String b_image;
        private String b_id;
        private String b_name;
        private String b_hero_name;
        private String b_hero_image;
        private String b_item;
        /**
         * Nested detail lines for this row, each pairing an a_value with a b_value under one name.
         */
        private List<LolDataDetail> data;
        /**
         * Skill and item lists for each side; no length is enforced, so the two sides' lists can
         * differ in size.
         */
        private List<String> a_skills;
        private List<String> b_skills;
        private List<String> a_items;
        private List<String> b_items;

        public String getA_ability_img() {
            return a_ability_img;
        }

        public void setA_ability_img(String a_ability_img) {
            this.a_ability_img = a_ability_img;
        }

        public String getB_ability_img() {
            return b_ability_img;
        }

        public void setB_ability_img(String b_ability_img) {
            this.b_ability_img = b_ability_img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getA_image() {
            return a_image;
        }

        public void setA_image(String a_image) {
            this.a_image = a_image;
        }

        public String getA_id() {
            return a_id;
        }

        public void setA_id(String a_id) {
            this.a_id = a_id;
        }

        public String getA_name() {
            return a_name;
        }

        public void setA_name(String a_name) {
            this.a_name = a_name;
        }

        public String getA_hero_name() {
            return a_hero_name;
        }

        public void setA_hero_name(String a_hero_name) {
            this.a_hero_name = a_hero_name;
        }

        public String getA_hero_image() {
            return a_hero_image;
        }

        public void setA_hero_image(String a_hero_image) {
            this.a_hero_image = a_hero_image;
        }

        public String getA_item() {
            return a_item;
        }

        public void setA_item(String a_item) {
            this.a_item = a_item;
        }

        public String getB_image() {
            return b_image;
        }

        public void setB_image(String b_image) {
            this.b_image = b_image;
        }

        public String getB_id() {
            return b_id;
        }

        public void setB_id(String b_id) {
            this.b_id = b_id;
        }

        public String getB_name() {
            return b_name;
        }

        public void setB_name(String b_name) {
            this.b_name = b_name;
        }

        public String getB_hero_name() {
            return b_hero_name;
        }

        public void setB_hero_name(String b_hero_name) {
            this.b_hero_name = b_hero_name;
        }

        public String getB_hero_image() {
            return b_hero_image;
        }

        public void setB_hero_image(String b_hero_image) {
            this.b_hero_image = b_hero_image;
        }

        public String getB_item() {
            return b_item;
        }

        public void setB_item(String b_item) {
            this.b_item = b_item;
        }

        public List<String> getA_skills() {
            return a_skills;
        }

        public void setA_skills(List<String> a_skills) {
            this.a_skills = a_skills;
        }

        public List<String> getB_skills() {
            return b_skills;
        }

        public void setB_skills(List<String> b_skills) {
            this.b_skills = b_skills;
        }

        public List<String> getA_items() {
            return a_items;
        }

        public void setA_items(List<String> a_items) {
            this.a_items = a_items;
        }

        public List<String> getB_items() {
            return b_items;
        }

        public void setB_items(List<String> b_items) {
            this.b_items = b_items;
        }

        /**
         * Returns the live detail list, which stays null until setData runs.
         */
        public List<LolDataDetail> getData() {
            return data;
        }

        public void setData(List<LolDataDetail> data) {
            this.data = data;
        }
    }

    /**
     * One named line comparing two values: a_value and b_value are kept as display Strings, with
     * a_width and b_width as floats beside them. Nothing here derives the widths from the values
     * or checks that they add up to any total.
     */
    public class LolDataDetail implements Serializable {
        private String name;
        private String a_value;
        private String b_value;
        /**
         * Widths default to 0.0f when unset. A line set with a_width 0.6f and b_width 0.4f stores
         * exactly those numbers, and no scaling is applied here.
         */
        private float a_width;
        private float b_width;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getA_value() {
            return a_value;
        }

        public void setA_value(String a_value) {
            this.a_value = a_value;
        }

        public String getB_value() {
            return b_value;
        }

        public void setB_value(String b_value) {
            this.b_value = b_value;
        }

        public float getA_width() {
            return a_width;
        }

        public void setA_width(float a_width) {
            this.a_width = a_width;
        }

        public float getB_width() {
            return b_width;
        }

        public void setB_width(float b_width) {
            this.b_width = b_width;
        }
    }
}
