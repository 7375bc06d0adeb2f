package com.didi.tools.ultron.loader

import kotlin.coroutines.Continuation

/**
 * Holds one load failure so a later suspend call can hand the throwable to the callback.
 */
class CallbackFailureAction(
    private val loadCallback: LoadCallback,
    // Captured from the enclosing suspend call; the callback itself does not use it.
    private val continuation: Continuation<Any>,
    private val throwable: Throwable
) {

    suspend operator fun invoke() {
        loadCallback.onFailure(throwable = throwable)
    }

}
