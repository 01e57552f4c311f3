/*
 * Drives the picker and settings dialogs inside a themed host activity under Robolectric, acting
 * only through their bound views and checking what each reports to its listener. Helpers advance
 * the main looper's fake clock, make drag gestures and tap RecyclerView cells. The last test loads
 * TextShowActivity directly and checks which asset page each type code opens.
 */
package app.dialog

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.listener.DurationSelectListener
import com.evdador.metronomer.R
import com.evdador.metronomer.utils_metronomer.SpUtils
import com.evdador.metronomer.view_metronomer.activity.TextShowActivity
import com.tencent.mmkv.MMKV
import listener.ConfirmListener
import listener.OnDialogSelectBeatListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PickerDialogsTest {

    /**
     * setTheme must come before super.onCreate so the dialogs' views find the app theme's
     * attributes when they inflate.
     */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_EvdadorMetronome)
            super.onCreate(savedInstanceState)
        }
    }

    private val activity = Robolectric.buildActivity(Host::class.java).setup().get()

    /**
     * Moves the fake clock forward 500 ms, running posted tasks so that wheel scrolls and
     * animations settle.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun drag(view: View, dy: Float) {
        val t = SystemClock.uptimeMillis()
        // Sends down, two moves and up, 100 ms apart at a fixed x; a negative dy drags upward,
        // e.g. with -5000 y goes 100, -2400, -4900.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dy / 2, MotionEvent.ACTION_MOVE to dy,
            MotionEvent.ACTION_UP to dy).forEachIndexed { i, (action, y) ->
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100L, action, 10f, 100f + y, 0))
        }
        idle()
    }

    @Test
    fun beatDialogReportsWhatItsWheelsShow() {
        val picked = mutableListOf<Pair<Int, Int>>()
        val dialog = SelectBeatDialog(activity, 4, 4).setListener(object : OnDialogSelectBeatListener {
            override fun onBeatSelected(beatsPerBar: Int, beatUnit: Int) { picked += beatsPerBar to beatUnit }
        })
        dialog.showWithSelection(3, 8)
        idle()
        assertEquals("3", dialog.binding.leftSelectView.selectedItem)
        drag(dialog.binding.leftSelectView, -5000f) // far past the end: stops on the last item
        assertEquals("10", dialog.binding.leftSelectView.selectedItem)
        // Only the first wheel was dragged, so confirm reports 10 with the second wheel's 8 and
        // then dismisses.
        dialog.binding.dialogChecked.performClick()
        assertFalse(dialog.isShowing)

        // Showing the dialog again after dismissal sets both wheels again; confirming with no drag
        // reports exactly 7 and 16.
        dialog.showWithSelection(7, 16)
        idle()
        dialog.binding.dialogChecked.performClick()
        assertEquals(listOf(10 to 8, 7 to 16), picked)
    }

    @Test
    fun settingsDialogRefusesAStartNotBelowTheMaximum() {
        val started = mutableListOf<List<Number>>()
        val dialog = MetronomeSettingDialog(activity, 1)
            .setStartInterface { duration, addBpm, startBpm, maxBpm -> started += listOf(duration, addBpm, startBpm, maxBpm) }
        // A start equal to the maximum of 300 is refused: the toast appears, nothing is reported
        // and the dialog stays open.
        dialog.setStartBpm(300)
        dialog.show()
        idle()
        dialog.binding.timbreStart.performClick()
        assertEquals("开始速度不能大于最大速度", ShadowToast.getTextOfLatestToast())
        assertTrue(started.isEmpty() && dialog.isShowing)

        // One reduce tap lowers the start to 299, below the maximum, so the start goes through
        // with duration 5000 as a Long and addBpm 50.
        dialog.binding.startCustomView.findViewById<View>(R.id.reduceView).performClick()
        dialog.binding.timbreStart.performClick()
        assertEquals(listOf(listOf<Number>(5000L, 50, 299, 300)), started)
        assertFalse(dialog.isShowing)
    }

    /**
     * The cell must already be bound; if its position has not been laid out, the !! throws.
     */
    private fun RecyclerView.tap(position: Int) {
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun runDialogsReportThePickedDurationAndRate() {
        val picked = mutableListOf<Int>()
        val listener = object : DurationSelectListener {
            override fun onValuePicked(value: Int) { picked += value }
        }
        val duration = RunDurationDialog(activity, listener)
        duration.showWithDuration(30)
        idle()
        assertEquals("30", duration.binding.inputDurationView.text.toString())
        duration.binding.mRecyclerView.tap(3) // 15
        duration.binding.tvConfirm.performClick()

        val rate = RunRateDialog(activity, listener)
        rate.showWithRate(180)
        idle()
        // Rate 180 preselects the tvRateTwo option; tapping a list cell clears it, so only one
        // choice is marked at a time.
        assertTrue(rate.binding.tvRateTwo.isSelected)
        rate.binding.mRecyclerView.tap(7) // 120
        assertFalse(rate.binding.tvRateTwo.isSelected)
        val cell = rate.binding.mRecyclerView.findViewHolderForAdapterPosition(7)!!.itemView
        assertTrue(cell.findViewById<View>(R.id.tv_target).isSelected)
        rate.binding.tvConfirm.performClick()
        // Both dialogs share one listener, so picks arrive in call order: the duration first, then
        // the rate.
        assertEquals(listOf(15, 120), picked)
        assertFalse(duration.isShowing || rate.isShowing)
    }

    @Test
    fun runSettingsKeepTheirTwoSwitches() {
        // The settings dialog reads and writes its switches through SpUtils.mmkv, which must be
        // set before the first show.
        SpUtils.mmkv = MMKV.defaultMMKV()
        val dialog = RunSlowSettingDialog(activity)
        dialog.show()
        assertTrue(dialog.binding.downView.isSelected && dialog.binding.lightView.isSelected)
        dialog.binding.downView.performClick()
        dialog.dismiss()

        // A new dialog instance sees the stored state: down stays off and light stays on, so each
        // switch is kept on its own.
        val again = RunSlowSettingDialog(activity)
        again.show()
        assertFalse(again.binding.downView.isSelected)
        assertTrue(again.binding.lightView.isSelected)
        again.binding.lightView.performClick()
        again.binding.downView.performClick()
        again.show()
        assertTrue(again.binding.downView.isSelected)
        assertFalse(again.binding.lightView.isSelected)
    }

    @Test
    fun privacyDialogReportsAgreeAndCancelAndOpensBothPages() {
        val calls = mutableListOf<String>()
        val listener = object : ConfirmListener {
            override fun onConfirm() { calls += "agree" }
            override fun onCancel() { calls += "cancel" }
        }
        val dialog = PrivacyPolicyDialog(activity).setListener(listener)
        dialog.show()
        idle()
        val text = dialog.binding.tvContent.text as Spanned
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Each span click starts one activity and nextStartedActivity consumes it, so the spans
        // map one to one onto type codes in text order.
        val types = text.getSpans(0, text.length, ClickableSpan::class.java).map {
            it.onClick(dialog.binding.tvContent)
            app.nextStartedActivity.getIntExtra(TextShowActivity.INTENT_DATA_KEY, 0)
        }
        assertEquals(listOf(TextShowActivity.TYPE_PRIVACY, TextShowActivity.TYPE_USER), types)
        // Agree dismisses the dialog and calls onConfirm; cancel on a fresh dialog calls the
        // overridden onCancel.
        dialog.binding.btSure.performClick()
        assertFalse(dialog.isShowing)

        val second = PrivacyPolicyDialog(activity).setListener(listener)
        second.show()
        second.binding.btCancel.performClick()
        assertEquals(listOf("agree", "cancel"), calls)
        assertFalse(second.isShowing)
    }

    @Test
    fun textShowActivityLoadsThePageOfEachType() {
        // Each type code must load its own asset page, and the toolbar title must match that
        // page's HTML title tag.
        for ((type, page) in listOf(1 to "privacy", 2 to "user", 3 to "member", 5 to "psytest")) {
            val intent = Intent(RuntimeEnvironment.getApplication(), TextShowActivity::class.java)
                .putExtra(TextShowActivity.INTENT_DATA_KEY, type)
            val shown = Robolectric.buildActivity(TextShowActivity::class.java, intent).setup().get()
            val url = shadowOf(shown.binding.webView).lastLoadedUrl
            assertEquals("file:///android_asset/agreement/$page.html", url)
            val html = shown.assets.open(url.removePrefix("file:///android_asset/")).reader().readText()
            val title = shown.binding.toolbar.tvToolbarTitle.text.toString()
            // The HTML itself is the failure message, so a mismatch prints the whole page.
            assertTrue(html, html.contains("<title>$title</title>"))
        }
    }
}
