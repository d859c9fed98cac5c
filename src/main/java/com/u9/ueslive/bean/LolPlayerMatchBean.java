/*
 * Holds one League of Legends match record for a player: a title, a LolPlayerBean.Player and a
 * BattleDetail. BattleDetail in turn holds game-level strings, a list of Summary entries and a
 * nested list of GamerRecords rows. The three nested static classes are plain mutable holders.
 * Each is filled either through its all-arguments constructor or through the no-argument
 * constructor followed by setters. No method computes, checks or copies anything: every getter
 * hands back exactly the reference or string last stored.
 */
package com.u9.ueslive.bean;

import java.util.List;

/**
 * Top-level holder; none of its fields is checked for null, so a caller reading getPlayer or
 * getBattleDetail must handle null when only the no-argument constructor was used.
 */
public class LolPlayerMatchBean {
    private String title;
    private LolPlayerBean.Player player;
    private BattleDetail  battleDetail;

    /**
     * Leaves all three fields null; use the setters afterwards, or leave it to a reflective
     * deserializer that needs a no-argument constructor.
     */
    public LolPlayerMatchBean() {
    }

    /**
     * Stores the three references as given, with no copy, so later changes to the passed Player or
     * BattleDetail show through this object.
     */
    public LolPlayerMatchBean(String title, LolPlayerBean.Player player, BattleDetail battleDetail) {
        this.title = title;
        this.player = player;
        this.battleDetail = battleDetail;
    }

    @Override
    public String toString() {
        // Concatenation turns a null field into the text "null" rather than throwing; player and
        // battleDetail are printed with their own toString, and BattleDetail declares none, so it
        // prints in Object's default class-name-and-hash form.
        return "LolPlayerMatchBean{" +
                "title='" + title + '\'' +
                ", player=" + player +
                ", battleDetail=" + battleDetail +
                '}';
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public LolPlayerBean.Player getPlayer() {
        return player;
    }

    public void setPlayer(LolPlayerBean.Player player) {
        this.player = player;
    }

    public BattleDetail getBattleDetail() {
        return battleDetail;
    }

    public void setBattleDetail(BattleDetail battleDetail) {
        this.battleDetail = battleDetail;
    }


    /**
     * Game-level part of the record; all scalar values are kept as text, so any arithmetic on play
     * times needs parsing by the caller.
     */
    public static class BattleDetail {
        private String gameId;
        private String playTime;
        private String totalPlayTime;
        /**
         * Kept under this exact name; a JSON mapper that matches by field name would need the same
         * spelling in the data.
         */
        private String modleType;

        /**
         * One Summary per entry, in the order of the list the caller supplies.
         */
        private List<Summary> summary;

        /**
         * Two levels of lists: the outer list holds groups and each inner list holds GamerRecords
         * rows; nothing here fixes the number of groups or their sizes.
         */
        private List<List<GamerRecords>> gamerRecords;

        public BattleDetail() {
        }

        /**
         * Assigns every argument as passed; the two lists are stored by reference, so mutating
         * them later also changes this detail.
         */
        public BattleDetail(String gameId, String playTime, String totalPlayTime, String modleType, List<Summary> summary, List<List<GamerRecords>> gamerRecords) {
            this.gameId = gameId;
            this.playTime = playTime;
            this.totalPlayTime = totalPlayTime;
            this.modleType = modleType;
            this.summary = summary;
            this.gamerRecords = gamerRecords;
        }

        public String getGameId() {
            return gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public String getPlayTime() {
            return playTime;
        }

        public void setPlayTime(String playTime) {
            this.playTime = playTime;
        }

        public String getTotalPlayTime() {
            return totalPlayTime;
        }

        public void setTotalPlayTime(String totalPlayTime) {
            this.totalPlayTime = totalPlayTime;
        }

        public String getModleType() {
            return modleType;
        }

        public void setModleType(String modleType) {
            this.modleType = modleType;
        }

        public List<Summary> getSummary() {
            return summary;
        }

        /**
         * Replaces the whole list reference; it does not merge with entries already held.
         */
        public void setSummary(List<Summary> summary) {
            this.summary = summary;
        }

        public List<List<GamerRecords>> getGamerRecords() {
            return gamerRecords;
        }

        /**
         * Replaces the nested list as one reference; an inner list stays shared with whoever built
         * it.
         */
        public void setGamerRecords(List<List<GamerRecords>> gamerRecords) {
            this.gamerRecords = gamerRecords;
        }
    }

    /**
     * One row of per-player statistics inside BattleDetail.gamerRecords; every number, including
     * kill, death, assists and goldEarned, is stored as a String, so sorting or summing them needs
     * parsing first.
     */
    public static class GamerRecords {
        private String minionsKilled;
        private String tier;
        private String team;
        private String level;
        private String name;
        private String kdaRatio;
        private String kill;
        private String totalDamageDealt;
        private String damageToChampions;
        private String death;
        private String championImg;
        private String goldEarned;
        private String championId;
        private String wardKilled;
        private String wardPlaced;
        private String damageTaken;
        private String assists;
        private String championName;
        /**
         * A String, not a boolean, so the caller must compare the text itself to read the outcome.
         */
        private String win;
        /**
         * These three lists are stored and returned by reference; an empty list and null are both
         * possible and are not told apart here.
         */
        private List<String> spell;
        private List<String> battleTagList;
        private List<String> itemImg;

        public GamerRecords() {
        }

        /**
         * Twenty-two positional arguments, nineteen of them Strings in a row, so swapping two of
         * them still compiles; pass them in the declared field order, minionsKilled first and
         * itemImg last.
         */
        public GamerRecords(String minionsKilled, String tier, String team, String level, String name, String kdaRatio, String kill, String totalDamageDealt, String damageToChampions, String death, String championImg, String goldEarned, String championId, String wardKilled, String wardPlaced, String damageTaken, String assists, String championName, String win, List<String> spell, List<String> battleTagList, List<String> itemImg) {
            this.minionsKilled = minionsKilled;
            this.tier = tier;
            this.team = team;
            this.level = level;
            this.name = name;
            this.kdaRatio = kdaRatio;
            this.kill = kill;
            this.totalDamageDealt = totalDamageDealt;
            this.damageToChampions = damageToChampions;
            this.death = death;
            this.championImg = championImg;
            this.goldEarned = goldEarned;
            this.championId = championId;
            this.wardKilled = wardKilled;
            this.wardPlaced = wardPlaced;
            this.damageTaken = damageTaken;
            this.assists = assists;
            this.championName = championName;
            this.win = win;
            this.spell = spell;
            this.battleTagList = battleTagList;
            this.itemImg = itemImg;
        }

        @Override
        public String toString() {
            // Lists the fields in declaration order; the three lists are printed with
            // List.toString, and null fields appear as "null".
            return "GamerRecords{" +
                    "minionsKilled='" + minionsKilled + '\'' +
                    ", tier='" + tier + '\'' +
                    ", team='" + team + '\'' +
                    ", level='" + level + '\'' +
                    ", name='" + name + '\'' +
                    ", kdaRatio='" + kdaRatio + '\'' +
                    ", kill='" + kill + '\'' +
                    ", totalDamageDealt='" + totalDamageDealt + '\'' +
                    ", damageToChampions='" + damageToChampions + '\'' +
                    ", death='" + death + '\'' +
                    ", championImg='" + championImg + '\'' +
                    ", goldEarned='" + goldEarned + '\'' +
                    ", championId='" + championId + '\'' +
                    ", wardKilled='" + wardKilled + '\'' +
                    ", wardPlaced='" + wardPlaced + '\'' +
                    ", damageTaken='" + damageTaken + '\'' +
                    ", assists='" + assists + '\'' +
                    ", championName='" + championName + '\'' +
                    ", win='" + win + '\'' +
                    ", spell=" + spell +
                    ", battleTagList=" + battleTagList +
                    ", itemImg=" + itemImg +
                    '}';
        }

        public String getMinionsKilled() {
            return minionsKilled;
        }

        public void setMinionsKilled(String minionsKilled) {
            this.minionsKilled = minionsKilled;
        }

        public String getTier() {
            return tier;
        }

        public void setTier(String tier) {
            this.tier = tier;
        }

        public String getTeam() {
            return team;
        }

        public void setTeam(String team) {
            this.team = team;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getKdaRatio() {
            return kdaRatio;
        }

        public void setKdaRatio(String kdaRatio) {
            this.kdaRatio = kdaRatio;
        }

        public String getKill() {
            return kill;
        }

        public void setKill(String kill) {
            this.kill = kill;
        }

        public String getTotalDamageDealt() {
            return totalDamageDealt;
        }

        public void setTotalDamageDealt(String totalDamageDealt) {
            this.totalDamageDealt = totalDamageDealt;
        }

        public String getDamageToChampions() {
            return damageToChampions;
        }

        public void setDamageToChampions(String damageToChampions) {
            this.damageToChampions = damageToChampions;
        }

        public String getDeath() {
            return death;
        }

        public void setDeath(String death) {
            this.death = death;
        }

        public String getChampionImg() {
            return championImg;
        }

        public void setChampionImg(String championImg) {
            this.championImg = championImg;
        }

        public String getGoldEarned() {
            return goldEarned;
        }

        public void setGoldEarned(String goldEarned) {
            this.goldEarned = goldEarned;
        }

        public String getChampionId() {
            return championId;
        }

        public void setChampionId(String championId) {
            this.championId = championId;
        }

        public String getWardKilled() {
            return wardKilled;
        }

        public void setWardKilled(String wardKilled) {
            this.wardKilled = wardKilled;
        }

        public String getWardPlaced() {
            return wardPlaced;
        }

        public void setWardPlaced(String wardPlaced) {
            this.wardPlaced = wardPlaced;
        }

        public String getDamageTaken() {
            return damageTaken;
        }

        public void setDamageTaken(String damageTaken) {
            this.damageTaken = damageTaken;
        }

        public String getAssists() {
            return assists;
        }

        public void setAssists(String assists) {
            this.assists = assists;
        }

        public String getChampionName() {
            return championName;
        }

        public void setChampionName(String championName) {
            this.championName = championName;
        }

        public String getWin() {
            return win;
        }

        public void setWin(String win) {
            this.win = win;
        }

        public List<String> getSpell() {
            return spell;
        }

        /**
         * Stores the caller's list itself; later edits to that list appear in getSpell.
         */
        public void setSpell(List<String> spell) {
            this.spell = spell;
        }

        public List<String> getBattleTagList() {
            return battleTagList;
        }

        public void setBattleTagList(List<String> battleTagList) {
            this.battleTagList = battleTagList;
        }

        public List<String> getItemImg() {
            return itemImg;
        }

        public void setItemImg(List<String> itemImg) {
            this.itemImg = itemImg;
        }
    }

    /**
     * Team-level totals for one entry of BattleDetail.summary, again all kept as Strings.
     */
    public static class Summary {
        /**
         * Declared first but passed last to the constructor and printed last by toString.
         */
        private String result;
        private String death;
        private String assists;
        private String goldEarned;
        private String kill;


        public Summary() {
        }

        /**
         * Argument order is death, assists, goldEarned, kill, result, which differs from the field
         * declaration order; a call written by field order would compile and silently mix values.
         */
        public Summary(String death, String assists, String goldEarned, String kill, String result) {
            this.death = death;
            this.assists = assists;
            this.goldEarned = goldEarned;
            this.kill = kill;
            this.result = result;
        }

        @Override
        public String toString() {
            // Prints in constructor argument order, with result last.
            return "Summary{" +
                    "death='" + death + '\'' +
                    ", assists='" + assists + '\'' +
                    ", goldEarned='" + goldEarned + '\'' +
                    ", kill='" + kill + '\'' +
                    ", result='" + result + '\'' +
                    '}';
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getDeath() {
            return death;
        }

        public void setDeath(String death) {
            this.death = death;
        }

        public String getAssists() {
            return assists;
        }

        public void setAssists(String assists) {
            this.assists = assists;
        }

        public String getGoldEarned() {
            return goldEarned;
        }

        public void setGoldEarned(String goldEarned) {
            this.goldEarned = goldEarned;
        }

        public String getKill() {
            return kill;
        }

        public void setKill(String kill) {
            this.kill = kill;
        }
    }


}
