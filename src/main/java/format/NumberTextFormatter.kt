package format

object NumberTextFormatter {
    /**
     * The digits of a grouped number: "1,234" gives "1234".
     */
    fun toPlainNumber(text: CharSequence?): String? = text?.toString()?.replace(",", "")
}
