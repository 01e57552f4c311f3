/*
 * Runs a timed walking session from a singleton: start resets the counters and loads the chosen
 * sound, then startRun launches two main-thread coroutines that share this object's fields. The
 * tick loop plays one click per beat at the current cadence. The step loop wakes each second,
 * turns accumulated cadence into steps, metres and energy, and reports progress to the listener
 * for the selected run mode. Each mode ends the run by calling stopRun and then onRunFinish once
 * its target is reached. The increase and decrease methods adjust targets, and the audio session
 * is acquired in startRun and released on stop or cancel.
 */
package com.evdador.metronomer.manager_metronomer

import app.preset.SoundPresets
import com.evdador.metronomer.base_metronomer.BaseApplication
import com.evdador.metronomer.bean_metronomer.RunChangeBean
import com.evdador.metronomer.utils_metronomer.ConvertUtil
import com.evdador.metronomer.utils_metronomer.DateUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.WalkRunListener

object WalkSlowManager {

    /**
     * Set only through start; every progress and finish callback goes to it, and with a null
     * listener the clicks still play but nothing is reported.
     */
    var listener: WalkRunListener? = null
        private set
    /**
     * Picks the branch in the step loop; RUN_MODE_CHANGE also makes the tick loop take its cadence
     * from the current stage.
     */
    private var runMode = "RUN_MODE_DURATION"
    fun getRunMode() = runMode
    fun setRunMode(mode: String) { runMode = mode }
    /**
     * Steps per minute; it sets both the click interval and how fast steps accumulate.
     */
    var cadence = 180
    var targetJoule = 150
    var targetDistance = 3.0
    var totalDuration = DateUtil.getDuration(20)
    var strideLength = 0.7
        private set
    /**
     * True between acquire in startRun and release in stopRun or cancelRun, so repeated startRun
     * calls acquire the session only once.
     */
    private var sessionHeld = false
    var runChangeBean: RunChangeBean? = null
    /**
     * Advanced by the step loop and read by the tick loop; both are launched on Dispatchers.Main,
     * so their accesses take turns on one thread.
     */
    var stageIndex = 0

    var running = false
        private set
    var elapsedMillis = 0L
    /**
     * Sum of the cadence seen in each elapsed second, so dividing it by 60 gives whole steps.
     */
    private var cadenceSeconds = 0L

    private var tickJob: Job? = null
    private var stepJob: Job? = null

    /**
     * Resets time, steps and stage before starting; startRun alone keeps elapsedMillis and
     * cadenceSeconds, so calling it after stopRun carries on from the counts already reached.
     */
    fun start(listener: WalkRunListener?) {
        this.listener = listener
        elapsedMillis = 0L
        cadenceSeconds = 0L
        MetronomeSoundPool.loadSound(BaseApplication.instance, SoundPresets.instrumentNamesZh[MetronomeSoundPool.soundIndex])
        stageIndex = 0
        startRun()
    }

    fun stopRun() {
        running = false
        stepJob?.cancel()
        stepJob = null
        tickJob?.cancel()
        tickJob = null
        // Releases only a session this object acquired, so a second stop does not release it
        // again.
        if (sessionHeld) {
            MetronomeAudioSession.release(BaseApplication.instance)
            sessionHeld = false
        }
    }
    fun cancelRun() {
        running = false
        stepJob?.cancel()
        tickJob?.cancel()
        tickJob = null
        stepJob = null
        if (sessionHeld) {
            MetronomeAudioSession.release(BaseApplication.instance)
            sessionHeld = false
        }
    }

    fun increaseDistance(): Double {
        // Steps by 10 at or above 10 and by 1 below that, e.g. 3.0 becomes 4.0 and 10.0 becomes
        // 20.0.
        if (targetDistance >= 10) {
            targetDistance += 10
        } else {
            targetDistance += 1
        }

        return targetDistance
    }

    fun increaseDuration(): Long {
        if (totalDuration >= DateUtil.getDuration(10)) {
            totalDuration += DateUtil.getDuration(10)
        } else {
            totalDuration += DateUtil.getDuration(1)
        }

        return totalDuration
    }

    fun increaseJoule(): Int {
        if (targetJoule >= 10) {
            targetJoule += 10
        } else {
            targetJoule += 1
        }

        return targetJoule
    }

    fun decreaseDistance(): Double {
        // Uses strict comparisons, so 20 drops to 10 while 10 drops to 9; values at or below 1
        // stay unchanged.
        if (targetDistance > 10) {
            targetDistance -= 10
        } else if (targetDistance > 1) {
            targetDistance -= 1
        }

        return targetDistance
    }

    fun decreaseDuration(): Long {
        if (totalDuration > DateUtil.getDuration(10)) {
            totalDuration -= DateUtil.getDuration(10)
        } else if (totalDuration > DateUtil.getDuration(1)) {
            totalDuration -= DateUtil.getDuration(1)
        }

        return totalDuration
    }

    fun decreaseJoule(): Int {
        if (targetJoule > 10) {
            targetJoule -= 10
        } else if (targetJoule > 1) {
            targetJoule -= 1
        }

        return targetJoule
    }

    fun energyOf(metres: Double): Double {
        // 1000 m gives 60 × 1.036 = 62.16 before ConvertUtil.oneDecimal.
        val kgKm: Double = 60.0 * metres / 1000.0
        val kcalPerKgKm: Double = 1.036
        return ConvertUtil.oneDecimal(kgKm * kcalPerKgKm)
    }

    fun startRun() {

        // Cancels the loops of any earlier run first, so two tick loops never click over each
        // other.
        tickJob?.cancel()
        stepJob?.cancel()
        tickJob = null
        stepJob = null


        running = true
        if (!sessionHeld) {
            MetronomeAudioSession.acquire(BaseApplication.instance)
            sessionHeld = true
        }

        //声音
        tickJob = CoroutineScope(Dispatchers.Main).launch {
            while (running) {

                MetronomeSoundPool.playSound(0, 1.0f);

                if (runMode == "RUN_MODE_CHANGE" && stageIndex < (runChangeBean?.changeStageList?.size ?: 0)) {

                    // If the stage or its rate is null, the tick coroutine returns and the clicks
                    // stop while the step loop keeps running.
                    cadence  = runChangeBean?.changeStageList?.get(stageIndex)?.rate ?: return@launch

                }
                // Waits one beat in whole milliseconds, e.g. 60000 / 180 = 333.
                delay(60_000L / cadence)
            }
        }


        //距离
        stepJob = CoroutineScope(Dispatchers.Main).launch {
            while (running) {
                // Read before the delay, so the second just waited is credited at the cadence in
                // force when it began.
                val stepsPerMinute = cadence
                // Steps add up second by second at that second's cadence; 10 s at 180 gives 30.
                val totalSteps = (cadenceSeconds / 60).toInt()
                // Distance is in metres; a 0.7 m stride times 30 steps gives 21.0.
                val totalDistance = ConvertUtil.oneDecimal(strideLength * totalSteps)
                val totalEnergy = energyOf(totalDistance)

                when (runMode) {
                    //计时
                    "RUN_MODE_DURATION" -> {

                        val remaining = totalDuration - elapsedMillis
                        val progress = (elapsedMillis.toDouble() / totalDuration.toDouble() * 100)

                        // Listener calls and stopRun run on the main thread; the run finishes once
                        // nothing remains.
                        CoroutineScope(Dispatchers.Main).launch {
                            if (remaining>0){
                                listener?.onDurationProgress(totalSteps, remaining,progress.toFloat(),totalDistance,totalEnergy)
                            }else{
                                stopRun()
                                listener?.onRunFinish(totalSteps,elapsedMillis,totalEnergy,totalDistance/1000)
                            }
                        }
                    }
                    //能量
                    "RUN_MODE_JOULE" -> {
                        // Remaining target energy, rounded to two decimals; at zero or below, the
                        // run ends.
                        val remaining = ConvertUtil.TwoDecimal(targetJoule - totalEnergy)
                        val progress = (totalEnergy / targetJoule * 100)

                        CoroutineScope(Dispatchers.Main).launch {
                            if (remaining>0){
                                listener?.onJouleProgress(totalSteps, remaining,progress.toFloat(),totalDistance,elapsedMillis)
                            }else{
                                stopRun()
                                listener?.onRunFinish(totalSteps,elapsedMillis,totalEnergy,totalDistance/1000)
                            }
                        }

                    }

                    //距离
                    "RUN_MODE_DISTANCE" -> {
                        // The target is in kilometres while totalDistance is in metres, so 1500 m
                        // against 3.0 gives remaining 1.5 and progress 50.
                        val remaining = ConvertUtil.TwoDecimal(targetDistance - totalDistance/1000)
                        val progress = (1 - remaining/targetDistance)*100

                        CoroutineScope(Dispatchers.Main).launch {
                            if (totalDistance/1000 < targetDistance){
                                listener?.onDistanceProgress(totalSteps, remaining,progress.toFloat(),totalEnergy,elapsedMillis)
                            }else{
                                stopRun()
                                listener?.onRunFinish(totalSteps,elapsedMillis,totalEnergy,totalDistance/1000)
                            }
                        }
                    }

                    "RUN_MODE_CHANGE" -> {
                        var cumulative = 0L
                        
                        // Sums the lengths in minutes of stages 0 through stageIndex, converted to
                        // milliseconds; with stages of 2 and 3 minutes and stageIndex 0 the
                        // boundary is 120000, so at that elapsed time stageIndex becomes 1.
                        runChangeBean?.changeStageList?.forEachIndexed { index, changeStageBean ->
                            if (index <= stageIndex) {
                                cumulative += 60L * 1000L * changeStageBean.rateDuraton
                            }
                        }
                        if (elapsedMillis >= cumulative) {
                            stageIndex++
                        }

                        // Measured against totalDuration rather than the summed stage lengths.
                        val progress = (elapsedMillis.toFloat() / totalDuration.toFloat() * 100)

                        CoroutineScope(Dispatchers.Main).launch {

                            // The run finishes by passing the last stage, not by reaching
                            // totalDuration.
                            if (stageIndex >=(runChangeBean?.changeStageList?.size ?: 0) ){
                                stopRun()
                                listener?.onRunFinish(totalSteps,elapsedMillis,totalEnergy,totalDistance/1000)
                            }else{
                                listener?.onChangeProgress(totalSteps, progress,stageIndex,totalDistance,elapsedMillis,totalEnergy)
                            }
                        }
                    }
                }
                // Time and steps grow only after the report, so the first report shows zero steps
                // and zero elapsed time.
                delay(1000)
                elapsedMillis += 1000
                cadenceSeconds += stepsPerMinute
            }
        }
    }
}
