// Stand-in for the base SDK's ImageSignUtils (outside code): signs a JPEG by putting a comment segment
// after its start marker that holds the params and the SHA-256 of params and image.
package com.didichuxing.dfbasesdk.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class ImageSignUtils {
    public static byte[] sign(Context context, byte[] jpeg, String params) throws Exception {
        if (jpeg.length < 2 || (jpeg[0] & 0xff) != 0xff || (jpeg[1] & 0xff) != 0xd8) {
            throw new IllegalArgumentException("not a JPEG");
        }
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(params.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest(jpeg)) {
            hex.append(String.format("%02x", b));
        }
        byte[] comment = (params + "|" + hex).getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(jpeg, 0, 2);
        out.write(new byte[]{(byte) 0xff, (byte) 0xfe, (byte) ((comment.length + 2) >> 8), (byte) (comment.length + 2)});
        out.write(comment);
        out.write(jpeg, 2, jpeg.length - 2);
        return out.toByteArray();
    }
}
