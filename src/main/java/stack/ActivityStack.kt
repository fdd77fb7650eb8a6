package stack

import android.app.Activity

/**
 * The started activities, newest last; MainActivity adds itself on create and leaves on destroy.
 */
object ActivityStack {
    private val activities = ArrayList<Activity>()

    fun push(activity: Activity) {
        activities.add(activity)
    }

    fun remove(activity: Activity) {
        activities.remove(activity)
    }

    fun top(): Activity? = activities.lastOrNull()
}
