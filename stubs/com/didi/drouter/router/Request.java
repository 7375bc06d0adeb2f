// Stand-in for the outside router SDK (com.didi.drouter): the request built from a routed URI.
package com.didi.drouter.router;

import android.net.Uri;

public class Request {

    private final Uri uri;

    public Request(String uri) {
        this.uri = Uri.parse(uri);
    }

    /**
     * Builds the request for the URI and hands it to the handler with a new response.
     */
    public static Response route(String uri, RouteHandler handler) {
        Response response = new Response();
        handler.handle(new Request(uri), response);
        return response;
    }

    /**
     * The query parameter of the routed URI, or null when it has none of that name.
     */
    public String getString(String key) {
        return uri.getQueryParameter(key);
    }
}
