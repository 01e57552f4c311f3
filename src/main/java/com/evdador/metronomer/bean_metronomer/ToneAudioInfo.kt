package com.evdador.metronomer.bean_metronomer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A sound choice or a saved one. type 0 is an instrument, 1 a preset rhythm, 2 a recording (at
 * filePath) and 3 a saved beat (named by filePath). childTone/maxTone are the meter (beats per
 * bar / beat unit); volume1 is the main volume, volume2..4 the rhythm sounds' parts. Kept in
 * MMKV as JSON (SoundStore) and as a Parcelable; SoundStore gives each saved item its own id.
 */
@Parcelize
class ToneAudioInfo(
    var id: Long = 0,
    var type: Int = 0,
    var audioName: String? = null,
    var filePath: String? = null,
    var childTone: Int = 4,
    var maxTone: Int = 4,
    var bpm: Int = 50,
    var volume1: Float = 1f,
    var volume2: Float = 0f,
    var volume3: Float = 0f,
    var volume4: Float = 0f,
    var beatItems: IntArray? = null,
    var isPlaying: Boolean = false,
) : Parcelable
