/*
 * Shows the note list. onViewCreated sets up the toolbar, puts a CustomMultiItemAdapter on the
 * list and attaches a drag helper, then loads the notes from the database and shows them.
 * reloadData fills notes from the DAO and refreshList turns each note into a TYPE_NOTE item, so
 * they are called in that order whenever stored notes may have changed. Results from the note
 * input and edit screens trigger that reload. The click handlers, called by the binding, navigate
 * to the input, search and viewer screens, passing the note when there is one.
 */
package com.meldatro.apps.ddaynote.ui.main.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.MainBindingBase
import base.BaseFragment
import com.meldatro.apps.ddaynote.R
import com.meldatro.apps.ddaynote.custom.adapter.CustomMultiItemAdapter
import com.meldatro.apps.ddaynote.room.database.DatabaseManager
import constants.BundleKeys
import java.util.Collections
import model.NoteInfo

/**
 * The first screen: every stored note as a card, with the add and search controls.
 */
class MainFragment : BaseFragment<MainBindingBase, MainViewModel>(R.layout.main, MainViewModel::class) {
    private var notes: List<NoteInfo> = ArrayList()
    private var adapter: CustomMultiItemAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The input sends -1 after a save and 0 when it was left without one.
        setFragmentResultListener("REQUEST_NOTE_INPUT") { _, bundle ->
            if (bundle.getInt(BundleKeys.resultCodeKey()) == -1) {
                reloadData()
                refreshList()
            }
        }
        // An edit result reloads without looking at the bundle.
        setFragmentResultListener("REQUEST_NOTE_EDIT") { _, _ ->
            reloadData()
            refreshList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(getBinding()?.toolbar, getBinding()?.titleView)
        val adapter = CustomMultiItemAdapter(viewModel)
        this.adapter = adapter
        val recyclerView = getBinding()!!.recyclerView
        recyclerView.adapter = adapter
        // A drag starts only from a pinned note's pin, through the adapter's drag listener.
        val touchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun isLongPressDragEnabled(): Boolean = false

            override fun onMove(view: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                // The swap reorders adapter.items in place and writes nothing to the database; the
                // next refreshList replaces this order with the DAO's.
                Collections.swap(adapter.items, from.bindingAdapterPosition, to.bindingAdapterPosition)
                adapter.notifyItemMoved(from.bindingAdapterPosition, to.bindingAdapterPosition)
                return true
            }

            // The swipe directions given above are 0, so no swipe reaches here.
            override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {}
        })
        touchHelper.attachToRecyclerView(recyclerView)
        adapter.setDragListener { touchHelper.startDrag(it) }
        reloadData()
        refreshList()
    }

    fun reloadData() {
        // A missing context or database yields an empty list, and the read runs on the calling
        // thread.
        notes = DatabaseManager.getInstance(context)?.noteInfoDao()?.getNoteInfoList() ?: ArrayList()
    }

    fun refreshList() {
        adapter?.setItems(notes.map { CustomMultiItemAdapter.Item(CustomMultiItemAdapter.TYPE_NOTE, it) })
    }

    fun addNote(view: View) = navigate(R.id.noteInputFragment)

    fun openSearch(view: View) = navigate(R.id.searchFragment)

    fun showNoteDialog(note: NoteInfo?) = navigate(R.id.noteViewerFragment, note)

    fun editNote(note: NoteInfo?) = navigate(R.id.noteInputFragment, note)
}
