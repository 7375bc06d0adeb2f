/*
 * Checks that JsonParser.fromJson fills a plain class's fields from JSON by name and returns null
 * for an empty or null string.
 */
package com.didi.map.sdk.assistant.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class JsonParserTest {

    static class Item {
        String name;
        int count;
    }

    @Test
    public void parsesIntoTheClassAndNullForEmpty() {
        Item item = JsonParser.fromJson("{\"name\":\"a\",\"count\":3}", Item.class);
        assertEquals("a", item.name);
        assertEquals(3, item.count);
        assertNull(JsonParser.fromJson("", Item.class));
        assertNull(JsonParser.fromJson(null, Item.class));
    }
}
