/*
 * Carries one notification's title, message, sender, priority, image URL, timestamp and channel id
 * across JSON, Parcel and Java serialization. writeToParcel and the Parcel constructor handle the
 * seven fields in the same fixed order. CREATOR is the entry point Android uses to rebuild
 * instances from a Parcel. clone gives a copy that shares no mutable state, since every field is a
 * primitive or an immutable string.
 */
package com.meldatro.apps.ddaynote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * 노티피케이션 데이터
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class NotificationData(): Cloneable, Parcelable, Serializable
{
    @JsonProperty("title")
    var title: String? = ""

    @JsonProperty("message")
    var message: String? = ""

    // Unlike the other fields, this one has no @JsonProperty. It is still the third value written
    // to and read from the Parcel.
    var from: String? = ""

    @JsonProperty("priority")
    var priority: Int = 0

    @JsonProperty("photoUrl")
    var photoUrl: String? = ""

    @JsonProperty("timeStamp")
    var timeStamp: Long = 0

    // Defaults to GENERAL_NOTIFICATION, so an instance created without a channelId still names a
    // channel.
    @JsonProperty("channelId")
    var channelId: String? = "GENERAL_NOTIFICATION"

    override fun toString(): String {
        return "NotificationModel{" +
                "title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", from='" + from + '\'' +
                ", priority=" + priority +
                ", photoUrl='" + photoUrl + '\'' +
                ", timeStamp=" + timeStamp +
                ", channelId='" + channelId + '\'' +
                '}'
    }

    // The order title, message, from, priority, photoUrl, timeStamp, channelId must stay aligned
    // with the Parcel constructor. Any mismatch shifts every later read onto the wrong field type.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(from)
        dest.writeInt(priority)
        dest.writeString(photoUrl)
        dest.writeLong(timeStamp)
        dest.writeString(channelId)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): NotificationData
    {
        val clone = super.clone() as NotificationData
        clone.title = title
        clone.message = message
        clone.from = from
        clone.priority = priority
        clone.photoUrl = photoUrl
        clone.timeStamp = timeStamp
        clone.channelId = channelId
        return clone
    }

    override fun describeContents(): Int {
        return 0
    }

    // Mirrors writeToParcel field for field, so any new field needs a matching write and read at
    // the same position.
    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        message = parcel.readString()
        from = parcel.readString()
        priority = parcel.readInt()
        photoUrl = parcel.readString()
        timeStamp = parcel.readLong()
        channelId = parcel.readString()
    }


    companion object CREATOR : Parcelable.Creator<NotificationData> {
        override fun createFromParcel(parcel: Parcel): NotificationData {
            return NotificationData(parcel)
        }

        override fun newArray(size: Int): Array<NotificationData?> {
            return arrayOfNulls(size)
        }
    }

}
