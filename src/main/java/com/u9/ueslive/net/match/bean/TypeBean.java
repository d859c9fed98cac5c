/*
 * Holds the type names parsed by Gson from the "output" array; getTypes inserts a fixed default
 * label at the front on its first call.
 */
package com.u9.ueslive.net.match.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TypeBean {

    @SerializedName("output")
    @Expose
    private List<String> types;

    private String defaultType;

    //region getter、setter
    public List<String> getTypes() {
        // defaultType stays non-null after the first call, so the label is added once; types must
        // be non-null and modifiable.
        if (this.defaultType == null) {
            this.defaultType = "推荐";
            this.types.add(0, this.defaultType);
        }
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }
    //endregion
}
