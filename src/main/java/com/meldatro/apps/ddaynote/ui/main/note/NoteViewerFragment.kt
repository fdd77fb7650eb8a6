/*
 * Holds the note being shown and rebuilds the whole list from it in showNote. The note first comes
 * from the fragment's arguments. It is replaced by the edit screen's result under
 * "REQUEST_NOTE_VIEWER_EDIT", or by a fresh read from the database on swipe refresh. Each
 * replacement calls showNote again, which parses the note's calculation JSON and hands the adapter
 * a new item list. handleClick serves the toolbar buttons: going back, opening the input screen
 * with this note, deleting after a confirm dialog, sharing, and opening the card menu.
 */
package com.meldatro.apps.ddaynote.ui.main.note

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.NavHostFragment
import app.ui.databinding.NoteViewerBindingBase
import base.BaseFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.fasterxml.jackson.core.type.TypeReference
import com.meldatro.apps.ddaynote.R
import com.meldatro.apps.ddaynote.custom.adapter.CustomMultiItemAdapter
import com.meldatro.apps.ddaynote.custom.adapter.CustomMultiItemAdapter.Item
import com.meldatro.apps.ddaynote.data.CalculationData
import com.meldatro.apps.ddaynote.room.database.DatabaseManager
import com.meldatro.apps.ddaynote.ui.main.main.MainViewModel
import com.meldatro.apps.ddaynote.ui.viewholder.NoteViewHolder
import common.utils.CommonUtils
import common.utils.JsonUtils
import constants.BundleKeys
import model.InfoItem
import model.NoteInfo

/**
 * One note in full: its texts, its whole calculation and a row for each day offset of the
 * calculation's sub list.
 */
class NoteViewerFragment : BaseFragment<NoteViewerBindingBase, MainViewModel>(R.layout.note_viewer, MainViewModel::class) {
    /**
     * Null until the arguments or an edit result carry a note; showNote shows no rows for it while
     * null.
     */
    private var note: NoteInfo? = null
    private var adapter: CustomMultiItemAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        note = arguments?.getParcelable(BundleKeys.noteInfoKey())
        // Registered in onCreate so it lives as long as the fragment; a result the input screen
        // posts is delivered once this fragment is started again, when its view and adapter exist.
        setFragmentResultListener("REQUEST_NOTE_VIEWER_EDIT") { _, bundle ->
            note = bundle.getParcelable(BundleKeys.noteInfoKey())
            showNote()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(getBinding()?.toolbar, getBinding()?.titleView)
        // A new adapter for each new view, since the list it was attached to goes away with the
        // old view.
        adapter = CustomMultiItemAdapter(viewModel)
        getBinding()?.recyclerView?.adapter = adapter
        getBinding()?.swipeRefresh?.setOnRefreshListener {
            // Reads the stored note again by its id, so edits saved elsewhere show up; the load
            // and rebuild finish within this call, so the spinner can be stopped right after.
            note = DatabaseManager.getInstance(context)?.noteInfoDao()?.getNoteInfo(note!!.id)
            showNote()
            getBinding()?.swipeRefresh?.isRefreshing = false
        }
        showNote()
    }

    fun showNote() {
        // Rows go in this order: the info row, then the detail row, then one row per sub day
        // offset.
        val items = ArrayList<Item>()
        note?.let { items.add(Item(CustomMultiItemAdapter.TYPE_INFO, InfoItem(it.title, null, it.description))) }
        // A note with no or unreadable calculation JSON makes the read throw; the catch turns that
        // into null, and only the info row is shown.
        val data = try {
            JsonUtils.getInstance()?.readValue(note?.calculationJson, object : TypeReference<CalculationData>() {})
        } catch (e: Exception) {
            null
        }
        data?.let {
            items.add(Item(CustomMultiItemAdapter.TYPE_DETAIL, it))
            // Each offset gets its own clone with days set to that offset; if subDayOffsets held
            // 100 and 1000, two rows would follow the detail row, with days 100 and 1000.
            CalculationData.subDayOffsets.forEach { days -> items.add(Item(CustomMultiItemAdapter.TYPE_DDAY, it.clone().apply { this.days = days })) }
        }
        // Replaces the adapter's whole list rather than adding to it.
        adapter?.setItems(items)
    }

    fun handleClick(view: View) {
        // Clicks that arrive without a view binding are ignored.
        val binding = getBinding() ?: return
        when (view) {
            binding.backButton -> NavHostFragment.findNavController(this).navigateUp()
            // Passes the current note; the edited note comes back through the result listener set
            // in onCreate.
            binding.editButton -> navigate(R.id.noteInputFragment, note)
            binding.deleteButton -> MaterialDialog(requireContext()).show {
                message(R.string.note_delete_confirm)
                positiveButton(android.R.string.ok) {
                    // Runs only on OK; the row is deleted first, then the screen goes up, and
                    // cancel leaves the note untouched.
                    DatabaseManager.getInstance(context)?.noteInfoDao()?.delete(note!!)
                    NavHostFragment.findNavController(this@NoteViewerFragment).navigateUp()
                }
                negativeButton(android.R.string.cancel)
            }
            binding.shareButton -> CommonUtils.shareText(requireContext(), getString(R.string.note_share_title), noteCard().shareText())
            binding.menuButton -> noteCard().let { it.onLongClick(it.itemView) }
        }
    }

    /**
     * The note as its list card, whose action list and share text the menu and share buttons use.
     */
    private fun noteCard() = NoteViewHolder.create(getBinding()!!.recyclerView, viewModel).apply { onBindView(note) }
}
