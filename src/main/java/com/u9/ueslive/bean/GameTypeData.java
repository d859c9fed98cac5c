/*
 * Gson model for one game type: its id, name, image and tool_banner strings, all marked @Expose so
 * GsonUtil fills them.
 */
package com.u9.ueslive.bean;

import com.google.gson.annotations.Expose;

public class GameTypeData {
    @Expose
    private String id;
    @Expose
    private String tool_banner;
    @Expose
    private String name;
    @Expose
    private String img;

    public String getId() {
        return id;
    }

    public String getTool_banner() {
        return tool_banner;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
