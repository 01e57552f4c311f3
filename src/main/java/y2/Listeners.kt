package y2

/** A walk page asks its host to start the run. */
interface RunRequestListener {
    fun onRunRequest()
}

/** The walk tab asks the main screen to move on (to the metronome). */
interface FragmentCallback {
    fun onRun()
}
