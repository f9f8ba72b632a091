/*
 * Holds one push message as a mutable model that Gson fills by the serialized names, and that can
 * move between Android components either as a Parcelable or as a Serializable. writeToParcel and
 * the Parcel constructor must handle the six fields in the same order. CREATOR rebuilds instances
 * from that stream. read stores the read flag as an int, and isRead turns it into a boolean.
 */
package com.tools.pay.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PushMessage() : Parcelable, Serializable {

    @SerializedName("id")
    var id: String = ""

    /**
     * 标题
     */
    @SerializedName("title")
    var title: String? = null

    @SerializedName("msg")
    var msg: String? = null

    /**
     * 消息类型
     */
    @SerializedName("msgType")
    var msgType: String? = null

    @SerializedName("noticeTime")
    var noticeTime: String? = null

    /**
     * 是否已读 0 未读 1 已读
     */
    @SerializedName("isRead")
    var read: Int = 0

    /**
     * True only when read is exactly 1; 0 or any other value counts as unread.
     */
    val isRead: Boolean
        get() = read == 1



    /**
     * The write order here must match the read order in the Parcel constructor, or the fields will
     * be read back shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(msg)
        parcel.writeString(msgType)
        parcel.writeString(noticeTime)
        parcel.writeInt(read)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        // id is non-null, so a null string read from the parcel becomes "".
        id = parcel.readString() ?: ""
        title = parcel.readString()
        msg = parcel.readString()
        msgType = parcel.readString()
        noticeTime = parcel.readString()
        read = parcel.readInt()
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PushMessage> {
            override fun createFromParcel(parcel: Parcel): PushMessage {
                return PushMessage(parcel)
            }

            override fun newArray(size: Int): Array<PushMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
