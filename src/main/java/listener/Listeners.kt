/*
 * Declares the callbacks that dialogs, views and the walk run use to report back to whoever
 * created them. Each interface is a separate one-way channel: the reporting side calls it and the
 * implementer reacts, with no state shared between them. Most pass plain values; a few pass the
 * app's beans.
 */
package listener

/** A dialog's confirm and cancel. Most callers only act on confirm. */
interface ConfirmListener {
    fun onConfirm()
    /**
     * Empty by default, so an implementer may override only onConfirm, and a cancel is then
     * silently dropped.
     */
    fun onCancel() {}
}

/** The volume dialog's sliders (0..100); the three extras are the rhythm sounds' parts. */
interface VolumeChangeInterface {
    /**
     * The three extras are nullable, so a receiver must handle their absence apart from
     * bodyVolume.
     */
    fun onVolumeChanged(bodyVolume: Int, accent: Int?, beat: Int?, noAccent: Int?, isStart: Boolean)
}

/** The time signature picked in SelectBeatDialog. */
interface OnDialogSelectBeatListener {
    fun onBeatSelected(beatsPerBar: Int, beatUnit: Int)
}

/** A recording's start, its level while it runs, and the MP3 it leaves. */
interface RecordListener {
    fun onStart()
    fun onStop(mp3Path: String)
    fun onRecording(time: Double, rms: Double)
}

interface ResultCallback {
    fun onResult(bean: com.evdador.metronomer.bean_metronomer.RunChangeBean)
}

interface OnRateSelectedListener {
    fun onRateSelected(rate: Int)
}

interface OnTargetSelectedListener {
    /**
     * target is typed Any, so a receiver must check its type before using it.
     */
    fun onTargetSelected(runMode: String, target: Any)
}

/** What the metronome tab's host does for its two pages. */
interface MetronomeListener {
    fun onEnableSwipe()
    fun onDisableSwipe()
    fun onStopRotate()
    fun onResetPendulum()
    fun onLockRequest()
}

/** The pendulum view's tempo, its ticks and its play state. */
interface PendulumImpactListener {
    fun onBpmChanged(bpm: Int)
    fun onImpact(index: Int)
    fun onAnimationChanged(isPlaying: Boolean)
}

/** A sound picked in the timbre dialogs; fired again when a second tap turns it off (isPlaying). */
interface SelectTimbreListener {
    fun onAudioInfoChanged(info: com.evdador.metronomer.bean_metronomer.ToneAudioInfo)
}

/** A walk run's ticks (once a second, one method per run mode) and its end; distances in metres unless named km. */
interface WalkRunListener {
    fun onDurationProgress(steps: Int, leftMs: Long, percent: Float, metres: Double, kcal: Double)
    fun onJouleProgress(steps: Int, kcalLeft: Double, percent: Float, metres: Double, elapsedMs: Long)
    fun onDistanceProgress(steps: Int, kmLeft: Double, percent: Float, kcal: Double, elapsedMs: Long)
    fun onChangeProgress(steps: Int, percent: Float, stageIndex: Int, metres: Double, elapsedMs: Long, kcal: Double)
    /**
     * Gives the run's totals once at the end: the elapsed time in durationMs and the distance in
     * km rather than the metres of the ticks.
     */
    fun onRunFinish(steps: Int, durationMs: Long, kcal: Double, km: Double)
}

/** A walk page asks its host to start the run. */
interface RunRequestListener {
    fun onRunRequest()
}

/** The walk tab asks the main screen to move on (to the metronome). */
interface FragmentCallback {
    fun onRun()
}
