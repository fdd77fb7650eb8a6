/*
 * Describes a font choice (a type, a name, a resource name and a select value). It can travel as
 * JSON through Jackson, as a Parcel between Android components, or as a Java-serialized object.
 * The Parcel constructor reads the fields in the same order writeToParcel writes them, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.meldatro.apps.ddaynote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class FontData(): Cloneable, Serializable, Parcelable
{
    @JsonProperty("type")
    var type: String? = ""

    // Defaults to the system_regular entries, which Jackson keeps when the JSON lacks these keys.
    @JsonProperty("name")
    var name: String? = "system_regular"

    @JsonProperty("resource_name")
    var resourceName: String? = "text_for_font_system_regular"

    @JsonProperty("select")
    var select: Int = 0

    @JsonIgnore
    override fun toString(): String {
        return "FontData(type=$type, name=$name, resourceName=$resourceName, select=$select)"
    }

    @JsonIgnore
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(resourceName)
        parcel.writeInt(select)
    }

    @JsonIgnore
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): FontData
    {
        val clone = super.clone() as FontData
        clone.type = type
        clone.name = name
        clone.resourceName = resourceName
        clone.select = select
        return clone
    }

    @JsonIgnore
    override fun describeContents(): Int {
        return 0
    }

    // Reads in writeToParcel order; readString may return null, which the nullable String fields
    // accept.
    constructor(parcel: Parcel) : this() {
        type = parcel.readString()
        name = parcel.readString()
        resourceName = parcel.readString()
        select = parcel.readInt()
    }


    companion object CREATOR : Parcelable.Creator<FontData> {
        override fun createFromParcel(parcel: Parcel): FontData {
            return FontData(parcel)
        }

        override fun newArray(size: Int): Array<FontData?> {
            return arrayOfNulls(size)
        }
    }

}
