// Stand-in for the outside router SDK (com.didi.drouter): the request built from a routed URI.
package com.didi.drouter.router;

import android.net.Uri;

public class twohundredseventeenrfwdvkgt {

    private final Uri uri;

    public twohundredseventeenrfwdvkgt(String uri) {
        this.uri = Uri.parse(uri);
    }

    /**
     * Builds the request for the URI and hands it to the handler with a new response.
     */
    public static twohundredseventeenwkibmllpm route(String uri, twohundredseventeenocepspl handler) {
        twohundredseventeenwkibmllpm response = new twohundredseventeenwkibmllpm();
        handler.handle(new twohundredseventeenrfwdvkgt(uri), response);
        return response;
    }

    /**
     * The query parameter of the routed URI, or null when it has none of that name.
     */
    public String twohundredseventeenpamxnyd(String key) {
        return uri.getQueryParameter(key);
    }
}
