/*
 * Checks the AssistantTexts instance's keyed text lists, its random picks of texts and contents,
 * and its default text.
 */
package com.didi.map.sdk.assistant;

import static org.junit.Assert.*;

import android.os.SystemClock;

import com.didi.map.sdk.assistant.net.bubble.TextContent;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssistantTextsTest {
    @Test
    public void storesAndPicksTexts() {
        AssistantTexts texts = AssistantTexts.getInstance();
        List<String> greet = Arrays.asList("hello", "hi");
        texts.putTexts("greet", greet);
        // Empty and null lists do not replace the stored greet list.
        texts.putTexts("greet", Collections.emptyList());
        texts.putTexts("greet", null);
        // Each of twenty draws must come from the stored list.
        for (int i = 0; i < 20; i++) {
            assertTrue(greet.contains(texts.randomText("greet")));
        }
        assertTrue(texts.hasTexts("greet"));
        assertFalse(texts.hasTexts("other"));
        // An unknown key gives the EMPTY constant, not null.
        assertEquals(AssistantTexts.EMPTY, texts.randomText("other"));

        texts.setTextContents(null);
        assertNull(texts.randomContent());
        TextContent content = new TextContent();
        texts.setTextContents(Collections.singletonList(content));
        assertSame(content, texts.randomContent());

        // The default is chosen by uptime parity; this reads the same clock, which under
        // Robolectric's paused clock does not move between the two reads.
        boolean odd = SystemClock.uptimeMillis() % 2 == 1;
        assertEquals(odd ? "搜索天安门" : "导航到天安门", texts.pickDefaultText());
    }
}
