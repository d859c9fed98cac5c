/*
 * Holds one player's title, a Player with profile and ranking fields, and a list of Battle
 * records. setDateVisible walks the battle list in order and sets each Battle's visibility flag,
 * so that only the first entry of each run of consecutive entries sharing a playTime is marked
 * true. It changes the Battle objects in place, so it has to run after the list is set and again
 * after the list is replaced or reordered. Until it runs, every Battle flag stays false.
 */
package com.u9.ueslive.bean;

import java.util.List;

public class LolPlayerBean {
    private String title;               //标题
    private Player player;              //选手信息
    /**
     * The list is kept by reference from the constructor or the setter, so setDateVisible changes
     * flags on the Battle objects the caller passed in. A null list is allowed, and setDateVisible
     * then does nothing.
     */
    private List<Battle> battleList;    //战绩列表
    /**
     * Each battle's playTime is compared, ignoring case, with the entry just before it. An equal
     * value marks the battle false, a different value marks it true. For playTimes A, A, B, A the
     * flags become true, false, true, true. The last A is shown again because only neighbours are
     * compared, so the list must already be grouped by date to get one visible entry per date.
     */
    public void setDateVisible(){
        if (null == battleList){
            return;
        }
        // date carries the previous entry's playTime from one pass of the loop to the next.
        String date = "";
        for (int i =0;i<battleList.size();i++){
            Battle battle = battleList.get(i);
            // compareToIgnoreCase throws NullPointerException when getPlayTime() returns null, so
            // every battle needs a non-null playTime. Values that differ only in letter case count
            // as the same date.
            if (0 == date.compareToIgnoreCase(battle.getPlayTime())){
                battle.setIsDataVisible(false);
                battle.setIsDataVisible(false);
            }else {
                battle.setIsDataVisible(true);
                battle.setIsDataVisible(true);
            }
            // date is updated after the flag is set, so each entry is compared only with its
            // direct predecessor. For A, A, A the second and third are both hidden.
            date = battle.getPlayTime();

        }

    }

    /**
     * All fields stay null. setDateVisible is still safe to call because a null list returns
     * early.
     */
    public LolPlayerBean() {
    }

    /**
     * The list is stored as given, and setDateVisible is not called here, so the Battle flags stay
     * false until a caller runs it.
     */
    public LolPlayerBean(String title, Player player, List<Battle> battleList) {
        this.title = title;
        this.player = player;
        this.battleList = battleList;
    }

    /**
     * battleList prints through List.toString, which calls each Battle.toString in order.
     */
    @Override
    public String toString() {
        return "LolPlayerBean{" +
                "title='" + title + '\'' +
                ", player=" + player +
                ", battleList=" + battleList +
                '}';
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public List<Battle> getBattleList() {
        return battleList;
    }

    public void setBattleList(List<Battle> battleList) {
        this.battleList = battleList;
    }

    /*****************************************内部类***********************************************/
    public static class Player {
        /**
         * Every Player field is a String, counts and ranking included, so any arithmetic on wins,
         * losses or points needs parsing by the caller. Player is a static nested class and can be
         * built without a LolPlayerBean.
         */
        private String id;              //选手标识
        private String teamIcon;        //战队标志
        private String teamName;        //战队名称
        private String playerIcon;      //玩家图标
        private String playerName;      //玩家昵称
        private String userName;        //玩家真实姓名
        private String tier;            //段位
        private String leaguePoints;    //积分
        private String tierIcon;        //段位图标
        private String ranking;         //排名
        private String intro;           //简介
        /**
         * The list is stored by reference from the constructor or setter and may be null.
         */
        private List<String> remarkArray;//简介摘要数组(标签,英雄)
        private String recentlyLose;    //近期负场次数
        private String recentlyWin;     //近期胜场次数
        private String seasonLose;      //赛季负场次数
        private String seasonWin;       //赛季胜场次数
        private String nationalFlagUrl; //国旗图标

        public Player() {
        }

        /**
         * The seventeen arguments are assigned by position. Most are Strings, so swapping two
         * neighbouring ones still compiles and silently fills the wrong fields. nationalFlagUrl
         * comes last.
         */
        public Player(String id, String teamIcon, String teamName, String playerIcon, String playerName, String userName, String tier, String leaguePoints, String tierIcon, String ranking, String intro, List<String> remarkArray, String recentlyLose, String recentlyWin, String seasonLose, String seasonWin,String nationalFlagUrl) {
            this.id = id;
            this.teamIcon = teamIcon;
            this.teamName = teamName;
            this.playerIcon = playerIcon;
            this.playerName = playerName;
            this.userName = userName;
            this.tier = tier;
            this.leaguePoints = leaguePoints;
            this.tierIcon = tierIcon;
            this.ranking = ranking;
            this.intro = intro;
            this.remarkArray = remarkArray;
            this.recentlyLose = recentlyLose;
            this.recentlyWin = recentlyWin;
            this.seasonLose = seasonLose;
            this.seasonWin = seasonWin;
            this.nationalFlagUrl = nationalFlagUrl;
        }

        /**
         * Every String field is quoted, while remarkArray prints through List.toString.
         */
        @Override
        public String toString() {
            return "Player{" +
                    "id='" + id + '\'' +
                    ", teamIcon='" + teamIcon + '\'' +
                    ", teamName='" + teamName + '\'' +
                    ", playerIcon='" + playerIcon + '\'' +
                    ", playerName='" + playerName + '\'' +
                    ", userName='" + userName + '\'' +
                    ", tier='" + tier + '\'' +
                    ", leaguePoints='" + leaguePoints + '\'' +
                    ", tierIcon='" + tierIcon + '\'' +
                    ", ranking='" + ranking + '\'' +
                    ", intro='" + intro + '\'' +
                    ", remarkArray=" + remarkArray +
                    ", recentlyLose='" + recentlyLose + '\'' +
                    ", recentlyWin='" + recentlyWin + '\'' +
                    ", seasonLose='" + seasonLose + '\'' +
                    ", seasonWin='" + seasonWin + '\'' +
                    ", nationalFlagUrl='" + nationalFlagUrl + '\'' +
                    '}';
        }

        public String getNationalFlagUrl() {
            return nationalFlagUrl;
        }

        public void setNationalFlagUrl(String nationalFlagUrl) {
            this.nationalFlagUrl = nationalFlagUrl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTeamIcon() {
            return teamIcon;
        }

        public void setTeamIcon(String teamIcon) {
            this.teamIcon = teamIcon;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getPlayerIcon() {
            return playerIcon;
        }

        public void setPlayerIcon(String playerIcon) {
            this.playerIcon = playerIcon;
        }

        public String getPlayerName() {
            return playerName;
        }

        public void setPlayerName(String playerName) {
            this.playerName = playerName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getTier() {
            return tier;
        }

        public void setTier(String tier) {
            this.tier = tier;
        }

        public String getLeaguePoints() {
            return leaguePoints;
        }

        public void setLeaguePoints(String leaguePoints) {
            this.leaguePoints = leaguePoints;
        }

        public String getTierIcon() {
            return tierIcon;
        }

        public void setTierIcon(String tierIcon) {
            this.tierIcon = tierIcon;
        }

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public List<String> getRemarkArray() {
            return remarkArray;
        }

        public void setRemarkArray(List<String> remarkArray) {
            this.remarkArray = remarkArray;
        }

        public String getRecentlyLose() {
            return recentlyLose;
        }

        public void setRecentlyLose(String recentlyLose) {
            this.recentlyLose = recentlyLose;
        }

        public String getRecentlyWin() {
            return recentlyWin;
        }

        public void setRecentlyWin(String recentlyWin) {
            this.recentlyWin = recentlyWin;
        }

        public String getSeasonLose() {
            return seasonLose;
        }

        public void setSeasonLose(String seasonLose) {
            this.seasonLose = seasonLose;
        }

        public String getSeasonWin() {
            return seasonWin;
        }

        public void setSeasonWin(String seasonWin) {
            this.seasonWin = seasonWin;
        }
    }


    /**
     * Battle is also static nested. Apart from its visibility flag it only stores the strings it
     * is given.
     */
    public static class Battle {
        /**
         * The flag defaults to false. It is changed only through setIsDataVisible, which
         * setDateVisible calls.
         */
        private boolean isDataVisible;
        private String id;              //战绩序号
        private String gameId;          //比赛标识
        private String championId;      //英雄标识
        private String championName;    //英雄名称
        private String championImg;     //英雄图片
        /**
         * The win marker and the kill, death and assist counts are kept as Strings exactly as
         * received.
         */
        private String win;             //胜利标识
        private String gameType;        //比赛类型
        private String killNum;         //击杀数
        private String deathNum;        //死亡数
        private String assistsNum;      //助攻数
        /**
         * playTime is the value setDateVisible groups on, compared without regard to letter case.
         */
        private String playTime;        //比赛日期
        private String totalPlayTime;   //总比赛场次
        public Battle() {
        }

        /**
         * The twelve arguments are assigned by position and isDataVisible is not among them, so a
         * new Battle starts with its flag false.
         */
        public Battle(String id, String gameId, String championId, String championName, String championImg, String win, String gameType, String killNum, String deathNum, String assistsNum, String playTime, String totalPlayTime) {
            this.id = id;
            this.gameId = gameId;
            this.championId = championId;
            this.championName = championName;
            this.championImg = championImg;
            this.win = win;
            this.gameType = gameType;
            this.killNum = killNum;
            this.deathNum = deathNum;
            this.assistsNum = assistsNum;
            this.playTime = playTime;
            this.totalPlayTime = totalPlayTime;
        }

        /**
         * isDataVisible is left out, so two battles that differ only in that flag print the same.
         */
        @Override
        public String toString() {
            return "Battle{" +
                    "id='" + id + '\'' +
                    ", gameId='" + gameId + '\'' +
                    ", championId='" + championId + '\'' +
                    ", championName='" + championName + '\'' +
                    ", championImg='" + championImg + '\'' +
                    ", win='" + win + '\'' +
                    ", gameType='" + gameType + '\'' +
                    ", killNum='" + killNum + '\'' +
                    ", deathNum='" + deathNum + '\'' +
                    ", assistsNum='" + assistsNum + '\'' +
                    ", playTime='" + playTime + '\'' +
                    ", totalPlayTime='" + totalPlayTime + '\'' +
                    '}';
        }

        /**
         * The getter is named isDataVisible() while the setter is setIsDataVisible, so the two
         * names do not form a matching bean pair.
         */
        public boolean isDataVisible() {
            return isDataVisible;
        }

        public void setIsDataVisible(boolean dataVisible) {
            isDataVisible = dataVisible;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGameId() {
            return gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public String getChampionId() {
            return championId;
        }

        public void setChampionId(String championId) {
            this.championId = championId;
        }

        public String getChampionName() {
            return championName;
        }

        public void setChampionName(String championName) {
            this.championName = championName;
        }

        public String getChampionImg() {
            return championImg;
        }

        public void setChampionImg(String championImg) {
            this.championImg = championImg;
        }

        public String getWin() {
            return win;
        }

        public void setWin(String win) {
            this.win = win;
        }

        public String getGameType() {
            return gameType;
        }

        public void setGameType(String gameType) {
            this.gameType = gameType;
        }

        public String getKillNum() {
            return killNum;
        }

        public void setKillNum(String killNum) {
            this.killNum = killNum;
        }

        public String getDeathNum() {
            return deathNum;
        }

        public void setDeathNum(String deathNum) {
            this.deathNum = deathNum;
        }

        public String getAssistsNum() {
            return assistsNum;
        }

        public void setAssistsNum(String assistsNum) {
            this.assistsNum = assistsNum;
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

    }
}
