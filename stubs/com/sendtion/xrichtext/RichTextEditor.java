// Stand-in for com.sendtion.xrichtext.RichTextEditor: a scrolling column of text boxes and pictures
package com.sendtion.xrichtext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RichTextEditor extends ScrollView {
    public static class EditData {
        public String inputStr;
        public String imagePath;
    }

    private final LinearLayout all;
    private final EditText first;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        all = new LinearLayout(context);
        all.setOrientation(LinearLayout.VERTICAL);
        addView(all, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        first = newEditText("");
        all.addView(first);
    }

    private EditText newEditText(CharSequence text) {
        EditText et = new EditText(getContext());
        et.setBackground(null);
        et.setText(text);
        return et;
    }

    public void setRtTextInitHint(String hint) {
        first.setHint(hint);
    }

    public int getLastIndex() {
        return all.getChildCount();
    }

    public void addEditTextAtIndex(int index, CharSequence text) {
        all.addView(newEditText(text), index);
    }

    public void addImageViewAtIndex(int index, String imagePath) {
        ImageView iv = new ImageView(getContext());
        iv.setAdjustViewBounds(true);
        iv.setTag(imagePath);
        all.addView(iv, index, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        IImageLoader loader = XRichText.getInstance().getImageLoader();
        if (loader != null) loader.loadImage(imagePath, iv, getWidth());
    }

    // 在有焦点的文字框之后插入图片，再跟一个空文字框
    public void insertImage(String imagePath) {
        View focused = all.getFocusedChild();
        // This stub puts the picture after the whole focused box and never splits its text at the
        // cursor, unlike xRichText, which moves the text after the cursor into a new box below the
        // picture.
        int index = focused == null ? all.getChildCount() : all.indexOfChild(focused) + 1;
        addImageViewAtIndex(index, imagePath);
        addEditTextAtIndex(index + 1, "");
    }

    public List<EditData> buildEditData() {
        List<EditData> list = new ArrayList<>();
        for (int i = 0; i < all.getChildCount(); i++) {
            View v = all.getChildAt(i);
            EditData d = new EditData();
            if (v instanceof EditText) d.inputStr = ((EditText) v).getText().toString();
            else d.imagePath = (String) v.getTag();
            list.add(d);
        }
        return list;
    }
}
