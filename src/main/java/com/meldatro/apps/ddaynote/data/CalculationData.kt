/*
 * Holds a date calculation made of a base time, a result time and before/after day counts, and
 * turns it into shareable text. Jackson maps the five stored fields to JSON keys of the same
 * names, and annotations keep the computed text members out of JSON. getCalculationResultShareText
 * joins two parts. mainResultContents lists the base date, today and the result date, each with
 * its D-minus and D-plus neighbours. subResultContents lists the result date shifted by every
 * offset in subDayOffsets. Both text getters rebuild their output on each read from the current
 * field values and the current clock.
 */
package com.meldatro.apps.ddaynote.data

import com.meldatro.apps.ddaynote.R
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import common.utils.DateUtils
import common.utils.JsonUtils
import java.io.Serializable
import java.util.Calendar
import resources.StringResources

/**
 * Unknown JSON keys are skipped when reading, and null properties are left out when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CalculationData: Serializable, Cloneable
{
    // Base time in epoch milliseconds; the first block of mainResultContents and the today line
    // count from it.
    @JsonProperty("fromDateTime")
    var fromDateTime: Long = 0L
    // Result time in epoch milliseconds; the result block of mainResultContents and every line of
    // subResultContents are offset from it.
    @JsonProperty("toDateTime")
    var toDateTime: Long = 0L
    // Days subtracted for both D- lines, one anchored at fromDateTime and one at toDateTime.
    @JsonProperty("beforeDays")
    var beforeDays: Int = 100
    // Days added for both D+ lines, one anchored at fromDateTime and one at toDateTime.
    @JsonProperty("afterDays")
    var afterDays: Int = 100
    @JsonProperty("days")
    var days: Int = 0

    @JsonIgnore
    fun isCalculationCheck(): Int
    {
        return 0
    }

    @JsonIgnore
    fun startCalculationResult()
    {
    }

    // @JsonIgnore keeps this get-prefixed method from becoming a JSON property. mainResultContents
    // already ends with a newline, so the extra newline here leaves one blank line before the
    // offset list.
    @JsonIgnore
    fun getCalculationResultShareText(): String
    {
        val textStringBuffer = StringBuffer()
        textStringBuffer.append(mainResultContents)
        textStringBuffer.append("\n")
        textStringBuffer.append(subResultContents)
        return textStringBuffer.toString()
    }

    // @get targets the generated getter, so Jackson does not serialize the computed text. The
    // output has three blocks separated by blank lines: the base date with its D-/D+ dates, today
    // with its distance from the base date, and the result date with its span and D-/D+ dates.
    // Each !! turns a null from DateUtils.format into a NullPointerException.
    @get:JsonIgnore
    val mainResultContents: String
        get() {
            val textStringBuffer = StringBuffer()
            val textDateFormat = StringResources.getString(
                R.string.result_item_date_format
            )

            //기준 날짜
            textStringBuffer.append(StringResources.getString(R.string.from))
                .append(" : ").append(DateUtils.format(fromDateTime, textDateFormat)!!).append("\n")

            //기준 이전 날짜
            textStringBuffer.append("D-").append(DateUtils.formatDays(beforeDays))
                .append(" : ").append(
                    DateUtils.format(
                        Calendar.getInstance().run {
                            // A fresh Calendar per line keeps each shift independent. With
                            // beforeDays 100, this yields the time 100 days before fromDateTime,
                            // and Calendar.add carries the change across month and year
                            // boundaries.
                            timeInMillis = fromDateTime
                            add(Calendar.DATE, -beforeDays)
                            timeInMillis
                        },
                        textDateFormat
                    )!!
                )
                .append("\n")

            //기준 이후 날짜
            textStringBuffer.append("D+").append(DateUtils.formatDays(afterDays))
                .append(" : ").append(
                    DateUtils.format(
                        Calendar.getInstance().run {
                            timeInMillis = fromDateTime
                            add(Calendar.DATE, afterDays)
                            timeInMillis
                        },
                        textDateFormat
                    )!!
                ).append("\n\n")

            //오늘
            textStringBuffer.append(StringResources.getString(R.string.today)).append(" : ")
                .append(DateUtils.format(Calendar.getInstance().timeInMillis, textDateFormat)!!)
                .append("(")
                .append(
                    StringResources.getString(
                        R.string.today_to_from_d_day,
                        DateUtils.daysBetween(
                            fromDateTime,
                            Calendar.getInstance().timeInMillis
                        )
                    )
                )
                .append(")")
                .append("\n\n")

            //결과 날짜
            textStringBuffer.append(StringResources.getString(R.string.to)).append(" : ")
                .append(DateUtils.format(toDateTime, textDateFormat)!!).append("(")
                .append(
                    StringResources.getString(
                        R.string.from_to_days,
                        DateUtils.daysBetween(fromDateTime, toDateTime)
                    )
                ).append(")")
                .append("\n")

            //결과 날짜 이전 날짜
            textStringBuffer.append("D-").append(DateUtils.formatDays(beforeDays))
                .append(" : ").append(
                    DateUtils.format(
                        Calendar.getInstance().run {
                            // Same before/after shifts as the base block, but anchored at
                            // toDateTime.
                            timeInMillis = toDateTime
                            add(Calendar.DATE, -beforeDays)
                            timeInMillis
                        },
                        textDateFormat
                    )!!
                )
                .append("\n")

            //결과 날짜 이후 날짜
            textStringBuffer.append("D+").append(DateUtils.formatDays(afterDays))
                .append(" : ").append(
                    DateUtils.format(
                        Calendar.getInstance().run {
                            timeInMillis = toDateTime
                            add(Calendar.DATE, afterDays)
                            timeInMillis
                        },
                        textDateFormat
                    )!!
                )
                .append("\n")

            return textStringBuffer.toString()
        }

    // One line per entry of subDayOffsets, in array order. Each line shows the result date moved
    // by that many days, formatted with a separate date format resource.
    @get:JsonIgnore
    val subResultContents: String
        get() {
            val textStringBuffer = StringBuffer()

            for(index in subDayOffsets.indices)
            {
                val textDays: Int = subDayOffsets[index]
                // Label rules: 0 prints D-Day, positive offsets get an explicit plus, and negative
                // offsets print their own minus sign. So -365 becomes D-365 and 100 becomes D+100.
                if(textDays == 0)
                {
                    textStringBuffer.append("D-Day")
                }
                else
                {
                    textStringBuffer.append("D")
                    if(textDays > 0)
                    {
                        textStringBuffer.append("+")
                    }
                    textStringBuffer.append(textDays)
                }
                textStringBuffer.append(" : ")
                textStringBuffer.append(
                    DateUtils.format(
                        Calendar.getInstance().run {
                            timeInMillis = toDateTime
                            add(Calendar.DATE, textDays)
                            timeInMillis
                        },
                        StringResources.getString(R.string.html_main_item_date_format)
                    )!!
                )
                // No newline follows the last entry, so the 26 offsets give 26 lines with no
                // trailing break.
                if(index != subDayOffsets.size - 1)
                {
                    textStringBuffer.append("\n")
                }
            }

            return textStringBuffer.toString()
        }

    // The JSON carries the stored fields only, because the text getters are excluded by their
    // annotations. The !! throws if JsonUtils.getInstance() returns null.
    fun toJsonString(): String
    {
        return JsonUtils.getInstance()!!.toJson(this)
    }

    override fun toString(): String {
        return "CalculationData(fromDateTime=$fromDateTime, toDateTime=$toDateTime, beforeDays=$beforeDays, afterDays=$afterDays, days=$days)"
    }

    // Object.clone copies all fields shallowly, and every field here is a primitive, so the copy
    // shares no state with the original.
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): CalculationData
    {
        val calculationDataOut = super.clone() as CalculationData
        calculationDataOut.fromDateTime = fromDateTime
        calculationDataOut.toDateTime = toDateTime
        calculationDataOut.beforeDays = beforeDays
        calculationDataOut.afterDays = afterDays
        calculationDataOut.days = days

        return calculationDataOut
    }

    // Shared by all instances: the day offsets from toDateTime that subResultContents lists, in
    // this order.
    companion object {
        val subDayOffsets: Array<Int> = arrayOf(-365, -300, -200, -100, 0, 100, 150, 200, 250, 300, 350, 365, 400, 450, 500, 550, 600, 650, 700, 730, 750, 800, 850, 900, 950, 1000)
    }

}
