// Stand-in for the outside string codec (com.kuaidadi.dss.codec) that the tracker stores values with.
package com.kuaidadi.dss.codec;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Reversible encoding of stored values: Base64 of the UTF-8 bytes. Null stays null.
 */
public class StringCodec {

    public static String encode(String plain) {
        return plain == null ? null : Base64.getEncoder().encodeToString(plain.getBytes(StandardCharsets.UTF_8));
    }

    public static String decode(String encoded) {
        return encoded == null ? null : new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
    }
}
