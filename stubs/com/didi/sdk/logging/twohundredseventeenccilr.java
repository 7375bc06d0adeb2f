// Stand-in for the logger factory of the outside logging SDK (com.didi.sdk.logging): its loggers
// write to the Android log under the tag they were made for.
package com.didi.sdk.logging;

import android.util.Log;

public class twohundredseventeenccilr {
    private twohundredseventeenccilr() {
    }

    public static twohundredseventeencvgbnz twohundredseventeenppqjqvlv(final String tag) {
        return new twohundredseventeencvgbnz() {
            @Override
            public void twohundredseventeenpamxnyd(String format, Object... args) {
                Log.e(tag, String.format(format, args));
            }

            @Override
            public void twohundredseventeenmnnbts(String format, Object... args) {
                Log.i(tag, String.format(format, args));
            }

            @Override
            public void twohundredseventeenmnnbts(String msg, Throwable tr) {
                Log.e(tag, msg, tr);
            }

            @Override
            public void twohundredseventeenrfwdvkgt(String format, Object... args) {
                Log.w(tag, String.format(format, args));
            }

            @Override
            public void twohundredseventeenlyjykue(String msg, Throwable tr) {
                Log.w(tag, msg, tr);
            }
        };
    }
}
