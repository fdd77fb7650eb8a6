/*
 * Covers the note viewer. openViewer stores one note from 2026-01-01 to 2026-02-01 with 10
 * before-days and 20 after-days, keeps it in note, and shows it through showNoteDialog from the
 * list. The viewer's RecyclerView holds a note row, a calculation row and one row per day offset.
 * Tests read each row's texts, drive the back, delete, edit, share, menu and refresh controls, and
 * check the stored rows and which screen is current afterwards.
 */
package com.meldatro.apps.ddaynote

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.databinding.NoteViewerBindingBase
import com.afollestad.materialdialogs.WhichButton
import com.meldatro.apps.ddaynote.ui.main.main.MainFragment
import com.meldatro.apps.ddaynote.ui.main.note.NoteViewerFragment
import model.NoteInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class NoteViewerTest : AppTest() {
    /**
     * Set by openViewer; later steps reuse it to reopen the viewer or to change the stored row.
     */
    private lateinit var note: NoteInfo

    private fun viewer() = activity.currentFragment as NoteViewerFragment

    private fun buttons(): NoteViewerBindingBase = viewer().getBinding()!!

    /**
     * Each row becomes one string of its texts joined by single spaces, which is how the asserts
     * below spell a row.
     */
    private fun rowTexts() = rows(buttons().recyclerView).map { texts(it).joinToString(" ") }

    /** Opens the viewer as the card's detail does: 2026-01-01 to 2026-02-01, D-10 and D+20. */
    private fun openViewer(description: String = "Pack the bags") {
        start()
        note = storeNote("Trip", description, 1_767_225_600_000, 1_769_904_000_000, 10, 20)
        (activity.currentFragment as MainFragment).showNoteDialog(note)
        idle()
    }

    @Test
    fun showsTheNoteItsCalculationAndEachDayOffset() {
        openViewer()
        val rows = rowTexts()
        // The count is two header rows, the note and its calculation, followed by 26 offset rows.
        assertEquals(2 + 26, rows.size)
        assertEquals("Trip Pack the bags", rows[0])
        for (text in listOf("From 2026-01-01 (Thu)", "D- 10 2025-12-22 (Mon)", "D+ 20 2026-01-21 (Wed)", "To 2026-02-01 (Sun) 31 days",
                "D- 10 2026-01-22 (Thu)", "D+ 20 2026-02-21 (Sat)")) {
            assertTrue(text, rows[1].contains(text))
        }
        // Offsets count from the to date, 2026-02-01. Index 2 is D-365 on 2025-02-01, index 6 is
        // the D-Day, and index 7 is D+100 on 2026-05-12 (27 days to the end of February, 31 in
        // March, 30 in April, 12 in May). The last row, index 27, is D+1000.
        assertEquals(listOf("D-365 2025-02-01 (Sat)", "D-Day 2026-02-01 (Sun)", "D+100 2026-05-12 (Tue)", "D+1000 2028-10-28 (Sat)"),
            listOf(rows[2], rows[6], rows[7], rows[27]))
        val yearMarks = rows(buttons().recyclerView).drop(2).map { it.requireViewById<View>(R.id.yearIndicator).visibility }
        // Only the first offset row is expected to show its year indicator; the other 25 hide it.
        assertEquals(listOf(View.VISIBLE) + List(25) { View.GONE }, yearMarks)
    }

    @Test
    fun emptyDescriptionIsHidden() {
        openViewer("")
        // An empty description leaves the note row with the title alone.
        assertEquals("Trip", rowTexts()[0])
    }

    @Test
    fun backReturnsAndDeleteRemovesTheNote() {
        openViewer()
        // The back control returns to the list; the viewer is then reopened for the same note.
        buttons().backButton.performClick()
        idle()
        assertTrue(activity.currentFragment is MainFragment)
        (activity.currentFragment as MainFragment).showNoteDialog(note)
        idle()
        buttons().deleteButton.performClick()
        // The positive button of the delete confirmation removes the note and leaves the viewer,
        // and the test checks this without waiting.
        press(WhichButton.POSITIVE)
        assertTrue(activity.currentFragment is MainFragment)
        assertTrue(db().noteInfoDao().getNoteInfoList().isEmpty())
    }

    @Test
    fun editedNoteIsShownAfterTheSave() {
        openViewer()
        buttons().editButton.performClick()
        idle()
        val input = inputReady()
        input.titleEditText.setText("Trip home")
        input.saveButton.performClick()
        // After the save, the input returns to the viewer, which shows the new title.
        waitFor { activity.currentFragment is NoteViewerFragment }
        assertEquals("Trip home Pack the bags", rowTexts()[0])
    }

    @Test
    fun shareAndMenuActOnThisNote() {
        openViewer()
        buttons().shareButton.performClick()
        // The share chooser wraps a send intent whose text starts like the list's copy text.
        val text = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.startsWith("Trip\nPack the bags\nFrom : 2026-01-01 (Thu)"))
        buttons().menuButton.performClick()
        idle()
        // Menu entry 3 copies, and the clipboard must hold the same text as the share.
        choose(3)
        assertEquals(text, (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun pullingDownReloadsAndTheArrowFollowsTheList() {
        openViewer()
        db().noteInfoDao().update(note.apply { title = "Changed" })
        // SwipeRefreshLayout has no call that starts a refresh, so its private mListener field is
        // read by reflection and onRefresh is called directly, as a pull would.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(buttons().swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idle()
        // The title changed in the stored row appears after the refresh.
        assertEquals("Changed Pack the bags", rowTexts()[0])

        val list = buttons().recyclerView
        // Measuring and laying out the list at 1080 by 800 pixels gives it a size, so scrollBy can
        // move it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 800)
        assertEquals(View.GONE, buttons().scrollArrow.visibility)
        list.scrollBy(0, 1000)
        // The arrow is hidden at the top and shown once the list has scrolled down.
        assertEquals(View.VISIBLE, buttons().scrollArrow.visibility)
    }
}
