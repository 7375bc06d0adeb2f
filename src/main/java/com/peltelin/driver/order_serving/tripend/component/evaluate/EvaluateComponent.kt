/*
 * Shows a post-trip evaluation card that switches between a questionnaire mode (one question at a
 * time, answers uploaded on tap) and an overall satisfaction mode (icons that open rating
 * dialogs). The host must call initGlobalData before any refresh, because the click handlers,
 * dialogs and reload read the stored activity, oid, travelId and scene. The views inflated at
 * construction are reused by every refresh, which clears and refills the shared content container
 * and title. Submitting from either dialog calls refreshEvaluateData, which reloads trip detail
 * and either redraws the satisfaction view or only stores the new satisfaction data when
 * questionnaires are present.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.LoadingDialogHelper
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.view.DialogManager
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.FastClickUtil
import com.didi.sdk.tools.utils.StringUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.ReviewDetailRouter
import com.peltelin.driver.order_serving.serving.model.NTripDetailResponse
import com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces.SubCommitListener
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateInfo
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackQuestionnaire
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackSatisfaction
import com.peltelin.driver.order_serving.tripend.component.evaluate.request.QuestionnaireUploadRequest
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateContentView
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateDialogFragment
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.SatisfactionDialogFragment
import com.peltelin.driver.order_serving.tripend.request.TripDetailLoader

class EvaluateComponent : ConstraintLayout {

    private var travelId: String? = null
    /**
     * Read only by refreshEvaluateData to build the two boolean flags passed to the trip detail
     * loader.
     */
    private var scene: Int = 0
    /**
     * Order id passed to answer views, dialogs and requests; refreshEvaluateData does nothing
     * while it is empty.
     */
    private var oid: String? = null
    private lateinit var rootView: View
    private lateinit var detailEntrance: KfTextView
    private lateinit var tvEvaluateTitle: KfTextView
    private lateinit var contentContainer: LinearLayout

    private var activity: FragmentActivity? = null
    /**
     * Last satisfaction data seen; the detail entrance click handler reads this field when clicked
     * rather than at setup, so a later store by refreshEvaluateData changes what that handler acts
     * on.
     */
    private var feedbackSatisfaction: FeedbackSatisfaction? = null

    constructor(context: Context) : super(context) {
        // Every constructor inflates the layout, so the lateinit views are ready whether the
        // component is created in code or from XML.
        initGlobalView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initGlobalView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initGlobalView()
    }

    /**
     * 初始化控件
     */
    private fun initGlobalView() {
        // Attaching to this ConstraintLayout makes the layout's root a child of the component.
        rootView = LayoutInflater.from(context).inflate(
            R.layout.hh_main_view_component_evaluate, this, true
        )
        tvEvaluateTitle = rootView.findViewById(R.id.component_tv_evaluate_title)
        contentContainer = rootView.findViewById(R.id.component_container_evaluate_content)
        detailEntrance = rootView.findViewById(R.id.component_tv_toDetail)
    }

    /**
     * 初始化数据
     */
    fun initGlobalData(activity: FragmentActivity?, oid: String?, scene: Int, travelId: String) {
        this.activity = activity
        this.oid = oid
        this.travelId = travelId
        this.scene = scene
    }

    /**
     * 刷新问卷评价
     */
    fun refreshQuestionEvaluateView(
        isAutoRun: Boolean,
        questionnaireList: List<FeedbackQuestionnaire>,
        index: Int,
    ) {
        // An index past the end leaves the current title and answers on screen; the chained call
        // for index + 1 after an upload relies on this when the last question is answered.
        if (index >= questionnaireList.size) return
        val questionaireItem = questionnaireList[index]

        tvEvaluateTitle.text = questionaireItem.questionBody

        val finalAnswerStatus = questionaireItem.questionAnswerStatus

        // Clearing first means each call shows only one question's answers.
        if (contentContainer.childCount > 0) {
            contentContainer.removeAllViews()
        }
        for (answerItem in questionaireItem.answerList) {
            if (answerItem == null)
                return

            // 回答状态一致
            if (finalAnswerStatus == answerItem.answerIsChosen) {
                val answerView = EvaluateContentView(contentContainer.context)
                answerView.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
                answerView.oid = oid
                answerView.setQuestionAnswer(
                    finalAnswerStatus,
                    answerItem.answerState,
                    answerItem.answerText,
                    questionaireItem.questionId
                )
                answerView.setContentText(answerItem.answerText)

                if (finalAnswerStatus == 1) {
                    // 已经评价过的问题
                    answerView.isEnabled = false
                    contentContainer.addView(answerView)
                    // With auto-run, each answered question moves on to the next index, so a title
                    // and answers from a later question replace these when one exists.
                    if (isAutoRun)
                        refreshQuestionEvaluateView(true, questionnaireList, index + 1)
                } else {
                    // 未评价过的问题
                    answerView.isEnabled = true
                    answerView.setOnClickListener {
                        // Taps inside the utility's fast-click window are ignored, which keeps one
                        // tap from sending duplicate uploads.
                        if (FastClickUtil.isFastClick()) {
                            return@setOnClickListener
                        }
                        // 回传服务端
                        QuestionnaireUploadRequest().uploadAnswer(
                            oid!!,
                            questionaireItem.questionId,
                            questionaireItem.questionBody,
                            questionaireItem.questionStage,
                            answerItem.answerState,
                            answerItem.answerText, object : NetRequestCallback<BaseNetResponse> {
                                override fun onReceiveResponse(
                                    requestId: String?,
                                    response: BaseNetResponse?
                                ) {
                                    // The local model is updated before redrawing so that the
                                    // redraw at this index shows only the chosen answer, disabled.
                                    answerItem.answerIsChosen = 1
                                    questionaireItem.questionAnswerStatus = 1

                                    // Redrawing this index and then index + 1 means the next
                                    // question replaces this one when it exists; on the last
                                    // question the second call returns at once and the answered
                                    // state stays visible.
                                    refreshQuestionEvaluateView(
                                        false,
                                        questionnaireList,
                                        index
                                    )
                                    refreshQuestionEvaluateView(
                                        false,
                                        questionnaireList,
                                        index + 1
                                    )
                                }

                                override fun onReceiveError(
                                    requestId: String?,
                                    error: BaseNetResponse?
                                ) {
                                    // On failure the model and view are left unchanged, so the
                                    // answer remains tappable for another try.
                                    LogService.getInstance().printLog(
                                        "fail to upload feedback question data"
                                    )
                                }

                            })
                    }
                    contentContainer.addView(answerView)
                }
            }
        }
    }

    /**
     * 刷新总体评价入口显示
     */
    fun refreshEvaluateDetailEntrance(evaluateInfo: EvaluateInfo) {
        // Stored before the visibility check so later clicks and refreshEvaluateData work with the
        // same object.
        feedbackSatisfaction = evaluateInfo.feedbackSatisfaction
        // The entrance is shown only when both a label text and satisfaction data are present.
        if (StringUtil.isEmpty(
                evaluateInfo.feedbackChangeText
            ) || feedbackSatisfaction == null
        ) {
            detailEntrance.visibility = GONE
        } else {
            detailEntrance.visibility = VISIBLE
            detailEntrance.text = evaluateInfo.feedbackChangeText

            detailEntrance.setOnClickListener {
                if (FastClickUtil.isFastClick()) {
                    return@setOnClickListener
                }
                // With no satisfaction title there is nothing to show, so the click is ignored.
                if (StringUtil.isEmpty(
                        feedbackSatisfaction?.titleEvaluate
                    )
                ) {
                    return@setOnClickListener
                }

                // 未评价
                if (feedbackSatisfaction?.isReplied == 0) {
                    val dialog = SatisfactionDialogFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("data_feedbackSatisfaction", feedbackSatisfaction)
                    bundle.putString("order_id", oid)
                    dialog.arguments = bundle
                    dialog.setSubCommitListener(object :
                        SubCommitListener {
                        // After the satisfaction dialog is submitted, data is reloaded from the
                        // server rather than patched locally.
                        override fun onSubmitCommit() {
                            refreshEvaluateData()
                        }
                    })
                    DialogManager.getInstance()
                        .showDialog(
                            activity!!.supportFragmentManager,
                            dialog,
                            0
                        )
                } else if (feedbackSatisfaction?.isReplied == 1) {
                    // 已评
                    var contentEvaluate = feedbackSatisfaction!!.contentEvaluateCollection[0]
                    for (contentItem in feedbackSatisfaction!!.contentEvaluateCollection) {
                        if (contentItem.isChosen == feedbackSatisfaction!!.isReplied) {
                            contentEvaluate = contentItem
                            break
                        }
                    }
                    showEvaluateDialog(feedbackSatisfaction!!.isReplied, contentEvaluate)
                }
            }
        }
    }

    /**
     * 刷新总体评价显示
     *
     * @param feedbackSatisfaction 总体评价数据
     */
    fun refreshEvaluateView(feedbackSatisfaction: FeedbackSatisfaction) {
        // Overwrites the title set by refreshQuestionEvaluateView, since both modes share the same
        // title and container.
        tvEvaluateTitle.text = feedbackSatisfaction.titleEvaluate

        if (contentContainer.childCount > 0) {
            contentContainer.removeAllViews()
        }
        for (contentEvaluate in feedbackSatisfaction.contentEvaluateCollection) {
            // The same matching rule as for questions: unreplied data shows every unchosen option,
            // and replied data shows only the chosen one.
            if (contentEvaluate == null || contentEvaluate.isChosen != feedbackSatisfaction.isReplied) {
                continue
            }
            val evaluateView = EvaluateContentView(contentContainer.context)
            evaluateView.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
            evaluateView.setEvaluateIcon(
                contentEvaluate.stateEvaluate,
                contentEvaluate.iconUnchoseUrl
            )

            // 立即评价
            if (feedbackSatisfaction.isReplied == 0) {
                evaluateView.setContentText(contentEvaluate.iconText)
                evaluateView.setContentTextColor(R.color.color_333333)
                evaluateView.setOnClickListener {
                    if (FastClickUtil.isFastClick()) {
                        return@setOnClickListener
                    }
                    showEvaluateDialog(feedbackSatisfaction.isReplied, contentEvaluate)

                    EvaluateTracker.trackEvaluateClick(contentEvaluate.stateEvaluate)
                }
                // Visibility is set for each drawn item, so the last item drawn decides whether
                // the entrance is shown.
                detailEntrance.visibility = GONE
            } else {
                // 已评
                evaluateView.setContentText(contentEvaluate.explainText)
                // A stateEvaluate of 3 gets one text color and every other value gets the other.
                val color = if (contentEvaluate.stateEvaluate == 3) {
                    R.color.color_FA6528
                } else {
                    R.color.color_FE2D21
                }
                evaluateView.setContentTextColor(color)
                detailEntrance.setText(R.string.hh_main_review_evaluate_detail)
                // This listener replaces any click handler set earlier by
                // refreshEvaluateDetailEntrance.
                detailEntrance.setOnClickListener {
                    if (FastClickUtil.isFastClick()) {
                        return@setOnClickListener
                    }
                    showEvaluateDialog(feedbackSatisfaction.isReplied, contentEvaluate)

                    // The detail label string is passed to the router along with showing the
                    // dialog.
                    ReviewDetailRouter.route(
                        activity!!.resources
                            .getString(R.string.hh_main_review_evaluate_detail)
                    )
                }
                detailEntrance.visibility = VISIBLE
            }
            contentContainer.addView(evaluateView)
        }
    }

    /**
     * 显示弹窗
     *
     * @param contentEvaluate 反馈内容
     */
    private fun showEvaluateDialog(isEvaluated: Int, contentEvaluate: ContentEvaluate) {
        val dialog = EvaluateDialogFragment()
        val bundle = Bundle()
        bundle.putInt("is_evaluated", isEvaluated)
        bundle.putSerializable("data_evaluate", contentEvaluate)
        bundle.putString("order_id", oid)
        dialog.arguments = bundle
        // Submitting the dialog reloads the data so the card shows the new state.
        dialog.setOnCommitListener { refreshEvaluateData() }
        DialogManager.getInstance()
            .showDialog(activity!!.supportFragmentManager, dialog, 0)
    }

    /**
     * 拉取评价数据
     */
    fun refreshEvaluateData() {
        if (StringUtil
                .isEmpty(oid)
        ) return

        // The loading dialog is dismissed in both callbacks, so it closes whether the request
        // succeeds or fails.
        LoadingDialogHelper.getInstance().showLoading(activity)

        TripDetailLoader().loadTripDetail(
            oid!!, travelId, scene != 1, scene == 3,
            object : NetRequestCallback<NTripDetailResponse> {
                override fun onReceiveResponse(requestId: String?, response: NTripDetailResponse?) {
                    LoadingDialogHelper.getInstance().dismissLoading()
                    val evaluateInfo = response?.data?.evaluateInfo
                    if (evaluateInfo != null) {
                        // Without questionnaires the satisfaction view is drawn; with them, only
                        // the data is stored so the questionnaire stays on screen and the detail
                        // entrance uses the new data.
                        if (evaluateInfo.feedbackQuestionnaireList == null || evaluateInfo.feedbackQuestionnaireList.isEmpty()) {
                            this@EvaluateComponent.refreshEvaluateView(
                                evaluateInfo.feedbackSatisfaction
                            )
                        } else {
                            this@EvaluateComponent.feedbackSatisfaction =
                                evaluateInfo.feedbackSatisfaction
                        }
                    }
                }

                // On error the view keeps whatever it showed before the reload.
                override fun onReceiveError(requestId: String?, error: BaseNetResponse?) {
                    LoadingDialogHelper.getInstance().dismissLoading()
                }
            }
        )
    }
}
