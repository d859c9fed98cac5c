/*
 * Holds one team's points row: team id, rank, kill, down and damage values, total score,
 * champion_num, the kill_score, rank_score and rank_core parts, and the linked
 * FightPreviewBean.Team. All values are strings with plain getters and setters and no checks.
 */
package com.u9.ueslive.bean;

public class PUBGPointBean {
    /**
     * Numbers are stored as text, so sorting or summing needs parsing first; as strings, "10"
     * orders before "9".
     */
    private String team_id;
    private String rank;
    private String kill;
    private String down;
    private String damage;
    private String score;
    private String champion_num;
    private String kill_score;
    /**
     * rank_score and rank_core are separate fields with separate accessors; setting one does not
     * change the other.
     */
    private String rank_score;
    private String rank_core;
    /**
     * team is a separate object reference and can be null while team_id is set; nothing keeps the
     * two in step.
     */
    private FightPreviewBean.Team team;

    public String getRank_score() {
        return rank_score;
    }

    public void setRank_score(String rank_score) {
        this.rank_score = rank_score;
    }

    public String getKill_score() {
        return kill_score;
    }

    public void setKill_score(String kill_score) {
        this.kill_score = kill_score;
    }

    public String getRank_core() {
        return rank_core;
    }

    public void setRank_core(String rank_core) {
        this.rank_core = rank_core;
    }

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getKill() {
        return kill;
    }

    public void setKill(String kill) {
        this.kill = kill;
    }

    public String getDown() {
        return down;
    }

    public void setDown(String down) {
        this.down = down;
    }

    public String getDamage() {
        return damage;
    }

    public void setDamage(String damage) {
        this.damage = damage;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getChampion_num() {
        return champion_num;
    }

    public void setChampion_num(String champion_num) {
        this.champion_num = champion_num;
    }

    public FightPreviewBean.Team getTeam() {
        return team;
    }

    public void setTeam(FightPreviewBean.Team team) {
        this.team = team;
    }
}
