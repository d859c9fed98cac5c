/*
 * Describes a match header: a visibility flag, the fight details, share text and a list of inning
 * entries. Every nested type implements Serializable, because Java serialization needs each object
 * reached through non-transient fields to be serializable for the whole header to be written.
 */
package com.u9.ueslive.bean;

import java.io.Serializable;
import java.util.List;

public class FightHeaderBean implements Serializable {
    private String is_show;
    private Fight_detail fight_detail;
    private ShareDesc share;
    private List<FightHeaderBean.Inning_ids> inning_ids;

    public String getIs_show() {
        return is_show;
    }

    public Fight_detail getFight_detail() {
        return fight_detail;
    }

    public ShareDesc getShare() {
        return share;
    }

    public List<FightHeaderBean.Inning_ids> getInning_ids() {
        return inning_ids;
    }

    /**
     * Both teams' images, names, ids and scores, plus bo, start date, status, match and fight
     * names, stream address and community id, all as strings.
     */
    public static class Fight_detail implements Serializable {
        private String a_team_image;
        private String b_team_image;
        private String a_team_name;
        private String b_team_name;
        private String bo;
        private String format_start_date;
        private String status;
        private String aTeam_score;
        private String bTeam_score;
        private String match_name;
        /**
         * Replay entries, each a title and URL, which VideoListDialogAdapter lists and opens.
         */
        private List<FightHeaderBean.Videos> videos;
        private String is_guess;
        private String a_team_id;
        private String b_team_id;
        private String id;
        private String live_stream_address;
        private String fight_name;
        private String community_id;

        public String getA_team_image() {
            return a_team_image;
        }

        public String getB_team_image() {
            return b_team_image;
        }

        public String getA_team_name() {
            return a_team_name;
        }

        public String getB_team_name() {
            return b_team_name;
        }

        public String getBo() {
            return bo;
        }

        public String getFormat_start_date() {
            return format_start_date;
        }

        public String getStatus() {
            return status;
        }

        public String getaTeam_score() {
            return aTeam_score;
        }

        public String getbTeam_score() {
            return bTeam_score;
        }

        public String getMatch_name() {
            return match_name;
        }

        public List<FightHeaderBean.Videos> getVideos() {
            return videos;
        }

        public String getIs_guess() {
            return is_guess;
        }

        public String getA_team_id() {
            return a_team_id;
        }

        public String getB_team_id() {
            return b_team_id;
        }

        public String getId() {
            return id;
        }

        public String getLive_stream_address() {
            return live_stream_address;
        }

        public String getFight_name() {
            return fight_name;
        }

        public String getCommunity_id() {
            return community_id;
        }
    }

    /**
     * One inning entry: an id and its display text.
     */
    public static class Inning_ids implements Serializable {
        private String id;
        private String txt;

        public String getId() {
            return id;
        }

        public String getTxt() {
            return txt;
        }
    }

    /**
     * Share description and image.
     */
    public static class ShareDesc implements Serializable {
        private String desc;
        private String img;

        public String getDesc() {
            return desc;
        }

        public String getImg() {
            return img;
        }
    }

    /**
     * One replay video: the title shown in the list and the URL that gets played.
     */
    public static class Videos implements Serializable {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
