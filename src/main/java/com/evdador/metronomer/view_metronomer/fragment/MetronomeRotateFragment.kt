/*
 * Runs a metronome screen built around a rotary tempo control, keeping its settings in the shared
 * MetronomePlayer and MetronomeSoundPool objects. On startup it reads a saved ToneAudioInfo (or
 * builds a default one), copies its values into the player, loads the sound and builds one
 * BeatLevelView per beat from the accent pattern. Buttons and lazily created dialogs change bpm,
 * beats, sound and volume; the playing flag is the single switch, and refreshPlayState turns it
 * into MetronomePlayer.start or stop. Two timers run beside playback: a PausableCountDown that
 * ends playback after a stored duration, and a java.util.Timer that raises bpm in steps. MP3
 * recording goes through Mp3RecordManager callbacks, and onDestroy cancels both timers, releases
 * the sound pool and clears the player's tone callback.
 */
package com.evdador.metronomer.view_metronomer.fragment

import android.view.View
import app.dialog.AdjustTimbreDialog
import app.dialog.FileSaveDialog
import app.dialog.MetronomeSettingDialog
import app.dialog.SelectBeatDialog
import app.dialog.SelectTimbreDialog
import app.dialog.SelectPresetDialog
import listener.OnDialogSelectBeatListener
import listener.RecordListener
import listener.MetronomeListener
import listener.SelectTimbreListener
import listener.VolumeChangeInterface
import app.preset.SoundPresets
import app.recording.SoundStore
import com.czt.mp3recorder.Mp3RecorderUtil
import com.evdador.metronomer.R
import com.evdador.metronomer.base_metronomer.BaseFragment
import com.evdador.metronomer.bean_metronomer.ToneAudioInfo
import com.evdador.metronomer.databinding.FragmentMeronomeRotateBinding
import com.evdador.metronomer.manager_metronomer.Mp3RecordManager
import com.evdador.metronomer.manager_metronomer.MetronomePlayer
import com.evdador.metronomer.manager_metronomer.MetronomeSoundPool
import com.evdador.metronomer.manager_metronomer.PausableCountDown
import com.evdador.metronomer.manager_metronomer.VipManager
import com.evdador.metronomer.utils_metronomer.ConvertUtil
import com.evdador.metronomer.utils_metronomer.DateUtil
import com.evdador.metronomer.utils_metronomer.PermissionUtil
import com.evdador.metronomer.utils_metronomer.SpUtils
import com.evdador.metronomer.utils_metronomer.ToastUtil
import com.evdador.metronomer.utils_metronomer.UMengTools
import com.evdador.metronomer.utils_metronomer.ViewClickUtils
import com.evdador.metronomer.view_metronomer.widget.BeatLevelView
import com.evdador.metronomer.view_metronomer.widget.RotateControlView
import java.util.Timer
import java.util.TimerTask

/**
 * Receives sound and preset choices through onAudioInfoChanged, because it passes itself to both
 * the role and the preset dialog; the optional listener only gets lock and pendulum-reset
 * requests.
 */
class MetronomeRotateFragment(val listener: MetronomeListener? = null) : BaseFragment<FragmentMeronomeRotateBinding>(),
    SelectTimbreListener {
    /**
     * Settings of the current sound; null until initData runs, written back to storage by
     * saveCurrentAudioInfo.
     */
    private var audioInfo: ToneAudioInfo? = null
    /**
     * Desired play state; refreshPlayState reads it, so it must be changed first and
     * refreshPlayState called after.
     */
    var playing = false

    /**
     * Countdown for timed playback; kept after a stop so the next start can resume it when the
     * stored duration has not changed.
     */
    var countDownTimer: PausableCountDown? = null

    /**
     * Whole seconds recorded so far, set from onRecording; below 1 at stop the file is deleted.
     */
    var recordSeconds = 0
    /**
     * Set only inside the recorder's onStart and onStop callbacks, so toggleRecording keeps
     * treating the state as idle until onStart arrives.
     */
    var recording = false
    /**
     * Timer for the stepwise tempo increase; regularRunning is true while its task is still meant
     * to raise bpm.
     */
    var timer: Timer? = null
    var regularRunning = false

    /**
     * One view per beat of the bar, in the same order as MetronomePlayer.pattern, so a view's
     * index is its pattern slot and the slot matched against barIndex.
     */
    private val beatViews = mutableListOf<BeatLevelView>()

    /**
     * The dismiss handler hides the countdown panel unless the stored flag spIsRotateRegular is
     * on. onStart passes duration and addBpm as the interval and step of startRegularBeat.
     */
    private val timeDialog: MetronomeSettingDialog by lazy {
        MetronomeSettingDialog(requireContext(), 1).setDismissListener { dialog ->
            if (!SpUtils.getBoolean("spIsRotateRegular", false)) {
                binding.timeView.visibility = View.GONE
            }
        }.setStartInterface(object : MetronomeSettingDialog.StartListener {
            override fun onStart(duration: Long, addBpm: Int, startBpm: Int, maxBpm: Int) {
                startRegularBeat(duration, addBpm, startBpm, maxBpm)
            }
        })
    }
    /**
     * Reports a chosen sound back through onAudioInfoChanged.
     */
    private val roleDialog: SelectTimbreDialog by lazy {
        SelectTimbreDialog(requireContext()).setSelectListener(this)
    }

    /**
     * Reports a chosen preset back through onAudioInfoChanged.
     */
    private val timbreDialog: SelectPresetDialog by lazy {
        SelectPresetDialog(requireContext()).setCallback(this)
    }
    /**
     * Applies slider changes live to the shared player volumes and can also start or stop playback
     * from inside the dialog.
     */
    private val volumeDialog: AdjustTimbreDialog by lazy {
        AdjustTimbreDialog(requireContext()).setVolumeListener(object : VolumeChangeInterface {
            override fun onVolumeChanged(
                bodyVolume: Int,
                accent: Int?,
                beat: Int?,
                noAccent: Int?,
                isStart: Boolean
            ) {
                // Only sounds 12 to 16 use the three extra volumes, and for them the dialog is
                // expected to pass non-null values. Slider values 0 to 100 map to 0f to 1f, so 75
                // becomes 0.75.
                if (MetronomeSoundPool.soundIndex in 12..16) {//如果是律动节奏音色 需要设置律动节奏音量大小
                    MetronomePlayer.subVolumeStrong = accent!!.toFloat() / 100f
                    MetronomePlayer.subVolumeMedium = beat!!.toFloat() / 100f
                    MetronomePlayer.subVolumeWeak = noAccent!!.toFloat() / 100f
                }
                // Main volume uses the same 0 to 100 scale, e.g. 40 becomes 0.4f; it is assigned
                // only when it differs.
                if (MetronomePlayer.volume != bodyVolume.toFloat() / 100) {
                    MetronomePlayer.volume = bodyVolume.toFloat() / 100
                }
                // The dialog reports its own play switch; refreshPlayState runs only when that
                // differs from the current state, so a pure volume change does not call start
                // again.
                if (playing != isStart) {
                    playing = isStart
                    refreshPlayState()
                }
            }
        })
    }

    /**
     * The constructor only gets the values present at first use; showWithSelection passes the
     * current ones on every later opening.
     */
    private val beatSelectDialog: SelectBeatDialog by lazy {
        SelectBeatDialog(
            requireContext(), MetronomePlayer.beatsPerBar, MetronomePlayer.beatUnit
        ).setListener(object : OnDialogSelectBeatListener {
            override fun onBeatSelected(beatsPerBar: Int, beatUnit: Int) {
                MetronomePlayer.beatsPerBar = beatsPerBar
                MetronomePlayer.beatUnit = beatUnit
                // A new time signature builds a fresh default accent pattern, so levels the user
                // set by tapping beats are dropped.
                updateBeatViews(MetronomePlayer.buildAccentPattern())
                binding.tvSelectBeat.text = "${MetronomePlayer.beatsPerBar}/${MetronomePlayer.beatUnit}"
                refreshPlayState()
            }
        })
    }

    /**
     * Dragging the dial updates bpm and the label on every change, but the player is refreshed
     * only on touch up, and only while playing.
     */
    override fun initView() {
        binding.rotateView.addClashView(binding.scrollView)
        binding.rotateView.setOnTempChangeListener(object : RotateControlView.OnTempChangeListener {
            override fun change(bpm: Int) {
                MetronomePlayer.bpm = bpm
                binding.tvBpm.setText(bpm.toString())
            }

            override fun touchUp() {
                if (playing) {
                    refreshPlayState()
                }
            }
        })
    }

    /**
     * Order matters: the player's beats, unit, bpm, volume and pattern are set before the dial,
     * labels and beat views are drawn from them. Stored fields map as childTone to beatsPerBar,
     * maxTone to beatUnit, volume1 to volume and beatItems to pattern.
     */
    override fun initData() {
        Mp3RecorderUtil.init(requireContext(), true)

        audioInfo = SpUtils.mmkv?.decodeParcelable("spSoundAudioInfo", ToneAudioInfo::class.java)
        // With nothing stored, the first instrument name and a default accent pattern are used.
        if (audioInfo == null) {
            audioInfo = ToneAudioInfo()
            audioInfo?.audioName = SoundPresets.instrumentNamesZh[0]
            MetronomePlayer.pattern = MetronomePlayer.buildAccentPattern()
        } else {
            MetronomePlayer.beatsPerBar = audioInfo!!.childTone
            MetronomePlayer.beatUnit = audioInfo!!.maxTone
            MetronomePlayer.bpm = audioInfo!!.bpm
            MetronomePlayer.volume = audioInfo!!.volume1
            MetronomePlayer.pattern = audioInfo!!.beatItems
        }
        // Dial bounds come from MainMetronomeFragment, with the current bpm as the starting value.
        binding.rotateView.setMaxAndMinValue(MainMetronomeFragment.minBpm, MainMetronomeFragment.maxBpm,  MetronomePlayer.bpm)
        binding.tvSelectBeat.text = "${MetronomePlayer.beatsPerBar}/${MetronomePlayer.beatUnit}"
        setBpm( MetronomePlayer.bpm)

        // 加载音色 绘制控件
        MetronomeSoundPool.initSoundPool()

        audioInfo?.let { audioInfo ->
            binding.tvSelectTimbre.text = audioInfo.audioName
            MetronomeSoundPool.loadSound(requireContext(), audioInfo.audioName)
        }

        // The player calls back on each tone change and the highlighted beat view follows it;
        // onDestroy removes this callback.
        MetronomePlayer.setToneCallback( object : MetronomePlayer.ToneCallback {
            override fun onToneChanged() {
                refreshBeatViews()
            }
        })

        // A stored record with no beatItems leaves the pattern null, and then no beat views are
        // built.
        MetronomePlayer.pattern?.let { pattern ->
            updateBeatViews(pattern)
        }
    }

    override fun initListener() {
        // 播放
        binding.imgPlay.setOnClickListener {
            ViewClickUtils.onDelayClick(binding.imgPlay, 200)
            // Only a start is gated: if tryUseFreeCount returns true the click ends here and
            // playing stays false; stopping is never gated.
            if (!playing) {
                val activity = requireActivity()
                if (VipManager.tryUseFreeCount(activity)) {
                    return@setOnClickListener
                }
            }
            // The countdown is updated before the player so it resumes, starts or cancels together
            // with playback.
            playing = !playing
            updateRegularTimer()
            refreshPlayState()
        }
        // 减速
        binding.ivVolumeReduce.setOnClickListener {
            // At the lower bound the click does nothing; otherwise bpm drops by one and is
            // clamped. With minBpm 30, 31 becomes 30 and the next click returns early.
            if (MetronomePlayer.bpm == MainMetronomeFragment.minBpm) return@setOnClickListener
            MetronomePlayer.bpm = MetronomePlayer.bpm - 1
            if (MetronomePlayer.bpm <= MainMetronomeFragment.minBpm) MetronomePlayer.bpm = MainMetronomeFragment.minBpm
            refreshBpmView()
        }
        // 加速
        binding.ivVolumeAdd.setOnClickListener {
            // Mirror of the decrease with maxBpm as the upper bound.
            if (MetronomePlayer.bpm == MainMetronomeFragment.maxBpm) return@setOnClickListener
            MetronomePlayer.bpm = MetronomePlayer.bpm + 1
            if (MetronomePlayer.bpm >= MainMetronomeFragment.maxBpm) MetronomePlayer.bpm = MainMetronomeFragment.maxBpm
            refreshBpmView()
        }
        binding.selectBeatView.setOnClickListener {
            beatSelectDialog.showWithSelection(MetronomePlayer.beatsPerBar, MetronomePlayer.beatUnit)
        }

        // 音色
        binding.selectTimbreView.setOnClickListener {
            UMengTools.singleMobClick(requireContext(), "jiepai-xuanze")
            timbreDialog.show()
        }

        // 主菜单
        // 选择音色
        binding.ivMenuRole.setOnClickListener {
            ViewClickUtils.onDelayClick(binding.ivMenuRole, 500)
            roleDialog.reloadAndShow()
        }

        // 调整音量
        binding.ivMenuVolume.setOnClickListener {
            ViewClickUtils.onDelayClick(binding.ivMenuVolume, 500)
            // The dialog receives the current sound index, all four volumes and the play state, so
            // it opens showing what is in effect.
            volumeDialog.configure(MetronomeSoundPool.soundIndex, MetronomePlayer.volume, MetronomePlayer.subVolumeStrong, MetronomePlayer.subVolumeMedium, MetronomePlayer.subVolumeWeak, playing).show()
        }

        // 保存音色
        binding.ivMenuSave.setOnClickListener {
            ViewClickUtils.onDelayClick(binding.ivMenuSave, 500)
            saveAsNewTone()
        }

        // 节拍器设置
        binding.ivMenuTime.setOnClickListener {
            ViewClickUtils.onDelayClick(binding.ivMenuTime, 500)
            timeDialog.show()
        }

        // 拖动锁
        binding.ivMenuLock.setOnClickListener {
            ViewClickUtils.onDelayClick(binding.ivMenuLock, 500)
            listener?.onLockRequest()
        }

        // 录音
        binding.ivMenuRecord.setOnClickListener {
            ViewClickUtils.onDelayClick(binding.ivMenuRecord, 500)
            // Storage and microphone permissions are requested together; recording toggles only
            // when the callback reports success, otherwise nothing happens.
            PermissionUtil.permissionApplyTip(requireActivity(), arrayListOf("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"), object : PermissionUtil.PermissionCallback {
                    override fun callback(isSuccess: Boolean) {
                        if (isSuccess) { toggleRecording() }
                    }
                })
        }

        // 停止录音
        binding.recordView.setOnClickListener {
            // This panel is visible only while recording, so a tap here stops it.
            ViewClickUtils.onDelayClick(binding.recordView, 500)
            toggleRecording()
        }

        // 关闭节奏定时器
        binding.ivTimeClose.setOnClickListener {
            // Closing the panel resets the countdown but leaves playback running.
            binding.timeView.visibility = View.GONE
            countDownTimer?.reset()
        }
    }

    /**
     * Rebuilds the whole beat row from pattern, which must hold at least beatsPerBar entries. The
     * array is also stored as MetronomePlayer.pattern, so taps on the views write straight into
     * the pattern the player uses.
     */
    private fun updateBeatViews(pattern: IntArray) {
        beatViews.clear()
        binding.llBars.removeAllViews()
        MetronomePlayer.pattern = pattern
        val screenWidth = resources.displayMetrics.widthPixels
        val contentWidth = MetronomePlayer.beatsPerBar * ConvertUtil.dip2px(requireContext(), 50f)
        repeat(MetronomePlayer.beatsPerBar) { index ->
            val level = pattern[index]
            val beatLevelView = BeatLevelView(requireContext())
            // Narrows views when 50 dp per beat exceeds the screen. With a density of 3, 12 beats
            // need 1800 px on a 1080 px screen, so each view gets 1080 / 54 = 20 by integer
            // division.
            if (contentWidth > screenWidth) {
                beatLevelView.setRealityWidth(
                    screenWidth / ConvertUtil.dip2px(
                        requireContext(),
                        1.5f * MetronomePlayer.beatsPerBar
                    )
                )
            }
            // Sounds 17 and 18 allow only levels 0 and 1; other sounds allow up to 3 when more
            // than two sound ids are loaded, else up to 2.
            if (MetronomeSoundPool.soundIndex == 18 || MetronomeSoundPool.soundIndex == 17) {//如果是律动节奏类音色，设置最大层次不同
                beatLevelView.maxLevel = 1

            } else {
                beatLevelView.maxLevel = if (MetronomeSoundPool.soundIds.size > 2) 3 else 2
            }
            beatLevelView.currentLevel = level
            // Each tap raises the level by one and wraps past the maximum, e.g. with maximum 2: 0,
            // 1, 2, 0.
            beatLevelView.setOnClickListener {
                beatLevelView.currentLevel = beatLevelView.currentLevel + 1
                if (beatLevelView.currentLevel > beatLevelView.maxLevel) {
                    beatLevelView.currentLevel = 0
                }
                MetronomePlayer.pattern!![index] = beatLevelView.currentLevel
                beatLevelView.postInvalidate()
            }
            beatViews.add(beatLevelView)
            binding.llBars.addView(beatLevelView)
        }
        // New views start unhighlighted, so the current beat highlight is applied at once.
        refreshBeatViews()
    }

    /**
     * Only acts on start: with the timed feature off or a stored duration of 0 nothing happens. A
     * stopped countdown with the same total is resumed; otherwise a new one ticking every 1000 ms
     * replaces it.
     */
    private fun updateRegularTimer() {
        if (playing){
            val isRegular = SpUtils.getBoolean("spIsRotateRegular", false)
            val duration = SpUtils.getLong("spRegularDuration")
            if (duration == 0L || !isRegular) return
            binding.timeView.visibility = View.VISIBLE
            if (countDownTimer != null && countDownTimer!!.stopped) {
                if (countDownTimer!!.totalMillis == duration) { //相同时间，继续
                    countDownTimer!!.resumeIfPaused()
                    return
                }
            }
            binding.tvTimeContent.text = DateUtil.getStringFromLong(duration)
            // Each tick also re-reads the stored flag, so turning the feature off while playing
            // hides the panel and resets the countdown within a second.
            countDownTimer = object : PausableCountDown(duration, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.tvTimeContent.text = DateUtil.getStringFromLong(millisUntilFinished)
                    if (!SpUtils.getBoolean("spIsRotateRegular", false) && playing) { //定时已关闭
                        binding.timeView.visibility = View.GONE
                        countDownTimer?.reset()
                    }
                }

                // Reaching zero stops playback, unless it has already been stopped.
                override fun onFinish() {
                    if (playing) {
                        binding.timeView.visibility = View.GONE
                        playing = false
                        refreshPlayState()
                    }
                }
            }
            countDownTimer!!.resume()
        } else {
            // When playback stops the countdown is cancelled, and a later start may resume it
            // through the branch above.
            countDownTimer?.cancelTimer()
        }
    }

    /**
     * 开始或停止录音
     */
    private fun toggleRecording() {
        // One call starts recording and the next stops it; Mp3RecordManager reports both through
        // the listener, and onStop and onRecording post their view changes to the UI thread.
        if (!recording) {
            UMengTools.singleMobClick(requireContext(), "jiepai-luyin")
            Mp3RecordManager.startRecording(object : RecordListener {
                override fun onStart() {
                    recording = true
                    binding.recordView.visibility = View.VISIBLE
                    binding.tvRecordTime.visibility = View.VISIBLE
                    recordSeconds = 0
                }

                override fun onStop(mp3Path: String) {
                    activity?.runOnUiThread {
                        binding.recordView.visibility = View.INVISIBLE
                        binding.tvRecordTime.visibility = View.INVISIBLE
                        binding.tvRecordTime.text = "0:00"
                        recording = false
                        // Recordings under one whole second are deleted with a short message;
                        // longer ones open the save dialog with the file path.
                        if (recordSeconds < 1) {
                            SoundStore.deleteFile(mp3Path)
                            ToastUtil.showToast(requireContext(),
                                "录音时间太短")
                        } else {
                            FileSaveDialog(requireContext(), 2, mp3Path).show()
                        }
                    }
                }

                // 录音进行的时间
                override fun onRecording(time: Double, rms: Double) {
                    activity?.runOnUiThread {
                        // time is in milliseconds and truncated to whole seconds, e.g. 1500.0
                        // gives 1.
                        recordSeconds = (time / 1000).toInt()
                        binding.tvRecordTime.text =
                            DateUtil.getRecordFromLong(time.toLong())
                    }
                }
            })
        } else {
            Mp3RecordManager.stopRecording()
        }
    }

    /**
     * Always stops both timers first. Type 0 is a new sound with a default pattern; type 1 keeps
     * the current sound name and takes beats and bpm; type 2 only stops; type 3 applies a full
     * preset including its name and saved pattern. In types 1 and 3 those values are applied only
     * when the info says it is playing; other types change nothing more.
     */
    override fun onAudioInfoChanged(info: ToneAudioInfo) {
        stopRegularTimer()
        when (info.type) {
            0 -> {
                audioInfo = info
                playing = info.isPlaying
                binding.tvSelectTimbre.text = info.audioName
                MetronomeSoundPool.loadSound(requireContext(), info.audioName)
                val pattern = MetronomePlayer.buildAccentPattern()
                updateBeatViews(pattern)
                refreshPlayState()
            }
            1 -> {
                val name = audioInfo?.audioName
                audioInfo = info
                // The incoming info carries no sound to use here, so the previous name is copied
                // over it.
                audioInfo?.audioName = name
                playing = info.isPlaying
                if (info.isPlaying) {
                    MetronomePlayer.beatsPerBar = info.childTone
                    MetronomePlayer.beatUnit = info.maxTone
                    binding.tvSelectBeat.text = "${MetronomePlayer.beatsPerBar}/${MetronomePlayer.beatUnit}"
                    setBpm(info.bpm)
                    val pattern = MetronomePlayer.buildAccentPattern()
                    updateBeatViews(pattern)
                }
                refreshPlayState()
            }
            2 -> {
                playing = false //停止播放
                refreshPlayState()
            }
            3 -> {
                audioInfo = info
                playing = info.isPlaying
                if (info.isPlaying) {
                    MetronomePlayer.beatsPerBar = info.childTone
                    MetronomePlayer.beatUnit = info.maxTone
                    binding.tvSelectBeat.text = "${MetronomePlayer.beatsPerBar}/${MetronomePlayer.beatUnit}"
                    binding.tvSelectTimbre.text = info.audioName
                    setBpm(info.bpm)
                    MetronomeSoundPool.loadSound(requireContext(), info.audioName)
                    // A preset without a saved pattern falls back to the default accents.
                    updateBeatViews(info.beatItems ?: MetronomePlayer.buildAccentPattern())
                }
                refreshPlayState()
            }
        }
    }

    /**
     * Stops the tempo increase and hides and resets the countdown; the playing flag is left
     * unchanged.
     */
    private fun stopRegularTimer() {
        if (regularRunning) {
            timer?.cancel()
            regularRunning = false
        }
        binding.timeView.visibility = View.GONE
        countDownTimer?.reset()
    }

    /**
     * Called again after bpm and beat changes during playback, so the player is started with the
     * new values; stopping also ends the tempo increase and clears every beat highlight.
     */
    private fun refreshPlayState() {
        binding.imgPlay.isSelected = playing
        if (playing) {
            UMengTools.singleMobClick(requireContext(), "jiepai-bofang")
            listener?.onResetPendulum()
            MetronomePlayer.start()
        } else {
            if (regularRunning) {
                timer?.cancel()
                regularRunning = false
            }
            MetronomePlayer.stop()
            beatViews.forEach { it.showSelected(false) }
        }
    }

    /**
     * Unlike setBpm, this also refreshes the player when playing, so a new bpm takes effect at
     * once.
     */
    private fun refreshBpmView() {
        binding.rotateView.setValue(MetronomePlayer.bpm)
        binding.tvBpm.text = MetronomePlayer.bpm.toString()
        if (playing) {
            refreshPlayState()
        }
    }

    private fun refreshBeatViews() {
        // At most one view is highlighted, the one at barIndex, and none while stopped.
        beatViews.forEachIndexed { index, view -> view.showSelected(index == MetronomePlayer.barIndex && playing) }
    }

    fun setProgressPercent(percent: Int) {
        binding.rotateView.setProgressPercent(percent)
    }

    /**
     * Stops timers in every case but touches the player only if it was playing.
     */
    fun stopPlaying() {
        stopRegularTimer()
        if (playing) {
            playing = false
            refreshPlayState()
        }
    }

    /**
     * Stores under the same key initData reads, so the next start restores these values; the three
     * sub volumes are not copied here, and nothing is saved while audioInfo is null.
     */
    fun saveCurrentAudioInfo() {
        audioInfo?.let { info ->
            info.childTone = MetronomePlayer.beatsPerBar
            info.maxTone = MetronomePlayer.beatUnit
            info.bpm = MetronomePlayer.bpm
            info.volume1 = MetronomePlayer.volume
            info.beatItems = MetronomePlayer.pattern
            SpUtils.put("spSoundAudioInfo", info)
        }
    }

    /**
     * 另存为新音色
     */
    private fun saveAsNewTone() {
        // A fresh object is filled so the current sound's record is not altered, and unlike
        // saveCurrentAudioInfo it includes the three sub volumes as volume2 to volume4.
        val saveInfo = ToneAudioInfo()
        saveInfo.audioName = audioInfo?.audioName
        saveInfo.childTone = MetronomePlayer.beatsPerBar
        saveInfo.maxTone = MetronomePlayer.beatUnit
        saveInfo.bpm = MetronomePlayer.bpm
        saveInfo.volume1 = MetronomePlayer.volume
        saveInfo.volume2 = MetronomePlayer.subVolumeStrong
        saveInfo.volume3 = MetronomePlayer.subVolumeMedium
        saveInfo.volume4 = MetronomePlayer.subVolumeWeak
        saveInfo.beatItems = MetronomePlayer.pattern
        UMengTools.singleMobClick(requireContext(), "jiepai-baocun")
        FileSaveDialog(requireContext(), 3, saveInfo).show()
    }

    /**
     * Sets bpm and its views without touching the player; callers refresh playback themselves.
     */
    private fun setBpm(bpm: Int) {
        MetronomePlayer.bpm = bpm
        binding.rotateView.setValue(MetronomePlayer.bpm)
        binding.tvBpm.text = MetronomePlayer.bpm.toString()
    }

    // 定时加速：按间隔逐步提高速度，直到目标速度
    private fun startRegularBeat(interval: Long, step: Int, fromBpm: Int, toBpm: Int) {
        // The player is stopped and bpm reset to fromBpm before playing is set, so refreshBpmView
        // starts it at the initial tempo.
        MetronomePlayer.stop()
        MetronomePlayer.bpm = fromBpm
        regularRunning = true
        playing = true
        refreshBpmView()

        timer?.cancel()
        // A cancelled java.util.Timer cannot schedule again, so each run gets a new Timer.
        timer = Timer()
        // The first step fires after interval ms and then every interval ms. For example,
        // fromBpm 60, step 5 and toBpm 80 give 65, 70, 75 and 80, after which the timer is
        // cancelled; a step past toBpm stops at toBpm. run() executes on the Timer thread, so view
        // updates are posted to the UI thread.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // Evaluated on the Timer thread; minOf keeps the last step from passing toBpm.
                MetronomePlayer.bpm = minOf(MetronomePlayer.bpm + step, toBpm)
                activity?.runOnUiThread {
                    refreshBpmView()
                    // The end check runs on the UI thread after the views show the final bpm.
                    if (MetronomePlayer.bpm >= toBpm) {
                        regularRunning = false
                        timer?.cancel()
                    }
                }
            }
        }, interval, interval)
    }

    // 开启拖动锁
    fun enableLockMode() {
        // Lock mode requires playback, so it stops the timers and starts playing if stopped before
        // locking the dial and switching the play icon.
        stopRegularTimer()
        if (!playing) { //锁视图后，必须播放
            playing = true
            refreshPlayState()
        }
        binding.rotateView.setLockMode(true)
        binding.imgPlay.setImageResource(R.mipmap.metronome_onstop)
    }

    // 关闭拖动锁
    fun disableLockMode() {
        // Unlocks the dial and restores the play icon, leaving playback as it is.
        binding.rotateView.setLockMode(false)
        binding.imgPlay.setImageResource(R.drawable.metronome_play)
    }

    /**
     * Cancels both timers before the sound pool is released and the player stopped, and clears the
     * tone callback so the player no longer holds this fragment.
     */
    override fun onDestroy() {
        timer?.cancel()
        countDownTimer?.reset()
        MetronomeSoundPool.release()
        MetronomePlayer.stop()
        MetronomePlayer.setToneCallback(null)
        timer = null
        countDownTimer = null
        super.onDestroy()
    }
}
