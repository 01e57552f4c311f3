package com.evdador.metronomer.bean_metronomer

//控制结果
data class AppInfo(
    var aBoolean: Boolean,
    var aBooleanAd: Boolean,
)
