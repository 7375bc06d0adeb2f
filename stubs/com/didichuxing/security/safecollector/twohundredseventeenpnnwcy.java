// Stand-in for the outside safe-collector SDK's app-info helper (com.didichuxing.security.safecollector):
// gives the app's package name.
package com.didichuxing.security.safecollector;

import android.content.Context;

public class twohundredseventeenpnnwcy {
    private twohundredseventeenpnnwcy() {
    }

    public static String twohundredseventeenlyjykue(Context context) {
        return context.getPackageName();
    }
}
