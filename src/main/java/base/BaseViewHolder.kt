/*
 * Base row holder for CustomMultiItemAdapter. The adapter calls onBindView with the data of the
 * item at the row's position, and each subclass draws that item. The constructor throws on a null
 * view, and parent, context and adapter stay null until the init methods set them.
 */
package base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldatro.apps.ddaynote.custom.adapter.CustomMultiItemAdapter

/**
 * A row of a CustomMultiItemAdapter list, bound to one item of type T.
 */
abstract class BaseViewHolder<T>(view: View?) : RecyclerView.ViewHolder(view!!) {
    private var parent: ViewGroup? = null
    private var context: Context? = null
    private var adapter: CustomMultiItemAdapter? = null

    fun initParent(parent: ViewGroup) {
        this.parent = parent
    }

    fun initContext(context: Context) {
        this.context = context
    }

    fun initAdapter(adapter: CustomMultiItemAdapter) {
        this.adapter = adapter
    }

    fun recyclerView(): ViewGroup? = parent

    fun context(): Context? = context

    fun adapter(): CustomMultiItemAdapter? = adapter

    abstract fun onBindView(item: T?)
}
