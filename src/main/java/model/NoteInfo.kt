/*
 * A note row that Room stores in note_info and that screens pass to each other as a Parcelable.
 * writeToParcel and the parcel constructor handle the fields in the same order, and the two must
 * stay matched. clone copies the fields shallowly, so a clone shares its Date objects with the
 * original.
 */
package model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A stored note: its texts, its group and the calculation as JSON. startDate is when the note was
 * made, updateDate when it was last saved.
 */
@Entity(tableName = "note_info")
class NoteInfo() : Parcelable, Cloneable {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var title: String? = ""
    var description: String? = ""
    var calculationJson: String? = ""
    var groupId: Long = 2
    var color: String? = null
    var isPinned: Boolean = false
    /**
     * Both dates are set when the object is made; the parcel constructor then overwrites them.
     */
    var startDate: Date? = Date()
    var updateDate: Date? = Date()

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        title = parcel.readString()
        description = parcel.readString()
        calculationJson = parcel.readString()
        groupId = parcel.readLong()
        color = parcel.readString()
        // The flag travels as an int, 1 for true and 0 for false.
        isPinned = parcel.readInt() == 1
        // Dates travel as Serializable, so a null date comes back as null.
        startDate = parcel.readSerializable() as Date?
        updateDate = parcel.readSerializable() as Date?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(calculationJson)
        parcel.writeLong(groupId)
        parcel.writeString(color)
        parcel.writeInt(if (isPinned) 1 else 0)
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(updateDate)
    }

    override fun describeContents(): Int = 0

    /**
     * Object.clone copies fields one level deep; the copy's dates are the same objects as the
     * original's.
     */
    public override fun clone(): NoteInfo = super.clone() as NoteInfo

    override fun toString(): String =
        "NoteInfo(id=$id, title=$title, groupId=$groupId, calculationJson=$calculationJson)"

    /**
     * Parcelable requires this creator to rebuild notes from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<NoteInfo> {
        override fun createFromParcel(parcel: Parcel): NoteInfo = NoteInfo(parcel)

        override fun newArray(size: Int): Array<NoteInfo?> = arrayOfNulls(size)
    }
}
