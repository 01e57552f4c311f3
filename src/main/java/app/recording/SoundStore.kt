/*
 * Keeps the app's saved beats and recordings as two lists of ToneAudioInfo in the default MMKV
 * store, and handles the files behind them. Each list is stored as a count key plus one Gson JSON
 * string per index. The beatList and recordList getters rebuild a fresh list from those keys on
 * every access. The add and delete methods read that list, change it, then pass the whole list to
 * SpUtils.setArray under the same key prefix. Deleting a recording also removes the audio file
 * named by the item's filePath.
 */
package app.recording

import android.os.Environment
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.evdador.metronomer.bean_metronomer.ToneAudioInfo
import com.evdador.metronomer.utils_metronomer.LogUtil
import com.evdador.metronomer.utils_metronomer.SpUtils
import java.io.File

object SoundStore {
    // 获取录音存放目录
    fun getRecordDir(): String {
        // Only the path string is built here; the directory itself is not created. With external
        // storage mounted the path sits under its root, otherwise under the system data directory.
        val dir: String
        //获取完整的目录
        if ((Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)) {
            dir = Environment.getExternalStorageDirectory()
                .toString() + "/ExampleMetronome/record"
        } else {
            dir =
                Environment.getDataDirectory().absolutePath + "/ExampleMetronome/record"
        }

        return dir
    }

    /**
     * 删除
     *
     * @param path
     */
    fun deleteFile(path: String) {
        // A path that does not exist is ignored without error.
        val file = File(path)
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * 获取本地节拍list
     *
     * @return
     */
    val beatList: java.util.ArrayList<ToneAudioInfo>
        get() {
            // Every read builds a new list straight from MMKV, so changes to the returned list
            // persist only if it is passed to SpUtils.setArray. Indices whose string is missing or
            // fails to parse are skipped: with a stored size of 3 and index 1 absent, two items
            // come back.
            val mmkvWithID = MMKV.defaultMMKV()
            val list: java.util.ArrayList<ToneAudioInfo> =
                java.util.ArrayList<ToneAudioInfo>()
            val size: Int = mmkvWithID.getInt("spSoundBeatListsize", 0)
            for (i in 0..<size) {
                if (mmkvWithID.getString("spSoundBeatList$i", null) != null) {
                    try {
                        val item = Gson()
                            .fromJson(
                                mmkvWithID.getString("spSoundBeatList$i", null),
                                ToneAudioInfo::class.java
                            ) as ToneAudioInfo
                        list.add(item)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return list
        }

    val recordList: java.util.ArrayList<ToneAudioInfo>
        /**
         * 获取本地录音list
         *
         * @return
         */
        get() {
            // Same read loop as beatList, but over the record keys, so beats and recordings never
            // mix.
            val mmkvWithID = MMKV.defaultMMKV()
            val list: java.util.ArrayList<ToneAudioInfo> =
                java.util.ArrayList<ToneAudioInfo>()
            val size: Int = mmkvWithID.getInt("spSoundRecordListsize", 0)
            for (i in 0..<size) {
                if (mmkvWithID.getString("spSoundRecordList$i", null) != null) {
                    try {
                        val item = Gson()
                            .fromJson(
                                mmkvWithID.getString("spSoundRecordList$i", null),
                                ToneAudioInfo::class.java
                            ) as ToneAudioInfo
                        list.add(item)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return list
        }

    /**
     * 删除本地节拍
     */
    fun deleteBeat(id: Long) {
        // Rebuilds the beat list the same way the beatList getter does, skipping missing or
        // unparseable entries, before searching it.
        val mmkvWithID = MMKV.defaultMMKV()
        val list: java.util.ArrayList<ToneAudioInfo> =
            java.util.ArrayList<ToneAudioInfo>()
        val size: Int = mmkvWithID.getInt("spSoundBeatListsize", 0)
        for (i in 0..<size) {
            if (mmkvWithID.getString("spSoundBeatList$i", null) != null) {
                try {
                    val item = Gson()
                        .fromJson(
                            mmkvWithID.getString("spSoundBeatList$i", null),
                            ToneAudioInfo::class.java
                        ) as ToneAudioInfo
                    list.add(item)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
        LogUtil.i("删除本地节拍 front   " + list)

        // 仅当恰好有一条匹配时才删除
        val item = list.singleOrNull { it.id == id }
        // With stored ids 1, 2, 2 a call with 2 finds two matches, so nothing is removed or saved;
        // an unknown id also leaves storage untouched.
        if (item != null) {
            list.remove(item)
            LogUtil.i("删除本地节拍 after   " + list)
            SpUtils.setArray(list, "spSoundBeatList")
        }
    }

    /**
     * 删除本地录音
     */
    fun deleteRecord(id: Long) {
        val mmkvWithID = MMKV.defaultMMKV()
        val list: java.util.ArrayList<ToneAudioInfo> =
            java.util.ArrayList<ToneAudioInfo>()
        val size: Int = mmkvWithID.getInt("spSoundRecordListsize", 0)
        for (i in 0..<size) {
            if (mmkvWithID.getString("spSoundRecordList$i", null) != null) {
                try {
                    val item = Gson()
                        .fromJson(
                            mmkvWithID.getString("spSoundRecordList$i", null),
                            ToneAudioInfo::class.java
                        ) as ToneAudioInfo
                    list.add(item)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
        LogUtil.i("删除本地录音 front   " + list)

        // 仅当恰好有一条匹配时才删除
        val item = list.singleOrNull { it.id == id }
        if (item != null) {
            list.remove(item)
            // The recording's audio file on disk goes together with its list entry, and it is
            // deleted before the shortened list is saved.
            val file = File(item.filePath)
            file.delete()
            LogUtil.i("删除本地录音 after   " + list)
            SpUtils.setArray(list, "spSoundRecordList")
        }
    }

    /**
     * 重命名
     *
     * @param file 原文件
     * @param newName 新文件名
     * @return 重命名后的文件
     */
    fun renameFile(file: File, newName: String): File {
        LogUtil.i("renameFile front " + file.getName())
        val oldPath = file.parent

        // Directories take the new name as given, with no suffix carried over.
        if (file.isDirectory) {
            val newFile = File(oldPath + File.separator + newName)
            file.renameTo(newFile)
            return newFile
        }
        var newFilePath: String? = null

        //获取文件后缀名，并组装新文件名
        val index = file.name.indexOf(".")
        if (index >= 0) {
            newFilePath = oldPath + File.separator + newName + file.name.substring(index)
        } else {
            newFilePath = oldPath + File.separator + newName
        }
        val newFile = File(newFilePath)
        file.renameTo(newFile)
        LogUtil.i("renameFile after " + newFile.getName())
        return newFile
    }

    fun addBeat(soundInfo: ToneAudioInfo) {
        val beatList = this.beatList
        // The new id is one past the largest stored id: ids 1 and 3 give 4, and an empty list
        // gives 1. Deleting the item with the top id lets the next add reuse that id.
        soundInfo.id = (beatList.maxOfOrNull { it.id } ?: 0) + 1 // each saved item its own id
        beatList.add(soundInfo)
        SpUtils.setArray(beatList, "spSoundBeatList")
    }

    fun addRecord(soundInfo: ToneAudioInfo) {
        val recordList = this.recordList
        // Records are numbered separately from beats, by the same max-plus-one rule over
        // recordList.
        soundInfo.id = (recordList.maxOfOrNull { it.id } ?: 0) + 1 // each saved item its own id
        recordList.add(soundInfo)
        SpUtils.setArray(recordList, "spSoundRecordList")
    }
}
