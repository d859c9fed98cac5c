// Stand-in for com.sendtion.xrichtext.XRichText: holds the image loader of the rich-text views
package com.sendtion.xrichtext;

public class XRichText {
    private static final XRichText INSTANCE = new XRichText();
    private IImageLoader imageLoader;

    public static XRichText getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(IImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    IImageLoader getImageLoader() {
        return imageLoader;
    }
}
