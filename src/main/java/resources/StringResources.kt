package resources

import android.content.Context

/**
 * The app's strings for code that has no context at hand; MainActivity hands it the application.
 */
object StringResources {
    private var context: Context? = null

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun getString(id: Int, vararg args: Any?): String = context!!.getString(id, *args)
}
