/*
 * Writes each shown screen's name to the debug log through Timber, after "screen : ".
 */
package logger

import timber.log.Timber

object ScreenLogger {
    fun log(screen: String) {
        Timber.d("screen : $screen")
    }
}
