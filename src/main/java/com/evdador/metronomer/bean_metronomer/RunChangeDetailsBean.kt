/*
 * Holds one stage's beat rate and its duration, plus an optional selection flag, and passes them
 * through Android Parcels. The nullable flag is written as a presence marker and then a value, so
 * null writes 0, false writes 1,0 and true writes 1,1.
 */
package com.evdador.metronomer.bean_metronomer

import android.os.Parcel
import android.os.Parcelable

data class RunChangeDetailsBean(
    var rate: Int,    //表示节拍率
    var rateDuraton: Long,  //表示该节拍的时长
    var isSelected: Boolean? = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        // 先读是否为空的标记，非空时再读取值
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rate)
        parcel.writeLong(rateDuraton)
        // A local copy lets the null check smart-cast, which a mutable property cannot.
        val selected = isSelected
        if (selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (selected) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RunChangeDetailsBean> {
        override fun createFromParcel(parcel: Parcel): RunChangeDetailsBean {
            return RunChangeDetailsBean(parcel)
        }

        override fun newArray(size: Int): Array<RunChangeDetailsBean?> {
            return arrayOfNulls(size)
        }
    }
}
