/*
 * Parcelable holding five nullable display strings plus text_v2, which defaults to a fixed string
 * when omitted.
 */
package com.alvolor.android.menu.bean

import android.os.Parcel
import android.os.Parcelable

data class Description(
    val subTitle: String?,
    val subscript: String?,
    val title: String?,
    val singleText: String?,
    val strickout: String?,
    val text_v2: String = "请配置text_v2"
) : Parcelable {

    /**
     * Write order must match the reads in createFromParcel, which reads positionally: subTitle,
     * subscript, title, singleText, strickout, then text_v2.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subTitle)
        parcel.writeString(subscript)
        parcel.writeString(title)
        parcel.writeString(singleText)
        parcel.writeString(strickout)
        parcel.writeString(text_v2)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Description> {
        override fun createFromParcel(parcel: Parcel): Description {
            // Only the sixth read is asserted non-null, matching text_v2 as the one non-nullable
            // property. The other five accept null.
            return Description(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Description?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Description> = Creator()
    }
}
