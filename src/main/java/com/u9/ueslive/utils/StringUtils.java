/*
 * Builds colored text spans for reply names and match scores.
 */
package com.u9.ueslive.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class StringUtils {

    /** color色的name后接content */
    public static CharSequence coloredString2(String color, String name, String content) {
        SpannableStringBuilder sb = new SpannableStringBuilder(name);
        // Only the name is colored. SPAN_EXCLUSIVE_EXCLUSIVE keeps the appended content outside
        // the span.
        sb.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb.append(content);
    }

    /** 回复 + color色的name + content */
    public static CharSequence coloredString3(String color, String name, String content) {
        // The "回复 " prefix stays uncolored.
        return new SpannableStringBuilder("回复 ").append(coloredString2(color, name, content));
    }

    /** 比分中括号里的部分（如加赛比分）标红 */
    public static void setRed(String score, TextView tv) {
        if (score == null) return;
        int start = score.indexOf('(');
        // The search for ')' starts at '(', so only the first bracketed part is colored. For
        // example, "2:2(3:1)" colors "(3:1)".
        int end = score.indexOf(')', start);
        // Without a complete bracket pair the TextView is left unchanged.
        if (start < 0 || end < 0) return;
        SpannableStringBuilder sb = new SpannableStringBuilder(score);
        // end + 1 includes the closing bracket in the red span.
        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#ff3300")), start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(sb);
    }
}
