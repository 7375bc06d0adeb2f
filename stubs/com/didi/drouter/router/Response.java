// Stand-in for the outside router SDK (com.didi.drouter): the response of one routing.
package com.didi.drouter.router;

public class Response {
}
