package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.peltelin.driver.R

/** One cell of the evaluation row: an evaluation option (icon and text) or a questionnaire answer. */
class EvaluateContentView(context: Context) : LinearLayout(context) {
    var oid: String? = null
    var questionId: String? = null
        private set
    var answerState: Int = 0
        private set
    var stateEvaluate: Int = 0
        private set

    @DrawableRes
    var iconRes: Int = 0
        private set
    val iconView = ImageView(context)
    val contentView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        iconView.visibility = View.GONE
        contentView.gravity = Gravity.CENTER
        addView(iconView)
        addView(contentView)
    }

    /** Makes this cell an answer of a questionnaire question; status 1 = the question is answered. */
    fun setQuestionAnswer(status: Int, answerState: Int, answerText: String?, questionId: String?) {
        this.answerState = answerState
        this.questionId = questionId
        contentView.text = answerText
        isSelected = status == 1
    }

    fun setContentText(text: String?) {
        contentView.text = text
    }

    fun setContentTextColor(@ColorRes color: Int) {
        contentView.setTextColor(context.getColor(color))
    }

    /** Shows the icon of an evaluation state (the unchosen icon's url is for an image loader, which the app lacks). */
    fun setEvaluateIcon(stateEvaluate: Int, iconUnchoseUrl: String?) {
        this.stateEvaluate = stateEvaluate
        iconRes = when (stateEvaluate) {
            1 -> R.drawable.hh_evaluate_icon_state_1
            2 -> R.drawable.hh_evaluate_icon_state_2
            3 -> R.drawable.hh_evaluate_icon_state_3
            else -> R.drawable.hh_evaluate_icon_state_unknown
        }
        iconView.setImageResource(iconRes)
        iconView.visibility = View.VISIBLE
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        contentView.isEnabled = enabled
        iconView.isEnabled = enabled
    }
}
