// Stand-in for com.sendtion.xrichtext.IImageLoader (XRichText): how the editor loads its pictures
package com.sendtion.xrichtext;

import android.widget.ImageView;

public interface IImageLoader {
    void loadImage(String sourceUrl, ImageView imageView, int maxSize);
}
