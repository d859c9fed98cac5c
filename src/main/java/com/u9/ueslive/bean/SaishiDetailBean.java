/*
 * Describes one event: id, logo, name, start and end dates, bonus, locale and type, plus a nested
 * Menu of seven string entries. Dates and the bonus are strings, so any formatting or arithmetic
 * needs the caller to parse them.
 */
package com.u9.ueslive.bean;

public class SaishiDetailBean {
    private String id;
    private String logo;
    private String match_name;
    private String start_date;
    private String end_date;
    private String bonus;
    private String locale;
    private String type;
    /**
     * menu is null when the payload omits it, so reaching any Menu entry needs a null check first.
     */
    private Menu menu;

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getMatch_name() {
        return match_name;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getBonus() {
        return bonus;
    }

    public String getLocale() {
        return locale;
    }

    public String getType() {
        return type;
    }

    public Menu getMenu() {
        return menu;
    }

    /**
     * Each of the seven fields is an independent string, and nothing here says which ones are
     * present.
     */
    public static class Menu {
        private String saikuang;
        private String saicheng;
        private String shuju;
        private String jiangjin;
        private String zhandui;
        private String saixi;
        private String redian;

        public String getSaikuang() {
            return saikuang;
        }

        public String getSaicheng() {
            return saicheng;
        }

        public String getShuju() {
            return shuju;
        }

        public String getJiangjin() {
            return jiangjin;
        }

        public String getZhandui() {
            return zhandui;
        }

        public String getSaixi() {
            return saixi;
        }

        public String getRedian() {
            return redian;
        }
    }
}
