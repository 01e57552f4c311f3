/*
 * Application entry point that stores itself in a static instance and initializes MMKV. It then
 * runs the SDK initializer only when the stored first-splash flag is false. The flag defaults to
 * true, so the SDKs are not initialized here on the first run.
 */
package com.evdador.metronomer.base_metronomer

import android.app.Application
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mmkv.MMKV
import com.tencent.tauth.Tencent
import com.evdador.metronomer.utils_metronomer.SpUtils
import sdk.SdkInitializer

class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this);
        if (!SpUtils.getBoolean("spKeyFirstSplash", true)) {
            // 非第一次运行时直接初始化
            SdkInitializer.initSdk()
        }

    }

    companion object {
        lateinit var instance: BaseApplication
        @JvmField var wxApi: IWXAPI? = null
        @JvmField var tencent:Tencent? = null

        fun killApp(){
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

}
