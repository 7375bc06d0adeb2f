/*
 * Holds assistant prompt texts in one process-wide instance: a list of TextContent items set
 * wholesale, and lists of strings keyed by a type. Callers fill it through setTextContents and
 * putTexts, then draw one entry at random with randomContent or randomText, or check hasTexts
 * first.
 */
package com.didi.map.sdk.assistant;

import android.os.SystemClock;

import com.didi.map.sdk.assistant.net.bubble.TextContent;
import com.didi.sdk.util.collection.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AssistantTexts
{

    private AssistantTexts() {}

    /**
     * Holder pattern: the JVM initializes this nested class, and so creates INSTANCE, only on the
     * first getInstance call.
     */
    private static class Holder {
        static final AssistantTexts INSTANCE = new AssistantTexts();
    }

    public static AssistantTexts getInstance() {
        return Holder.INSTANCE;
    }
    public static final String EMPTY = "";

    private Map<String, List<String>> textMap = new HashMap<>();
    /**
     * Stays null until setTextContents runs; randomContent treats null like an empty list and
     * returns null.
     */
    private List<TextContent> textContents;

    public void setTextContents(List<TextContent> textList)
    {
        this.textContents = textList;
    }

    public TextContent randomContent()
    {
        if (!CollectionUtils.isEmpty(textContents))
        {
            Random random = new Random();
            return textContents.get(random.nextInt(textContents.size()));
        }
        else
        {
            return null;
        }
    }

    public void putTexts(String type, List<String> texts)
    {
        // A null or empty list is ignored, so any earlier list for that type is kept; a non-empty
        // list replaces it.
        if (!CollectionUtils.isEmpty(texts))
        {
            textMap.put(type, texts);
        }
    }

    public String randomText(String type)
    {
        if (!CollectionUtils.isEmpty(textMap))
        {
            List<String> texts = textMap.get(type);
            if (!CollectionUtils.isEmpty(texts))
            {
                Random random = new Random();
                // nextInt(size) yields 0 to size-1, so with three texts each of indexes 0, 1 and 2
                // can be picked.
                return texts.get(random.nextInt(texts.size()));
            }
        }
        // Returned for an unknown type, so callers get an empty string rather than null.
        return EMPTY;
    }

    // 按运行时间的奇偶在两条示例文本间切换
    public String pickDefaultText()
    {
        // An odd uptime, such as 1235 ms, gives 1 and picks the first text; an even one picks the
        // second.
        long time = SystemClock.uptimeMillis() % 2;
        if (time == 1)
        {
            return "搜索天安门";
        }
        else
        {
            return "导航到天安门";
        }
    }

    public boolean hasTexts(String type) {
        if (!CollectionUtils.isEmpty(textMap))
        {
            List<String> texts = textMap.get(type);
            if (!CollectionUtils.isEmpty(texts))
            {
                return true;
            }
        }
        return false;
    }

}
