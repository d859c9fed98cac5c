/*
 * Wraps a list of SaishiData, each describing one fight: schedule fields, event name and logo,
 * status, team references in three shapes and per-team stats. NewsHomeBean reuses SaishiData for
 * its fight list. Every field is read-only, and numeric values such as scores, gold, kills and
 * duration arrive as strings.
 */
package com.u9.ueslive.bean;

import java.util.List;

public class SaishiNewBean {
    private List<SaishiData> data;

    public List<SaishiData> getData() {
        return data;
    }

    public static class SaishiData {
        private String time;
        private String week;
        private String match_id;
        private String match_name;
        private String match_logo;
        private String game_id;
        /**
         * format_start_date and the later format_start_day sit beside the raw start_date, and no
         * conversion between them happens here.
         */
        private String format_start_date;
        private String fight_name;
        private String status;
        /**
         * teams, the aTeam/bTeam pair and teamone/teamtwo are three separate representations of
         * the sides, and nothing here keeps them consistent.
         */
        private List<ZhanduiBean> teams;
        private String id;
        /**
         * aTeam and bTeam reuse FightPreviewBean.Team, and each has its own separate score string.
         */
        private FightPreviewBean.Team aTeam;
        private String aTeam_score;
        private FightPreviewBean.Team bTeam;
        private String bTeam_score;
        private String bo;
        private String start_date;
        private String is_guess;
        private TeamData teamone;
        private TeamData teamtwo;
        private String inning_name;
        /**
         * first_blood_id and ten_kill_id are id strings kept apart from teamone_id and teamtwo_id;
         * this class does not compare them.
         */
        private String first_blood_id;
        private String teamone_id;
        private String teamtwo_id;
        private String ten_kill_id;
        private String duration;
        private String format_start_day;

        public String getTime() {
            return time;
        }

        public String getWeek() {
            return week;
        }

        public String getMatch_id() {
            return match_id;
        }

        public String getMatch_name() {
            return match_name;
        }

        public String getMatch_logo() {
            return match_logo;
        }

        public String getGame_id() {
            return game_id;
        }

        public String getFormat_start_date() {
            return format_start_date;
        }

        public String getFight_name() {
            return fight_name;
        }

        public String getStatus() {
            return status;
        }

        public List<ZhanduiBean> getTeams() {
            return teams;
        }

        public String getId() {
            return id;
        }

        /**
         * The getter keeps a lowercase letter after get to mirror the field aTeam, and the same
         * pattern applies to getbTeam and both score getters.
         */
        public FightPreviewBean.Team getaTeam() {
            return aTeam;
        }

        public String getaTeam_score() {
            return aTeam_score;
        }

        public FightPreviewBean.Team getbTeam() {
            return bTeam;
        }

        public String getbTeam_score() {
            return bTeam_score;
        }

        public String getBo() {
            return bo;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getIs_guess() {
            return is_guess;
        }

        public TeamData getTeamone() {
            return teamone;
        }

        public TeamData getTeamtwo() {
            return teamtwo;
        }

        public String getInning_name() {
            return inning_name;
        }

        public String getFirst_blood_id() {
            return first_blood_id;
        }

        public String getTeamone_id() {
            return teamone_id;
        }

        public String getTeamtwo_id() {
            return teamtwo_id;
        }

        public String getTen_kill_id() {
            return ten_kill_id;
        }

        public String getDuration() {
            return duration;
        }

        public String getFormat_start_day() {
            return format_start_day;
        }

        /**
         * Per-team stats: gold and kill as strings and pick as a list of strings, each null when
         * absent.
         */
        public static class TeamData {
            private String gold;
            private String kill;
            private List<String> pick;

            public String getGold() {
                return gold;
            }

            public String getKill() {
                return kill;
            }

            public List<String> getPick() {
                return pick;
            }
        }
    }
}
