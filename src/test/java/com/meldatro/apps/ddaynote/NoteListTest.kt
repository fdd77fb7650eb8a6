/*
 * Checks the main note list. Before each test two notes are stored and the list is reloaded: Trip,
 * with 10 before-days and 20 after-days, and an untitled note in group 1. Tests read the
 * RecyclerView's rows through their ItemNoteBinding, or long press a card and pick an entry of its
 * action list. Results are then checked in the cards, the clipboard, toasts, started intents and
 * the stored rows.
 */
package com.meldatro.apps.ddaynote

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import com.afollestad.materialdialogs.WhichButton
import com.meldatro.apps.ddaynote.ui.main.main.MainFragment
import com.meldatro.apps.ddaynote.ui.main.note.NoteInputFragment
import com.meldatro.apps.ddaynote.ui.main.note.NoteViewerFragment
import com.meldatro.apps.ddaynote.ui.main.search.SearchFragment
import databinding.ItemNoteBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class NoteListTest : AppTest() {
    private val jan1 = 1_767_225_600_000 // 2026-01-01 00:00 UTC
    private val feb1 = 1_769_904_000_000 // 2026-02-01 00:00 UTC

    private fun main() = activity.currentFragment as MainFragment

    /**
     * Maps each row of the list to its data binding; the !! fails when a row was not inflated
     * through data binding.
     */
    private fun cards(): List<ItemNoteBinding> = rows(main().getBinding()!!.recyclerView).map { DataBindingUtil.getBinding(it)!! }

    /**
     * single throws when no card or more than one card has this title, so titles within a test
     * must be distinct.
     */
    private fun card(title: String) = cards().single { it.tvTitle.text.toString() == title }

    /** Reads the notes again and shows them, as the list does after a save. */
    private fun reload() {
        main().reloadData()
        main().refreshList()
        idle()
    }

    /** Long presses the card and picks an entry of its action list. */
    private fun act(title: String, index: Int) {
        // As these tests use them, the entries are 0 detail, 1 delete, 2 edit, 3 copy, 4 copy and
        // exit, and 5 share.
        card(title).cardNote.performLongClick()
        idle()
        choose(index)
    }

    @Before
    fun storeTwoNotes() {
        start()
        storeNote("Trip", "Pack the bags", jan1, feb1, 10, 20)
        // The second note starts with empty title and memo; its color #E53935 and group 1 are
        // written by an update after it is stored.
        storeNote("", "", jan1, feb1).apply { color = "#E53935"; groupId = 1 }.also { db().noteInfoDao().update(it) }
        reload()
    }

    @Test
    fun listShowsEachNoteAsACard() {
        // An empty title is shown as -, and the cards are expected in the order the notes were
        // stored.
        assertEquals(listOf("Trip", "-"), cards().map { it.tvTitle.text.toString() })
        val trip = card("Trip")
        // The first four characters, the whole title Trip, carry a style span.
        assertTrue((trip.tvTitle.text as Spanned).getSpans(0, 4, StyleSpan::class.java).isNotEmpty())
        assertEquals(listOf("Default", "Important"), cards().map { it.tvGroupName.text.toString() })
        // The calculation icon is expected to be visible on Trip's card and gone on the other.
        assertEquals(listOf(View.VISIBLE, View.GONE), cards().map { it.ivCalc.visibility })
        val summary = trip.tvCalcInfo.text.toString()
        // Each offset counts from its own date: 2026-01-01 minus 10 days is 2025-12-22 and plus 20
        // days is 2026-01-21. From 2026-02-01 they give 2026-01-22 and 2026-02-21, and the two
        // dates are 31 days apart.
        for (line in listOf("From : 2026-01-01 (Thu)", "D-10 : 2025-12-22 (Mon)", "D+20 : 2026-01-21 (Wed)",
                "To : 2026-02-01 (Sun) (31 days)", "D-10 : 2026-01-22 (Thu)", "D+20 : 2026-02-21 (Sat)")) {
            assertTrue(line, summary.contains(line))
        }
        // Today's line depends on the clock, so only its label is checked.
        assertTrue(summary.contains("Today : "))
        // The group icon is tinted with the note's color string, read as opaque ARGB.
        assertEquals(0xFFE53935.toInt(), card("-").groupIv.imageTintList!!.defaultColor)
    }

    @Test
    fun tapShowsTheHint() {
        // A plain tap only shows a hint toast; the actions need a long press.
        card("Trip").cardNote.performClick()
        assertEquals("Long press a note for its actions", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun detailAndEditOpenTheirScreensWithTheNote() {
        act("Trip", 0)
        assertTrue(activity.currentFragment is NoteViewerFragment)
        assertTrue(texts(activity.window.decorView).contains("Pack the bags"))
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        act("Trip", 2)
        // Unlike the detail, the edit entry is awaited with waitFor before its input is read.
        waitFor { activity.currentFragment is NoteInputFragment }
        assertEquals("Trip", (activity.currentFragment as NoteInputFragment).getBinding()!!.titleEditText.text.toString())
    }

    @Test
    fun deleteAsksThenRemovesTheNote() {
        act("Trip", 1)
        // Delete first asks in a dialog; only its positive button removes the note.
        assertTrue(texts(dialog().view).contains("Delete this note?"))
        press(WhichButton.POSITIVE)
        // The removal ends asynchronously, so the test waits until one card is left, and the
        // untitled note is the one that remains.
        waitFor { cards().size == 1 }
        assertEquals(listOf(""), db().noteInfoDao().getNoteInfoList().map { it.title })
    }

    @Test
    fun copyShareAndCopyAndExitUseTheShareText() {
        act("Trip", 3)
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        // The copy text is the title, the memo and the calculation lines, one per line, and it
        // ends with the D+1000 line: 2026-02-01 plus 1000 days is 2028-10-28.
        assertTrue(clip.startsWith("Trip\nPack the bags\nFrom : 2026-01-01 (Thu)\n"))
        assertTrue(clip.endsWith("D+1000 : 2028-10-28 (Sat)"))
        assertEquals("Copied to the clipboard", ShadowToast.getTextOfLatestToast())

        act("Trip", 5)
        // Share starts a chooser whose wrapped send intent carries the same text as the copy.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share the note", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        assertEquals(clip, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // Copy and exit comes last because it finishes the activity.
        act("Trip", 4)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun unreadableCalculationStillShowsItsCardAndCopyText() {
        // A note whose calculationJson does not parse still gets a card.
        db().noteInfoDao().insert(model.NoteInfo().apply { title = "Broken"; calculationJson = "{not json" })
        reload()
        // Its summary is empty, and its copy text holds only the title and a newline.
        assertEquals("", card("Broken").tvCalcInfo.text.toString())
        act("Broken", 3)
        assertEquals("Broken\n", (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun copyOfANoteWithNoTitle() {
        // With a null title, not an empty one, the card still reads - and the copy text starts
        // with an empty line before From.
        db().noteInfoDao().update(db().noteInfoDao().getNoteInfoList().single { it.title == "" }.apply { title = null })
        reload()
        act("-", 3)
        assertTrue((activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString().startsWith("\nFrom : 2026-01-01 (Thu)\n"))
    }

    @Test
    fun pinOfAPinnedNoteStartsADrag() {
        // Pins the second stored note; after the reload it is expected to come first, with its pin
        // icon visible.
        db().noteInfoDao().update(db().noteInfoDao().getNoteInfoList()[1].apply { isPinned = true })
        reload()
        val list = main().getBinding()!!.recyclerView
        rows(list)
        val pinned = cards().first()
        assertEquals(View.VISIBLE, pinned.ivAlarm.visibility)
        assertEquals(View.GONE, cards()[1].ivAlarm.visibility)
        // A long press on the pin icon starts the drag. Drawing the list into a bitmap then runs a
        // draw pass, after which the row's elevation is expected to be above 0.
        pinned.ivAlarm.performLongClick()
        list.draw(Canvas(Bitmap.createBitmap(1080, 2000, Bitmap.Config.ARGB_8888)))
        assertTrue(ViewCompat.getElevation(pinned.root) > 0f)
    }

    @Test
    fun searchControlOpensSearch() {
        main().getBinding()!!.searchButton.performClick()
        idle()
        assertTrue(activity.currentFragment is SearchFragment)
    }
}
