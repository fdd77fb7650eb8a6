/*
 * Binds an InfoItem into an info row and hides the subtitle and description when they have no
 * text. Unlike the calculation rows, it takes no view model and binds only the item, not the
 * holder itself.
 */
package app.main.holder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.InfoItemBinding
import com.meldatro.apps.ddaynote.custom.adapter.CustomMultiItemAdapter
import model.InfoItem
import base.BaseViewHolder

class InfoViewHolder(
    parent: ViewGroup,
    view: View?,
    binding: ViewDataBinding
) : BaseViewHolder<Any>(view), View.OnClickListener {

    private lateinit var binding: InfoItemBinding

    companion object {
        fun create(parent: ViewGroup): InfoViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<InfoItemBinding>(inflater, 2131493018, parent, false)
            return InfoViewHolder(parent, binding.root, binding)
        }
    }

    init {
        this.binding = binding as InfoItemBinding
        initParent(parent)
        initContext(parent.context)
        // The adapter type is checked before the cast. So this row can also sit in a list with
        // another adapter, in which case initAdapter is skipped.
        if((recyclerView() as RecyclerView).adapter is CustomMultiItemAdapter){
            initAdapter((recyclerView() as RecyclerView).adapter as CustomMultiItemAdapter)
        }
        initListeners()
        initViews()
    }

    override fun onBindView(item: Any?) {
        bindItem(item as InfoItem?)
    }

    override fun onClick(v: View) {

    }


    private fun initViews() {}

    private fun initListeners() {}

    fun bindItem(infoItem: InfoItem?) {
        binding.setVariable(3, infoItem)
        binding.executePendingBindings()

        // TextUtils.isEmpty is true for null and for an empty string. A null item or a blank
        // subtitle gives GONE, which removes the view from the layout instead of leaving a blank
        // gap.
        if (!TextUtils.isEmpty(infoItem?.subtitle)) binding.textSubtitle.setVisibility(View.VISIBLE) else binding.textSubtitle.setVisibility(
            View.GONE
        )

        // The same rule hides the description on its own, so a row can show either text without
        // the other.
        if (!TextUtils.isEmpty(infoItem?.description)) binding.textDescription.setVisibility(View.VISIBLE) else binding.textDescription.setVisibility(
            View.GONE
        )
    }
}
