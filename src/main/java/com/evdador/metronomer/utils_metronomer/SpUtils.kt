package com.evdador.metronomer.utils_metronomer

import android.os.Parcelable
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.util.Collections

/**
 * Every accessor checks the mmkv field first. Reads fall back to their default, or null, when it
 * is null.
 */
object SpUtils {
    var mmkv: MMKV? = MMKV.defaultMMKV()

    /**
     * 获取int数据
     *
     * @param key
     * @param defaultValue
     * @return
     */
    fun getInt(key: String, defaultValue: Int): Int {
        return if (mmkv != null) {
            mmkv!!.decodeInt(key, defaultValue)
        } else defaultValue
    }

    /**
     * 获取String数据
     *
     * @param key
     * @param defaultValue
     * @return
     */
    fun getString(key: String, defaultValue: String = ""): String? {
        // Unlike the numeric getters, this returns null rather than defaultValue when mmkv is
        // null.
        return if (mmkv != null) {
            mmkv!!.decodeString(key, defaultValue)
        } else null
    }

    /**
     * 获取double数据
     *
     * @param key
     * @param defaultValue
     * @return
     */
    fun getDouble(key: String, defaultValue: Double = 0.0): Double {
        return if (mmkv != null) {
            mmkv!!.decodeDouble(key, defaultValue)
        } else defaultValue
    }

    /**
     * 获取Long数据
     *
     * @param key
     * @param defaultValue
     * @return
     */
    fun getLong(key: String, defaultValue: Long = 0): Long {
        return if (mmkv != null) {
            mmkv!!.decodeLong(key, defaultValue)
        } else defaultValue
    }

    /**
     * 获取float数据
     *
     * @param key
     * @param defaultValue
     * @return
     */
    fun getFloat(key: String, defaultValue: Float = 0.0f): Float {
        return if (mmkv != null) {
            mmkv!!.decodeFloat(key, defaultValue)
        } else defaultValue
    }

    /**
     * 获取boolean数据
     *
     * @param key
     * @param defaultValue
     * @return
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return if (mmkv != null) {
            mmkv!!.decodeBool(key, defaultValue)
        } else defaultValue
    }

    /**
     * 获取{@code Set<String>}数据
     *
     * @param key
     * @return
     */
    fun getStringSet(key: String): Set<String?>? {
        // Returns null, not an empty set, when mmkv is null.
        return if (mmkv != null) {
            mmkv!!.decodeStringSet(key, Collections.emptySet<String>())
        } else null
    }

    /**
     * 获取 {@link Parcelable} 数据
     *
     * @param key
     * @return
     */
    inline fun <reified T : Parcelable> getParcelable(key: String): T? {
        return mmkv?.decodeParcelable(key, T::class.java)
    }

    /**
     * Reads the count from name+"size", then each entry from name+0 up to name+(count-1). It uses
     * its own local instance rather than the mmkv field.
     */
    inline fun <reified T> getArray(name: String): java.util.ArrayList<T> {
        val mmkv: MMKV = MMKV.defaultMMKV()
        val list = java.util.ArrayList<T>()
        val size: Int = mmkv.getInt(name + "size", 0)
        for (i in 0 until size) {
            // Missing entries are skipped, so the list can be shorter than the stored count.
            if (mmkv.getString(name + i, null) != null) {
                try {
                    val t: T = Gson().fromJson(mmkv.getString(name + i, null), T::class.java) as T
                    list.add(t)
                } catch (e: Exception) {
                    // An entry that fails to parse is logged and dropped, so one bad entry does
                    // not lose the rest of the list.
                    e.printStackTrace()
                }
            }
        }
        return list
    }

    /**
     * 获取 byte[]
     *
     * @param key
     * @return
     */
    fun getByteArray(key: String): ByteArray? {
        return if (mmkv != null) {
            mmkv!!.decodeBytes(key)
        } else null
    }

    /**
     * 以 name+下标 为key逐条保存列表的JSON，name+"size" 保存条数
     */
    fun <T> setArray(list: java.util.ArrayList<T>?, name: String): Boolean {
        val mmkv: MMKV = MMKV.defaultMMKV()
        // A null or empty list stores a count of 0, so getArray returns an empty list.
        if (list == null || list.size == 0) {
            val size: Int = mmkv.getInt(name + "size", 0)
            mmkv.putInt(name + "size", 0)
            for (i in 0 until size) {
                if (mmkv.getString(name + i, null) != null) {
                    mmkv.remove(name + i)
                }
            }
        } else {
            // Only the first element is dropped, once. This mutates the caller's list: 25 items
            // become 24, not 20.
            if (list.size > 20) {
                list.removeAt(0)
            }
            mmkv.putInt(name + "size", list.size)
            for (i in list.indices) {
                mmkv.remove(name + i)
                mmkv.remove(Gson().toJson(list[i]))
                mmkv.putString(name + i, Gson().toJson(list[i]))
            }
        }
        // The result of the commit is returned, not the result of the individual puts.
        return mmkv.commit()
    }

    /**
     * 存储可序列化数据，put a {@link Parcelable}.
     * 当传进来的value是null时不做处理
     *
     * @param key   The name of the preference to modify.
     * @param value The new value for the preference.
     * @return True if the new values were successfully written to persistent storage.
     */
    fun <T : Parcelable?> put(key: String, value: T): Boolean {
        // A null value writes nothing and returns false.
        if (value == null) {
            return false
        }
        // Throws if mmkv is null, because of the !! on the safe-call result.
        return mmkv?.encode(key, value)!!
    }

    /**
     * 按value的类型保存数据，不支持的类型返回false
     *
     * @param key   The name of the preference to modify.
     * @param value The new value for the preference.
     * @return True if the new values were successfully written to persistent storage.
     */
    fun put(key: String, value: Any? = null): Boolean? {
        // Dispatch is on the boxed runtime type. For example, put("k", 3) takes the Int branch and
        // put("k", 3L) takes the Long branch. A Short, a null or any other type returns false. The
        // result is null when mmkv is null.
        return if (value is String) {
            mmkv?.encode(key, value)
        } else if (value is Float) {
            mmkv?.encode(key, value)
        } else if (value is Boolean) {
            mmkv?.encode(key, value)
        } else if (value is Int) {
            mmkv?.encode(key, value)
        } else if (value is Long) {
            mmkv?.encode(key, value)
        } else if (value is Double) {
            mmkv?.encode(key, value)
        } else if (value is ByteArray) {
            mmkv?.encode(key, value)
        } else {
            false
        }
    }

    /**
     * 当传进来的value是null时不做处理
     *
     * @param key   The name of the preference to modify.
     * @param value The set of new values for the preference.
     * @return True if the new values were successfully written to persistent storage.
     */
    fun put(key: String, value: Set<String?>?): Boolean {
        // A null set returns false. A non-null set throws if mmkv is null.
        return if (value == null) {
            false
        } else mmkv?.encode(key, value)!!
    }

    /**
     * 删除指定key的数据
     *
     * @param key
     */
    fun removeKey(key: String) {
        if (mmkv != null) {
            mmkv!!.removeValueForKey(key)
        }
    }

    /**
     * 清除所有的数据
     */
    fun clearAll() {
        if (mmkv != null) {
            mmkv!!.clearAll()
        }
    }
}
