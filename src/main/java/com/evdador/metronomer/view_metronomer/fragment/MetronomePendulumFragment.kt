/*
 * Drives a pendulum metronome screen: it keeps the beat as a childTone/maxTone pair, the bpm and
 * the volume, loads them from stored state in initData, and passes them to the pendulum view and a
 * shared sound pool. Dialogs report user choices through small nested listener classes. Each of
 * these holds the fragment and either writes its fields or calls the view directly. The view calls
 * back into the fragment on each beat impact to play a sound, on bpm changes to refresh the label,
 * and on animation changes to start or cancel an optional countdown. State is written to storage
 * only by saveAudioState.
 */
package com.evdador.metronomer.view_metronomer.fragment

import android.view.View
import app.dialog.AdjustTimbreDialog
import app.dialog.FileSaveDialog
import app.dialog.MetronomeSettingDialog
import app.dialog.SelectBeatDialog
import app.dialog.SelectTimbreDialog
import app.dialog.SelectPresetDialog
import app.preset.SoundPresets
import com.evdador.metronomer.base_metronomer.BaseFragment
import com.evdador.metronomer.bean_metronomer.ToneAudioInfo
import com.evdador.metronomer.databinding.FragmentMeronomePendulumBinding
import com.evdador.metronomer.manager_metronomer.LegacyMetronomeSoundPool
import com.evdador.metronomer.manager_metronomer.PausableCountDown
import com.evdador.metronomer.utils_metronomer.DateUtil
import com.evdador.metronomer.utils_metronomer.SpUtils
import com.evdador.metronomer.utils_metronomer.UMengTools
import listener.OnDialogSelectBeatListener
import listener.PendulumImpactListener
import listener.MetronomeListener
import listener.SelectTimbreListener
import listener.VolumeChangeInterface

/**
 * The optional listener is handed to the pendulum view in initView and gets onStopRotate on the UI
 * thread at every impact.
 */
class MetronomePendulumFragment(private var listener: MetronomeListener? = null) :
    BaseFragment<FragmentMeronomePendulumBinding>(), SelectTimbreListener {
    /**
     * The beat defaults to 4/4 and bpm to 50. These values stay in use only when initData finds no
     * stored info.
     */
    private var childTone = 4
    private var maxTone = 4
    private var bpm = 50
    private var currentInfo: ToneAudioInfo? = null
    private var volume = 1f
    private var countdownTimer: PausableCountDown? = null
    /**
     * Dismissing the settings dialog hides the countdown row unless the stored regular flag is on,
     * so a timer that was never enabled leaves no visible row.
     */
    val timeDialog: MetronomeSettingDialog by lazy {
        MetronomeSettingDialog(requireContext(), 2).setDismissListener {
            if (!SpUtils.getBoolean("spIsPendulumRegular", false)) {
                binding.timeView.visibility = View.GONE
            }
        }.setStartInterface(AutoSpeedListener(this))
    }
    val roleDialog: SelectTimbreDialog by lazy { SelectTimbreDialog(requireContext()).setSelectListener(this) }
    val timbreDialog: SelectPresetDialog by lazy { SelectPresetDialog(requireContext()).setCallback(this)}
    val volumeDialog: AdjustTimbreDialog by lazy {
        AdjustTimbreDialog(requireContext()).setVolumeListener(
            VolumeChangeListener(this)
        )
    }

    /**
     * The constructor arguments are read only once, on first access. Later openings pass the
     * current values through showWithSelection instead.
     */
    val beatDialog: SelectBeatDialog by lazy {
        SelectBeatDialog(requireContext(), childTone, maxTone)
            .setListener(BeatChangeListener(this))
    }

    fun onBpmAddClick(view: View) {
        binding.pendulumView.setBpmChange(true)
    }

    fun onBpmReduceClick(view: View) {
        binding.pendulumView.setBpmChange(false)
    }

    fun onBeatSelectClick(view: View) {
        beatDialog.showWithSelection(childTone, maxTone)
    }

    fun onTimbreClick(view: View) {
        UMengTools.singleMobClick(requireContext(),"jiepai-xuanze")
        timbreDialog.show()
    }

    fun onRoleClick(view: View) {
        roleDialog.reloadAndShow()
    }

    fun onVolumeClick(view: View) {
        // Only the first volume and the animation flag come from this fragment. The slot argument
        // is -1 and the other three volumes are zero.
        volumeDialog.configure(-1, volume, 0f, 0f, 0f, binding.pendulumView.isAnimotion).show()
    }

    fun onTimeClick(view: View) {
        timeDialog.show()
    }

    fun onSaveClick(view: View) {
        showSaveDialog()
    }

    fun onTimeCloseClick(view: View) {
        binding.timeView.visibility = View.GONE
        // reset rather than cancelTimer, so the next setTimerEnabled(true) builds a fresh timer
        // from the full duration.
        countdownTimer?.reset()
    }

    /**
     * On enable, nothing happens unless the stored flag is on and the stored duration is nonzero.
     * If a timer exists whose stopped flag is set and whose total equals the stored duration, it
     * resumes with its remaining time. Otherwise a new timer starts from the full duration. For
     * example, changing the setting from 60000 to 120000 ms fails the equality check, so counting
     * starts over at 120000. On disable, the timer is cancelled but not discarded.
     */
    fun setTimerEnabled(enabled: Boolean) {
        if (enabled) {
            val isRegular = SpUtils.getBoolean("spIsPendulumRegular", false)
            val duration = SpUtils.getLong("spRegularPendulumDuration")
            if (duration == 0L || !isRegular) {
                return
            }
            binding.timeView.visibility = View.VISIBLE
            if (countdownTimer?.stopped == true && countdownTimer?.totalMillis == duration) {
                countdownTimer?.resumeIfPaused()
            } else {
                binding.tvTimeContent.text = DateUtil.getStringFromLong(duration)
                countdownTimer = CountdownTimer(duration, this).apply {
                    resume()
                }
            }
        } else {
            countdownTimer?.cancelTimer()
        }
    }

    /**
     * Clears the timer, hides its row and stops the pendulum, in that order.
     */
    fun resetPlayback() {
        countdownTimer?.reset()
        binding.timeView.visibility = View.GONE
        binding.pendulumView.stopPlay()
    }

    /**
     * Updates currentInfo in place and then stores it. If currentInfo is null, nothing is saved.
     */
    fun saveAudioState() {
        currentInfo?.let {
            it.childTone = childTone
            it.maxTone = maxTone
            it.bpm = bpm
            it.volume1 = volume
            SpUtils.put("spSoundAudioPendulumInfo", it)
        }
    }

    /**
     * Builds a separate info for the save dialog, so currentInfo is left untouched. beatItems gets
     * one entry of 1 per beat; for example, a 3/4 beat gives [1, 1, 1].
     */
    fun showSaveDialog() {
        val saveInfo = ToneAudioInfo().apply {
            audioName = currentInfo?.audioName
            childTone = this@MetronomePendulumFragment.childTone
            maxTone = this@MetronomePendulumFragment.maxTone
            bpm = this@MetronomePendulumFragment.bpm
            volume1 = this@MetronomePendulumFragment.volume
            beatItems = IntArray(childTone) { 1 }
        }
        UMengTools.singleMobClick(requireContext(),"jiepai-baocun")
        FileSaveDialog(requireContext(), 3, saveInfo).show()
    }

    /**
     * The audioInfo type selects the handling. Type 0 swaps the sound. Type 1 applies a preset's
     * beat and bpm. Type 2 only stops the animation. Type 3 applies a full stored setting,
     * including its sound. The sound and view are reloaded only when isPlaying is true, but the
     * animation is always restarted with that flag. Other types are ignored.
     */
    override fun onAudioInfoChanged(audioInfo: ToneAudioInfo) {
        when (audioInfo.type) {
            0 -> {
                currentInfo = audioInfo
                if (audioInfo.isPlaying) {
                    binding.tvSelectTimbre.text = audioInfo.audioName
                    LegacyMetronomeSoundPool.loadSound(requireActivity(), audioInfo.audioName)
                }
                binding.pendulumView.restartAnima(audioInfo.isPlaying)
            }

            1 -> {
                // The current sound name is copied in before currentInfo is replaced, so a preset
                // keeps the sound that was already chosen.
                audioInfo.audioName = currentInfo?.audioName
                currentInfo = audioInfo
                if (audioInfo.isPlaying) {
                    childTone = audioInfo.childTone
                    maxTone = audioInfo.maxTone
                    // Only the view receives the preset's bpm here. The fragment's bpm field
                    // changes later, when the view reports it through onBpmChanged.
                    binding.tvSelectBeat.text = "" + childTone + "/" + maxTone
                    LegacyMetronomeSoundPool.loadSound(requireActivity(), audioInfo.audioName)
                    binding.pendulumView.init(requireActivity(),audioInfo.bpm,audioInfo.childTone,audioInfo.maxTone)
                }
                binding.pendulumView.restartAnima(audioInfo.isPlaying)
            }

            2 -> {
                binding.pendulumView.restartAnima(false)
            }

            3 -> {
                currentInfo = audioInfo
                if (audioInfo.isPlaying) {
                    currentInfo?.let {
                        childTone = it.childTone
                        maxTone = it.maxTone
                        binding.tvSelectTimbre.text = it.audioName
                        binding.tvSelectBeat.text = "" + childTone + "/" + maxTone

                        LegacyMetronomeSoundPool.loadSound(requireActivity(), it.audioName)
                        binding.pendulumView.init(requireActivity(),it.bpm,it.childTone,it.maxTone)
                    }
                }
                binding.pendulumView.restartAnima(audioInfo.isPlaying)
            }
        }
    }

    /**
     * Ticks once per second to refresh the remaining-time label. On finish, it hides the row and
     * stops the animation.
     */
    class CountdownTimer(millis: Long, private val fragment: MetronomePendulumFragment) :
        PausableCountDown(millis, 1000L) {
        override fun onFinish() {
            fragment.binding.timeView.visibility = View.GONE
            fragment.binding.pendulumView.restartAnima(false)
        }

        override fun onTick(millisUntilFinished: Long) {
            fragment.binding.tvTimeContent.text = DateUtil.getStringFromLong(millisUntilFinished)
        }
    }

    class AutoSpeedListener(private val fragment: MetronomePendulumFragment) :
        MetronomeSettingDialog.StartListener {
        /**
         * All four ramp values go to the view unchanged. The view owns the speed ramp.
         */
        override fun onStart(duration: Long, addBpm: Int, startBpm: Int, maxBpm: Int) {
            fragment.binding.pendulumView
                .startAutoSpeed(duration, addBpm, startBpm, maxBpm)
        }
    }


    class VolumeChangeListener(private val fragment: MetronomePendulumFragment) :
        VolumeChangeInterface {
        override fun onVolumeChanged(
            volumePercent: Int,
            volume2: Int?,
            volume3: Int?,
            volume4: Int?,
            isSelected: Boolean
        ) {
            // The percent is scaled to the 0..1 range used by playSound; for example, 75 becomes
            // 0.75. The volume is written only when it differs from the current value.
            val currentVolume = fragment.getVolume()
            val newVolume = (volumePercent.toFloat()) / 100
            if (currentVolume != newVolume) {
                fragment.setVolume(newVolume)
            }
            // The animation is restarted only when the dialog's selection disagrees with the
            // view's current state, so an unchanged toggle does not interrupt playback.
            fragment.binding.pendulumView.run {
                if (isAnimotion != isSelected) {
                    restartAnima(isSelected)
                }
            }

        }
    }

    class BeatChangeListener(private val fragment: MetronomePendulumFragment) :
        OnDialogSelectBeatListener {
        /**
         * left becomes the beats per bar and right the note value. Both go to the label and to the
         * view.
         */
        override fun onBeatSelected(left: Int, right: Int) {
            fragment.childTone = left
            fragment.setMaxTone(right)
            fragment.binding.tvSelectBeat.text = "" + fragment.childTone + "/" + fragment.getMaxTone()
            fragment.binding.pendulumView.setTone(fragment.childTone,fragment.getMaxTone())
        }
    }

    fun setProgressPercent(progressPercent: Int) {
        binding.pendulumView.setProgressPercent(progressPercent)
    }

    fun setBpm(bpm: Int) {
        this.bpm = bpm
    }

    fun setChildTone(childTone: Int) {
        this.childTone = childTone
    }

    fun setMaxTone(maxTone: Int) {
        this.maxTone = maxTone
    }

    fun setVolume(volume: Float) {
        this.volume = volume
    }

    fun startLockMode() {
        binding.pendulumView.startLockMode()
    }

    fun stopLockMode() {
        binding.pendulumView.stopLockMode()
    }

    override fun initListener() {
        binding.apply {
            ivBpmAdd.setOnClickListener {
                onBpmAddClick(it)
            }
            ivBpmReduce.setOnClickListener {
                onBpmReduceClick(it)
            }
            selectBeatView.setOnClickListener {
                onBeatSelectClick(it)
            }
            tvSelectTimbre.setOnClickListener { onTimbreClick(it) }
            ivMenuRole.setOnClickListener { onRoleClick(it) }
            ivMenuVolume.setOnClickListener { onVolumeClick(it) }
            ivMenuTime.setOnClickListener { onTimeClick(it) }
            ivMenuSave.setOnClickListener { onSaveClick(it) }
            ivTimeClose.setOnClickListener { onTimeCloseClick(it) }
        }
    }

    /**
     * Restores the saved setting from MMKV. If the store is null or holds nothing, currentInfo
     * falls back to a new info named after the first entry of the Chinese instrument names list.
     * That fallback is what makes the non-null assertion below hold.
     */
    override fun initData() {
        currentInfo = SpUtils.mmkv?.decodeParcelable(
            "spSoundAudioPendulumInfo",
            ToneAudioInfo::class.java
        )
        currentInfo?.let {
            childTone = it.childTone
            maxTone = it.maxTone
            bpm = it.bpm
            volume = it.volume1
        }
        if(currentInfo==null){
            currentInfo = ToneAudioInfo().apply{
                audioName = SoundPresets.instrumentNamesZh[0]
            }
        }
        binding.tvSelectBeat.text= "" + childTone + "/" + maxTone
        binding.tvSelectTimbre.text = currentInfo?.audioName
        binding.tvBpm.text = bpm.toString()
        // The sound pool is initialised before the first loadSound, and the view is initialised
        // last with the restored beat and bpm.
        LegacyMetronomeSoundPool.initSoundPool()
        LegacyMetronomeSoundPool.loadSound(requireContext(), currentInfo!!.audioName)
        binding.pendulumView.init(requireActivity(),bpm,childTone,maxTone)
    }

    override fun initView() {
        binding.pendulumView.setImpactListener(object : PendulumImpactListener {
            override fun onBpmChanged(bpm: Int) {
                // The view owns bpm changes. The fragment only mirrors the value for saving and
                // for its label.
                this@MetronomePendulumFragment.bpm=bpm
                binding.tvBpm.text = this@MetronomePendulumFragment.bpm.toString()
            }

            override fun onImpact(index: Int) {
                // runOnUiThread lets this callback arrive on any thread while the outside listener
                // still runs on the main thread. The sound is played with the beat index and the
                // current volume.
                activity?.runOnUiThread { listener?.onStopRotate() }
                LegacyMetronomeSoundPool.playSound(index, volume)
            }

            override fun onAnimationChanged(isAnimationVisible: Boolean) {
                // The countdown follows the animation: it runs while the pendulum animates and is
                // cancelled when the animation stops.
                setTimerEnabled(isAnimationVisible)
            }
        })
        binding.pendulumView.setMetronomeListener(listener)
    }


    fun getBpm(): Int {
        return bpm
    }

    fun getChildTone(): Int {
        return childTone
    }

    fun getMaxTone(): Int {
        return maxTone
    }

    fun getVolume(): Float {
        return volume
    }

    fun getListener(): MetronomeListener? {
        return listener
    }

    override fun onDestroy() {
        // The audio session is released only while animating, through pausePlay, which also marks
        // the view stopped so that its later detach releases nothing more. An exception here is
        // swallowed, so the sound pool release and timer reset below still run.
        try {
            if (binding.pendulumView.isAnimotion){
                binding.pendulumView.pausePlay()
            }
        }catch (e: Exception){
        }
        // The shared sound pool is released whether or not the pause above succeeded.
        LegacyMetronomeSoundPool.release()
        countdownTimer?.reset()
        super.onDestroy()
    }

    override fun onResume() {
        // The view resumes before the base class's onResume runs.
        binding.pendulumView.onResume()
        super.onResume()
    }
}
