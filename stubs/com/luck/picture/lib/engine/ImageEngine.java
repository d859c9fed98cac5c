// Stand-in for com.luck.picture.lib.engine.ImageEngine (PictureSelector 2.x): how the picker loads a picture
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
