package com.didi.payment.base.utils;

import java.io.Closeable;
import java.io.IOException;

public class IOUtil {

    /** Closes c if it is not null and ignores an IOException. */
    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignore) {
            // nothing to do
        }
    }
}
