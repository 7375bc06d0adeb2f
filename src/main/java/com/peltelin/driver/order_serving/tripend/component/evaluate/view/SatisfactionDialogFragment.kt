/*
 * Lists the satisfaction options of an order as a row of EvaluateContentView cells and submits the
 * one the driver taps. Tapping a cell records it in chosen and enables submit when an order id
 * exists; submit then sends it with EvaluateSubmitRequest through sendChoice, which calls the
 * SubCommitListener after a response.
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
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces.SubCommitListener
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackSatisfaction
import com.peltelin.driver.order_serving.tripend.component.evaluate.request.EvaluateSubmitRequest

/** The satisfaction options of an order: the driver picks one and submits it. */
class SatisfactionDialogFragment : DialogFragment() {
    private var subCommitListener: SubCommitListener? = null
    /**
     * Null until a cell is tapped; submit does nothing while it is null.
     */
    private var chosen: ContentEvaluate? = null

    fun setSubCommitListener(listener: SubCommitListener) {
        subCommitListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.hh_evaluate_dialog, container, false)
        val args = requireArguments()
        val satisfaction = args.getSerializable("data_feedbackSatisfaction") as FeedbackSatisfaction
        val oid = args.getString("order_id")

        root.findViewById<TextView>(R.id.evaluate_dialog_title).text = satisfaction.titleEvaluate
        val submit = root.findViewById<Button>(R.id.evaluate_dialog_submit)
        submit.setText(R.string.hh_evaluate_submit)
        submit.isEnabled = false
        val options = root.findViewById<LinearLayout>(R.id.evaluate_dialog_options)
        // A null collection shows no cells and null entries are skipped, so [a, null, b] gives two
        // cells.
        for (content in satisfaction.contentEvaluateCollection.orEmpty().filterNotNull()) {
            val cell = EvaluateContentView(root.context)
            // Width 0 with weight 1 gives each cell an equal share of the row, a third each for
            // three options.
            cell.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            cell.setEvaluateIcon(content.stateEvaluate, content.iconUnchoseUrl)
            cell.setContentText(content.iconText)
            cell.setOnClickListener {
                // Clearing every child of the row first leaves only the tapped cell selected.
                for (i in 0 until options.childCount) options.getChildAt(i).isSelected = false
                cell.isSelected = true
                chosen = content
                submit.isEnabled = oid != null
            }
            options.addView(cell)
        }
        submit.setOnClickListener {
            val choice = chosen ?: return@setOnClickListener
            // oid!! cannot fail here: the button is enabled only after a cell was tapped while oid
            // was non-null.
            sendChoice(this, root, { EvaluateSubmitRequest().submitSatisfaction(oid!!, choice.stateEvaluate, it) }) {
                subCommitListener?.onSubmitCommit()
            }
        }
        return root
    }
}
