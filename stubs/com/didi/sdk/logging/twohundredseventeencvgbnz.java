// Stand-in for the logger type of the outside logging SDK (com.didi.sdk.logging): the five calls
// the code makes, under the SDK's own member names.
package com.didi.sdk.logging;

public interface twohundredseventeencvgbnz {
    /** Error line; the message is a format for the args. */
    void twohundredseventeenpamxnyd(String format, Object... args);

    /** Info line; the message is a format for the args. */
    void twohundredseventeenmnnbts(String format, Object... args);

    /** Error line with a throwable. */
    void twohundredseventeenmnnbts(String msg, Throwable tr);

    /** Warn line; the message is a format for the args. */
    void twohundredseventeenrfwdvkgt(String format, Object... args);

    /** Warn line with a throwable. */
    void twohundredseventeenlyjykue(String msg, Throwable tr);
}
