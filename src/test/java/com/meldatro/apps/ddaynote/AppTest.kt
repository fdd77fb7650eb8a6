/*
 * Base for Robolectric tests that run the real MainActivity. start builds the activity through its
 * whole start in UTC, idle drains the main looper, and waitFor polls until background work lands.
 * The helpers store notes straight through the DAO, collect visible texts, lay out lists so their
 * rows exist, and press buttons or rows in the latest MaterialDialog. After each test,
 * closeDatabase closes the database singleton and clears it by reflection, so the next test opens
 * a fresh one.
 */
package com.meldatro.apps.ddaynote

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.getRecyclerView
import com.meldatro.apps.ddaynote.data.CalculationData
import com.meldatro.apps.ddaynote.room.database.DatabaseManager
import app.ui.databinding.NoteInputBindingBase
import com.meldatro.apps.ddaynote.ui.main.main.MainActivity
import com.meldatro.apps.ddaynote.ui.main.note.NoteInputFragment
import java.util.TimeZone
import model.NoteInfo
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app as its launcher does and drives it as a person would.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var controller: ActivityController<MainActivity>
    lateinit var activity: MainActivity

    fun start(): MainActivity {
        // Fixes the zone before the app starts, so dates and day counts come out the same on every
        // machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        // setup moves the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        idle()
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main thread until the check holds; the app writes its database in the background. */
    fun waitFor(check: () -> Boolean) {
        // 300 tries with 10 ms sleeps give about 3 seconds, plus idle time, before the test fails.
        repeat(300) {
            idle()
            if (check()) return
            Thread.sleep(10)
        }
        throw AssertionError("the app did not get there")
    }

    fun db() = DatabaseManager.getInstance(activity)!!

    /** The note input once it has loaded its groups in the background. */
    fun inputReady(): NoteInputBindingBase {
        // A non-empty group dropdown shows that the groups have loaded.
        waitFor { (activity.currentFragment as? NoteInputFragment)?.getBinding()?.groupDropdown?.text?.isNotEmpty() == true }
        return (activity.currentFragment as NoteInputFragment).getBinding()!!
    }

    /** Stores a note as the input screen does: its calculation as CalculationData's JSON. */
    fun storeNote(title: String, description: String, from: Long, to: Long, before: Int = 100, after: Int = 100): NoteInfo {
        val data = CalculationData().apply { fromDateTime = from; toDateTime = to; beforeDays = before; afterDays = after }
        val note = NoteInfo().apply { this.title = title; this.description = description; calculationJson = data.toJsonString() }
        // Keeps the id the insert returns, so the note matches its stored row.
        note.id = db().noteInfoDao().insert(note)
        return note
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // Empty texts are dropped, and views that are not visible are skipped with all their
        // children.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun rows(list: RecyclerView): List<View> {
        // Lays the list out at a fixed 1080 by 20000 pixels, so every row that fits in that height
        // exists as a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun dialog(): MaterialDialog = ShadowDialog.getLatestDialog() as MaterialDialog

    fun press(button: WhichButton) {
        dialog().getActionButton(button).performClick()
        idle()
    }

    /** Picks an entry of the dialog's list. */
    fun choose(index: Int) {
        // The index counts the dialog list's laid-out rows from the top.
        rows(dialog().getRecyclerView())[index].performClick()
        idle()
    }

    @After
    fun closeDatabase() {
        // instance is the DatabaseManager's static singleton; setting it to null makes getInstance
        // open a new database.
        val field = DatabaseManager::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as DatabaseManager?)?.close()
        field.set(null, null)
    }
}
