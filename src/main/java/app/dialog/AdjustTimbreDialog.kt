/*
 * Shows a bottom dialog with four instrument volume sliders, a play toggle and a slider for the
 * device music stream volume. A caller chains configure and setVolumeListener, and configure
 * stores the starting values and copies them onto the views. onCreate sizes the sliders and reads
 * the current music volume from AudioManager, and only then attaches listeners. After that, each
 * slider change, plus or minus button, or play toggle calls volumeListener with all four slider
 * positions as 0..100 integers and the toggle state, while the system slider writes straight to
 * the music stream.
 */
package app.dialog

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.SeekBar
import listener.VolumeChangeInterface
import app.preset.BaseBindingDialog
import com.evdador.metronomer.databinding.DialogAdjustTimbreBinding

class AdjustTimbreDialog(
    context: Context,
) : BaseBindingDialog<DialogAdjustTimbreBinding>(
    context,
    BaseBindingDialog.DialogGravity.BOTTOM,
) {

    /**
     * Read in onCreate to decide whether the extra volume group is shown; values 12 through 16
     * show it.
     */
    var instrumentType = 0
    /**
     * Starting fractions as passed to configure. The sliders hold them scaled by 100, and reported
     * values are read from the sliders, not from these fields.
     */
    var volume1 = 0f
    var volume2 = 0f
    var volume3 = 0f
    var volume4 = 0f
    var playing = false
    /**
     * Set in onCreate from the platform audio service; the system slider reads and writes
     * STREAM_MUSIC through it.
     */
    var audioManager: AudioManager? = null
    private var volumeListener: VolumeChangeInterface? = null

    /**
     * Takes starting volumes as fractions and puts them and the play state on the views, on
     * every call.
     */
    fun configure(
        instrumentType: Int,
        volume1: Float,
        volume2: Float,
        volume3: Float,
        volume4: Float,
        playing: Boolean,
    ): AdjustTimbreDialog {
        this.instrumentType = instrumentType
        this.volume1 = volume1
        this.volume2 = volume2
        this.volume3 = volume3
        this.volume4 = volume4
        this.playing = playing
        // The play state goes first, so that a slider moved here reports the current state.
        binding.playView.isSelected = playing
        // Scaling truncates: 0.75 becomes 75 and 0.333 becomes 33, so any part finer than one
        // hundredth is dropped.
        binding.sbVolume1.progress = (volume1 * 100).toInt()
        binding.sbVolume2.progress = (volume2 * 100).toInt()
        binding.sbVolume3.progress = (volume3 * 100).toInt()
        binding.sbVolume4.progress = (volume4 * 100).toInt()
        // Unlike onCreate, this also hides the group when the type is outside 12..16, so a reused
        // dialog follows the latest type.
        binding.clVolumeOther.visibility =
            if (instrumentType in 12..16) View.VISIBLE else View.GONE
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setGravity(Gravity.BOTTOM)

        // Fractions from 0 to 1.0 cover 0..100. SeekBar clamps any larger fraction to 100.
        binding.sbVolume1.max = 100
        binding.sbVolume2.max = 100
        binding.sbVolume3.max = 100
        binding.sbVolume4.max = 100

        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager?.let {
            // Sizing the slider to the stream's own step count makes one slider step equal one
            // volume step, so progress can be passed straight to setStreamVolume.
            val maxVolume = it.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            val currentVolume = it.getStreamVolume(AudioManager.STREAM_MUSIC)
            binding.sbVolumeSys.max = maxVolume
            binding.sbVolumeSys.progress = currentVolume
        }

        // This only shows the group and never hides it.
        if (instrumentType in 12..16) {
            binding.clVolumeOther.visibility = View.VISIBLE
        }

        // Listeners are attached after the starting values are set, so the first showing neither
        // calls volumeListener nor rewrites the system volume; a later configure reports the
        // values it sets together with the play state it was given.
        bindClickListeners()
        bindSeekBars()
    }

    fun setVolumeListener(
        volumeChangeInterface: VolumeChangeInterface,
    ): AdjustTimbreDialog {
        volumeListener = volumeChangeInterface
        return this
    }

    private fun bindClickListeners() {
        // Flips the toggle first so the report carries the new state, then sends all four current
        // positions even though none of them moved.
        binding.playView.setOnClickListener {
            binding.playView.isSelected = !binding.playView.isSelected
            volumeListener?.onVolumeChanged(
                binding.sbVolume1.progress,
                binding.sbVolume2.progress,
                binding.sbVolume3.progress,
                binding.sbVolume4.progress,
                binding.playView.isSelected,
            )
        }
        // Setting progress from code still fires onProgressChanged with fromUser false, so each of
        // these buttons reaches volumeListener through the slider's listener. At 0 or 100, SeekBar
        // clamps the value, so progress does not change and no report is sent.
        binding.volumeReduce.setOnClickListener {
            binding.sbVolume1.progress = binding.sbVolume1.progress - 1
        }
        binding.volumeAdd.setOnClickListener {
            binding.sbVolume1.progress = binding.sbVolume1.progress + 1
        }
        binding.volumeReduce2.setOnClickListener {
            binding.sbVolume2.progress = binding.sbVolume2.progress - 1
        }
        binding.volumeAdd2.setOnClickListener {
            binding.sbVolume2.progress = binding.sbVolume2.progress + 1
        }
        binding.volumeReduce3.setOnClickListener {
            binding.sbVolume3.progress = binding.sbVolume3.progress - 1
        }
        binding.volumeAdd3.setOnClickListener {
            binding.sbVolume3.progress = binding.sbVolume3.progress + 1
        }
        binding.volumeReduce4.setOnClickListener {
            binding.sbVolume4.progress = binding.sbVolume4.progress - 1
        }
        binding.volumeAdd4.setOnClickListener {
            binding.sbVolume4.progress = binding.sbVolume4.progress + 1
        }
        // These step the system slider, whose listener then writes the new level to the music
        // stream; the limits are 0 and the stream maximum.
        binding.volumeSumReduce.setOnClickListener {
            binding.sbVolumeSys.progress = binding.sbVolumeSys.progress - 1
        }
        binding.volumeSumAdd.setOnClickListener {
            binding.sbVolumeSys.progress = binding.sbVolumeSys.progress + 1
        }
        // Both buttons only dismiss and send no final report, since every change was already
        // reported as it happened.
        binding.dialogCheck.setOnClickListener { dismiss() }
        binding.dialogClose.setOnClickListener { dismiss() }
    }

    private fun bindSeekBars() {
        binding.sbVolume1.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // The moving slider's value comes from progress and the other three are read from
            // their views. fromUser is ignored here and in the other three listeners, so changes
            // made from code are reported too.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                volumeListener?.onVolumeChanged(
                    progress,
                    binding.sbVolume2.progress,
                    binding.sbVolume3.progress,
                    binding.sbVolume4.progress,
                    binding.playView.isSelected,
                )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.sbVolume2.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                volumeListener?.onVolumeChanged(
                    binding.sbVolume1.progress,
                    progress,
                    binding.sbVolume3.progress,
                    binding.sbVolume4.progress,
                    binding.playView.isSelected,
                )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.sbVolume3.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                volumeListener?.onVolumeChanged(
                    binding.sbVolume1.progress,
                    binding.sbVolume2.progress,
                    progress,
                    binding.sbVolume4.progress,
                    binding.playView.isSelected,
                )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.sbVolume4.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                volumeListener?.onVolumeChanged(
                    binding.sbVolume1.progress,
                    binding.sbVolume2.progress,
                    binding.sbVolume3.progress,
                    progress,
                    binding.playView.isSelected,
                )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.sbVolumeSys.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Every change, including one made by the sum buttons, sets the music stream to
                // progress, and FLAG_PLAY_SOUND asks the system to play a feedback sound with it.
                audioManager?.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    progress,
                    AudioManager.FLAG_PLAY_SOUND,
                )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
}
