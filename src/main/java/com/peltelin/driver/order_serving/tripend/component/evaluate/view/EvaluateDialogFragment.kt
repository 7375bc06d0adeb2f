/*
 * Shows one evaluation option in the shared hh_evaluate_dialog layout and, when the order is not
 * yet evaluated, sends it with EvaluateSubmitRequest. onCreateView reads the option, order id and
 * evaluated flag from the arguments and makes the button either close the dialog or submit.
 * sendChoice, which SatisfactionDialogFragment also uses, runs the request and finds the button
 * and message views by id in that layout, so both dialogs must inflate it.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate
import com.peltelin.driver.order_serving.tripend.component.evaluate.request.EvaluateSubmitRequest

/**
 * One evaluation option of an order. Not yet evaluated (is_evaluated 0): the driver submits it as the
 * order's evaluation; evaluated: it is only shown.
 */
class EvaluateDialogFragment : DialogFragment() {
    /**
     * Null unless setOnCommitListener was called; it runs only from a response callback, never on
     * error.
     */
    private var commitListener: (() -> Unit)? = null

    fun setOnCommitListener(listener: () -> Unit) {
        commitListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.hh_evaluate_dialog, container, false)
        // A missing is_evaluated reads as 0, so the option is treated as not evaluated; a missing
        // or wrongly typed data_evaluate makes the cast throw.
        val args = requireArguments()
        val evaluated = args.getInt("is_evaluated") == 1
        val content = args.getSerializable("data_evaluate") as ContentEvaluate
        val oid = args.getString("order_id")

        root.findViewById<TextView>(R.id.evaluate_dialog_title).text = content.explainText
        val cell = EvaluateContentView(root.context)
        cell.setEvaluateIcon(content.stateEvaluate, content.iconUnchoseUrl)
        cell.setContentText(content.iconText)
        root.findViewById<LinearLayout>(R.id.evaluate_dialog_options).addView(cell)

        val submit = root.findViewById<Button>(R.id.evaluate_dialog_submit)
        // A null order id leaves nothing to submit to, so it gets the close button just like an
        // evaluated order.
        if (evaluated || oid == null) {
            submit.setText(R.string.hh_evaluate_close)
            submit.setOnClickListener { dismissAllowingStateLoss() }
        } else {
            submit.setText(R.string.hh_evaluate_submit)
            submit.setOnClickListener {
                submitChoice(root) { EvaluateSubmitRequest().submitEvaluate(oid, content.stateEvaluate, it) }
            }
        }
        return root
    }

    private fun submitChoice(root: View, send: (NetRequestCallback<BaseNetResponse>) -> Unit) =
        sendChoice(this, root, send) { commitListener?.invoke() }
}

/** Sends a choice; on success tells [done] and closes the dialog, on error shows it and lets the driver retry. */
internal fun sendChoice(
    dialog: DialogFragment,
    root: View,
    send: (NetRequestCallback<BaseNetResponse>) -> Unit,
    done: () -> Unit,
) {
    val submit = root.findViewById<Button>(R.id.evaluate_dialog_submit)
    val message = root.findViewById<TextView>(R.id.evaluate_dialog_message)
    // Disabled for the whole round trip so a second tap cannot send the choice twice; only the
    // error path enables it again.
    submit.isEnabled = false
    send(object : NetRequestCallback<BaseNetResponse> {
        override fun onReceiveResponse(requestId: String?, response: BaseNetResponse?) {
            done()
            dialog.dismissAllowingStateLoss()
        }

        override fun onReceiveError(requestId: String?, error: BaseNetResponse?) {
            // The dialog stays open with the failure text, and the re-enabled button resends the
            // same choice.
            message.setText(R.string.hh_evaluate_submit_failed)
            message.visibility = View.VISIBLE
            submit.isEnabled = true
        }
    })
}
