package common.utils

import android.app.Activity
import android.content.Context
import android.preference.PreferenceManager
import android.view.inputmethod.InputMethodManager
import com.google.android.gms.ads.AdSize
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale

object DateUtils {
    /**
     * The time in the given pattern and the default time zone; null when there is no time.
     */
    fun format(millis: Long?, pattern: String?): String? =
        millis?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(Date(it)) }

    /**
     * A day count with its digits grouped: 1000 gives "1,000".
     */
    fun formatDays(days: Int): String = String.format(Locale.getDefault(), "%,d", days)

    /**
     * Calendar days from one time to another in the default time zone, negative when to is earlier.
     */
    fun daysBetween(from: Long, to: Long): Long = ChronoUnit.DAYS.between(localDate(from), localDate(to))

    private fun localDate(millis: Long) = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()

    /**
     * A group's name is the name of a string resource when one is so named, else the text itself.
     */
    fun getGroupNameText(context: Context?, name: String?): String = getStringResource(context, name) ?: name ?: ""

    fun getStringResource(context: Context?, name: String?): String? {
        val id = name?.let { context?.resources?.getIdentifier(it, "string", context.packageName) } ?: 0
        return if (id == 0) null else context?.getString(id)
    }

    /**
     * A banner as wide as the screen.
     */
    fun getAdSize(activity: Activity): AdSize {
        val metrics = activity.resources.displayMetrics
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (metrics.widthPixels / metrics.density).toInt())
    }

    fun getBooleanPref(context: Context?, key: String, defaultValue: Boolean): Boolean =
        context?.let { PreferenceManager.getDefaultSharedPreferences(it).getBoolean(key, defaultValue) } ?: defaultValue

    fun hideKeyboard(context: Context?) {
        val activity = context as? Activity ?: return
        val view = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }
}
