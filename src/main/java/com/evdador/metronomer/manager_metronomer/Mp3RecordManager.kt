/*
 * Records audio to a timestamped MP3 file through one lazily created Mp3Recorder and forwards its
 * events to a RecordListener.
 */
package com.evdador.metronomer.manager_metronomer

import listener.RecordListener
import app.recording.SoundStore
import com.czt.mp3recorder.Mp3Recorder
import java.io.File

object Mp3RecordManager {
    private var recorder: Mp3Recorder? = null
    
    fun startRecording(listener: RecordListener?) {
        if (recorder == null) {
            recorder = Mp3Recorder()
        }
        // While the recorder is recording the call returns at once, so the current output file
        // and callback stay in place.
        if (recorder!!.getRecorderState() == Mp3Recorder.STATE_RECORDING) return

        val path = SoundStore.getRecordDir()
        val dir = File(path)
        if (!dir.exists()) dir.mkdirs()

        // The file name is the start time in milliseconds, so each recording gets its own file
        // under the record directory.
        val outputFilePath = path + "/" + System.currentTimeMillis() + ".mp3"

        // Each start gets a new callback with its own path and stopped flag, so onStop reports the
        // file of this recording.
        recorder?.setOutputFile(outputFilePath)?.setMaxDuration(120)
            ?.setCallback(RecordingCallback(listener, outputFilePath))
        recorder?.start()
    }

    fun stopRecording() {
        recorder?.stop(3)
    }

    class RecordingCallback(
        private val listener: RecordListener?,
        private val path: String
    ) : Mp3Recorder.Callback {

        /**
         * Set by onStop so that progress events arriving after the stop are not passed to the
         * listener.
         */
        private var stopped = false

        override fun onStart() {
            listener?.onStart()
        }

        override fun onStop(status: Int) {
            stopped = true
            listener?.onStop(path)
        }

        override fun onReset() {}

        override fun onRecording(elapsedMs: Double, decibels: Double) {
            if (stopped) return
            listener?.onRecording(elapsedMs, decibels)
        }

        override fun onPause() {}

        override fun onResume() {}

        override fun onMaxDurationReached() {}
    }

}
