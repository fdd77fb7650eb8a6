/*
 * Searches notes on every change of the search row's text and shows the matches as note cards. An
 * empty query clears the list without reading the database. showNoteDialog and editNote open the
 * viewer and the input screen for a chosen note.
 */
package com.meldatro.apps.ddaynote.ui.main.search

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import app.ui.databinding.SearchBindingBase
import base.BaseFragment
import com.meldatro.apps.ddaynote.R
import com.meldatro.apps.ddaynote.custom.adapter.CustomMultiItemAdapter
import com.meldatro.apps.ddaynote.room.database.DatabaseManager
import com.meldatro.apps.ddaynote.ui.main.main.MainViewModel
import model.NoteInfo

/**
 * Lists, as note cards, the notes whose title or description holds the typed text.
 */
class SearchFragment : BaseFragment<SearchBindingBase, MainViewModel>(R.layout.search, MainViewModel::class) {
    private var adapter: CustomMultiItemAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter per view, attached to this view's result list.
        adapter = CustomMultiItemAdapter(viewModel)
        getBinding()?.resultsList?.adapter = adapter
        // The query's text comes back with the view after another screen, and is searched again.
        getBinding()?.searchView?.binding?.inputEditText?.doAfterTextChanged { search(it.toString()) }
    }

    fun search(text: String) {
        // An empty query, such as after the search row's icon clears it, gives no results; a
        // missing database or DAO also gives an empty list.
        val notes = if (text.isEmpty()) emptyList() else DatabaseManager.getInstance(context)?.noteInfoDao()?.searchNoteInfoList(text) ?: emptyList()
        // Each match becomes a note-card item, and the list is replaced as a whole.
        adapter?.setItems(notes.map { CustomMultiItemAdapter.Item(CustomMultiItemAdapter.TYPE_NOTE, it) })
    }

    fun showNoteDialog(note: NoteInfo?) = navigate(R.id.noteViewerFragment, note)

    fun editNote(note: NoteInfo?) = navigate(R.id.noteInputFragment, note)
}
