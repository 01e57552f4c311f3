/*
 * Holds a run plan's total duration, level, ordered stage list and selection flag, and passes it
 * through Android Parcels. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them: long, string, stage count, each stage's own record, then the flag.
 */
package com.evdador.metronomer.bean_metronomer

import android.os.Parcel
import android.os.Parcelable

data class RunChangeBean(
    var duration: Long, //总时长
    var level: String,
    var changeStageList: ArrayList<RunChangeDetailsBean>,
    var isSelected: Boolean // 是否选中
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.run {
            // The count prefix says how many stage records follow; with 2, two records are read
            // back-to-back before the flag.
            val size = readInt()
            ArrayList<RunChangeDetailsBean>(size).apply {
                for (i in 0 until size) {
                    add(RunChangeDetailsBean.CREATOR.createFromParcel(this@run))
                }
            }
        },
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(duration)
        parcel.writeString(level)
        parcel.writeInt(changeStageList.size)
        for (item in changeStageList) {
            item.writeToParcel(parcel, flags)
        }
        // The flag is stored as an int, and any nonzero value reads back as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RunChangeBean> {
        override fun createFromParcel(parcel: Parcel): RunChangeBean {
            return RunChangeBean(parcel)
        }

        override fun newArray(size: Int): Array<RunChangeBean?> {
            return arrayOfNulls(size)
        }
    }
}
