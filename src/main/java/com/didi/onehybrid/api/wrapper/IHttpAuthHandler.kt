package com.didi.onehybrid.api.wrapper

/**
 * An HTTP auth request of a page; getOriginEntity gives the wrapped platform handler, if any.
 */
interface IHttpAuthHandler {

    fun useHttpAuthUsernamePassword(): Boolean

    fun cancel()

    fun proceed(username: String?, password: String?)

    fun getOriginEntity(): Any?
}
