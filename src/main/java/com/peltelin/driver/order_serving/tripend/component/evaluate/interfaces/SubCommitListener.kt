package com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces

/** Told after the satisfaction choice was submitted. */
interface SubCommitListener {
    fun onSubmitCommit()
}
