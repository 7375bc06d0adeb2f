/*
 * Checks that DmcMessage copies a UnifyReq's header fields and parses its body into the type
 * captured by a TypeHolder, including a generic List of Item. A message from a bare JSONObject
 * takes the UnifyReq defaults for its header, and a body that does not fit the type throws Gson's
 * JsonParseException.
 */
package com.didi.sdk.business.api.dmc.message;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.business.api.dmc.TypeHolder;
import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.google.gson.JsonParseException;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

public class DmcMessageTest {

    static class Item {
        String name;
        int n;
    }

    private static UnifyReq req(String body) {
        // Arguments map in order to id, msgId, msgType, businessId, expireTime, level, media and
        // body, as the joined string below checks.
        return new UnifyReq(7, "m1", "order", 260, 60, "high", "voice", body);
    }

    @Test
    public void copiesHeaderAndParsesGenericBody() {
        DmcMessage<List<Item>> msg = new DmcMessage<>(req("[{\"name\":\"a\",\"n\":1},{\"name\":\"b\",\"n\":2}]"),
                new TypeHolder<List<Item>>() {});
        assertEquals("7 m1 order 260 60 high voice",
                msg.id + " " + msg.msgId + " " + msg.msgType + " " + msg.businessId + " " + msg.expireTime
                        + " " + msg.level + " " + msg.media);
        assertEquals(2, msg.body.size());
        assertEquals("b", msg.body.get(1).name);
        assertEquals(2, msg.body.get(1).n);
    }

    @Test
    public void bodyOnlyMessageHasDefaultHeader() throws Exception {
        DmcMessage<Item> msg = new DmcMessage<>(new JSONObject("{\"name\":\"a\",\"n\":3}"), new TypeHolder<Item>() {});
        assertEquals(UnifyReq.DEFAULT_ID, msg.id);
        assertEquals(UnifyReq.DEFAULT_BUSINESS_ID, msg.businessId);
        assertEquals(UnifyReq.DEFAULT_EXPIRE_TIME, msg.expireTime);
        assertEquals("", msg.msgId + msg.msgType + msg.level + msg.media);
        assertEquals(3, msg.body.n);
    }

    @Test(expected = JsonParseException.class)
    public void bodyNotFittingTheTypeThrows() {
        // A JSON object where a list is expected is rejected.
        new DmcMessage<>(req("{\"name\":\"a\"}"), new TypeHolder<List<Item>>() {});
    }
}
