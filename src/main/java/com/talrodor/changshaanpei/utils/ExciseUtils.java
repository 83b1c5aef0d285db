/*
 * Helpers for exercise questions whose options and answers are strings joined by the "~!!~"
 * separator. They split and rejoin those strings, map the letters A–F to option positions 0–5 and
 * back, toggle choices in a multi-select answer, shuffle option order, build a tint colour from a
 * probability and prefix a question with a difficulty icon.
 */
package com.talrodor.changshaanpei.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.customView.CenterAlignImageSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ExciseUtils {

    /**
     * Returns the letter of the option that equals rightAns, e.g. "Paris" at index 2 gives "C". No
     * match, or a match past index 5, gives "".
     */
    public static String getRightOption(String rightAns, List<String> options) {
        int selected = -1;
        for (int i = 0; i < options.size(); i++) {
            if (rightAns.equals(options.get(i))) {
                selected = i;
                break;
            }
        }
        return getSelectedAns(selected);
    }

    /**
     * The inverse of getSelectedAns: "A" to "F" map to 0 to 5, and lowercase or any other value
     * gives -1.
     */
    public static int getSelectedPos(String rightAns) {
        if ("A".equals(rightAns)) {
            return 0;
        }
        if ("B".equals(rightAns)) {
            return 1;
        }
        if ("C".equals(rightAns)) {
            return 2;
        }
        if ("D".equals(rightAns)) {
            return 3;
        }
        if ("E".equals(rightAns)) {
            return 4;
        }
        if ("F".equals(rightAns)) {
            return 5;
        }
        return -1;
    }

    public static String getSelectedAns(int selected) {
        if (selected == 0) {
            return "A";
        }
        if (selected == 1) {
            return "B";
        }
        if (selected == 2) {
            return "C";
        }
        if (selected == 3) {
            return "D";
        }
        if (selected == 4) {
            return "E";
        }
        if (selected == 5) {
            return "F";
        }
        return "";
    }

    /**
     * Draws random positions until each one has been taken once, so the result is a permutation of
     * the split options, e.g. "x~!!~y~!!~z" may give [z, x, y]. An empty string yields one empty
     * option.
     */
    public static List<String> getNoOrderQuesOption(String option) {
        List<Integer> list = new ArrayList<>();
        List<Integer> list2 = new ArrayList<>();
        List<String> data = new ArrayList<>();
        String[] split = option.split("~!!~");
        for (int i = 0; i < split.length; i++) {
            list.add(i);
        }
        while (list2.size() != list.size()) {
            // Positions that were already drawn are skipped, and the loop draws again until every
            // position is used.
            int pos = new Random().nextInt(list.size());
            if (!list2.contains(pos)) {
                list2.add(pos);
                data.add(split[pos]);
            }
        }
        return data;
    }

    public static List<String> getOrderQuesOptionList(String option) {
        String[] split = option.split("~!!~");
        return new ArrayList<>(Arrays.asList(split));
    }

    /**
     * "A~!!~C" gives [0, 2], and unknown parts add -1. A null rightAns is caught, so an empty list
     * is returned.
     */
    public static List<Integer> getMultiChance(String rightAns) {
        List<Integer> selectedChance = new ArrayList<>();
        try {
            String[] split = rightAns.split("~!!~");
            for (int i = 0; i < split.length; i++) {
                selectedChance.add(getSelectedPos(split[i]));
            }
        } catch (Throwable throwable) {
            // 转换出异常
        }

        return selectedChance;
    }

    /**
     * Clamps probability to 10..80 and scales it to item in 0.125..1, moving from a faint light
     * tone to a strong dark one. For example, 80 gives argb(180, 10, 10, 0) and 10 gives argb(22,
     * 176, 158, 52).
     */
    public static int getSoftColor(int probability) {
        if (probability < 10) {
            probability = 10;
        } else if (probability > 80) {
            probability = 80;
        }
        float item = probability / 80f;
        int a = (int) (180f * item);
        int r = (int) (200f - 190f * item);
        int g = (int) (180f - 170f * item);
        int b = (int) (60f - 60f * item);
        LogUtils.e("color", a + " " + r + " " + g + " " + b);
        LogUtils.e("color", Color.argb(a, r, g, b) + "");
        return Color.argb(a, r, g, b);
    }

    /**
     * complexity must be 0, 1 or 2. Any other value leaves drawable null, and setBounds then
     * throws NullPointerException.
     */
    public static SpannableString getSpanString(String order, int complexity) {
        // The two leading spaces give the icon a character to replace. The span covers index 0
        // only, which leaves one space between the icon and the text.
        SpannableString spannableString = new SpannableString("  " + order);
        Drawable drawable = null;
        if (complexity == 0) {
            drawable = App.mContext.getResources().getDrawable(R.drawable.bq1);
        } else if (complexity == 1) {
            drawable = App.mContext.getResources().getDrawable(R.drawable.bq2);
        } else if (complexity == 2) {
            drawable = App.mContext.getResources().getDrawable(R.drawable.bq3);
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
        spannableString.setSpan(span, 0, 1, ImageSpan.ALIGN_BASELINE);
        return spannableString;
    }

    /**
     * Toggles option in a multi-select answer and returns the answer sorted and rejoined, e.g.
     * "A~!!~C" with "B" gives "A~!!~B~!!~C", and with "C" gives "A". An empty quesAnswerS splits
     * into one empty string, which remove("") drops.
     */
    public static String getQuesAnswerS(String quesAnswerS, String option) {
        String[] split = quesAnswerS.split("~!!~");
        List<String> selectedAns = new ArrayList<>(Arrays.asList(split));
        selectedAns.remove("");
        if (selectedAns.contains(option)) {
            selectedAns.remove(option);
        } else {
            selectedAns.add(option);
        }
        Collections.sort(selectedAns);
        String ans = "";
        for (int i = 0; i < selectedAns.size(); i++) {
            ans = ans + "~!!~" + selectedAns.get(i);
        }
        if (TextUtils.isEmpty(ans)) {
            return ans;
        } else {
            // substring(4) strips the four-character "~!!~" that the loop puts before the first
            // item.
            return ans.substring(4);
        }
    }

    /**
     * Concatenates the parts without separators, e.g. "A~!!~C" becomes "AC". Null or empty input
     * gives "".
     */
    public static String getAns(String quesAnswerS) {
        if (TextUtils.isEmpty(quesAnswerS)) {
            return "";
        }
        String[] split = quesAnswerS.split("~!!~");
        String ans = "";
        for (int i = 0; i < split.length; i++) {
            ans = ans + split[i];
        }
        return ans;
    }

    /**
     * Joins the list with "~!!~", the reverse of getOrderQuesOptionList. An empty list gives "".
     */
    public static String getFormatQuesOption(List<String> orderList) {
        String order = "";
        for (int i = 0; i < orderList.size(); i++) {
            order = order + "~!!~" + orderList.get(i);
        }
        if (TextUtils.isEmpty(order)) {
            return order;
        } else {
            return order.substring(4);
        }
    }
}
