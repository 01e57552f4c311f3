/*
 * Hands out one BusLiveData per key, created on first request; with is synchronized, so two
 * threads asking for a new key get the same channel.
 */
package com.evdador.metronomer.utils_metronomer

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Named channels between screens. A posted value is kept: an observer that asks for it sticky gets
 * the last one at once, the others only what is posted after they came.
 */
object LiveDataBus {
    private val channels = HashMap<String, BusLiveData>()

    @Synchronized
    fun with(key: String): BusLiveData = channels.getOrPut(key) { BusLiveData() }

    class BusLiveData : MutableLiveData<Any>() {
        private var version = 0

        override fun setValue(value: Any?) {
            version++
            super.setValue(value)
        }

        fun postStickyData(value: Any) {
            if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
        }

        fun observerSticky(owner: LifecycleOwner, sticky: Boolean, observer: (Any) -> Unit) {
            // Example: a non-sticky observer that arrives at version 3 ignores the current value
            // and receives values from version 4 on. A sticky one uses -1, so the current value
            // passes too.
            val since = if (sticky) -1 else version
            observe(owner, Observer { if (version > since) observer(it) })
        }
    }
}
