// Stand-in for the outside router SDK (com.didi.drouter): the handler a routed URI is handed to.
package com.didi.drouter.router;

public interface RouteHandler {
    void handle(Request request, Response response);
}
