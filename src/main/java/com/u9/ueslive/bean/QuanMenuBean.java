/*
 * A joinable menu entry with logo, name, member count and instr text. is_join is the only field
 * with a setter, so joining or leaving can flip it in place while join_num stays as received.
 */
package com.u9.ueslive.bean;

public class QuanMenuBean {
    private String is_join;
    private String menu_id;
    private String logo;
    private String name;
    private String join_num;
    private String instr;

    public String getIs_join() {
        return is_join;
    }

    public void setIs_join(String is_join) {
        this.is_join = is_join;
    }

    public String getMenu_id() {
        return menu_id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getJoin_num() {
        return join_num;
    }

    public String getInstr() {
        return instr;
    }
}
