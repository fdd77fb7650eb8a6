/*
 * Drives the note input screen end to end under Robolectric. Each test opens the screen from the
 * list's add control or through editNote, fills its views through the data binding, and presses
 * save or back. It then checks the stored row, its parsed calculation JSON, dialogs, logs and what
 * the list shows. After most steps the test calls idle, or waitForList where saving or leaving
 * finishes asynchronously. Fields are read through input().getBinding(), which only works while
 * NoteInputFragment is the current fragment.
 */
package com.meldatro.apps.ddaynote

import android.preference.PreferenceManager
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import app.ui.databinding.NoteInputBindingBase
import com.afollestad.date.DatePicker
import com.afollestad.materialdialogs.WhichButton
import com.fasterxml.jackson.core.type.TypeReference
import com.google.android.gms.ads.AdView
import com.meldatro.apps.ddaynote.data.CalculationData
import com.meldatro.apps.ddaynote.ui.main.main.MainFragment
import com.meldatro.apps.ddaynote.ui.main.note.NoteInputFragment
import common.utils.JsonUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import timber.log.Timber

class NoteInputTest : AppTest() {
    /**
     * Formats dates as the input shows them, in the default time zone, so that today's text can be
     * compared with the date fields and with stored millisecond values.
     */
    private val day = SimpleDateFormat("yyyy-MM-dd")

    private fun input() = activity.currentFragment as NoteInputFragment

    /**
     * Throws when the binding is null, so call it only after the input has been created and is the
     * current fragment.
     */
    private fun fields(): NoteInputBindingBase = input().getBinding()!!

    /** Opens the input from the list's add control, or for a note through editNote. */
    private fun openInput(edit: model.NoteInfo? = null): NoteInputBindingBase {
        start()
        val main = activity.currentFragment as MainFragment
        // A null note opens an empty input from the add button; any other note goes to editNote,
        // so its fields come prefilled.
        if (edit == null) main.getBinding()!!.addButton.performClick() else main.editNote(edit)
        idle()
        return inputReady()
    }

    /**
     * Parses the note's calculationJson into CalculationData; the !! makes the test fail at once
     * when the stored JSON does not parse.
     */
    private fun calculation(json: String?) = JsonUtils.readValue(json, object : TypeReference<CalculationData>() {})!!

    /**
     * Saving and leaving return to MainFragment asynchronously, so tests wait for it before they
     * read the stored rows.
     */
    private fun waitForList() = waitFor { activity.currentFragment is MainFragment }

    @Test
    fun newNoteIsStoredWithItsCalculationAndListed() {
        val view = openInput()
        val today = day.format(Date())
        assertEquals("Default", view.groupDropdown.text.toString())
        // A new note starts with today in the today, from and to fields.
        assertEquals(listOf(today, today, today), listOf(view.todayDateText, view.fromDateText, view.toDateText).map { it.text.toString() })
        // The hint mirrors the before-days field as D- followed by its text, so the default 100
        // gives D-100.
        assertEquals("D-100", view.beforeDaysInputLayout.hint)

        view.fromDateText.performClick()
        idle()
        // Sets 3 March 2026 in the picker of the dialog that the from field opened; the positive
        // button then writes the date back as 2026-03-03.
        dialog().findViewById<DatePicker>(com.afollestad.materialdialogs.datetime.R.id.datetimeDatePicker)!!
            .setDate(Calendar.getInstance().apply { set(2026, Calendar.MARCH, 3) }, true)
        press(WhichButton.POSITIVE)
        assertEquals("2026-03-03", view.fromDateText.text.toString())

        view.beforeDaysEditText.setText("12345")
        // The comma-grouping edit text strips commas and regroups the digits from the right. For
        // 12345 its loop inserts a single comma at index 2, giving 12,345, and the appended x is
        // expected not to survive.
        view.beforeDaysEditText.text!!.append("x")
        assertEquals("12,345", view.beforeDaysEditText.text.toString())
        // The hint shows the grouped text, so 12,345 becomes D-12,345.
        assertEquals("D-12,345", view.beforeDaysInputLayout.hint)
        view.titleEditText.setText("Exam")
        view.memoEditText.setText("Room 4")
        view.saveButton.performClick()
        waitForList()

        val note = db().noteInfoDao().getNoteInfoList().single()
        assertEquals(listOf("Exam", "Room 4", "#1E88E5"), listOf(note.title, note.description, note.color))
        // The Default group shown in the dropdown is expected to be saved as group id 2, with the
        // color #1E88E5 asserted above.
        assertEquals(2L, note.groupId)
        val data = calculation(note.calculationJson)
        // fromDateTime keeps the picked day, while toDateTime stays on today because the to field
        // was not touched.
        assertEquals(listOf("2026-03-03", today), listOf(day.format(Date(data.fromDateTime)), day.format(Date(data.toDateTime))))
        // beforeDays is stored as the plain number 12345 without its comma, and afterDays keeps
        // its default of 100.
        assertEquals(listOf(12345, 100), listOf(data.beforeDays, data.afterDays))
        assertTrue(texts(activity.window.decorView).contains("Exam"))
    }

    @Test
    fun emptyTitleStoresNothingAndStays() {
        val view = openInput()
        // With an empty title, save must neither store a row nor leave the input, so idle is
        // enough here instead of waiting for the list.
        view.saveButton.performClick()
        idle()
        assertTrue(activity.currentFragment is NoteInputFragment)
        assertTrue(db().noteInfoDao().getNoteInfoList().isEmpty())
    }

    @Test
    fun emptyDayFieldCountsZeroDays() {
        val view = openInput()
        // Clearing the field turns the hint into D+0, and the save stores 0 rather than failing on
        // the empty text.
        view.afterDaysEditText.setText("")
        assertEquals("D+0", view.afterDaysInputLayout.hint)
        view.titleEditText.setText("No after")
        view.saveButton.performClick()
        waitForList()
        assertEquals(0, calculation(db().noteInfoDao().getNoteInfoList().single().calculationJson).afterDays)
    }

    @Test
    fun clearResetsTheInputs() {
        val view = openInput()
        view.titleEditText.setText("Old")
        view.memoEditText.setText("Text")
        view.beforeDaysEditText.setText("5")
        view.afterDaysEditText.setText("7")
        // The from date is written into the text directly, without the picker, to show that
        // clearing resets it as well.
        view.fromDateText.text = "2020-01-01"
        (view as app.ui.databinding.NoteInputBindingImpl).bottomBarLayout.performClick()
        idle()
        val today = day.format(Date())
        // After clearing, title and memo are empty, both dates show today and both day counts are
        // back to 100.
        assertEquals(listOf("", "", today, today, "100", "100"),
            listOf(view.titleEditText, view.memoEditText, view.fromDateText, view.toDateText, view.beforeDaysEditText, view.afterDaysEditText).map { it.text.toString() })
    }

    @Test
    fun backWithUnsavedInputAsksToLeaveOrSave() {
        openInput()
        fields().titleEditText.setText("Draft")
        // With an unsaved title, back opens a dialog instead of leaving: its positive button
        // leaves without saving.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        press(WhichButton.POSITIVE)
        waitForList()
        assertTrue(db().noteInfoDao().getNoteInfoList().isEmpty())

        (activity.currentFragment as MainFragment).getBinding()!!.addButton.performClick()
        idle()
        inputReady().titleEditText.setText("Kept")
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // The neutral button saves the draft, so after returning to the list exactly one row
        // exists, titled Kept.
        press(WhichButton.NEUTRAL)
        waitForList()
        assertEquals("Kept", db().noteInfoDao().getNoteInfoList().single().title)
    }

    @Test
    fun editUpdatesTheRowAndSendsTheNote() {
        start()
        // Stores a note from 2026-01-01 to 2026-02-01 UTC with 10 before-days and 20 after-days.
        val stored = storeNote("Trip", "Bags", 1_767_225_600_000, 1_769_904_000_000, 10, 20)
        // updateDate is set to the epoch so the save can be seen to stamp the row, and group 1 is
        // set so the dropdown shows that group.
        db().noteInfoDao().update(stored.apply { updateDate = Date(0); groupId = 1 })
        var sent: model.NoteInfo? = null
        val view = openInput(stored)
        // Registered once the input is open, on the fragment manager that hosts it, with the
        // activity as lifecycle owner; the save's result under this key carries the edited note.
        activity.currentFragment!!.parentFragmentManager.setFragmentResultListener("REQUEST_NOTE_VIEWER_EDIT", activity) { _, bundle ->
            sent = bundle.getParcelable(constants.BundleKeys.noteInfoKey())
        }
        assertEquals(listOf("Trip", "Bags", "2026-01-01", "2026-02-01", "10", "20"),
            listOf(view.titleEditText, view.memoEditText, view.fromDateText, view.toDateText, view.beforeDaysEditText, view.afterDaysEditText).map { it.text.toString() })
        // Group 1 is expected to appear as Important.
        assertEquals("Important", view.groupDropdown.text.toString())
        view.titleEditText.setText("Trip home")
        view.saveButton.performClick()
        waitForList()
        val note = db().noteInfoDao().getNoteInfoList().single()
        // Only the title was changed, yet the color is expected to be #E53935 for group 1, where a
        // new note in group 2 got #1E88E5.
        assertEquals(listOf("Trip home", "#E53935"), listOf(note.title, note.color))
        // The epoch date set above must now be later, so the save rewrote updateDate.
        assertTrue(note.updateDate!!.time > 0)
        assertEquals("Trip home", sent?.title)
        assertTrue(texts(activity.window.decorView).contains("Trip home"))
    }

    @Test
    fun savingShowsProgressAndKeyboardChangesReachTheFragmentWhileResumed() {
        val logs = ArrayList<String>()
        // A tree that records every log message lets the test see whether the keyboard callback
        // ran; uprootAll removes it at the end.
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logs.add(message) }
        })
        val view = openInput()
        // Builds window insets whose IME bottom inset is the given height in pixels, with zero on
        // the other sides.
        val insets = { height: Int -> WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, height)).build().toWindowInsets() }
        // While the activity is resumed, a 500 pixel IME inset is expected to reach the fragment
        // and be logged.
        activity.window.decorView.dispatchApplyWindowInsets(insets(500))
        assertTrue(logs.contains("onKeyboardHeightChanged height : 500"))
        // After the activity controller pauses, a new inset of 300 must not be passed on.
        controller.pause()
        activity.window.decorView.dispatchApplyWindowInsets(insets(300))
        assertFalse(logs.contains("onKeyboardHeightChanged height : 300"))

        view.titleEditText.setText("Busy")
        view.saveButton.performClick()
        // Right after save, the latest dialog is the progress dialog: it is open while the save
        // runs and closed once the list is back.
        val progress = ShadowDialog.getLatestDialog()
        assertTrue(progress.isShowing)
        waitForList()
        assertFalse(progress.isShowing)
        Timber.uprootAll()
    }

    @Test
    fun bannerShowsUnlessAdsAreRemoved() {
        val view = openInput()
        val ad = view.adContainer.getChildAt(0) as AdView
        // The banner placed first in the container carries the ad unit id it was given.
        assertEquals("stand-in-banner", ad.adUnitId)

        // commit writes the preference synchronously, so it is in place before the input opens
        // again.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("remove_ads", true).commit()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // The preference is checked on a fresh input, so the test leaves this one through the
        // dialog and opens another from the list.
        press(WhichButton.POSITIVE)
        waitForList()
        (activity.currentFragment as MainFragment).getBinding()!!.addButton.performClick()
        idle()
        // With remove_ads true, the new input adds no banner to its container.
        assertEquals(0, fields().adContainer.childCount)
    }
}
