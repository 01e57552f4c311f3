/*
 * Exercises the metronome tab inside a bare themed activity: MainMetronomeFragment with its
 * pendulum page at index 0 and its rotate page at index 1, the dialogs they open, the shared
 * MetronomePlayer, sound pools and MetronomeClock, saved beats and recordings in SoundStore, the
 * free-use limit and the lock overlay. Each test calls launch first and close runs after it. Time
 * moves only through idleMain, idleClock or waitUntil. Plays are counted from the SoundPool
 * shadows read by reflection, and pages are looked up fresh from the fragment manager on every
 * access.
 */
package com.evdador.metronomer.metronome

import android.Manifest
import android.app.Application
import android.media.SoundPool
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dialog.AdjustTimbreDialog
import app.dialog.CommentDialog
import app.dialog.FileSaveDialog
import app.dialog.MetronomeSettingDialog
import app.dialog.SelectBeatDialog
import app.dialog.SelectTimbreDialog
import app.dialog.SelectPresetDialog
import app.dialog.TipDialog
import app.recording.SoundStore
import com.evdador.metronomer.R
import com.evdador.metronomer.manager_metronomer.LegacyMetronomeSoundPool
import com.evdador.metronomer.manager_metronomer.MetronomeAudioSession
import com.evdador.metronomer.manager_metronomer.MetronomeClock
import com.evdador.metronomer.manager_metronomer.MetronomePlayer
import com.evdador.metronomer.manager_metronomer.MetronomeSoundPool
import com.evdador.metronomer.utils_metronomer.SpUtils
import com.evdador.metronomer.view_metronomer.fragment.MainMetronomeFragment
import com.evdador.metronomer.view_metronomer.fragment.MetronomePendulumFragment
import com.evdador.metronomer.view_metronomer.fragment.MetronomeRotateFragment
import com.evdador.metronomer.view_metronomer.widget.BeatLevelView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import kotlin.math.cos
import kotlin.math.sin

/** The metronome tab as MainActivity shows it: the host fragment with its pendulum and rotate pages. */
@RunWith(RobolectricTestRunner::class)
class MetronomeTabTest {

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_EvdadorMetronome)
            super.onCreate(savedInstanceState)
            // commitNow attaches the tab fragment, and its pages with it, before setup returns.
            supportFragmentManager.beginTransaction().add(android.R.id.content, MainMetronomeFragment.newInstance()).commitNow()
        }
    }

    private lateinit var controller: ActivityController<Host>
    /**
     * Getters, not stored fields: every access searches the current fragment list, and single()
     * throws if a page is missing or appears twice.
     */
    private val fragments get() = controller.get().supportFragmentManager.fragments
    private val tab get() = fragments.filterIsInstance<MainMetronomeFragment>().single().binding
    private val rot get() = fragments.filterIsInstance<MetronomeRotateFragment>().single().binding
    private val pen get() = fragments.filterIsInstance<MetronomePendulumFragment>().single().binding
    /**
     * The pendulum view's own binding; !! throws if the view has not created it.
     */
    private val pv get() = pen.pendulumView.binding!!

    /** Free uses are plentiful unless a test says otherwise; the player starts from 120 bpm in 4/4. */
    private fun launch(freeUses: Int = 1000) {
        // The free-use allowance is stored under spKeyGoodComment. 1000 keeps the comment dialog
        // away, while freeUses = 1 lets the last test reach it.
        SpUtils.put("spKeyGoodComment", freeUses)
        // The player is shared across tests, so tempo, metre and volume are reset on every launch.
        MetronomePlayer.bpm = 120; MetronomePlayer.beatsPerBar = 4; MetronomePlayer.beatUnit = 4; MetronomePlayer.volume = 1f
        shadowOf(MetronomeClock.getLooper()).pause() // ticks run only in idleClock (see there); each test's reset unpauses it
        controller = Robolectric.buildActivity(Host::class.java).setup()
        idleMain()
    }

    @After
    fun close() {
        // Guarded because a test can fail before launch. The controller runs the activity through
        // its remaining lifecycle, and the idle lets the teardown work it posted run.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        idleMain()
    }

    private fun idleMain(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * The clock's thread is paused, so its ticks run here and never while the test counts plays: the main looper's frames
     * move the shared clock too, and a running clock thread would tick (and plan the next tick) alongside the test.
     * What is due runs first on both loopers (a tick after onResume hands the swing's restart to the main looper).
     */
    private fun idleClock(ms: Long) {
        val clock = shadowOf(MetronomeClock.getLooper())
        // Due clock work runs first, then the main looper handles what that posted, then clock
        // time advances by ms, and a last main idle delivers the resulting UI changes.
        clock.idle(); idleMain(); clock.idleFor(Duration.ofMillis(ms)); idleMain()
    }

    /** Real time, for java.util.Timer and the recorder's thread, running the main looper meanwhile. */
    private fun waitUntil(ms: Long, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + ms
        // Returns done() after the wait, so a call with only ms gives false and serves as a plain
        // real-time pause.
        while (System.currentTimeMillis() < end && !done()) { idleMain(); Thread.sleep(5) }
        return done()
    }

    /**
     * Reads the private soundPool field of whichever pool object is passed, either
     * MetronomeSoundPool or LegacyMetronomeSoundPool.
     */
    private fun pool(o: Any) = shadowOf(o.javaClass.getDeclaredField("soundPool").apply { isAccessible = true }.get(o) as SoundPool)
    /**
     * Sums the playbacks of the given resources; by default both classic sounds, so accent and
     * weak beats both count.
     */
    private fun plays(o: Any, vararg res: Int = intArrayOf(R.raw.grand_classic, R.raw.low_classic)) = res.sumOf { pool(o).getResourcePlaybacks(it).size }

    private inline fun <reified T> dialog() = ShadowDialog.getLatestDialog() as T
    /**
     * A layout 4000 px tall gives far rows such as 13 a view holder; measure(0, 0) is an
     * UNSPECIFIED spec.
     */
    private fun RecyclerView.tap(i: Int) {
        idleMain(); measure(0, 0); layout(0, 0, 1080, 4000)
        findViewHolderForAdapterPosition(i)!!.itemView.performClick()
    }
    private fun RecyclerView.title(i: Int): String {
        idleMain(); measure(0, 0); layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(i)!!.itemView.findViewById<android.widget.TextView>(R.id.tv_title).text.toString()
    }

    private fun touch(view: View, action: Int, x: Float = 150f, y: Float = 150f) {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are the same uptime, and the trailing 0 is the meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    /** Turns the dial around its centre in 10-degree steps (3 degrees a beat per minute). */
    private fun turn(dial: View, from: Int, to: Int) {
        // Laid out at 300 by 300, the dial has its centre at (150, 150), and touch points sit on a
        // circle of radius 100.
        dial.layout(0, 0, 300, 300)
        val step = if (to > from) 10 else -10
        // The half-degree offset keeps each point off the exact axes; for example, deg 0 gives
        // about (250, 150.9).
        fun at(deg: Int) = (150 + 100 * cos(Math.toRadians(deg + 0.5))).toFloat() to (150 + 100 * sin(Math.toRadians(deg + 0.5))).toFloat()
        at(from).let { touch(dial, MotionEvent.ACTION_DOWN, it.first, it.second) }
        // Moves run from from + step to to inclusive: 0 to 90 sends nine moves, at 10, 20 and on
        // up to 90.
        for (deg in IntProgression.fromClosedRange(from + step, to, step)) at(deg).let { touch(dial, MotionEvent.ACTION_MOVE, it.first, it.second) }
        // ACTION_UP uses the default point (150, 150), which is the dial's centre.
        touch(dial, MotionEvent.ACTION_UP)
    }

    private fun bars() = (0 until rot.llBars.childCount).map { rot.llBars.getChildAt(it) as BeatLevelView }
    /**
     * Index of the bar marked as the current beat, or -1 when none is marked.
     */
    private fun lit() = bars().indexOfFirst { it.isBeatSelected }
    /**
     * Clicking the header's rotate view switches the ViewPager to index 1.
     */
    private fun toRotatePage() { tab.rotateView.performClick(); idleMain() }

    @Test
    fun rotatePlaysAtTheDialTempoLightingTheBarsInTurnWithinTheTempoBounds() {
        launch()
        toRotatePage()
        assertEquals(1, tab.viewPager.currentItem)
        assertEquals(true to false, tab.rotateView.isSelected to tab.pendulumView.isSelected) // the header marks the page shown
        turn(rot.rotateView, 0, 90)
        // Ninety degrees at 3 degrees per bpm adds 30; 149 allows for rounding of the angle.
        assertTrue(rot.tvBpm.text.toString() in listOf("149", "150")) // 120 + 90 / 3
        val stopped = rot.imgPlay.drawable.current
        rot.imgPlay.performClick()
        assertTrue(rot.imgPlay.isSelected)
        assertNotSame(stopped, rot.imgPlay.drawable.current) // the button shows that it plays
        assertEquals(rot.tvBpm.text.toString(), MetronomePlayer.bpm.toString())
        idleClock(400)
        val before = plays(MetronomeSoundPool)
        // Each 400 ms is one beat at 150 bpm, so four calls must add four plays and light bars
        // that advance by one, mod 4, such as 2, 3, 0, 1.
        val seen = (1..4).map { idleClock(400); lit() } // 150 bpm: a tick every 50 ms, a beat every 8 ticks
        assertEquals(4, plays(MetronomeSoundPool) - before)
        assertTrue("$seen", seen.zipWithNext().all { (a, b) -> b == (a + 1) % 4 })

        rot.imgPlay.performClick()
        // After stop, a further second adds no plays and leaves no bar lit.
        idleClock(1000)
        assertFalse(rot.imgPlay.isSelected)
        assertEquals(before + 4, plays(MetronomeSoundPool))
        assertEquals(-1, lit())

        assertEquals(MainMetronomeFragment.minBpm to MainMetronomeFragment.maxBpm, 15 to 400)
        // Starting from about 150, 300 taps would reach 450 without the cap, so the display stops
        // at 400, and turning the dial further does not pass it.
        repeat(300) { rot.ivVolumeAdd.performClick() }
        assertEquals("400", rot.tvBpm.text.toString())
        turn(rot.rotateView, 0, 90)
        assertEquals(400, MetronomePlayer.bpm)
        // Starting from 400, 400 taps would go below zero, so the display holds at the floor of
        // 15, and turning back 90 degrees keeps it there.
        repeat(400) { rot.ivVolumeReduce.performClick() }
        assertEquals("15", rot.tvBpm.text.toString())
        turn(rot.rotateView, 90, 0)
        assertEquals(15, MetronomePlayer.bpm)
    }

    @Test
    fun rotateAppliesATimeSignatureAPickedInstrumentOrRhythmAndTheVolumes() {
        launch()
        toRotatePage()
        rot.selectBeatView.performClick()
        // After 3/8 is confirmed, the bars, the display and the player's pattern all follow it
        // with 3 entries.
        dialog<SelectBeatDialog>().apply { showWithSelection(3, 8); idleMain(500); binding.dialogChecked.performClick() }
        assertEquals("3/8", rot.tvSelectBeat.text.toString())
        assertEquals(3, bars().size)
        assertEquals(3, MetronomePlayer.pattern!!.size)

        rot.selectTimbreView.performClick()
        val picker = dialog<SelectPresetDialog>()
        // Picking this sound starts playback and gives the bars a third level, so maxLevel is 3.
        picker.binding.mRecyclerView.tap(13) // 敲击贝斯: a rhythm sound with three more parts
        assertEquals("敲击贝斯", rot.tvSelectTimbre.text.toString())
        assertEquals(13, MetronomeSoundPool.soundIndex)
        assertTrue(rot.imgPlay.isSelected)
        assertEquals(3, bars().first().maxLevel)
        picker.binding.tablayout.getTabAt(1)!!.select()
        // A rhythm from the second tab sets the metre and tempo but keeps the chosen sound's name.
        picker.binding.mRecyclerView.tap(2) // Money-Pink Floyd, 4/7 at 126
        assertEquals(listOf("4/7", "126", "敲击贝斯"), listOf(rot.tvSelectBeat, rot.tvBpm, rot.tvSelectTimbre).map { it.text.toString() })
        assertEquals(4, bars().size)
        picker.dismiss()

        rot.ivMenuVolume.performClick()
        dialog<AdjustTimbreDialog>().binding.apply {
            assertEquals(View.VISIBLE, clVolumeOther.visibility)
            // Progress 0 to 100 maps to volume 0.0 to 1.0. Slider 1 sets the main volume, and
            // sliders 2 to 4 set the strong, medium and weak sub-volumes.
            sbVolume1.progress = 40; sbVolume2.progress = 30; sbVolume3.progress = 20; sbVolume4.progress = 10
            assertEquals(listOf(0.4f, 0.3f, 0.2f, 0.1f), MetronomePlayer.run { listOf(volume, subVolumeStrong, subVolumeMedium, subVolumeWeak) })
            // The dialog's play view toggles the page's playback; here it stops it.
            playView.performClick()
        }
        assertFalse(rot.imgPlay.isSelected)

        dialog<AdjustTimbreDialog>().dismiss()
        rot.selectTimbreView.performClick()
        picker.binding.tablayout.getTabAt(0)!!.select()
        picker.binding.mRecyclerView.tap(12) // 爵士鼓: its extra parts play at the sub-volumes too
        picker.dismiss()
        assertTrue(rot.imgPlay.isSelected)
        idleMain(500)
        rot.ivMenuVolume.performClick()
        dialog<AdjustTimbreDialog>().binding.apply {
            assertTrue(playView.isSelected) // reopened, the dialog shows the page playing
            // Changing volumes while playing leaves playback on and updates all four values.
            sbVolume1.progress = 50; sbVolume2.progress = 60; sbVolume3.progress = 70; sbVolume4.progress = 80
        }
        assertEquals(listOf(0.5f, 0.6f, 0.7f, 0.8f), MetronomePlayer.run { listOf(volume, subVolumeStrong, subVolumeMedium, subVolumeWeak) })
        assertTrue(rot.imgPlay.isSelected)
    }

    @Test
    fun rotateTimedStopEndsPlaybackAndTheRampRaisesTheTempoStepByStep() {
        launch()
        // With a 3000 ms timed stop, playback is still on at 2000 ms and off by 3100 ms, and the
        // countdown view hides.
        SpUtils.put("spIsRotateRegular", true)
        SpUtils.put("spRegularDuration", 3000L)
        toRotatePage()
        rot.imgPlay.performClick()
        assertEquals(View.VISIBLE, rot.timeView.visibility)
        idleMain(2000)
        assertTrue(rot.imgPlay.isSelected)
        idleMain(1100)
        assertFalse(rot.imgPlay.isSelected)
        assertEquals(View.GONE, rot.timeView.visibility)

        rot.ivMenuTime.performClick()
        dialog<MetronomeSettingDialog>().apply {
            // The ramp goes from 60 to 90 in steps of 10, holding each step for the
            // setDuration(200) interval.
            setDuration(200); setStartBpm(60); setAddStep(10); setMaxBpm(90)
            binding.timbreStart.performClick()
        }
        val seen = linkedSetOf<String>()
        // The ramp runs on real time, so this samples the shown tempo until the player reaches 90.
        // A linked set keeps first-seen order and drops repeats.
        waitUntil(5000) { seen += rot.tvBpm.text.toString(); MetronomePlayer.bpm >= 90 }
        // A further 600 ms checks that the tempo stays at 90 rather than climbing past it.
        waitUntil(600) { seen += rot.tvBpm.text.toString(); false }
        assertEquals(listOf("60", "70", "80", "90"), seen.toList())
        assertEquals(90, MetronomePlayer.bpm)
        assertTrue(rot.imgPlay.isSelected)
        // Starting the ramp leaves the rotate timed-stop flag cleared.
        assertFalse(SpUtils.getBoolean("spIsRotateRegular", true))
    }

    @Test
    fun lockModeKeepsPlayingUntilTheHoldUnlocksIt() {
        launch()
        toRotatePage()
        // Lock mode asks for confirmation first; after it, the overlay covers the tab and playback
        // starts.
        rot.ivMenuLock.performClick()
        dialog<TipDialog>().binding.dialogConfirm.performClick()
        assertEquals(View.VISIBLE, tab.touchLockView.visibility)
        assertTrue(rot.imgPlay.isSelected)
        val before = plays(MetronomeSoundPool)
        idleClock(2000)
        assertTrue(plays(MetronomeSoundPool) > before)

        // A 500 ms hold does not unlock, but the later hold of 1600 ms hides the overlay while
        // playback continues.
        touch(tab.touchLockView, MotionEvent.ACTION_DOWN)
        idleMain(500)
        touch(tab.touchLockView, MotionEvent.ACTION_UP)
        idleMain(2000)
        assertEquals(View.VISIBLE, tab.touchLockView.visibility)
        assertTrue(rot.imgPlay.isSelected)

        touch(tab.touchLockView, MotionEvent.ACTION_DOWN)
        idleMain(1600)
        assertEquals(View.GONE, tab.touchLockView.visibility)
        assertTrue(rot.imgPlay.isSelected)
        rot.imgPlay.performClick()
        assertFalse(rot.imgPlay.isSelected)
    }

    @Test
    fun aRecordingIsOfferedForSavingUnlessItIsUnderASecond() {
        // Both permissions are granted so no system prompt interrupts the recording.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // the recordings go to the test's storage
        launch()
        toRotatePage()
        rot.ivMenuRecord.performClick()
        assertTrue(waitUntil(3000) { rot.recordView.visibility == View.VISIBLE })
        // About 1.3 s of real recording, over the one-second minimum.
        waitUntil(1300)
        rot.recordView.performClick()
        assertTrue(waitUntil(3000) { ShadowDialog.getLatestDialog() is FileSaveDialog })
        // The suggested name starts with the default prefix. Renaming it to Take stores Take.mp3
        // and a single record entry.
        dialog<FileSaveDialog>().binding.apply { assertTrue(dialogName.text.startsWith("我的录音")); dialogName.setText("Take"); dialogSave.performClick() }
        assertEquals(listOf("Take"), SoundStore.recordList.map { it.audioName })
        assertTrue(File(SoundStore.getRecordDir(), "Take.mp3").exists())

        // A second take stopped at once is under a second. A toast reports it, the save dialog is
        // not showing, and the directory keeps the same files.
        val files = File(SoundStore.getRecordDir()).list()!!.toSet()
        rot.ivMenuRecord.performClick()
        assertTrue(waitUntil(3000) { rot.recordView.visibility == View.VISIBLE })
        rot.recordView.performClick()
        assertTrue(waitUntil(3000) { ShadowToast.getTextOfLatestToast() == "录音时间太短" })
        assertTrue(ShadowDialog.getLatestDialog().let { it is FileSaveDialog && !it.isShowing })
        assertEquals(files, File(SoundStore.getRecordDir()).list()!!.toSet())
    }

    @Test
    fun theCurrentBeatIsSavedAndComesBackFromMyBeats() {
        launch()
        toRotatePage()
        // One tap raises 120 to 121 before saving, so the saved bpm shows what was stored.
        rot.ivVolumeAdd.performClick()
        rot.ivMenuSave.performClick()
        dialog<FileSaveDialog>().binding.apply { dialogName.setText("Groove"); dialogSave.performClick() }
        assertEquals(listOf(121), SoundStore.beatList.map { it.bpm })
        // Tempo and sound are changed afterwards, so the reload below has something to restore.
        repeat(20) { rot.ivVolumeReduce.performClick() }
        rot.selectTimbreView.performClick()
        dialog<SelectPresetDialog>().apply { binding.mRecyclerView.tap(13); dismiss() } // 敲击贝斯: bars up to level 3

        rot.ivMenuRole.performClick()
        val mine = dialog<SelectTimbreDialog>()
        assertEquals("Groove", mine.binding.mRecyclerView.title(0))
        // Loading Groove brings back its tempo, metre and sound and starts playback.
        mine.binding.mRecyclerView.tap(0)
        assertEquals(listOf("121", "4/4", "经典"), listOf(rot.tvBpm, rot.tvSelectBeat, rot.tvSelectTimbre).map { it.text.toString() })
        assertTrue(rot.imgPlay.isSelected)
        assertEquals(2, bars().first().maxLevel) // 经典's own levels
    }

    @Test
    fun pendulumTicksAtItsTempoPlaysPausesAndKeepsItsTempoInBounds() {
        // The pendulum's own timed-stop keys, stored before launch because it is the page shown
        // first.
        SpUtils.put("spIsPendulumRegular", true)
        SpUtils.put("spRegularPendulumDuration", 3000L)
        launch()
        assertEquals(0, tab.viewPager.currentItem)
        assertEquals(false to true, tab.rotateView.isSelected to tab.pendulumView.isSelected)
        assertEquals("50", pen.tvBpm.text.toString())
        // The pendulum page starts at 50 whatever the player holds, and 70 taps bring it to 120.
        repeat(70) { pen.ivBpmAdd.performClick() }
        assertEquals("120", pen.tvBpm.text.toString())
        pv.playView.performClick()
        assertTrue(pen.pendulumView.isAnimotion)
        assertEquals(View.VISIBLE, pen.timeView.visibility)
        idleClock(500); idleClock(0) // the first tick after onResume restarts the swing
        val before = plays(LegacyMetronomeSoundPool, R.raw.grand_classic)
        idleClock(2000) // 120 bpm in 4/4: a tick every 500 ms
        // Four plays in 2000 ms, one every 500 ms.
        assertEquals(4, plays(LegacyMetronomeSoundPool, R.raw.grand_classic) - before)
        // By now 500 + 2000 + 600 ms have been idled since play, which is past the 3 s stop.
        idleMain(600) // the timed stop set to 3 s ends it
        assertFalse(pen.pendulumView.isAnimotion)
        assertEquals(View.GONE, pen.timeView.visibility)

        // Play and then pause: after the second click, 2 s bring no further plays.
        pv.playView.performClick()
        assertTrue(pen.pendulumView.isAnimotion)
        pv.playView.performClick()
        idleClock(0)
        val paused = plays(LegacyMetronomeSoundPool, R.raw.grand_classic)
        idleClock(2000)
        assertEquals(paused, plays(LegacyMetronomeSoundPool, R.raw.grand_classic))

        repeat(400) { pen.ivBpmAdd.performClick() }
        assertEquals("400", pen.tvBpm.text.toString())
        repeat(400) { pen.ivBpmReduce.performClick() }
        assertEquals("15", pen.tvBpm.text.toString())
        // Pressing the tempo strip disables ViewPager swipes, and a header click meanwhile leaves
        // the page at index 0.
        touch(pv.touchProgressView, MotionEvent.ACTION_DOWN, 10f, 100f)
        assertFalse(tab.viewPager.isUserInputEnabled) // dragging the tempo holds the pages still
        tab.rotateView.performClick()
        assertEquals(0, tab.viewPager.currentItem)
        touch(pv.touchProgressView, MotionEvent.ACTION_MOVE, 10f, 140f)
        touch(pv.touchProgressView, MotionEvent.ACTION_UP, 10f, 140f)
        // The 40 px move from y 100 to 140 adds 20, taking 15 to 35, and releasing re-enables
        // swipes.
        assertEquals("35", pen.tvBpm.text.toString()) // 1 bpm for every 2 px
        assertTrue(tab.viewPager.isUserInputEnabled)
    }

    @Test
    fun pendulumAppliesATimeSignatureThePicksTheVolumeAndASavedBeat() {
        launch()
        pen.selectBeatView.performClick()
        dialog<SelectBeatDialog>().apply { showWithSelection(3, 4); idleMain(500); binding.dialogChecked.performClick() }
        assertEquals("3/4", pen.tvSelectBeat.text.toString())
        // Confirming a metre starts the pendulum, with one pilot entry per beat.
        assertEquals(3, pen.pendulumView.pilotDatas.size)
        assertTrue(pen.pendulumView.isAnimotion)

        pen.tvSelectTimbre.performClick()
        val picker = dialog<SelectPresetDialog>()
        picker.binding.mRecyclerView.tap(11) // 木鱼
        assertEquals("木鱼", pen.tvSelectTimbre.text.toString())
        idleClock(2000)
        // A picked sound on this page plays through LegacyMetronomeSoundPool.
        assertTrue(pool(LegacyMetronomeSoundPool).wasResourcePlayed(R.raw.grand_woodblock))
        picker.binding.tablayout.getTabAt(1)!!.select()
        picker.binding.mRecyclerView.tap(0) // 两只老虎, 4/4 at 80
        assertEquals(listOf("4/4", "80", "木鱼"), listOf(pen.tvSelectBeat, pen.tvBpm, pen.tvSelectTimbre).map { it.text.toString() })
        picker.dismiss()

        pen.ivMenuVolume.performClick()
        dialog<AdjustTimbreDialog>().binding.sbVolume1.progress = 40
        idleClock(2000)
        // Progress 40 shows as a left volume of 0.4 on the latest woodblock play.
        assertEquals(0.4f, pool(LegacyMetronomeSoundPool).getResourcePlaybacks(R.raw.grand_woodblock).last().leftVolume)

        pen.ivMenuSave.performClick()
        dialog<FileSaveDialog>().binding.apply { dialogName.setText("Tigers"); dialogSave.performClick() }
        // The metre is changed to 2/4, so loading Tigers must bring back 4/4, 80 and 木鱼.
        pen.selectBeatView.performClick()
        dialog<SelectBeatDialog>().apply { showWithSelection(2, 4); idleMain(500); binding.dialogChecked.performClick() }
        pen.ivMenuRole.performClick()
        dialog<SelectTimbreDialog>().binding.mRecyclerView.tap(0)
        assertEquals(listOf("4/4", "80", "木鱼"), listOf(pen.tvSelectBeat, pen.tvBpm, pen.tvSelectTimbre).map { it.text.toString() })
    }

    @Test
    fun onlyOnePagePlaysAtATime() {
        launch()
        pv.playView.performClick()
        idleClock(100)
        toRotatePage()
        rot.imgPlay.performClick()
        // Starting rotate stops the pendulum, and starting the pendulum again stops rotate.
        assertFalse(pen.pendulumView.isAnimotion)
        pv.playView.performClick()
        idleClock(100)
        assertFalse(rot.imgPlay.isSelected)
    }

    @Test
    fun aPendulumTakenOffTheWindowStopsAndHandsBackItsAudioSession() {
        launch()
        // refCount is private, so it is read by reflection on the MetronomeAudioSession object;
        // starting play adds one.
        val sessions = MetronomeAudioSession::class.java.getDeclaredField("refCount").apply { isAccessible = true }
        val before = sessions.getInt(MetronomeAudioSession)
        pv.playView.performClick()
        assertEquals(before + 1, sessions.getInt(MetronomeAudioSession))
        (pen.pendulumView.parent as ViewGroup).removeView(pen.pendulumView)
        assertFalse(pen.pendulumView.isAnimotion)
        assertEquals(before, sessions.getInt(MetronomeAudioSession))
    }

    @Test
    fun playbackPastTheFreeUsesOpensTheCommentDialog() {
        launch(freeUses = 1)
        toRotatePage()
        rot.imgPlay.performClick()
        assertTrue(rot.imgPlay.isSelected)
        // With one free use, the first play is allowed. After a stop, the next play is refused and
        // the comment dialog opens.
        rot.imgPlay.performClick()
        rot.imgPlay.performClick()
        assertFalse(rot.imgPlay.isSelected)
        assertTrue(ShadowDialog.getLatestDialog() is CommentDialog)
        ShadowDialog.getLatestDialog().dismiss()
        // The limit is shared: the pendulum is refused too and the dialog shows again.
        pv.playView.performClick()
        assertFalse(pen.pendulumView.isAnimotion)
        assertTrue(ShadowDialog.getLatestDialog().let { it is CommentDialog && it.isShowing })
    }
}
