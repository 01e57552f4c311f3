/*
 * Drives a pendulum metronome view: a vertical drag on a touch area sets the bpm through a
 * disabled seek bar, a play button starts or pauses a swinging stick animation, and a row of beat
 * markers advances once per tick. Ticks run as a self-rescheduling runnable on the MetronomeClock
 * looper. Each startPlay resets that chain and fires a tick at once, and view updates are posted
 * back to the view. An optional Timer steps the bpm toward a target, and a record button toggles
 * MP3 recording. init must be called with an Activity before the play or record buttons are used,
 * since both dereference it.
 */
package com.evdador.metronomer.view_metronomer.widget

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdador.metronomer.R
import com.evdador.metronomer.adapter_metronomer.PendulumPilotAdapter
import com.evdador.metronomer.databinding.LayoutPendulemCustomBinding
import com.evdador.metronomer.manager_metronomer.MetronomeAudioSession
import com.evdador.metronomer.manager_metronomer.MetronomeClock
import com.evdador.metronomer.manager_metronomer.Mp3RecordManager
import com.evdador.metronomer.manager_metronomer.VipManager
import com.evdador.metronomer.utils_metronomer.DateUtil
import com.evdador.metronomer.utils_metronomer.PermissionUtil
import com.evdador.metronomer.utils_metronomer.ToastUtil
import com.evdador.metronomer.utils_metronomer.UMengTools
import com.evdador.metronomer.view_metronomer.fragment.MainMetronomeFragment
import app.dialog.FileSaveDialog
import java.util.Timer
import java.util.TimerTask
import listener.MetronomeListener
import listener.PendulumImpactListener
import listener.RecordListener
import util.NumberUtil

/**
 * The touch listener below consumes every event itself and never calls performClick.
 */
@SuppressLint("ClickableViewAccessibility")
class PendulumConstraintLayout : ConstraintLayout {

    /**
     * Each constructor runs the same setup. Kotlin runs the property initializers below before
     * this body, so pilotDatas and playHandler already exist here; binding must be assigned first
     * because every init step reads it.
     */
    constructor(context: Context) : super(context) {
        binding = LayoutPendulemCustomBinding.bind(inflate(context, R.layout.layout_pendulem_custom, this))
        // Seek bar progress is bpm minus minBpm, so progress 0 means minBpm and max means maxBpm.
        // Every reader and writer of progress adds or subtracts minBpm.
        binding!!.seekbarStick.max = (MainMetronomeFragment.maxBpm - MainMetronomeFragment.minBpm)
        rotateAnima = AnimationUtils.loadAnimation(context, R.anim.anim_pendulem)
        initClick()
        initSeekBar()
        initRecyclerView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = LayoutPendulemCustomBinding.bind(inflate(context, R.layout.layout_pendulem_custom, this))
        binding!!.seekbarStick.max = (MainMetronomeFragment.maxBpm - MainMetronomeFragment.minBpm)
        rotateAnima = AnimationUtils.loadAnimation(context, R.anim.anim_pendulem)
        initClick()
        initSeekBar()
        initRecyclerView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = LayoutPendulemCustomBinding.bind(inflate(context, R.layout.layout_pendulem_custom, this))
        binding!!.seekbarStick.max = (MainMetronomeFragment.maxBpm - MainMetronomeFragment.minBpm)
        rotateAnima = AnimationUtils.loadAnimation(context, R.anim.anim_pendulem)
        initClick()
        initSeekBar()
        initRecyclerView()
    }

    var binding: LayoutPendulemCustomBinding? = null
    private var pilotAdapter: PendulumPilotAdapter? = null
    var rotateAnima: Animation? = null
    private var scrollView: NestedScrollView? = null

    var autoSpeedTimer: Timer? = null //自动加速定时器
    /**
     * Kept equal to progress plus minBpm by the seek bar listener; it sets both the animation
     * duration and the tick period.
     */
    var currentBpm = 30
    var currentTone = 0
    /**
     * Divides the beat period: with maxTone 4 a tick lasts one beat, with 8 half a beat.
     */
    var maxTone = 4
    var downY = 0f
    var downProgress = 0
    /**
     * True while playing; the tick runnable checks it and stops rescheduling once it is false.
     */
    var isAnimotion = false
    var activity: Activity? = null
    private var metronomeListener: MetronomeListener? = null
    private var impactListener: PendulumImpactListener? = null
    var pilotDatas = ArrayList<String>()
    /**
     * Ticks run on the MetronomeClock looper, so they reach views only through post.
     */
    private val playHandler = Handler(MetronomeClock.getLooper())
    private val playTickRunnable = Runnable { executePlayTick() }

    /************************录音功能*******************************/
    var recordMode = false
    /**
     * Set by onResume and consumed by the next tick.
     */
    var isAnimaOnRestart = false
    /**
     * Whole seconds, truncated.
     */
    var recordTime = 0 //录制时间
    private fun initClick() {

        // Any tap cancels a running auto speed ramp before toggling.
        binding!!.playView.setOnClickListener {
            autoSpeedTimer?.cancel()
            if (isAnimotion) {
                pausePlay()
            } else {
                // When tryUseFreeCount returns true the lambda exits, so playback doesn't start
                // and impactListener isn't notified.
                if (VipManager.tryUseFreeCount(activity!!)) return@setOnClickListener
                UMengTools.singleMobClick(context, "jiepai-bofang")
                startPlay()
            }
            // Reports the state after the toggle.
            impactListener?.onAnimationChanged(isAnimotion)
        }

        //锁屏
        binding!!.ivMenuLock.setOnClickListener {
            metronomeListener?.onLockRequest()
        }

        //录音
        binding!!.ivMenuRecord.setOnClickListener {
            // Recording starts or stops only when both permissions are granted.
            PermissionUtil.permissionApplyTip(activity!!, arrayListOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO), object : PermissionUtil.PermissionCallback {
                override fun callback(granted: Boolean) {
                    if (granted) {
                        onRecord()
                    }
                }
            })
        }

    }

    private fun initRecyclerView() {

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding!!.mRecyclerView.layoutManager = linearLayoutManager
        pilotAdapter = PendulumPilotAdapter()
        binding!!.mRecyclerView.adapter = pilotAdapter
        // The adapter holds this same list instance, which init refills in place and then only
        // notifies.
        pilotAdapter!!.submitList(pilotDatas)

    }

    private fun initSeekBar() {
        // Disabled so it can't be dragged directly; progress changes only through the touch area
        // below or the setters.
        binding!!.seekbarStick.isEnabled = false

        binding!!.touchProgressView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    scrollView?.requestDisallowInterceptTouchEvent(true) //不允许父布局拦截触摸事件
                    metronomeListener?.onDisableSwipe()
                    downY = event.y
                    // Holds a bpm, not a progress value.
                    downProgress = binding!!.seekbarStick.progress + MainMetronomeFragment.minBpm
                    // Stops the swing during the drag; ACTION_UP restarts it at the new speed.
                    if (isAnimotion) {
                        binding!!.stickView.clearAnimation()
                    }

                }
                MotionEvent.ACTION_MOVE -> {
                    val currentY: Float = event.y
                    val distance: Float = downY - currentY
                    // Dragging up lowers the bpm: starting at 100 bpm, a finger 20 px higher gives
                    // distance 20 and 90 bpm, and 20 px lower gives 110. The seek bar clamps
                    // results outside 0..max.
                    val currentProgress: Int = (downProgress - distance / 2).toInt() - MainMetronomeFragment.minBpm //y轴每移动2像素改变1bpm
                    binding!!.seekbarStick.progress = currentProgress
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    scrollView?.requestDisallowInterceptTouchEvent(false) //允许父布局拦截触摸事件
                    metronomeListener?.onEnableSwipe()
                    // If playing, startPlay applies the new bpm to the animation and tick period;
                    // otherwise pausePlay runs and releases nothing, since nothing was playing.
                    restartAnima(isAnimotion)
                }
            }
            // Consumes every event.
            true
        }

        binding!!.seekbarStick.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // This is the only place where drags reach currentBpm.
                currentBpm = progress + MainMetronomeFragment.minBpm
                impactListener?.onBpmChanged(currentBpm)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * This scroll view is kept from intercepting touches while the bpm is dragged.
     */
    fun addClashView(clashView: NestedScrollView) {
        this.scrollView = clashView
    }

    /**
     * Sets currentBpm directly as well as through the seek bar, so it is right even when progress
     * doesn't change. Fills one empty entry per beat, so tone 3 shows three markers.
     */
    fun init(activity: Activity, bpm: Int, tone: Int, maxTone: Int) {
        this.activity = activity
        this.currentTone = tone
        this.maxTone = maxTone
        this.downProgress = bpm

        currentBpm = bpm
        binding!!.seekbarStick.progress = bpm - MainMetronomeFragment.minBpm
        pilotDatas.clear()
        for (i in 0 until currentTone) {
            pilotDatas.add("") // 填充数据,数量代表一拍几和
        }
        pilotAdapter?.notifyDataSetChanged()
    }


    /**
     * Integer division: bpm 120 and maxTone 4 give 60000/120=500, 500/4=125, times 4 = 500 ms;
     * maxTone 8 gives 62*4 = 248 ms.
     */
    fun getPeriod(): Long {
        return 60000 / currentBpm / maxTone * 4L
    }

    private fun executePlayTick() {
        if (!isAnimotion) return
        val adapter = pilotAdapter ?: return

        // Cycles through the markers: tone 3 gives 0, 1, 2, 0; tone 0 or 1 stays at 0.
        if (adapter.currentPosition < currentTone - 1) {
            adapter.currentPosition = adapter.currentPosition + 1
        } else {
            adapter.currentPosition = 0
        }

        // After onResume this tick only restarts the animation. startPlay then posts a fresh tick,
        // so this one neither reports an impact nor reschedules.
        if (isAnimaOnRestart) { // 恢复后先重新开始动画
            isAnimaOnRestart = false
            post { restartAnima(isAnimotion) }
            return
        }

        impactListener?.onImpact(adapter.currentPosition)
        // Posted because this runs on the clock looper.
        post { adapter.notifyDataSetChanged() }
        scheduleNextPlayTick()
    }

    private fun scheduleNextPlayTick() {
        if (!isAnimotion) return
        // Removing first keeps at most one tick pending.
        playHandler.removeCallbacks(playTickRunnable)
        playHandler.postDelayed(playTickRunnable, NumberUtil.atLeast(getPeriod(), 1L))
    }


    /**
     * stopPlay releases the audio session only if playing. Clearing activity makes the recording
     * callbacks skip their UI work after detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopPlay()
        autoSpeedTimer?.cancel()
        playHandler.removeCallbacks(playTickRunnable)
        activity = null
        binding!!.stickView.clearAnimation()
    }

    /**
     * Drops any pending tick and, if playing, runs one right away, which then reschedules itself.
     */
    fun onInitPlayTask() {
        playHandler.removeCallbacks(playTickRunnable)
        if (!isAnimotion) return
        playHandler.post(playTickRunnable)
    }

    /**
     * Only sets a flag; the next tick restarts the animation.
     */
    fun onResume() {
        isAnimaOnRestart = true
    }

    fun pausePlay() {
        // startPlay acquires only when going from stopped to playing and this releases only when
        // going from playing to stopped, so the calls stay paired however often either is called.
        val wasAnimating = isAnimotion
        playHandler.removeCallbacks(playTickRunnable)
        isAnimotion = false
        binding!!.stickView.clearAnimation()
        binding!!.ivPendulumPlay.setBackgroundResource(R.mipmap.ic_pendulum_pause)
        if (wasAnimating) MetronomeAudioSession.release(context)
    }

    fun restartAnima(animotion: Boolean) {
        if (animotion) {
            startPlay()
        } else {
            pausePlay()
        }
    }

    fun restartPlay() {
        if (!isAnimotion) {
            startPlay()
        }
    }

    fun setBpm(bpm: Int) {
        binding!!.seekbarStick.progress = bpm - MainMetronomeFragment.minBpm
    }

    /**
     * Moves one bpm, bounded by minBpm and maxBpm.
     */
    fun setBpmChange(incrase: Boolean) {
        if (incrase) {
            if (currentBpm < MainMetronomeFragment.maxBpm) binding!!.seekbarStick.progress = binding!!.seekbarStick.progress + 1
        } else {
            if (currentBpm > MainMetronomeFragment.minBpm) binding!!.seekbarStick.progress = binding!!.seekbarStick.progress - 1
        }
    }

    fun setImpactListener(impactListener: PendulumImpactListener) {
        this.impactListener = impactListener
    }

    fun setMetronomeListener(metronomeListener: MetronomeListener?) {
        this.metronomeListener = metronomeListener
    }

    fun setProgressPercent(percent: Int) {
        binding!!.percentView.setPercentage(percent)
    }

    /**
     * Rebuilds the markers, then always starts playback, even if paused.
     */
    fun setTone(tone: Int, maxTone: Int) {
        currentTone = tone
        this.maxTone = maxTone
        pilotDatas.clear()
        for (i in 0 until currentTone) {
            pilotDatas.add("") // 填充数据,数量代表一拍几和
        }
        pilotAdapter?.submitList(pilotDatas)
        pilotAdapter?.notifyDataSetChanged()
        startPlay()
    }

    /**
     * Replaces any previous timer, jumps to current and starts playing at once.
     */
    fun startAutoSpeed(interval: Long, step: Int, current: Int, end: Int) {
        autoSpeedTimer?.cancel()
        autoSpeedTimer = Timer()

        currentBpm = current
        binding!!.seekbarStick.progress = currentBpm - MainMetronomeFragment.minBpm //直接开始
        startPlay()

        autoSpeedTimer?.schedule(object : TimerTask() {
            override fun run() {
                // This runs on the Timer thread, and the step is posted with the view work, so it
                // reads the bpm the UI thread last set. The first step comes after interval ms. Starting
                // at 60 with step 5 and end 80, the steps are 65, 70, 75 and 80, then the timer
                // is cancelled. A step past end stops at end.
                post {
                    currentBpm = minOf(currentBpm + step, end)
                    binding!!.seekbarStick.progress = currentBpm - MainMetronomeFragment.minBpm
                    startPlay()
                    if (currentBpm >= end) {
                        autoSpeedTimer?.cancel()
                    }
                }
            }
        }, interval, interval)
    }

    /**
     * Ensures playback is running, then swaps the play icon for the lock icon.
     */
    fun startLockMode() {
        restartPlay()
        binding!!.ivPendulumLock.visibility = View.VISIBLE
        binding!!.ivPendulumPlay.visibility = View.GONE
    }

    /**
     * May be called while playing to apply a new bpm: it restarts the same animation with a new
     * duration and resets the tick chain. Duration follows getPeriod: 60000/120/4*4 = 500 ms.
     */
    fun startPlay() {
        val alreadyPlaying = isAnimotion
        val anim = rotateAnima ?: return
        isAnimotion = true
        anim.duration = 60000L / currentBpm / maxTone * 4
        binding!!.stickView.startAnimation(anim)
        binding!!.ivPendulumPlay.setBackgroundResource(R.mipmap.ic_pendulum_play)
        if (!alreadyPlaying) MetronomeAudioSession.acquire(context)
        onInitPlayTask()
    }

    /**
     * Only swaps icons; playback keeps going.
     */
    fun stopLockMode() {
        binding!!.ivPendulumLock.visibility = View.GONE
        binding!!.ivPendulumPlay.visibility = View.VISIBLE
    }

    /**
     * Does nothing when already stopped, so the auto speed timer survives that case.
     */
    fun stopPlay() {
        if (isAnimotion) {
            autoSpeedTimer?.cancel()
            pausePlay()
        }
    }

    /**
     * 录制mp3
     */
    fun onRecord() {
        // The same button starts and stops; recordMode is set in the listener's onStart and
        // cleared in onStop, not here.
        if (!recordMode) {
            UMengTools.singleMobClick(context, "jiepai-luyin")
            //开始录音
            Mp3RecordManager.startRecording(object : RecordListener {
                override fun onStart() {
                    recordMode = true //开始录音
                    activity?.runOnUiThread {
                        recordTime = 0
                        binding!!.recordView.visibility = View.VISIBLE
                        binding!!.tvRecordTime.visibility = View.VISIBLE
                        binding!!.tvRecordTime.text = "0:00" //时长
                    }
                }

                override fun onStop(mp3Path: String) {
                    activity?.runOnUiThread {
                        binding!!.tvRecordTime.visibility = View.GONE
                        binding!!.recordView.visibility = View.GONE
                        recordMode = false //结束录音
                        //显示保存
                        if (recordTime < 1) {
                            // A take under 1000 ms leaves recordTime at 0 and is not offered for
                            // saving.
                            ToastUtil.showToast(context, "录音时间太短")
                        } else {
                            FileSaveDialog(context, 2, mp3Path).show()
                        }
                    }

                }

                override fun onRecording(elapsedMs: Double, decibels: Double) {
                    activity?.runOnUiThread {
                        // 1999 ms becomes 1 second.
                        recordTime = (elapsedMs / 1000).toInt()
                        binding!!.tvRecordTime.text = DateUtil.getRecordFromLong(elapsedMs.toLong()) //时长
                    }
                }
            })
        } else {
            //结束录音
            Mp3RecordManager.stopRecording()
        }
    }
}
