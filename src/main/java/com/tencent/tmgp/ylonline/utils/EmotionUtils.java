/*
 * Static helpers that map game ids to drawable resources and rewrite chat text markup. Player
 * heads are found by reflection on DrawableResources field names, and emotion drawables can be
 * shared through the application's emotionDrawableCache. Emotion tags become emoji text, and link
 * tags become <&>-delimited markers of the kind applyUnderlineSpans turns into underlined spans.
 * Time and text logic keep no state of their own; the only shared state is the application-level
 * drawable cache.
 */
package com.tencent.tmgp.ylonline.utils;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Drawable.ConstantState;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.util.Pair;
import android.widget.EditText;

import com.tencent.tmgp.ylonline.DrawableResources;
import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;
import com.tencent.tmgp.ylonline.text.EmojiTags;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmotionUtils {

    public static int getFamilyHeadRes() {
        return R.drawable.family_head;
    }

    public static int getPlayerHeadRes(int playerId) {
        return getPlayerHeadRes(0, playerId);
    }

    /**
     * Reads the static int field named player_head_<groupId>_<playerId>, e.g. group 3 and player
     * 12 read player_head_3_12. Group -1, player 0, or a field holding 0 fall back to
     * player_head_0_0. A missing field or failed read is caught, leaving the result 0; group -2
     * returns playerId unchanged.
     */
    public static int getPlayerHeadRes(int groupId, int playerId) {
        int res = 0;
        if (groupId == -2) {
            // -2 表示直接返回传入的 playerId
            res = playerId;
        } else {
            try {
                if (groupId == -1 || playerId == 0) {
                    Field field = DrawableResources.class
                            .getDeclaredField("player_head_0_0");
                    res = field.getInt(null);
                } else {
                    String strResName = "player_head_" + groupId + "_" + playerId;

                    Logger.log("strforno_res", Log.INFO, strResName);

                    Field field = DrawableResources.class
                            .getDeclaredField(strResName);
                    res = field.getInt(null);

                    if (res == 0) {
                        field = DrawableResources.class
                                .getDeclaredField("player_head_0_0");
                        res = field.getInt(null);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return res;
    }


    /**
     * Negative indexes are rejected here; an index past the end of EmojiTags.drawableIds throws
     * ArrayIndexOutOfBoundsException instead. With the cache present the drawable goes through
     * loadEmotionDrawable, otherwise it comes straight from resources.
     */
    public static final Drawable getEmotionDrawable(int emotion, boolean small) {
        if (emotion < 0) {
            throw new IllegalArgumentException(
                    "invaid sys emotcation index: " + emotion);
        }

        Resources resource = BaseApplicationImpl.getAppContext().getResources();
        int drawableId = EmojiTags.drawableIds[emotion];

        if (BaseApplicationImpl.emotionDrawableCache != null) {
            return loadEmotionDrawable(resource, drawableId);
        } else {
            return resource.getDrawable(drawableId);
        }
    }

    public static Drawable loadEmotionDrawable(Resources resource, int resId) {
        String url = "android.resource://" + resId;
        Drawable result = null;

        Pair<ConstantState, Integer> pair = (Pair<ConstantState, Integer>) BaseApplicationImpl.emotionDrawableCache
                .get(url);
        if (pair != null) {
            return pair.first.newDrawable(resource);
        }

        try {
            result = resource.getDrawable(resId);
        } catch (Exception e) {
            return result;
        }

        int size = IdFormatter.getBitmapSize(((BitmapDrawable) result)
                .getBitmap());
        if (size > 0) {
            BaseApplicationImpl.emotionDrawableCache.put(url, new Pair<ConstantState, Integer>(
                    result.getConstantState(), size));
        }

        return result;
    }

    /**
     * 将用 &lt;&amp;&gt; 标记的文字转化为带有下划线效果的SpannableStringBuilder
     *
     * @param scheduleMsgContentBuilder 充满特殊字符标记的SpannableStringBuilder
     * @param startIndex                从内容什么位置开始解析
     * @return ;
     */
    public static SpannableStringBuilder applyUnderlineSpans(SpannableStringBuilder scheduleMsgContentBuilder, int startIndex) {
        String msg = scheduleMsgContentBuilder.toString();//从第一个位置开始找<&>
        // Limit 2 splits only at the first <&>, so contents[1] keeps the later markers; the text
        // must hold a <&> or contents[1] is out of range.
        String[] contents = msg.split("<&>", 2);
        // Text from startIndex on is rebuilt below; earlier text and spans already set stay.
        scheduleMsgContentBuilder.delete(startIndex, scheduleMsgContentBuilder.length());

        StringBuffer tmpMsgContent = new StringBuffer(contents[1]);
        int highlightIndex = tmpMsgContent.indexOf("<&>");//找到第二个<&>的位置
        // Replaces the marked text plus its closing marker with just the text, e.g. contents[1]
        // "ab<&>cd" gives highlightIndex 2 and becomes "abcd".
        tmpMsgContent.replace(0, tmpMsgContent.indexOf("<&>") + 3, tmpMsgContent.substring(0, highlightIndex));//去掉第二个<&>

        if (startIndex == 0) {//一开始进入此方法时,需要将普通内容加上第一个<&>前的内容,并且<&>的位置手动更新
            scheduleMsgContentBuilder.append(contents[0]);
        }
        scheduleMsgContentBuilder.append(tmpMsgContent.toString());

        // Example: "x<&>ab<&>cd" from 0 becomes "xabcd" with the span over 1 to 3, underlining
        // "ab".
        scheduleMsgContentBuilder.setSpan(new UnderlineSpan(), contents[0].length(), contents[0].length() + highlightIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//增加下划线
        int underlineIndex = scheduleMsgContentBuilder.toString().indexOf("<&>");//判断下一个<&>的位置
        if (underlineIndex > -1) {//说明还有嵌套下划线或者高亮
            return applyUnderlineSpans(scheduleMsgContentBuilder, underlineIndex);
        }

        return scheduleMsgContentBuilder;
    }

    /**
     * 获取内置emotion对应的字符串
     *
     * @param emotion 内置emotion的id
     * @return String
     */
    public static final String getEmotionChar(int emotion) {
        if (emotion < 0 || emotion >= EmojiTags.emotionCodePoints.length) {
            throw new IllegalArgumentException("invaid sys emotcation index: " + emotion);
        }

        // Code points above the Basic Multilingual Plane become a surrogate pair, so the result
        // can be two chars long.
        return String.valueOf(Character.toChars(EmojiTags.emotionCodePoints[emotion]));
    }

    /**
     * 将文字中的 &lt;a/ 链接标签替换为 &lt;&amp;&gt; 分隔的标记
     *
     * @param msg 含有链接标签的文本
     * @return ;
     */
    public static String replaceLinkTags(String msg) {
        // The text must contain <a/, or contents[1] is out of range.
        String[] contents = msg.split("<a/", 2);
        StringBuffer tmpMsgContent = new StringBuffer(contents[1]);
        if (tmpMsgContent.toString().contains(">") && tmpMsgContent.toString().length() > tmpMsgContent.indexOf(">")) {
            // Replaces everything through the first > with <&>, the text before id=, <&> and a
            // space, e.g. "x<a/name id=5>rest" becomes "x<&>name <&> rest".
            tmpMsgContent.replace(0, tmpMsgContent.indexOf(">") + 1, "<&>" + tmpMsgContent.substring(0, tmpMsgContent.indexOf("id=")) + "<&> ");
        }
        if (tmpMsgContent.toString().contains("<a/")) {//有嵌套的key
            return contents[0] + replaceLinkTags(tmpMsgContent.toString());
        }
        return contents[0] + tmpMsgContent.toString();
    }

    /**
     * The tag of face emotion, numbered as replaceEmotionTags reads it: from 90 on, the index
     * plus 10.
     */
    public static String getEmotionTag(int emotion) {
        return "<i/img" + (emotion >= 90 ? emotion + 10 : emotion) + ">";
    }

    /**
     * Swaps each <i/img N> tag for EmojiTags.emotionTags[N], with N over 99 reduced by 10, e.g.
     * <i/img105> reads index 95, undoing getEmotionTag. The matcher is rebuilt after each swap
     * because the string changed, so each search starts again from the beginning.
     */
    public static String replaceEmotionTags(String name) {
        String expression = "<i/img(\\d{1,3})>";
        Pattern compile = Pattern.compile(expression);
        Matcher matcher = compile.matcher(name);
        while (matcher.find()) {

            int start = matcher.start();
            int end = matcher.end();
            String group = matcher.group(1);
            int emotionId = Integer.valueOf(group);

            if (emotionId > 99) {//100及以上的编号减去10
                emotionId -= 10;
            }
            String target = EmojiTags.emotionTags[emotionId];
            StringBuilder sb = new StringBuilder(name);
            name = sb.replace(start, end, target).toString();
            matcher = compile.matcher(name);
        }
        return name;
    }

    /**
     * Deletes the unit before the cursor as TextUtils.getOffsetBefore defines it, so a surrogate
     * pair goes as one; at offset 0 both offsets match and nothing is deleted.
     */
    public static final void deleteBeforeCursor(EditText input) {
        Editable editable = input.getText();
        int selStart = input.getSelectionStart();
        int before = TextUtils.getOffsetBefore(input.getText(),
                selStart);

        if (selStart != before) {
            editable.delete(Math.min(selStart, before),
                    Math.max(selStart, before));
        }

    }

    public static int getFactionHeadRes() {
        return R.drawable.faction_head;
    }


}
