/*
 * Invoking this runs the given callback's success hook.
 */
package com.didi.tools.ultron.loader

class CallbackSuccessAction(
    private val loadCallback: LoadCallback
) {

    suspend operator fun invoke() {
        loadCallback.onSuccess()
    }

}
