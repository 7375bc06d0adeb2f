/*
 * Adapts Android's HttpAuthHandler to IHttpAuthHandler by forwarding each call; with a null
 * handler, the calls do nothing and useHttpAuthUsernamePassword returns false.
 */
package com.didi.onehybrid.android.wrapper

import android.webkit.HttpAuthHandler
import com.didi.onehybrid.api.wrapper.IHttpAuthHandler

class HttpAuthHandlerImpl(val origin: HttpAuthHandler?) : IHttpAuthHandler {

    override fun useHttpAuthUsernamePassword(): Boolean {
        return origin?.useHttpAuthUsernamePassword()?:false
    }

    override fun cancel() {
        origin?.cancel()
    }

    override fun proceed(username: String?, password: String?) {
        origin?.proceed(username, password)
    }

    override fun `getOriginEntity`(): Any? {
        return origin
    }

}
