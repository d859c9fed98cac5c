/*
 * Holds one team's aggregated data as a tree of plain holders. The outer bean owns eight lists
 * (players, history_inning, tab, recent_fight, the two hero lists, other_data and gp_tab), and
 * each list element is one of the nested classes below or TeamShujuTabBean.TabData. No method
 * computes anything: every getter returns the stored field and every setter replaces it, so a bean
 * holds only what was set into it. The nested classes are inner classes, not static ones, so each
 * of their instances is bound to an enclosing SaishiTeamBaseDataBean.
 */
package com.u9.ueslive.bean;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so a new instance has every list null and nothing
 * else set.
 */
public class SaishiTeamBaseDataBean {


    /**
     * Each list field stays null until its setter is called, so code that iterates one must check
     * for null first.
     */
    private List<Player> players;
    private List<HistoryInning> history_inning;
    private List<DataTab> tab;
    private List<Recent_fight> recent_fight;
    /**
     * Both hero lists use the same Hero element type, so the two lists differ only in which field
     * holds them.
     */
    private List<Hero> used_hero_pink;
    private List<Hero> used_hero_win;
    /**
     * The element type is TeamShujuTabBean's nested TabData rather than one of this file's
     * classes, so this bean depends on that class as well.
     */
    private List<TeamShujuTabBean.TabData> other_data;
    /**
     * Root of a three-level nesting: each GPTab holds GPRounds, and each GPRounds holds GPTime
     * entries.
     */
    private List<GPTab> gp_tab;

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this bean's contents.
     */
    public List<TeamShujuTabBean.TabData> getOther_data() {
        return other_data;
    }

    /**
     * Stores the caller's reference as given. Later changes to that list show through this bean,
     * and passing null clears the field.
     */
    public void setOther_data(List<TeamShujuTabBean.TabData> other_data) {
        this.other_data = other_data;
    }

    public List<GPTab> getGp_tab() {
        return gp_tab;
    }

    public void setGp_tab(List<GPTab> gp_tab) {
        this.gp_tab = gp_tab;
    }

    public List<HistoryInning> getHistory_inning() {
        return history_inning;
    }

    public void setHistory_inning(List<HistoryInning> history_inning) {
        this.history_inning = history_inning;
    }

    public List<Player> getPlayers() {
        return players;
    }

    public void setPlayers(List<Player> players) {
        this.players = players;
    }

    public List<Recent_fight> getRecent_fight() {
        return recent_fight;
    }

    public void setRecent_fight(List<Recent_fight> recent_fight) {
        this.recent_fight = recent_fight;
    }

    public List<Hero> getUsed_hero_pink() {
        return used_hero_pink;
    }

    public void setUsed_hero_pink(List<Hero> used_hero_pink) {
        this.used_hero_pink = used_hero_pink;
    }

    public List<Hero> getUsed_hero_win() {
        return used_hero_win;
    }

    public void setUsed_hero_win(List<Hero> used_hero_win) {
        this.used_hero_win = used_hero_win;
    }

    public List<DataTab> getTab() {
        return tab;
    }

    public void setTab(List<DataTab> tab) {
        this.tab = tab;
    }

    /**
     * Inner class, so code outside this bean needs an enclosing instance to create one, for
     * example bean.new Player().
     */
    public class Player{
        private String id;
        private String name;
        private String player_img;
        private String position;
        /**
         * image and player_img are separate fields, as are name and player_name. Setting one never
         * fills the other, so a reader must pick which field to use.
         */
        private String image;
        private String player_name;

        public String getPlayer_name() {
            return player_name;
        }

        public void setPlayer_name(String player_name) {
            this.player_name = player_name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPlayer_img() {
            return player_img;
        }

        public void setPlayer_img(String player_img) {
            this.player_img = player_img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }
    }

    /**
     * Every statistic here is a String. A kill of "5" must be parsed before any arithmetic, and
     * Integer.parseInt throws NumberFormatException on null or non-digit text.
     */
    public class HistoryInning{
        /**
         * fight_id, inning_id and game_id are independent values stored as given; nothing here
         * checks that they agree with each other.
         */
        private String fight_id;

        private String win;
        private String assists;
        private String deaths;
        private String kill;
        private String start_time;
        private String match_name;
        private String hero_name;
        private String hero_img;
        private String inning_id;
        private String game_id;
        public String getFight_id() {
            return fight_id;
        }

        public void setFight_id(String fight_id) {
            this.fight_id = fight_id;
        }



        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public String getInning_id() {
            return inning_id;
        }

        public void setInning_id(String inning_id) {
            this.inning_id = inning_id;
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

        public String getMatch_name() {
            return match_name;
        }

        public void setMatch_name(String match_name) {
            this.match_name = match_name;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getKill() {
            return kill;
        }

        public void setKill(String kill) {
            this.kill = kill;
        }

        public String getDeaths() {
            return deaths;
        }

        public void setDeaths(String deaths) {
            this.deaths = deaths;
        }

        public String getAssists() {
            return assists;
        }

        public void setAssists(String assists) {
            this.assists = assists;
        }

        public String getWin() {
            return win;
        }

        public void setWin(String win) {
            this.win = win;
        }
    }
    /**
     * A bare id and name pair with no other state, used as the element type of the outer tab list.
     */
    public class DataTab{
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * The widest holder in this file. It mixes plain strings with three nested objects, and each
     * field is set independently.
     */
    public class Recent_fight{
        private String id;
        private String fight_name;
        private String game_id;
        private String start_date;
        private String format_start_date;
        private String match_name;
        private String match_logo;
        private String match_id;
        /**
         * is_end and status are separate strings, and nothing here keeps them consistent with each
         * other.
         */
        private String is_end;
        private String status;
        private String style_id;
        /**
         * Both sides reuse SaishiTeamDetailBean. Their scores live in the separate aTeam_score and
         * bTeam_score strings, not inside the team objects, so a score is paired with its team
         * only by the field-name prefix.
         */
        private SaishiTeamDetailBean aTeam;
        private SaishiTeamDetailBean bTeam;
        private String aTeam_score;
        private String bTeam_score;
        private String group;
        private String round_num;
        private String bo;
        private String inning_url;
        /**
         * time, week and time_time are stored as given; none of them is derived from start_date or
         * format_start_date here.
         */
        private String time;
        private String week;
        private String time_time;
        /**
         * Its type is ZhanduiBean, which differs from the type of aTeam and bTeam, so it is never
         * the same object as either side, and nothing in this class links them.
         */
        private ZhanduiBean win_team;

        public ZhanduiBean getWin_team() {
            return win_team;
        }

        public void setWin_team(ZhanduiBean win_team) {
            this.win_team = win_team;
        }

        public String getTime_time() {
            return time_time;
        }

        public void setTime_time(String time_time) {
            this.time_time = time_time;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFight_name() {
            return fight_name;
        }

        public void setFight_name(String fight_name) {
            this.fight_name = fight_name;
        }

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public String getFormat_start_date() {
            return format_start_date;
        }

        public void setFormat_start_date(String format_start_date) {
            this.format_start_date = format_start_date;
        }

        public String getMatch_name() {
            return match_name;
        }

        public void setMatch_name(String match_name) {
            this.match_name = match_name;
        }

        public String getMatch_logo() {
            return match_logo;
        }

        public void setMatch_logo(String match_logo) {
            this.match_logo = match_logo;
        }

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public String getIs_end() {
            return is_end;
        }

        public void setIs_end(String is_end) {
            this.is_end = is_end;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStyle_id() {
            return style_id;
        }

        public void setStyle_id(String style_id) {
            this.style_id = style_id;
        }

        /**
         * These accessor names keep the field's lowercase first letter (getaTeam, setbTeam_score),
         * and callers must use these exact spellings.
         */
        public SaishiTeamDetailBean getaTeam() {
            return aTeam;
        }

        public void setaTeam(SaishiTeamDetailBean aTeam) {
            this.aTeam = aTeam;
        }

        public SaishiTeamDetailBean getbTeam() {
            return bTeam;
        }

        public void setbTeam(SaishiTeamDetailBean bTeam) {
            this.bTeam = bTeam;
        }

        public String getaTeam_score() {
            return aTeam_score;
        }

        public void setaTeam_score(String aTeam_score) {
            this.aTeam_score = aTeam_score;
        }

        public String getbTeam_score() {
            return bTeam_score;
        }

        public void setbTeam_score(String bTeam_score) {
            this.bTeam_score = bTeam_score;
        }

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public String getRound_num() {
            return round_num;
        }

        public void setRound_num(String round_num) {
            this.round_num = round_num;
        }

        public String getBo() {
            return bo;
        }

        public void setBo(String bo) {
            this.bo = bo;
        }

        public String getInning_url() {
            return inning_url;
        }

        public void setInning_url(String inning_url) {
            this.inning_url = inning_url;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }
    }

    /**
     * hero_count and win are kept as separate strings. No ratio or total is computed here, so any
     * rate has to be worked out by the caller after parsing both.
     */
    public class Hero{
        private String hero_name;
        private String hero_count;
        private String hero_id;
        private String hero_img;
        private String win;

        public String getHero_name() {
            return hero_name;
        }

        public void setHero_name(String hero_name) {
            this.hero_name = hero_name;
        }

        public String getHero_id() {
            return hero_id;
        }

        public void setHero_id(String hero_id) {
            this.hero_id = hero_id;
        }

        public String getHero_count() {
            return hero_count;
        }

        public void setHero_count(String hero_count) {
            this.hero_count = hero_count;
        }

        public String getHero_img() {
            return hero_img;
        }

        public void setHero_img(String hero_img) {
            this.hero_img = hero_img;
        }

        public String getWin() {
            return win;
        }

        public void setWin(String win) {
            this.win = win;
        }
    }
    /**
     * Top level of the nested schedule: one match id and name with its list of rounds.
     */
    public class GPTab{
        private String match_id;
        private String match_name;
        /**
         * May be null or empty, and nothing here requires a match to have any rounds.
         */
        private List<GPRounds> rounds;

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public String getMatch_name() {
            return match_name;
        }

        public void setMatch_name(String match_name) {
            this.match_name = match_name;
        }

        public List<GPRounds> getRounds() {
            return rounds;
        }

        public void setRounds(List<GPRounds> rounds) {
            this.rounds = rounds;
        }
    }

    /**
     * Middle level of the nested schedule, holding one round's id, name and its list of GPTime
     * entries.
     */
    public class GPRounds{
        private String round_id;
        private String round_name;
        /**
         * This time field is a list of GPTime, unlike the String field of the same name in
         * Recent_fight.
         */
        private List<GPTime> time;

        public String getRound_id() {
            return round_id;
        }

        public void setRound_id(String round_id) {
            this.round_id = round_id;
        }

        public String getRound_name() {
            return round_name;
        }

        public void setRound_name(String round_name) {
            this.round_name = round_name;
        }

        public List<GPTime> getTime() {
            return time;
        }

        public void setTime(List<GPTime> time) {
            this.time = time;
        }
    }

    /**
     * Leaf of the nested schedule. It has the same id and name shape as DataTab but is a separate
     * type, so instances of one cannot be stored in a list of the other.
     */
    public class GPTime{
        private String time_id;
        private String time_name;

        public String getTime_id() {
            return time_id;
        }

        public void setTime_id(String time_id) {
            this.time_id = time_id;
        }

        public String getTime_name() {
            return time_name;
        }

        public void setTime_name(String time_name) {
            this.time_name = time_name;
        }
    }

}
