// Stand-in for com.luck.picture.lib.entity.LocalMedia: one picked picture; no crop or compression is done
// here, so the cut/compressed/original paths are the picked file itself
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path, realPath;

    public LocalMedia(String path, String realPath) {
        this.path = path;
        this.realPath = realPath;
    }

    public String getPath() {
        return path;
    }

    public String getRealPath() {
        return realPath;
    }

    public String getCutPath() {
        return realPath;
    }

    public String getCompressPath() {
        return realPath;
    }

    public String getOriginalPath() {
        return realPath;
    }
}
