/*
 * Uses the same loading and caching scheme as the legacy pool, but soundIds and soundIndex are
 * public and playSound uses type directly as the index into soundIds. loadSound must run first: it
 * creates the pool if needed, resolves the display name to a preset index and fills soundIds.
 * playSound plays nothing while that list is empty.
 */
package com.evdador.metronomer.manager_metronomer

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import app.preset.SoundPresets

object MetronomeSoundPool {

    private var soundPool: SoundPool? = null
    var soundIds = arrayListOf<Int>()
    private var soundIdCache = hashMapOf<Int, ArrayList<Int>>()
    /**
     * Public, so code outside this object can read or change it; loadSound overwrites it on each
     * call.
     */
    var soundIndex = 0

    private val soundNames = SoundPresets.instrumentIds
    
    private val assetDirs = SoundPresets.toneNames

    // 初始化音频池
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

    // 播放音效
    fun playSound(type: Int, volume: Float) {
        if (volume == 0f) return
        try {
            soundPool?.autoResume()
            if (type in soundIds.indices) {
                // type selects one sample: for raw presets 0 is grand and 1 is low, and for asset
                // presets it counts the matching files in listing order. Any other value plays
                // nothing.
                soundPool?.play(soundIds[type], volume, volume, 100, 0, 1f)
            }
        } catch (e: Exception) {

        }
    }

    // 释放音频池
    fun release() {
        soundPool?.autoPause()
        soundPool?.release()
        soundPool = null
    }

    // 加载音频池
    fun loadSound(context: Context, name: String?) {
        if (soundPool == null) initSoundPool()

        val soundChIndex = SoundPresets.instrumentNamesZh.indexOfFirst { it == name }

        // A name not in instrumentNamesZh, or null, falls back to preset 0 instead of keeping the
        // previous index.
        soundIndex = if (soundChIndex >= 0) soundChIndex else 0

        // 获取音色缓存
        if (soundIdCache.contains(soundIndex) && soundIdCache[soundIndex] != null) {
            soundIds = soundIdCache[soundIndex]!!
        } else {
            // 没有缓存，重新加载音频池
            if (soundIndex < 12) {  // res/raw 中的音色
                val list = arrayListOf<Int>()
                list.add(
                    soundPool!!.load(
                        context, context.resources
                            .getIdentifier("grand_${soundNames[soundIndex]}", "raw", context.packageName), 0
                    )
                )
                list.add(
                    soundPool!!.load(
                        context, context.resources
                            .getIdentifier("low_${soundNames[soundIndex]}", "raw", context.packageName), 0
                    )
                )
                soundIds = list
                soundIdCache[soundIndex] = list
            } else {    // assets 目录中的音色
                // Preset index 12 and up reads asset folder toneNames[soundIndex - 12] and loads
                // every file whose name contains one of the listed extensions.
                val files = context.resources.assets.list(assetDirs[soundIndex - 12])
                val list = arrayListOf<Int>()
                files!!.indices.forEach { index ->
                    if (files[index].contains(".mp3") || files[index].contains(".sin") || files[index].contains(".saw")
                        || files[index].contains(".sqa") || files[index].contains(".wav")) {
                        val path = "${assetDirs[soundIndex - 12]}/${files[index]}"
                        list.add(
                            context.resources.assets.openFd(path).use { soundPool!!.load(it, 1) }
                        )
                    }
                }
                soundIds = list
                soundIdCache[soundIndex] = list
            }
        }
    }

    // 恢复暂停的播放
    fun resumeFromPause() {
        try {
            soundPool?.autoResume()
        } catch (_: Exception) {
        }
    }
}
