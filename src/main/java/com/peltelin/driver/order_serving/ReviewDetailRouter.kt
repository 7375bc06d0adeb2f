package com.peltelin.driver.order_serving

import android.content.Intent
import com.didi.sdk.business.api.AppContextService

/** Opens the review detail page (the page of another module, reached by its action) under a title. */
object ReviewDetailRouter {
    const val ACTION_REVIEW_DETAIL = "com.peltelin.driver.action.REVIEW_DETAIL"
    const val EXTRA_TITLE = "title"

    fun route(title: String) {
        val context = AppContextService.getInstance().getContext()
        context.startActivity(
            Intent(ACTION_REVIEW_DETAIL)
                .setPackage(context.packageName)
                .putExtra(EXTRA_TITLE, title)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
