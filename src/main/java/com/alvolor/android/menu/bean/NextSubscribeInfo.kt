/*
 * Describes a subscription's next renewal and can be sent through a Parcel. writeToParcel and
 * CREATOR must keep the same field order: body, duration, durationUnit, totalFee.
 */
package com.alvolor.android.menu.bean

import android.os.Parcel
import android.os.Parcelable

data class NextSubscribeInfo(
    val body: String,
    val duration: Int,
    /**
     * 续费的时间单位 例：MONTH，YEAR
     */
    val durationUnit: String,
    val totalFee: Int,
) : Parcelable {
    /**
     * Builds a Chinese period label that omits a duration of 1. For example, 1 MONTH gives 月 and 3
     * MONTH gives 3月, and a unit that matches none of the cases gives an empty string.
     */
    val renewalPeriod2 get() = (if(duration!=1) duration.toString() else "").let { when{ durationUnit.contains("YEAR")->it+"年" ; durationUnit.contains("MONTH")->it+"月"; durationUnit.contains("WEEK")->it+"周"; durationUnit.contains("DAY")->it+"天";else -> ""
    } }
    /**
     * Works like renewalPeriod2 but adds a leading slash, so 3 YEAR gives /3年 and an unmatched
     * unit still gives an empty string.
     */
    val unit get() = (if(duration!=1) duration.toString() else "").let { when{ durationUnit.contains("YEAR")->"/"+it+"年"  ; durationUnit.contains("MONTH")->"/"+it+"月"   ;durationUnit.contains("WEEK")->"/"+it+"周"  ; durationUnit.contains("DAY")->"/"+it+"天" ;else -> ""
    } }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NextSubscribeInfo> {
            // Reads fields in the order they were written, and a null string throws here.
            override fun createFromParcel(parcel: Parcel) = NextSubscribeInfo(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<NextSubscribeInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(body)
        writeInt(duration)
        writeString(durationUnit)
        writeInt(totalFee)
    }
}
