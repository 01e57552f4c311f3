/*
 * Drives the walk feature end to end under Robolectric: a Host activity holds MainWalkFragment,
 * the tests tap its views, follow each started activity with open(), and advance the paused main
 * looper with idle() so that countdowns, timers and beats happen in virtual time. WalkSlowManager,
 * the MMKV store behind SpUtils and MetronomeSoundPool are shared singletons, so reset() puts them
 * back before each test and release() cancels any run and frees the pool after it. Beats are
 * counted from the shadow SoundPool's playback record. Stage cells are reordered with synthetic
 * touch events that copy a finger's long-press and slide.
 */
package com.evdador.metronomer.walk

import android.app.Activity
import android.content.Intent
import android.media.SoundPool
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialog.TipDialog
import com.evdador.metronomer.R
import com.evdador.metronomer.adapter_metronomer.WalkChangeDetailsAdapter
import com.evdador.metronomer.adapter_metronomer.WalkChangeStageAdapter
import com.evdador.metronomer.bean_metronomer.RunChangeBean
import com.evdador.metronomer.bean_metronomer.RunChangeDetailsBean
import com.evdador.metronomer.databinding.ItemRunChangeDetailsBinding
import com.evdador.metronomer.manager_metronomer.MetronomeSoundPool
import com.evdador.metronomer.manager_metronomer.WalkSlowManager
import com.evdador.metronomer.utils_metronomer.DateUtil
import com.evdador.metronomer.utils_metronomer.SpUtils
import com.evdador.metronomer.view_metronomer.activity.WalkChangeMessageActivity
import com.evdador.metronomer.view_metronomer.activity.WalkIntroduceActivity
import com.evdador.metronomer.view_metronomer.activity.WalkSlowIngActivity
import com.evdador.metronomer.view_metronomer.activity.WalkSlowResultActivity
import com.evdador.metronomer.view_metronomer.activity.WalkTargetActivity
import com.evdador.metronomer.view_metronomer.fragment.MainWalkFragment
import com.evdador.metronomer.view_metronomer.fragment.WalkChangeFragment
import com.evdador.metronomer.view_metronomer.fragment.WalkFixedFragment
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WalkTest {

    /** Stands in for MainActivity's walk page. */
    class Host : AppCompatActivity() {
        /**
         * setTheme has to come before super.onCreate to apply to the inflated views; commitNow
         * adds the fragment synchronously, so walk finds it by its tag as soon as setup() returns.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_EvdadorMetronome)
            super.onCreate(savedInstanceState)
            supportFragmentManager.beginTransaction().add(android.R.id.content, MainWalkFragment.newInstance(), "walk").commitNow()
        }
        val walk get() = supportFragmentManager.findFragmentByTag("walk") as MainWalkFragment
        /**
         * These casts assume MainWalkFragment keeps the fixed page at index 0 and the change page
         * at 1; any other order throws ClassCastException here.
         */
        val fixed get() = walk.fragments[0] as WalkFixedFragment
        val change get() = walk.fragments[1] as WalkChangeFragment
    }

    @Before
    fun reset() {
        // Every test starts as a 20-minute duration walk; releasing the pool and setting
        // soundIndex to 0 means beats() reads a pool that the test itself loads.
        WalkSlowManager.setRunMode("RUN_MODE_DURATION")
        WalkSlowManager.totalDuration = DateUtil.getDuration(20)
        SpUtils.mmkv = MMKV.defaultMMKV()
        MetronomeSoundPool.release()
        MetronomeSoundPool.soundIndex = 0
    }

    @After
    fun release() {
        // Cancelling here stops a run left going by a test from ticking on into the next one.
        WalkSlowManager.cancelRun()
        MetronomeSoundPool.release() // the pool is shared with the metronome's tests
    }

    /**
     * Moves the main looper's virtual clock forward by ms and runs every task that falls due;
     * without it nothing posted with a delay ever runs.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The extra 100 ms lets work posted while the fragment is created run before the test reads
     * its views.
     */
    private fun host() = Robolectric.buildActivity(Host::class.java).setup().get().also { idle(100) }

    private fun <T : Activity> open(from: Activity, cls: Class<T>): T {
        // nextStartedActivity takes the intent out of the shadow's queue, so each call sees the
        // next start, and a null later on means nothing else was started.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        // Building from the same intent carries its extras over, as a real launch would, and the
        // 100 ms idle lets the new page settle.
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle(100) }
    }

    /**
     * Built without an intent and not idled, so the clock starts at zero here; the tests that use
     * it set WalkSlowManager's mode, cadence and target first.
     */
    private fun run() = Robolectric.buildActivity(WalkSlowIngActivity::class.java).setup().get()

    /** Beats played so far: the walk plays the loaded tone's first sample (grand_classic). */
    private fun beats() = shadowOf(MetronomeSoundPool::class.java.getDeclaredField("soundPool")
        .apply { isAccessible = true }.get(MetronomeSoundPool) as SoundPool).getResourcePlaybacks(R.raw.grand_classic).size

    /**
     * drag passes one down time to every event so that DOWN, the MOVEs and UP read as a single
     * gesture; the default makes each call a gesture of its own.
     */
    private fun touch(view: View, action: Int, x: Float = 10f, y: Float = 10f, down: Long = SystemClock.uptimeMillis()) =
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))

    private fun RecyclerView.tap(position: Int) {
        // Idling first lets the RecyclerView lay out the holder, which !! needs; idling after lets
        // the click's posted updates land.
        idle(100)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle(100)
    }

    /** Long-press a cell, then slide it onto another cell, as a finger would. */
    private fun RecyclerView.drag(from: Int, to: Int) {
        idle(100)
        val a = findViewHolderForAdapterPosition(from)!!.itemView
        val b = findViewHolderForAdapterPosition(to)!!.itemView
        val x0 = a.left + a.width / 2f
        val y0 = a.top + a.height / 2f
        val down = SystemClock.uptimeMillis()
        touch(this, MotionEvent.ACTION_DOWN, x0, y0, down)
        // Holding past the system long-press timeout starts the drag before any move is sent.
        idle(ViewConfiguration.getLongPressTimeout() + 200L)
        for (i in 1..10) { // leftwards, ending just past the target cell's edge
            touch(this, MotionEvent.ACTION_MOVE, x0 + (b.left - a.left - 2) * i / 10f, y0 + (b.top - a.top) * i / 10f, down)
            idle(50)
        }
        touch(this, MotionEvent.ACTION_UP, b.left + b.width / 2f, b.top + b.height / 2f, down)
        // A full second lets the drop settle and the list reorder before the caller reads it.
        idle(1000)
    }

    /**
     * Values come back boxed as they were stored, so a check such as listOf<Any>(72, 24_000L) also
     * proves that stepNumber is an Int and duration a Long.
     */
    private fun Intent.values(vararg keys: String) = keys.map { extras!!.get(it) }

    private fun texts(vararg views: TextView) = views.map { it.text.toString() }

    /** What a view's background shows now: a selected view must look unlike an unselected one. */
    private fun look(view: View) = view.background.current.constantState
    private fun RecyclerView.cell(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun fixedWalkCountsDownTicksAtItsCadencePausesResumesAndStopsToTheDayTotal() {
        // Stamping the stored total with today's date makes the day start at 60 s already walked,
        // which the result page adds this walk to.
        SpUtils.put("LAST_RUN_TIME", DateUtil.getCurrentDateLong("yyyy-MM-dd"))
        SpUtils.put("LAST_RUN_DAY_DURATION", 60_000L)
        val host = host()
        val fixed = host.fixed.binding
        assertEquals("00:20", fixed.tvTime.text.toString())
        fixed.ivReduceTime.performClick() // 20 -> 10 min
        fixed.ivReduceTime.performClick() // 10 -> 9
        fixed.ivAddTime.performClick()    // 9 -> 10
        assertEquals("00:10", fixed.tvTime.text.toString())
        fixed.tvRateTwo.performClick()
        assertEquals(180, WalkSlowManager.cadence)
        fixed.tvStartRun.performClick()

        val walk = host.walk.binding
        // Ten ms in, the countdown already shows 3; three seconds later it shows GO, and one more
        // second hides it and opens the run page.
        idle(10)
        assertTrue(walk.downView.visibility == View.VISIBLE && walk.tvDownView.text == "3")
        idle(3000)
        assertEquals("GO", walk.tvDownView.text.toString())
        idle(1000)
        assertEquals(View.GONE, walk.downView.visibility)
        val run = open(host, WalkSlowIngActivity::class.java)
        val b = run.binding

        // With open()'s 100 ms this makes exactly 10 s of walking: 180 a minute gives 30 steps, 30
        // × 0.7 m = 21 m shows as 0.02 km, and 10:00 minus 10 s leaves 09:50.
        idle(9_900) // 10 s in: 180 steps a minute, 0.7 m a step
        assertEquals(listOf("30", "09:50", "0.02", "1.3"), texts(b.tvStepNumber, b.tvTargetView, b.tvDistanceNumber, b.tvJouleNumber))
        assertEquals(31, beats()) // one every 333 ms from 0 to 9990
        assertFalse(b.percentStopView.isShown || b.stopContentView.isShown) // the stop ring shows only while paused

        b.pauseView.performClick()
        assertTrue(b.stopView.visibility == View.VISIBLE && b.resumeView.visibility == View.VISIBLE)
        assertTrue(b.percentStopView.isShown && b.stopContentView.isShown)
        // Five paused seconds leave steps and beats where they stood.
        idle(5_000)
        assertEquals("30", b.tvStepNumber.text.toString())
        assertEquals(31, beats())
        b.resumeView.performClick()
        // Paused time doesn't count: 60 more seconds give 30 + 180 = 210 steps and 08:50 left, and
        // 181 new beats match one at the resume plus one every 333 ms up to 59 940 ms.
        idle(60_000)
        assertEquals(listOf("210", "08:50"), texts(b.tvStepNumber, b.tvTargetView))
        assertEquals(31 + 181, beats())

        b.pauseView.performClick()
        // Holding the stop view for 3 s raises the confirm dialog; confirming finishes the run
        // page and opens the result page.
        touch(b.stopView, MotionEvent.ACTION_DOWN) // hold to stop, then confirm
        idle(3_000)
        (ShadowDialog.getLatestDialog() as TipDialog).binding.dialogConfirm.performClick()
        assertTrue(run.isFinishing)
        val result = open(run, WalkSlowResultActivity::class.java).binding
        // The walk lasted 10 + 60 = 70 s (1分10秒), 210 × 0.7 m = 147 m shows as 0.15, and the day
        // total is the stored 60 s plus 70 s = 130 s (2分10秒), which is also saved.
        assertEquals(listOf("1分10秒", "210", "0.15", "9.10", "2分10秒"),
            texts(result.tvRunDuration, result.tvStep, result.tvDistance, result.tvJoule, result.tvRunSum))
        assertEquals(130_000L, SpUtils.getLong("LAST_RUN_DAY_DURATION"))

        fixed.tvStartRun.performClick() // the walk page goes away during a countdown
        idle(1_000)
        host.supportFragmentManager.beginTransaction().remove(host.walk).commitNow()
        idle(4_000)
        // The countdown would have ended within these 4 s, so no started activity shows it was
        // dropped along with the page.
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun distanceAndEnergyTargetsEndTheRunWhenReached() {
        // At 180 a minute steps grow by 3 a second and distance by 2.1 m a second.
        WalkSlowManager.cadence = 180
        WalkSlowManager.setRunMode("RUN_MODE_DISTANCE")
        WalkSlowManager.targetDistance = 0.05
        var run = run()
        assertTrue(run.binding.settingView.keepScreenOn) // the stored setting, on unless turned off
        // run() doesn't idle, so this is exactly 10 s: 50 m less 21 m leaves 29 m, shown as 0.03
        // km.
        idle(10_000)
        assertEquals(listOf("0.03", "00:10"), texts(run.binding.tvTargetView, run.binding.tvDurationNumber)) // 21 m of 50
        idle(13_000)
        assertFalse(run.isFinishing) // 69 steps, 48.3 m
        idle(1_000)
        assertTrue(run.isFinishing)  // 72 steps, 50.4 m
        var ended = shadowOf(run).nextStartedActivity
        // Distance travels in km: 72 × 0.7 m = 50.4 m arrives as 0.0504.
        assertEquals(listOf<Any>(72, 24_000L), ended.values("stepNumber", "duration"))
        assertEquals(0.0504, ended.getDoubleExtra("distance", 0.0), 1e-9)
        // A date one day back keeps the stored 10 minutes out of today's sum.
        SpUtils.put("LAST_RUN_TIME", DateUtil.getCurrentDateLong("yyyy-MM-dd") - 86_400_000L) // yesterday's 10 minutes
        SpUtils.put("LAST_RUN_DAY_DURATION", 600_000L)
        val result = Robolectric.buildActivity(WalkSlowResultActivity::class.java, ended).setup().get().binding
        assertEquals(listOf("没关系，下次再接再厉！", "0秒"), texts(result.tvShowView, result.tvRunSum)) // under a minute: not recorded, none today

        WalkSlowManager.setRunMode("RUN_MODE_JOULE")
        // With a 1 kcal target the walk ends at 8 s and 24 steps, the first whole second at which
        // the burnt total reaches 1.0.
        WalkSlowManager.targetJoule = 1
        SpUtils.put("RUN_SCREEN_LIGHT", false)
        run = run()
        assertFalse(run.binding.settingView.keepScreenOn)
        idle(7_000)
        assertEquals("0.1", run.binding.tvTargetView.text.toString()) // 0.9 of 1 kcal burnt
        assertFalse(run.isFinishing)
        idle(1_000)
        assertTrue(run.isFinishing)
        ended = shadowOf(run).nextStartedActivity
        assertEquals(listOf<Any>(24, 8_000L, 1.0), ended.values("stepNumber", "duration", "joule"))
        // Five more seconds after the run page has finished add no beats, so the beat stops with
        // the run.
        val beatsAtEnd = beats()
        idle(5_000)
        assertEquals(beatsAtEnd, beats())
    }

    @Test
    fun targetAndCadencePagesRefuseOverLimitsAndReturnThePick() {
        WalkSlowManager.setRunMode("RUN_MODE_DURATION")
        // 120 minutes shows as 02:00, the same hours:minutes form in which the default 20 shows as
        // 00:20.
        WalkSlowManager.totalDuration = DateUtil.getDuration(120)
        val host = host()
        host.fixed.binding.tvTime.performClick()
        val target = open(host, WalkTargetActivity::class.java)
        assertEquals("02:00", target.binding.tvTarget.text.toString()) // the stored target, an hour or more
        val input = target.binding.inputTargetView
        // The preview follows the input as it is typed, and the trailing point leaves 00:30
        // unchanged.
        input.setText("30")
        input.text.append(".") // the decimal filter lets a point through
        assertEquals("00:30", target.binding.tvTarget.text.toString())
        // Submits text and expects a refusal: the tip dialog is up and the page stays open; it
        // then dismisses the dialog and returns the dialog's message.
        fun confirm(text: String): String {
            target.binding.inputTargetView.setText(text)
            target.binding.tvConfirm.performClick()
            val tip = ShadowDialog.getLatestDialog() as TipDialog
            assertTrue(tip.isShowing && !target.isFinishing)
            tip.dismiss()
            return tip.binding.dialogContent.text.toString()
        }
        assertEquals("设定目标时间不能超过6个小时", confirm("250"))
        // Each mode is checked against its own limit when confirm is pressed.
        target.binding.modeDistanceView.performClick()
        assertEquals("设定目标距离不能超过100公里", confirm("101"))
        // Typing 1234 and then over-typing the last digit gives 1235, and the filter still lets .5
        // follow four whole digits.
        input.setText("1234")
        input.text.replace(3, 4, "5") // the last digit typed over
        input.text.append(".5")       // a decimal part after four whole digits
        assertEquals("1235.5", target.binding.tvTarget.text.toString())
        target.binding.modeJouleView.performClick()
        assertEquals("设定目标热量不能超过3000千卡", confirm("3001"))
        // 400 kcal is under the limit, so the page closes, stores the target, and the fixed page
        // switches to showing a kcal target.
        target.binding.inputTargetView.setText("400")
        target.binding.tvConfirm.performClick()
        assertTrue(target.isFinishing)
        assertEquals(400, WalkSlowManager.targetJoule)
        assertTrue(host.fixed.binding.tvJoule.text == "400" && host.fixed.binding.typeJouleView.visibility == View.VISIBLE)

        host.fixed.binding.rateMoreView.performClick()
        val rate = open(host, WalkIntroduceActivity::class.java)
        rate.binding.mRecyclerView.tap(9) // 140
        rate.binding.tvConfirm.performClick()
        assertTrue(rate.isFinishing)
        assertEquals(140, WalkSlowManager.cadence)
        assertTrue(host.fixed.binding.tvRateCustom.text == "140" && host.fixed.binding.tvRateCustom.visibility == View.VISIBLE)
    }

    @Test
    @Config(qualifiers = "h800dp") // a phone's height: the stage grid gets the room left under the editor's controls
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text takes its real width in the stage cells
    fun planEditedOnTheChangePageIsSavedAndSurvivesARestart() {
        val host = host()
        // Switches to the change page and lets it lay out before create is tapped.
        host.walk.binding.modeChangeView.performClick()
        idle(100)
        host.change.binding.createView.performClick()
        val edit = open(host, WalkChangeMessageActivity::class.java)
        val list = edit.binding.mRecyclerView
        fun stages() = (list.adapter as WalkChangeDetailsAdapter).items.map { it.rate to it.rateDuraton }

        // Position 1 starts out as the add cell; each tap on it adds a stage in front of it, and
        // the second tap(2) selects the stage that now sits at 2.
        list.tap(1)
        list.tap(2) // two stages added before the add cell
        list.tap(2)
        // The rate and duration buttons edit the selected stage, making it 200 a minute for 5
        // minutes, so the sum is 2 + 2 + 5 = 9 minutes.
        edit.binding.tvRateThree.performClick()
        edit.binding.tvDurationTwo.performClick()
        // The add cell is held in the items as rate -1 with 0 minutes, last in the list here.
        assertEquals(listOf(150 to 2L, 180 to 2L, 200 to 5L, -1 to 0L), stages())
        assertEquals("总时长：9分钟", edit.binding.sumDurationView.text.toString())
        idle(100)
        val cells = (0..3).map { ItemRunChangeDetailsBinding.bind(list.cell(it)) }
        // A label shows whole when its width covers both paddings plus the measured text; NATIVE
        // graphics make measureText return real widths.
        fun TextView.whole() = width >= paddingLeft + paddingRight + paint.measureText(text.toString())
        assertTrue(cells.take(3).all { it.tvRunRate.whole() && it.tvRunDuration.whole() }) // each stage shows its cadence and minutes
        assertTrue(cells[3].ivAdd.top >= 0 && cells[3].ivAdd.bottom <= cells[3].root.height) // the add cell shows whole
        assertNotEquals(look(cells[1].contentView), look(cells[2].contentView)) // the selected stage stands out
        list.drag(2, 1) // one cell at a time
        list.drag(1, 0)
        assertEquals(listOf(200 to 5L, 150 to 2L, 180 to 2L, -1 to 0L), stages())
        // Selects the 180 stage; two deletes take out the 180 and 150 stages, and the third is
        // refused with a toast because one stage must remain.
        list.tap(2)
        edit.binding.deleteView.performClick()
        edit.binding.deleteView.performClick()
        edit.binding.deleteView.performClick()
        assertEquals("请至少保留一个分段", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(200 to 5L, -1 to 0L), stages())
        // Tapping the add cell adds a stage, which the saved plan shows as 180 a minute for 2
        // minutes.
        list.tap(1)
        edit.binding.tvConfirm.performClick()
        assertEquals("模式名称不能为空", ShadowToast.getTextOfLatestToast())
        edit.binding.inputNameView.setText("晨走")
        edit.binding.tvConfirm.performClick()
        assertTrue(edit.isFinishing)

        // The change page's adapter should list the new plan first, equal field by field to this
        // bean.
        val saved = RunChangeBean(7L, "晨走", arrayListOf(RunChangeDetailsBean(200, 5L), RunChangeDetailsBean(180, 2L)), false)
        assertEquals(saved, host.change.adapter!!.items[0])
        // A second host reads the plans back from storage: the saved one comes first among ten.
        val again = host()
        again.walk.binding.modeChangeView.performClick()
        idle(100)
        assertEquals(10, again.change.runChangeList!!.size)
        assertEquals(saved, again.change.runChangeList!![0])
        // Deleting through the cell's icon, confirming the dialog and reloading leaves nine plans,
        // none of them the saved one.
        again.change.binding.mRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivDelet).performClick()
        (ShadowDialog.getLatestDialog() as TipDialog).binding.dialogConfirm.performClick()
        again.change.loadRunChangeList()
        assertEquals(9, again.change.runChangeList!!.size)
        assertFalse(again.change.runChangeList!!.contains(saved))
    }

    @Test
    fun planRunStartsWithoutCountdownWhenOffAndMovesStageByStageAtEachRate() {
        // With the countdown setting off, the run page opens at once and downView never shows.
        SpUtils.put("RUN_DOWN_TIMER", false)
        val host = host()
        host.walk.binding.modeChangeView.performClick()
        idle(100)
        host.change.binding.tvStartRun.performClick() // the first preset: 150,160,180,160,150 a minute each
        assertEquals(View.GONE, host.walk.binding.downView.visibility)
        val run = open(host, WalkSlowIngActivity::class.java)
        val stages = run.binding.changeRecyclerView.adapter as WalkChangeStageAdapter
        // A plan run shows the stage list in place of the cadence controls.
        assertTrue(run.binding.changeRecyclerView.visibility == View.VISIBLE && run.binding.rateParentView.visibility == View.GONE)
        host.change.binding.mRecyclerView.apply { assertNotEquals(look(cell(0)), look(cell(1))) } // the selected plan

        // With open()'s 100 ms this is 59.9 s into the first stage: 150 beats 60 000 / 150 = 400
        // ms apart (0 to 59 600), and 5:00 minus 59.9 s displays as 04:01.
        idle(59_800)
        assertEquals(150, beats()) // every 400 ms
        assertEquals("147", run.binding.tvStepNumber.text.toString())
        assertEquals("04:01", run.binding.tvTargetView.text.toString()) // time left of 5 minutes
        assertEquals(listOf(true, false), stages.items.take(2).map { it.isSelected })
        // At 119.9 s the second stage has added 160 beats, 375 ms apart, and is now the selected
        // one; steps rise by 160 to 307.
        idle(60_000)
        assertEquals(150 + 160, beats()) // then every 375 ms
        assertEquals("307", run.binding.tvStepNumber.text.toString())
        assertEquals("03:01", run.binding.tvTargetView.text.toString())
        assertEquals(listOf(false, true), stages.items.take(2).map { it.isSelected })
        run.binding.changeRecyclerView.apply { assertNotEquals(look(cell(0).findViewById(R.id.tv_run_rate)), look(cell(1).findViewById(R.id.tv_run_rate))) }
        // Past the 300 s total the run ends: 150 + 160 + 180 + 160 + 150 = 800 steps in 300 000
        // ms.
        idle(180_100)
        assertTrue(run.isFinishing)
        assertEquals(listOf<Any>(800, 300_000L), shadowOf(run).nextStartedActivity.values("stepNumber", "duration"))
    }
}
