/*
 * Holds a product's identifiers, title, description and a map of one-time purchase offer details.
 * It can be read from JSON through Jackson and passed between Android components as a Parcel.
 * writeToParcel and the Parcel constructor handle the five strings first and the map last. CREATOR
 * rebuilds instances through that constructor.
 */
package com.meldatro.apps.ddaynote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.HashMap

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ProductDetailsData(): Parcelable
{
    // Offer details are kept as a map from key to arbitrary value, so nested JSON is stored
    // without a dedicated type.
    @JsonProperty("oneTimePurchaseOfferDetails")
    var oneTimePurchaseOfferDetails: HashMap<String, Any> = HashMap()

    @JsonProperty("name")
    var name: String? = ""

    @JsonProperty("productId")
    var productId: String? = ""

    @JsonProperty("productType")
    var productType: String? = ""

    @JsonProperty("title")
    var title: String? = ""

    @JsonProperty("description")
    var description: String? = ""

    override fun toString(): String {
        return "ProductDetailsData(name=$name, productId=$productId, productType=$productType, title=$title, description=$description, oneTimePurchaseOfferDetails=$oneTimePurchaseOfferDetails)"
    }

    // The map is written last, after the five strings. A map value that Parcel cannot marshal
    // makes writeMap throw.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(productId)
        parcel.writeString(productType)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeMap(oneTimePurchaseOfferDetails)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Rebuilds the fields in the order writeToParcel wrote them, ending with the offer map read
    // back as a HashMap.
    constructor(parcel: Parcel) : this() {
        oneTimePurchaseOfferDetails = HashMap()

        name = parcel.readString()
        productId = parcel.readString()
        productType = parcel.readString()
        title = parcel.readString()
        description = parcel.readString()
        oneTimePurchaseOfferDetails = parcel.readHashMap(Any::class.java.classLoader) as HashMap<String, Any>
    }

    companion object CREATOR : Parcelable.Creator<ProductDetailsData> {
        override fun createFromParcel(parcel: Parcel): ProductDetailsData {
            return ProductDetailsData(parcel)
        }

        override fun newArray(size: Int): Array<ProductDetailsData?> {
            return arrayOfNulls(size)
        }
    }
}
