/*
 * Loads the samples of a chosen sound preset into one shared SoundPool and plays them as metronome
 * clicks. loadSound turns a display name into a preset index and creates the pool when there is
 * none. It then fills soundIds from a per-index cache, or else from raw resources or asset files.
 * playSound reads soundIds and soundIndex, so it stays silent until loadSound has filled them.
 */
package com.evdador.metronomer.manager_metronomer

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import app.preset.SoundPresets

object LegacyMetronomeSoundPool {

    private var soundPool: SoundPool? = null
    private var soundIds = arrayListOf<Int>()
    private var soundIdCache = hashMapOf<Int, ArrayList<Int>>()
    /**
     * Index into SoundPresets.instrumentNamesZh; a name with no match, or null, leaves the
     * previous value, which is 0 at first.
     */
    private var soundIndex = 0

    private val soundNames = SoundPresets.instrumentIds
    private val assetDirs = SoundPresets.toneNames

    fun initSoundPool() {
        // Sample ids belong to the pool that loaded them, so a new pool starts with an empty cache.
        soundPool?.release()
        soundIdCache.clear()
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()
        soundPool = SoundPool.Builder()
            .setMaxStreams(30)
            .setAudioAttributes(audioAttributes)
            .build()
    }

    fun playSound(type: Int, volume: Float) {
        if (volume == 0f) return
        // 前 17 个音色只播放第一个音频
        val index = if (soundIndex < 17) 0 else type
        // An out-of-range type, or an empty list before any load, plays nothing.
        if (index in soundIds.indices) {
            try {
                soundPool?.autoResume()
                // Same volume on both channels, priority 100, no loop, normal rate; any exception
                // is swallowed so a click never throws into the caller.
                soundPool?.play(soundIds[index], volume, volume, 100, 0, 1f)
            } catch (_: Exception) {
            }
        }
    }

    fun release() {
        soundPool?.autoPause()
        soundPool?.release()
        soundPool = null
    }

    fun loadSound(context: Context, name: String?) {
        if (soundPool == null) initSoundPool()

        val instrumentNames = SoundPresets.instrumentNamesZh
        for (index in instrumentNames.indices) {
            if (instrumentNames[index] == name) {
                soundIndex = index
                break
            }
        }

        if (soundIdCache.contains(soundIndex) && soundIdCache[soundIndex] != null) {
            soundIds = soundIdCache[soundIndex]!!
            return
        }

        // Indices 0..11 use two raw resources named grand_ and low_ plus the instrument id, so
        // type 0 is the grand sample and type 1 the low one.
        if (soundIndex < 12) {
            val list = arrayListOf<Int>()
            list.add(
                soundPool!!.load(
                    context,
                    context.resources.getIdentifier(
                        "grand_${soundNames[soundIndex]}",
                        "raw",
                        context.packageName,
                    ),
                    0,
                )
            )
            list.add(
                soundPool!!.load(
                    context,
                    context.resources.getIdentifier(
                        "low_${soundNames[soundIndex]}",
                        "raw",
                        context.packageName,
                    ),
                    0,
                )
            )
            soundIds = list
            soundIdCache[soundIndex] = list
        } else {
            // Indices 12 and up map to asset folder toneNames[soundIndex - 12], e.g. preset 13
            // reads the second entry.
            val files = context.resources.assets.list(assetDirs[soundIndex - 12])
            val loaded = arrayListOf<Int>()
            files!!.let { list ->
                for (i in list.indices) {
                    val file = list[i]
                    // Only names containing one of these extensions are loaded, in the order
                    // assets.list returns them, so a file's position sets its type number.
                    if (
                        file.contains(".mp3") ||
                        file.contains(".sin") ||
                        file.contains(".saw") ||
                        file.contains(".sqa") ||
                        file.contains(".wav")
                    ) {
                        val path = "${assetDirs[soundIndex - 12]}/${list[i]}"
                        loaded.add(
                            context.resources.assets.openFd(path).use { soundPool!!.load(it, 1) }
                        )
                    }
                }
                soundIds = loaded
                soundIdCache[soundIndex] = loaded
            }
        }
    }

    fun resumeFromPause() {
        try {
            soundPool?.autoResume()
        } catch (_: Exception) {
        }
    }
}
