/*
 * Checks the data classes: the calculation's share text line by line, JSON round trips and
 * tolerance of unknown fields, and parcel round trips and clone independence for font,
 * notification and product data. Values are compared through toString, so only fields that
 * toString prints are checked.
 */
package com.meldatro.apps.ddaynote

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.core.type.TypeReference
import com.meldatro.apps.ddaynote.data.CalculationData
import com.meldatro.apps.ddaynote.data.FontData
import com.meldatro.apps.ddaynote.data.NotificationData
import com.meldatro.apps.ddaynote.data.ProductDetailsData
import common.utils.JsonUtils
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DataTest : AppTest() {
    /**
     * Writing leaves the parcel's position at the end, so it is rewound to 0 before reading, then
     * recycled.
     */
    private fun <T : Parcelable> parcelled(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun shareTextHoldsTheMainBlockThenEveryDayOffset() {
        // Starts the activity before the share text is built.
        start()
        // In UTC this gives From on 2026-12-25 and To on 2027-02-25, 62 days apart; D-10 and D+5
        // of each give the dates in the first block.
        val data = CalculationData().apply { fromDateTime = 1_798_189_200_000; toDateTime = 1_803_546_000_000; beforeDays = 10; afterDays = 5 }
        val all = data.getCalculationResultShareText().lines()
        // The Today line depends on the real clock, so its expected text is built from the current
        // date in the same way.
        val today = SimpleDateFormat("yyyy-MM-dd (E)").format(Date())
        assertEquals(listOf("From : 2026-12-25 (Fri)", "D-10 : 2026-12-15 (Tue)", "D+5 : 2026-12-30 (Wed)", "",
            "Today : $today(${common.utils.DateUtils.daysBetween(data.fromDateTime, Date().time)} days since From)", "",
            "To : 2027-02-25 (Thu)(62 days)", "D-10 : 2027-02-15 (Mon)", "D+5 : 2027-03-02 (Tue)", ""), all.take(10))
        val lines = all.drop(10)
        // After the 10-line main block come 26 offset lines, one per line.
        assertEquals(26, lines.size)
        assertEquals(listOf("D-365 : 2026-02-25 (Wed)", "D-Day : 2027-02-25 (Thu)", "D+730 : 2029-02-24 (Sat)", "D+1000 : 2029-11-21 (Wed)"),
            listOf(lines[0], lines[4], lines[19], lines[25]))
    }

    @Test
    fun jsonGivesBackTheSameValuesByTheirNames() {
        // days = -1 is set too, so a non-default value is also round-tripped.
        val data = CalculationData().apply { fromDateTime = 5; toDateTime = 9; beforeDays = 3; afterDays = 7; days = -1 }
        val back = JsonUtils.readValue(data.toJsonString(), object : TypeReference<CalculationData>() {})!!
        assertEquals(data.toString(), back.toString())
        // The unknown key is ignored, and fields absent from the JSON keep their defaults:
        // beforeDays stays 100.
        val read = JsonUtils.readValue("""{"fromDateTime":1,"unknown":2}""", object : TypeReference<CalculationData>() {})!!
        assertEquals(listOf<Any>(1L, 100), listOf(read.fromDateTime, read.beforeDays))

        // FontData reads resource_name under that snake-case key and writes it back under the same
        // key.
        val font = JsonUtils.readValue("""{"resource_name":"serif","select":1,"unknown":0}""", object : TypeReference<FontData>() {})!!
        assertEquals(listOf("serif", 1), listOf(font.resourceName, font.select))
        assertTrue(JsonUtils.toJson(font).contains("\"resource_name\":\"serif\""))
        val note = JsonUtils.readValue("""{"from":"server","timeStamp":42}""", object : TypeReference<NotificationData>() {})!!
        assertEquals(listOf("server", 42L), listOf(note.from, note.timeStamp))
        // The price goes through a JSON round trip inside the offer-details map.
        val product = JsonUtils.readValue(JsonUtils.toJson(ProductDetailsData().apply { productId = "p1"; oneTimePurchaseOfferDetails["price"] = "1.00" }),
            object : TypeReference<ProductDetailsData>() {})!!
        assertEquals(listOf<Any?>("p1", "1.00"), listOf(product.productId, product.oneTimePurchaseOfferDetails["price"]))
    }

    @Test
    fun parcelsGiveBackEqualFieldsAndClonesAreIndependent() {
        val font = FontData().apply { type = "t"; name = "n"; resourceName = "r"; select = 3 }
        assertEquals(font.toString(), parcelled(font, FontData.CREATOR).toString())
        val notification = NotificationData().apply { title = "a"; message = "b"; from = "c"; priority = 2; photoUrl = "d"; timeStamp = 99; channelId = "e" }
        assertEquals(notification.toString(), parcelled(notification, NotificationData.CREATOR).toString())
        val product = ProductDetailsData().apply { name = "n"; productId = "p"; productType = "inapp"; title = "t"; description = "d"; oneTimePurchaseOfferDetails["price"] = 100L }
        assertEquals(product.toString(), parcelled(product, ProductDetailsData.CREATOR).toString())

        // The clones are changed; the next assertions check that the originals keep their old
        // values.
        val fontCopy = font.clone().apply { name = "other"; select = 9 }
        val notificationCopy = notification.clone().apply { title = "other" }
        assertEquals(listOf("n", 3, "a"), listOf(font.name, font.select, notification.title))
        assertEquals(listOf("other", 9, "other"), listOf(fontCopy.name, fontCopy.select, notificationCopy.title))
    }
}
