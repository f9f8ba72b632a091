package com.alvolor.android.menu.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One translation shown on the edit-result screen: the source text, its translation and the
 * target language code. writeToParcel and Creator must keep the same order: source, target, code.
 */
data class TranslateShowBean(
    val source: String?,
    val target: String?,
    val code: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        parcel.writeString(target)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TranslateShowBean> {
        override fun createFromParcel(parcel: Parcel): TranslateShowBean {
            return TranslateShowBean(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TranslateShowBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TranslateShowBean> = Creator()
    }
}
