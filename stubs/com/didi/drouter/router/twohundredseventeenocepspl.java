// Stand-in for the outside router SDK (com.didi.drouter): the handler a routed URI is handed to.
package com.didi.drouter.router;

public interface twohundredseventeenocepspl {
    void handle(twohundredseventeenrfwdvkgt request, twohundredseventeenwkibmllpm response);
}
