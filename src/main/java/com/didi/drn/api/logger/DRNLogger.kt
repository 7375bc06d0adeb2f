/*
 * Declares a single-method sink for plain string log messages.
 */
package com.didi.drn.api.logger

interface DRNLogger {

    fun log(msg: String)
}
