/*
 * Tests the sound dialogs against the presets and SoundStore under Robolectric. Helpers lay out a
 * dialog's RecyclerView by hand so its rows can be read and clicked. The tests then check what
 * each dialog lists, what it reports to its listener, and what it saves to or deletes from
 * SoundStore.
 */
package app.dialog

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.preset.SoundPresets
import app.recording.SoundStore
import com.evdador.metronomer.R
import com.evdador.metronomer.bean_metronomer.ToneAudioInfo
import listener.SelectTimbreListener
import listener.VolumeChangeInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SoundDialogsTest {

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_EvdadorMetronome)
            super.onCreate(savedInstanceState)
        }
    }

    private val activity = Robolectric.buildActivity(Host::class.java).setup().get()

    /**
     * Runs only the tasks already due; unlike a timed idle, it does not move the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun RecyclerView.row(i: Int): View {
        // Measuring unspecified and then laying out at 1080 by 4000 px binds the rows without a
        // real window, since findViewHolderForAdapterPosition finds only bound rows.
        idle(); measure(0, 0); layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Reads every row's title, so it works only while all the rows fit in that 4000 px height.
     */
    private fun RecyclerView.titles() =
        (0 until adapter!!.itemCount).map { row(it).findViewById<android.widget.TextView>(R.id.tv_title).text.toString() }

    @Test
    fun instrumentDialogListsTimbresAndRhythmsAndReportsAPick() {
        val picks = mutableListOf<String>()
        var last: ToneAudioInfo? = null
        val dialog = SelectPresetDialog(activity).setCallback(object : SelectTimbreListener {
            override fun onAudioInfoChanged(info: ToneAudioInfo) {
                picks += "${info.audioName ?: info.filePath}:${info.isPlaying}"; last = info
            }
        })
        dialog.show()
        val rv = dialog.binding.mRecyclerView
        assertEquals(SoundPresets.instrumentNamesZh.toList(), rv.titles())
        // Tapping a timbre reports it with isPlaying true; a pick is labelled by audioName, or by
        // filePath when audioName is null.
        rv.row(2).performClick()

        dialog.binding.tablayout.getTabAt(1)!!.select()
        assertEquals(listOf("两只老虎", "樱花草", "Money-Pink Floyd", "Hey Jude-Beatles", "Sub Division Example"), rv.titles())
        rv.row(2).performClick()
        assertEquals(listOf(1, 126, 4, 7), last!!.run { listOf(type, bpm, childTone, maxTone) })
        // A second tap on the same rhythm reports it again, this time with isPlaying false.
        rv.row(2).performClick()
        assertEquals(listOf("小鼓:true", "Money-Pink Floyd:true", "Money-Pink Floyd:false"), picks)
    }

    @Test
    fun fileSaveDialogSavesANamedBeatAndRefusesAnEmptyName() {
        val dialog = FileSaveDialog(activity, 3, ToneAudioInfo(audioName = "木鱼", bpm = 90))
        dialog.show()
        // The default name is the sound's audioName followed by 14 digits.
        assertTrue(dialog.binding.dialogName.text.toString().matches(Regex("木鱼\\d{14}")))
        dialog.binding.dialogName.setText("")
        dialog.binding.dialogSave.performClick()
        assertEquals("请输入文件名称", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        dialog.binding.dialogName.setText("My beat")
        dialog.binding.dialogSave.performClick()
        assertFalse(dialog.isShowing)
        // single() holds because the store starts empty; a saved beat keeps its typed name in
        // filePath, alongside audioName and bpm.
        val beat = SoundStore.beatList.single()
        assertEquals(listOf<Any?>(3, "My beat", "木鱼", 90), listOf(beat.type, beat.filePath, beat.audioName, beat.bpm))

        val mp3 = File(activity.cacheDir, "123.mp3").apply { writeText("x") }
        // Saving a recording renames the MP3 to the typed name in the same folder, so the old file
        // is gone.
        FileSaveDialog(activity, 2, mp3.path).apply { show(); binding.dialogName.setText("Take"); binding.dialogSave.performClick() }
        val rec = SoundStore.recordList.single()
        assertEquals(listOf<Any?>(2, "Take", File(activity.cacheDir, "Take.mp3").path), listOf(rec.type, rec.audioName, rec.filePath))
        assertTrue(File(rec.filePath!!).exists() && !mp3.exists())
    }

    @Test
    fun savedSoundsDialogListsBeatsAndRecordingsAndDeletesTheChosenOne() {
        SoundStore.addBeat(ToneAudioInfo(type = 3, filePath = "Same", bpm = 60))
        // Two beats with the same name are both kept and listed in the order they were added, so
        // row 1 is the one with bpm 120.
        SoundStore.addBeat(ToneAudioInfo(type = 3, filePath = "Same", bpm = 120))
        SoundStore.addRecord(ToneAudioInfo(type = 2, audioName = "Take", filePath = "/nowhere/Take.mp3"))
        val picks = mutableListOf<ToneAudioInfo>()
        val dialog = SelectTimbreDialog(activity).setSelectListener(object : SelectTimbreListener {
            override fun onAudioInfoChanged(info: ToneAudioInfo) { picks += info }
        })
        dialog.show()
        val rv = dialog.binding.mRecyclerView
        assertEquals(listOf("Same", "Same"), rv.titles())
        rv.row(1).performClick()
        assertEquals(120, picks.single().bpm)

        // Deleting opens a TipDialog; confirming it removes only the clicked row, so the beat with
        // bpm 60 and the same name stays and the adapter shrinks to one.
        rv.row(1).findViewById<View>(R.id.item_delete).performClick()
        (ShadowDialog.getLatestDialog() as TipDialog).binding.dialogConfirm.performClick()
        assertEquals(listOf(60), SoundStore.beatList.map { it.bpm })
        assertEquals(1, rv.adapter!!.itemCount)

        dialog.binding.tablayout.getTabAt(1)!!.select()
        assertEquals(listOf("Take"), rv.titles())
        // The recording's file does not exist, and deleting still empties recordList.
        rv.row(0).findViewById<View>(R.id.item_delete).performClick()
        (ShadowDialog.getLatestDialog() as TipDialog).binding.dialogConfirm.performClick()
        assertEquals(0, SoundStore.recordList.size)
    }

    @Test
    fun volumeDialogReportsSliderValues() {
        val calls = mutableListOf<List<Any?>>()
        // Volumes come in as fractions and are reported as whole percentages: 0.2f, 0.3f and 0.4f
        // become 20, 30 and 40.
        val dialog = AdjustTimbreDialog(activity).configure(13, 0.5f, 0.2f, 0.3f, 0.4f, false)
            .setVolumeListener(object : VolumeChangeInterface {
                override fun onVolumeChanged(bodyVolume: Int, accent: Int?, beat: Int?, noAccent: Int?, isStart: Boolean) {
                    calls += listOf(bodyVolume, accent, beat, noAccent, isStart)
                }
            })
        dialog.show()
        assertEquals(View.VISIBLE, dialog.binding.clVolumeOther.visibility)
        // volumeAdd raises the body volume from 50 to 51, and each change reports all four values.
        dialog.binding.volumeAdd.performClick()
        // playView switches isStart to true, and the slider change after it keeps that flag.
        dialog.binding.playView.performClick()
        // A change of progress made in code is reported too, replacing only the beat value.
        dialog.binding.sbVolume3.progress = 70
        assertEquals(listOf(listOf(51, 20, 30, 40, false), listOf(51, 20, 30, 40, true), listOf(51, 20, 70, 40, true)), calls)
        // This configuration keeps the three extra sliders hidden.
        assertEquals(View.GONE, AdjustTimbreDialog(activity).configure(5, 1f, 0f, 0f, 0f, false).binding.clVolumeOther.visibility)
    }
}
