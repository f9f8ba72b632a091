/*
 * Parcelable pair of text and script strings; writeToParcel and Creator must keep the same field
 * order, with text first.
 */
package com.alvolor.android.menu.bean

import android.os.Parcel
import android.os.Parcelable

data class Button(
    val text: String,
    val script: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(script)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Button> {
        override fun createFromParcel(parcel: Parcel): Button {
            // Both strings are written from non-null properties, so the !! assertions hold for
            // parcels produced by writeToParcel.
            return Button(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Button?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Button> = Creator()
    }
}
