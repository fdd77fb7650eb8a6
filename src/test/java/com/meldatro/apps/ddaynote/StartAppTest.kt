/*
 * Runs one check that the app opens on the note list with a stored note shown, on a fixed screen
 * size so the saved picture has known dimensions.
 */
package com.meldatro.apps.ddaynote

import android.graphics.Bitmap
import android.graphics.Canvas
import com.meldatro.apps.ddaynote.ui.main.main.MainFragment
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start: MainActivity shows MainFragment. Prints the first screen's texts and saves its picture
 * as target/screenshot.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartAppTest : AppTest() {
    @Test
    fun startsOnTheNoteList() {
        start()
        storeNote("Trip", "Pack the bags", 1_767_225_600_000, 1_769_904_000_000)
        (activity.currentFragment as MainFragment).apply { reloadData(); refreshList() }
        idle()
        assertTrue(activity.currentFragment is MainFragment)
        val root = activity.window.decorView
        println("First screen: " + texts(root).joinToString(" | "))
        // The bitmap takes the decor view's size, which depends on the configured 360 by 640 dp
        // screen at xhdpi, two pixels per dp.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 has no effect; use closes the stream, and the
        // relative path needs a target folder in the working directory.
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
