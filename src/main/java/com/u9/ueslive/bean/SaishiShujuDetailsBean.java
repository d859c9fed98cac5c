/*
 * Holds several lists of match statistics as plain Serializable data with getters and setters, and
 * has no logic except one ordering rule. The outer object owns seven lists: four of SSDData rows,
 * one of Posi entries and two of SSDDetail rows. Each list stays null until its setter runs. The
 * three element types are non-static inner classes, so every element is tied to an enclosing outer
 * instance. Only SSDDetail adds behaviour: a compareTo that orders rows by rankName.
 */
package com.u9.ueslive.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Default Java serialization writes the whole object graph, including the elements of these lists.
 * Every list implementation stored here must therefore also be serializable, or writing fails with
 * NotSerializableException.
 */
public class SaishiShujuDetailsBean implements Serializable{

    /**
     * The four SSDData lists share one row type, so a row may fill only some of its ten String
     * fields. Any field that is never set stays null.
     */
    private List<SSDData> matchData;
    private List<SSDData> playerData;
    private List<SSDData> teamData;
    private List<SSDData> heroData;
    /**
     * Each Posi entry pairs an id string with a position string. Nothing here links these ids to
     * the ids in the other lists.
     */
    private List<Posi> position;
    /**
     * teamDetail and heroDetail share the SSDDetail row type. A row's unset doubles read as 0.0
     * and its unset Strings read as null.
     */
    private List<SSDDetail> teamDetail;
    private List<SSDDetail> heroDetail;

    /**
     * Returns the stored list reference itself, not a copy, and returns null if setMatchData has
     * not run. Changes made through the returned list are seen by every holder of this bean, and
     * the other list getters behave the same way.
     */
    public List<SSDData> getMatchData() {
        return matchData;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * up here. Passing null clears the group.
     */
    public void setMatchData(List<SSDData> matchData) {
        this.matchData = matchData;
    }

    public List<SSDData> getPlayerData() {
        return playerData;
    }

    public void setPlayerData(List<SSDData> playerData) {
        this.playerData = playerData;
    }

    public List<SSDData> getTeamData() {
        return teamData;
    }

    public void setTeamData(List<SSDData> teamData) {
        this.teamData = teamData;
    }

    public List<SSDData> getHeroData() {
        return heroData;
    }

    public void setHeroData(List<SSDData> heroData) {
        this.heroData = heroData;
    }

    public List<Posi> getPosition() {
        return position;
    }

    public void setPosition(List<Posi> position) {
        this.position = position;
    }

    public List<SSDDetail> getTeamDetail() {
        return teamDetail;
    }

    public void setTeamDetail(List<SSDDetail> teamDetail) {
        this.teamDetail = teamDetail;
    }

    public List<SSDDetail> getHeroDetail() {
        return heroDetail;
    }

    public void setHeroDetail(List<SSDDetail> heroDetail) {
        this.heroDetail = heroDetail;
    }

    /**
     * Non-static inner class: each instance keeps a hidden reference to the SaishiShujuDetailsBean
     * that created it. It must be built as outer.new SSDData(), and serializing it also serializes
     * that outer bean. All fields are Strings, including value and rate, so numbers arrive as text
     * and this class does no parsing or checks.
     */
    public class SSDData implements Serializable{
        private String type;
        private String value;
        private String desc;
        private String name;
        private String img;
        private String rate;
        /**
         * The left and right id/image pairs are independent fields. Nothing here ties one side to
         * the other or checks that both are set.
         */
        private String leftId;
        private String leftImg;
        private String rightId;
        private String rightImg;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getLeftId() {
            return leftId;
        }

        public void setLeftId(String leftId) {
            this.leftId = leftId;
        }

        public String getLeftImg() {
            return leftImg;
        }

        public void setLeftImg(String leftImg) {
            this.leftImg = leftImg;
        }

        public String getRightId() {
            return rightId;
        }

        public void setRightId(String rightId) {
            this.rightId = rightId;
        }

        public String getRightImg() {
            return rightImg;
        }

        public void setRightImg(String rightImg) {
            this.rightImg = rightImg;
        }
    }

    /**
     * Also a non-static inner class, with the same outer-instance rule as SSDData. Neither field
     * is validated.
     */
    public class Posi implements Serializable{
        private String id;
        private String position;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }
    }

    /**
     * Non-static inner class that carries one wide row of mixed String and double fields and
     * defines a natural order on rankName alone. Doubles default to 0.0 when never set, so an
     * absent value and a real zero look the same to readers and to compareTo.
     */
    public class SSDDetail implements Serializable,Comparable<SSDDetail>{
        private String id;
        private String player_name;
        private String player_img;
        private String team_id;
        private String image;//teamlogo
        private String team_name;
        /**
         * A double, and the only field compareTo reads.
         */
        private double rankName;
        /**
         * KDA and the lower-case kda further down are separate fields with separate accessors,
         * getKDA and getKda. Setting one never updates the other.
         */
        private double KDA;
        private double count;
        private double win_rate;
        private double hero;
        private double pick;
        private double bp_rate;
        private double ban_avg;
        private double pick_avg;
        private double hero_count;
        private String local_hero_id;
        private String hero_id;

        /**
         * The plural kills, deaths and assists and the singular kill, death and assist are six
         * independent fields. No code here keeps them in step.
         */
        private double assists;
        private double deaths;
        private double kills;
        private double kill;
        private double death;
        private double assist;
        /**
         * win is a String while fail is a double, so combining the two needs win parsed first.
         */
        private String win;
        private double fail;
        private double fayu;
        private double kda;
        private double shengcun;
        private double shuchu;
        private double tuijin;
        private double canzhan;
        private double hurt;
        private double gold;
        private double last_hits;

        /**
         * Count and average pairs such as kills_count and kills_avg are stored as given. No
         * average is computed from a count here, so the two can disagree.
         */
        private double kills_count;
        private double kills_avg;
        private double death_count;
        private double death_avg;
        private double gold_count;
        private double gold_count_foe;
        private double gold_gap_avg;
        private double duration_count;
        private String hero_img;
        private String hero_name;

        /**
         * duration_avg and duration_avg_format are set separately. Updating the number does not
         * refresh the formatted text.
         */
        private double duration_avg;
        private String duration_avg_format;
        private double ban;

        /**
         * None of the accessors below validates or range-checks its value, so negative, infinite
         * or NaN doubles are stored as given.
         */
        public double getRankName() {
            return rankName;
        }

        public void setRankName(double rankName) {
            this.rankName = rankName;
        }

        /**
         * Reads the upper-case KDA field, not kda.
         */
        public double getKDA() {
            return KDA;
        }

        public void setKDA(double KDA) {
            this.KDA = KDA;
        }

        public double getBp_rate() {
            return bp_rate;
        }

        public void setBp_rate(double bp_rate) {
            this.bp_rate = bp_rate;
        }

        public double getBan_avg() {
            return ban_avg;
        }

        public void setBan_avg(double ban_avg) {
            this.ban_avg = ban_avg;
        }

        public double getPick_avg() {
            return pick_avg;
        }

        public void setPick_avg(double pick_avg) {
            this.pick_avg = pick_avg;
        }

        public double getHero_count() {
            return hero_count;
        }

        public void setHero_count(double hero_count) {
            this.hero_count = hero_count;
        }

        public double getAssists() {
            return assists;
        }

        public void setAssists(double assists) {
            this.assists = assists;
        }

        public double getDeaths() {
            return deaths;
        }

        public void setDeaths(double deaths) {
            this.deaths = deaths;
        }

        public double getKills() {
            return kills;
        }

        public void setKills(double kills) {
            this.kills = kills;
        }

        public double getKill() {
            return kill;
        }

        public void setKill(double kill) {
            this.kill = kill;
        }

        public double getDeath() {
            return death;
        }

        public void setDeath(double death) {
            this.death = death;
        }

        public double getAssist() {
            return assist;
        }

        public void setAssist(double assist) {
            this.assist = assist;
        }

        public String getWin() {
            return win;
        }

        public void setWin(String win) {
            this.win = win;
        }

        public double getFail() {
            return fail;
        }

        public void setFail(double fail) {
            this.fail = fail;
        }

        public double getFayu() {
            return fayu;
        }

        public void setFayu(double fayu) {
            this.fayu = fayu;
        }

        /**
         * Reads the lower-case kda field, not KDA.
         */
        public double getKda() {
            return kda;
        }

        public void setKda(double kda) {
            this.kda = kda;
        }

        public double getShengcun() {
            return shengcun;
        }

        public void setShengcun(double shengcun) {
            this.shengcun = shengcun;
        }

        public double getShuchu() {
            return shuchu;
        }

        public void setShuchu(double shuchu) {
            this.shuchu = shuchu;
        }

        public double getTuijin() {
            return tuijin;
        }

        public void setTuijin(double tuijin) {
            this.tuijin = tuijin;
        }

        public double getCanzhan() {
            return canzhan;
        }

        public void setCanzhan(double canzhan) {
            this.canzhan = canzhan;
        }

        public double getHurt() {
            return hurt;
        }

        public void setHurt(double hurt) {
            this.hurt = hurt;
        }

        public double getGold() {
            return gold;
        }

        public void setGold(double gold) {
            this.gold = gold;
        }

        public double getLast_hits() {
            return last_hits;
        }

        public void setLast_hits(double last_hits) {
            this.last_hits = last_hits;
        }

        public double getCount() {
            return count;
        }

        public void setCount(double count) {
            this.count = count;
        }

        public double getWin_rate() {
            return win_rate;
        }

        public void setWin_rate(double win_rate) {
            this.win_rate = win_rate;
        }

        public double getHero() {
            return hero;
        }

        public void setHero(double hero) {
            this.hero = hero;
        }

        public double getPick() {
            return pick;
        }

        public void setPick(double pick) {
            this.pick = pick;
        }

        public double getKills_count() {
            return kills_count;
        }

        public void setKills_count(double kills_count) {
            this.kills_count = kills_count;
        }

        public double getKills_avg() {
            return kills_avg;
        }

        public void setKills_avg(double kills_avg) {
            this.kills_avg = kills_avg;
        }

        public double getDeath_count() {
            return death_count;
        }

        public void setDeath_count(double death_count) {
            this.death_count = death_count;
        }

        public double getDeath_avg() {
            return death_avg;
        }

        public void setDeath_avg(double death_avg) {
            this.death_avg = death_avg;
        }

        public double getGold_count() {
            return gold_count;
        }

        public void setGold_count(double gold_count) {
            this.gold_count = gold_count;
        }

        public double getGold_count_foe() {
            return gold_count_foe;
        }

        public void setGold_count_foe(double gold_count_foe) {
            this.gold_count_foe = gold_count_foe;
        }

        public double getGold_gap_avg() {
            return gold_gap_avg;
        }

        public void setGold_gap_avg(double gold_gap_avg) {
            this.gold_gap_avg = gold_gap_avg;
        }

        public double getDuration_count() {
            return duration_count;
        }

        public void setDuration_count(double duration_count) {
            this.duration_count = duration_count;
        }

        public double getDuration_avg() {
            return duration_avg;
        }

        public void setDuration_avg(double duration_avg) {
            this.duration_avg = duration_avg;
        }

        public double getBan() {
            return ban;
        }

        public void setBan(double ban) {
            this.ban = ban;
        }


        public String getHero_img() {
            return hero_img;
        }

        public void setHero_img(String hero_img) {
            this.hero_img = hero_img;
        }

        public String getHero_name() {
            return hero_name;
        }

        public void setHero_name(String hero_name) {
            this.hero_name = hero_name;
        }

        /**
         * local_hero_id and hero_id are two separate String ids, and neither is derived from the
         * other.
         */
        public String getLocal_hero_id() {
            return local_hero_id;
        }

        public void setLocal_hero_id(String local_hero_id) {
            this.local_hero_id = local_hero_id;
        }

        public String getHero_id() {
            return hero_id;
        }

        public void setHero_id(String hero_id) {
            this.hero_id = hero_id;
        }






        public String getDuration_avg_format() {
            return duration_avg_format;
        }

        public void setDuration_avg_format(String duration_avg_format) {
            this.duration_avg_format = duration_avg_format;
        }

        /**
         * This id belongs to the row itself and is separate from team_id and hero_id, which are
         * each set on their own.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPlayer_name() {
            return player_name;
        }

        public void setPlayer_name(String player_name) {
            this.player_name = player_name;
        }

        public String getPlayer_img() {
            return player_img;
        }

        public void setPlayer_img(String player_img) {
            this.player_img = player_img;
        }

        public String getTeam_id() {
            return team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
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

        /**
         * Orders rows by rankName ascending: it returns 1 when this rankName is larger, 0 when the
         * two are equal and -1 otherwise. All other fields are ignored, so rows with equal
         * rankName compare as 0 even if they differ elsewhere.
         */
        @Override
        public int compareTo(SSDDetail ssdDetail) {
            // The difference only decides the positive case, and equality is tested on the raw
            // values. Example: 3.0 against 1.5 gives 1.5, so 1. 2.0 against 2.0 gives 0. 1.0
            // against 4.0 gives -3.0, so -1.
            double i = rankName - ssdDetail.rankName;
            // If either rankName is NaN, both the i>0 test and the equality test are false. The
            // result is then -1 whichever row is compared to which.
            return i>0?1:rankName==ssdDetail.rankName?0:-1;
        }
    }
}
