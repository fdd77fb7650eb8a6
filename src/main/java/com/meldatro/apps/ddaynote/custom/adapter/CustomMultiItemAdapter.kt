/*
 * Shows a list whose rows can be of different kinds. Each Item carries a view type and its data,
 * getItemViewType returns that type, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder hands the item's data to the holder's onBindView. items is a shared list:
 * setItems replaces it and MainFragment's drag code reorders it in place. The view model passed in
 * goes to every holder but the info one.
 */
package com.meldatro.apps.ddaynote.custom.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.main.holder.DdayViewHolder
import app.main.holder.DetailViewHolder
import app.main.holder.InfoViewHolder
import base.BaseViewHolder
import com.meldatro.apps.ddaynote.ui.main.main.MainViewModel
import com.meldatro.apps.ddaynote.ui.viewholder.NoteViewHolder

/**
 * Several row kinds in one list: each item names its kind, and the holder of that kind binds it.
 */
class CustomMultiItemAdapter(private val viewModel: MainViewModel) : RecyclerView.Adapter<BaseViewHolder<*>>() {
    class Item(val viewType: Int, val data: Any?)

    fun interface DragListener {
        fun onStartDrag(holder: RecyclerView.ViewHolder)
    }

    val items = ArrayList<Item>()
    private var dragListener: DragListener? = null

    fun dragListener(): DragListener? = dragListener

    fun setDragListener(listener: DragListener?) {
        dragListener = listener
    }

    fun setItems(newItems: List<Item>) {
        items.clear()
        items.addAll(newItems)
        // Replaces the whole list at once, so every visible row is rebound.
        notifyDataSetChanged()
    }

    fun notifyItemChanged(holder: RecyclerView.ViewHolder, payload: Any?) {
        // A holder no longer tied to an adapter position reports NO_POSITION, and then nothing is
        // notified.
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(holder.bindingAdapterPosition, payload)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = when (viewType) {
        TYPE_INFO -> InfoViewHolder.create(parent)
        TYPE_DETAIL -> DetailViewHolder.create(parent, viewModel)
        TYPE_DDAY -> DdayViewHolder.create(parent, viewModel)
        else -> NoteViewHolder.create(parent, viewModel)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as BaseViewHolder<Any?>).onBindView(items[position].data)
    }

    companion object {
        const val TYPE_NOTE = 0
        const val TYPE_INFO = 1
        const val TYPE_DETAIL = 2
        const val TYPE_DDAY = 3
    }
}
