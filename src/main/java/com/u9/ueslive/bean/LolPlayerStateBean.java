/*
 * Holds a title and a list of player rows, each with an id, team and player names and icons, a
 * status image, kda and status, all as strings.
 */
package com.u9.ueslive.bean;

import java.util.List;

public class LolPlayerStateBean {
    private List<player> playerList;
    private String title;

    public List<player> getPlayerList() {
        return playerList;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The nested class is named player in lowercase. Its getters return the raw strings, so kda
     * must be parsed before any arithmetic.
     */
    public static class player {
        private String id;
        private String teamIcon;
        private String playerIcon;
        private String statusImg;
        private String teamName;
        private String playerName;
        private String kda;
        private String status;

        public String getId() {
            return id;
        }

        public String getTeamIcon() {
            return teamIcon;
        }

        public String getPlayerIcon() {
            return playerIcon;
        }

        public String getStatusImg() {
            return statusImg;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getPlayerName() {
            return playerName;
        }

        public String getKda() {
            return kda;
        }

        public String getStatus() {
            return status;
        }
    }
}
