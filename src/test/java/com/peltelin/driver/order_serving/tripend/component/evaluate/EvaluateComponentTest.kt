/*
 * Robolectric tests that drive the trip-end evaluation component inside a bare FragmentActivity,
 * backed by a local DriverApiServer that serves the orders.json fixture. Each test calls init with
 * an order id and hands the component questionnaire or satisfaction data parsed from the same
 * fixture. It then clicks the component's cells or its detail entrance and checks the rendered
 * texts and colors, the dialog fragment committed under tag "dialog_priority_0", the logged
 * tracking event, or what the server stored. Work that finishes after a server reply is waited for
 * by polling with await, and each click first moves the paused looper clock so the fast-click
 * guard lets it through.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.ReviewDetailRouter
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateInfo
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateContentView
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateDialogFragment
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.SatisfactionDialogFragment
import com.peltelin.driver.order_serving.tripend.request.TripDetailLoader
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.FastClickUtil
import com.peltelin.driver.order_serving.serving.model.NTripDetailResponse
import driverapi.DriverApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.InputStreamReader
import java.nio.file.Paths
import java.time.Duration

@RunWith(org.robolectric.RobolectricTestRunner::class)
class EvaluateComponentTest {
    /**
     * One fixture both seeds the server and is parsed by info, so the expected texts and states
     * match what the server returns for each order id.
     */
    private val data = javaClass.getResource("/driverapi/orders.json")!!
    private lateinit var server: DriverApiServer
    private lateinit var activity: FragmentActivity
    private lateinit var component: EvaluateComponent

    @Before
    fun setUp() {
        // A new server is started from the fixture before each test and shut down in tearDown.
        server = DriverApiServer.start(Paths.get(data.toURI()))
        // setup() moves the activity through create, start and resume, so the component can commit
        // dialog fragments to its fragment manager.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        component = EvaluateComponent(activity)
        activity.setContentView(component)
        // Clears the log buffer so that log assertions only see messages from this test.
        ShadowLog.clear()
        FastClickUtil.isFastClick() // the fake clock restarts per test: start the interval afresh
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Parses the fixture again on each call and returns the evaluateInfo object for the order id,
     * so each call yields a fresh object that a test may mutate without changing what later calls
     * return; an id missing from the fixture fails with an exception.
     */
    private fun info(oid: String): EvaluateInfo = InputStreamReader(data.openStream()).use {
        Gson().fromJson(JsonParser.parseReader(it).asJsonObject[oid].asJsonObject["evaluateInfo"], EvaluateInfo::class.java)
    }

    /**
     * The order id may be null; the other two arguments are the same in every test.
     */
    private fun init(oid: String?) = component.initGlobalData(activity, oid, 0, "travel-1")
    /**
     * Runs the tasks already due on the paused main looper without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Polls done for up to five seconds of real time, idling the main looper between checks so
     * that callbacks posted from server replies get to run; on timeout, check throws
     * IllegalStateException naming what was awaited.
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            idle(); Thread.sleep(10)
        }
    }

    private fun click(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the fast-click interval
        // performClick is true only when a click listener ran, so clicking a view without one
        // fails the test; the idle afterwards runs posted work such as fragment commits.
        assertTrue(v.performClick()); idle()
    }

    /**
     * These accessors look the views up on every read, so they reflect the component's latest
     * redraw.
     */
    private val title get() = component.findViewById<TextView>(R.id.component_tv_evaluate_title).text.toString()
    private val entrance get() = component.findViewById<TextView>(R.id.component_tv_toDetail)
    /**
     * Every child of the content container is cast to EvaluateContentView, so a child of any other
     * type fails the cast.
     */
    private val cells: List<EvaluateContentView>
        get() = component.findViewById<LinearLayout>(R.id.component_container_evaluate_content)
            .let { c -> (0 until c.childCount).map { c.getChildAt(it) as EvaluateContentView } }
    private val texts get() = cells.map { it.contentView.text.toString() }
    private fun color(v: EvaluateContentView) = v.contentView.currentTextColor
    private fun res(id: Int) = activity.getColor(id)
    /**
     * Null when no dialog fragment with this tag is attached.
     */
    private fun dialog() = activity.supportFragmentManager.findFragmentByTag("dialog_priority_0") as DialogFragment?
    private fun closeDialog() = dialog()?.dismissNow()
    /**
     * Reads the shown EvaluateDialogFragment's arguments as the is_evaluated flag paired with the
     * chosen state; for example, 0 to 3 is a not-yet-replied evaluation opened from the third
     * option.
     */
    private fun evaluated(d: DialogFragment?) = (d as EvaluateDialogFragment).requireArguments()
        .let { it.getInt("is_evaluated") to (it.getSerializable("data_evaluate") as ContentEvaluate).stateEvaluate }

    @Test
    fun questionnaireShowsMatchingAnswersUploadsAndMovesOn() {
        // The list is the same object the component receives, and the component marks answers in
        // it in place, as checked below.
        val list = info("order-questionnaire").feedbackQuestionnaireList
        init("order-questionnaire")
        // Passing true shows every answer of the first question, all enabled.
        component.refreshQuestionEvaluateView(true, list, 0)
        assertEquals("Was the passenger on time?", title)
        assertEquals(listOf("Yes", "No"), texts)
        assertTrue(cells.all { it.isEnabled })

        // Choosing the second answer uploads it; on success the component moves on to the next
        // question.
        click(cells[1])
        await("next question") { title == "Was the pickup point right?" }
        assertEquals(1, list[0].questionAnswerStatus)
        var stored: NTripDetailResponse? = null
        // Reads the order back from the server to confirm the upload: the question is answered,
        // the first answer is not chosen and the second is.
        TripDetailLoader().loadTripDetail("order-questionnaire", null, true, false, object : NetRequestCallback<NTripDetailResponse> {
            override fun onReceiveResponse(requestId: String?, response: NTripDetailResponse?) { stored = response }
            override fun onReceiveError(requestId: String?, error: BaseNetResponse?) {}
        })
        await("trip detail") { stored != null }
        val q1 = stored!!.data.evaluateInfo.feedbackQuestionnaireList[0]
        assertEquals(listOf(1, 0, 1), listOf(q1.questionAnswerStatus, q1.answerList[0].answerIsChosen, q1.answerList[1].answerIsChosen))

        // With false, an answered question shows only its chosen answer, and that cell is
        // disabled.
        component.refreshQuestionEvaluateView(false, list, 0)
        assertEquals(listOf("No"), texts)
        assertFalse(cells[0].isEnabled)
        // With true again, starting from index 0, the answered first question is skipped and the
        // second one is shown.
        component.refreshQuestionEvaluateView(true, list, 0)
        assertEquals("Was the pickup point right?", title)
    }

    @Test
    fun questionnaireAnswerStaysClickableWhenUploadFails() {
        val list = info("order-questionnaire").feedbackQuestionnaireList
        // An order id the server doesn't know makes the answer upload fail.
        init("no-such-order")
        // With false, an unanswered question still shows its answers as clickable cells.
        component.refreshQuestionEvaluateView(false, list, 0)
        click(cells[0])
        await("error") { ShadowLog.getLogs().any { it.msg.contains("fail to upload feedback question data") } }
        // After the failure, the question, its status and the cell's click listener stay
        // unchanged, so the answer can be sent again.
        assertEquals("Was the passenger on time?", title)
        assertEquals(0, list[0].questionAnswerStatus)
        assertTrue(cells[0].isEnabled && cells[0].hasOnClickListeners())
    }

    @Test
    fun overallEvaluationShowsOptionsOrTheChosenOne() {
        init("order-evaluate")
        val s = info("order-evaluate").feedbackSatisfaction
        // An unreplied satisfaction shows one cell per option in the neutral color and hides the
        // detail entrance.
        component.refreshEvaluateView(s)
        assertEquals(listOf("Poor", "Fair", "Good"), texts)
        assertTrue(cells.all { color(it) == res(R.color.color_333333) })
        assertEquals(View.GONE, entrance.visibility)
        // Clicking the third option opens the evaluation dialog as not evaluated with state 3, and
        // logs the click event carrying that state.
        click(cells[2])
        assertEquals(0 to 3, evaluated(dialog()))
        assertTrue(ShadowLog.getLogsForTag("OmegaSDK").any {
            it.msg.contains("\"hh_tripend_evaluate_ck\"") && it.msg.contains("\"state_evaluate\":3")
        })
        closeDialog()

        // Once the satisfaction is replied, the options collapse into one summary cell colored by
        // the chosen option, and the detail entrance appears.
        s.isReplied = 1
        s.contentEvaluateCollection[2].isChosen = 1
        component.refreshEvaluateView(s)
        assertEquals(listOf("You rated the passenger good"), texts)
        assertEquals(res(R.color.color_FA6528), color(cells[0]))
        assertEquals(View.VISIBLE, entrance.visibility)
        assertEquals(activity.getString(R.string.hh_main_review_evaluate_detail), entrance.text.toString())

        // Moving the choice to the first option changes the color of the summary cell.
        s.contentEvaluateCollection[2].isChosen = 0
        s.contentEvaluateCollection[0].isChosen = 1
        component.refreshEvaluateView(s)
        assertEquals(res(R.color.color_FE2D21), color(cells[0]))
        // The entrance opens the dialog as evaluated with state 1 and starts the review detail
        // screen, titled with the entrance text.
        click(entrance)
        assertEquals(1 to 1, evaluated(dialog()))
        val route = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ReviewDetailRouter.ACTION_REVIEW_DETAIL, route.action)
        assertEquals(entrance.text.toString(), route.getStringExtra(ReviewDetailRouter.EXTRA_TITLE))
    }

    @Test
    fun detailEntranceOpensTheDialogOfTheReplyState() {
        init("order-evaluate")
        val info = info("order-evaluate")
        // The entrance is shown with the feedbackChangeText from the fixture.
        component.refreshEvaluateDetailEntrance(info)
        assertEquals(View.VISIBLE, entrance.visibility)
        assertEquals("Change my evaluation", entrance.text.toString())
        // While the satisfaction is unreplied, the entrance opens the satisfaction dialog.
        click(entrance)
        assertTrue(dialog() is SatisfactionDialogFragment)
        closeDialog()

        // The same info object is changed without another refresh, yet the next click opens the
        // evaluated dialog with state 2, so the entrance reads the data at click time.
        info.feedbackSatisfaction.isReplied = 1
        info.feedbackSatisfaction.contentEvaluateCollection[1].isChosen = 1
        click(entrance)
        assertEquals(1 to 2, evaluated(dialog()))

        val s = info.feedbackSatisfaction
        // A null satisfaction and an empty change text each hide the entrance.
        info.feedbackSatisfaction = null
        component.refreshEvaluateDetailEntrance(info)
        assertEquals(View.GONE, entrance.visibility)
        info.feedbackSatisfaction = s
        info.feedbackChangeText = ""
        component.refreshEvaluateDetailEntrance(info)
        assertEquals(View.GONE, entrance.visibility)
    }

    @Test
    fun refreshEvaluateDataLoadsTheOrderUnderTheQuestionnaireRule() {
        // With no order id, refreshEvaluateData shows no loading dialog.
        init(null)
        component.refreshEvaluateData()
        assertNull(ShadowDialog.getLatestDialog())

        init("order-evaluate")
        // With an order id, a loading dialog stays up until the reply arrives; then the three
        // option cells and the title are drawn.
        component.refreshEvaluateData()
        val loading: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        await("evaluation") { cells.size == 3 }
        assertFalse(loading.isShowing)
        assertEquals("How was your passenger?", title)

        // The component is first put into a replied state, with the first option chosen.
        val replied = info("order-evaluate")
        replied.feedbackSatisfaction.isReplied = 1
        replied.feedbackSatisfaction.contentEvaluateCollection[0].isChosen = 1
        component.refreshEvaluateView(replied.feedbackSatisfaction)
        component.refreshEvaluateDetailEntrance(replied)
        init("order-questionnaire")
        component.refreshEvaluateData()
        // The loading dialog closing marks the end of the questionnaire order's request.
        val loading2 = ShadowDialog.getLatestDialog()
        await("questionnaire order") { !loading2.isShowing }
        assertEquals(listOf("You rated the passenger poor"), texts) // not redrawn
        click(entrance) // the cached, unreplied satisfaction
        assertTrue(dialog() is SatisfactionDialogFragment)
    }

    @Test
    fun submitsReachTheServerAndTheComponentShowsTheNewState() {
        init("order-evaluate")
        component.refreshEvaluateData()
        await("evaluation") { cells.size == 3 }
        // Choosing the third option and submitting the dialog sends the evaluation; the server's
        // reply redraws the summary as good, in that option's color.
        click(cells[2])
        click(dialog()!!.requireView().findViewById(R.id.evaluate_dialog_submit))
        await("evaluated") { texts == listOf("You rated the passenger good") }
        assertEquals(res(R.color.color_FA6528), color(cells[0]))

        // For the satisfaction order, picking the satisfaction dialog's first option and
        // submitting ends in a poor summary in the other color.
        init("order-satisfaction")
        component.refreshEvaluateDetailEntrance(info("order-satisfaction"))
        click(entrance)
        val view = (dialog() as SatisfactionDialogFragment).requireView()
        click(view.findViewById<LinearLayout>(R.id.evaluate_dialog_options).getChildAt(0))
        click(view.findViewById(R.id.evaluate_dialog_submit))
        await("satisfaction") { texts == listOf("You rated the passenger poor") }
        assertEquals(res(R.color.color_FE2D21), color(cells[0]))
    }
}
