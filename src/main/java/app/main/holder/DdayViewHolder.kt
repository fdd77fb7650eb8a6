/*
 * Shows one D-day row. The create factory inflates the row through data binding, and the
 * constructor links it to its parent, context and adapter. Each bind sends a CalculationData
 * through bindCalculation, which writes a D-label from the day count and shows toDateTime moved by
 * that many days.
 */
package app.main.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.DdayItemBinding
import com.meldatro.apps.ddaynote.custom.adapter.CustomMultiItemAdapter
import com.meldatro.apps.ddaynote.data.CalculationData
import com.meldatro.apps.ddaynote.ui.main.main.MainViewModel
import common.utils.DateUtils
import base.BaseViewHolder
import java.util.Calendar

class DdayViewHolder(
    parent: ViewGroup,
    view: View?,
    binding: ViewDataBinding,
    model: MainViewModel?
) : BaseViewHolder<Any>(view), View.OnClickListener {

    private lateinit var binding: DdayItemBinding
    private var viewModel: MainViewModel? = null

    private var calculationData: CalculationData? = null

    companion object {
        fun create(parent: ViewGroup, viewModel: MainViewModel?): DdayViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<DdayItemBinding>(inflater, 2131493016, parent, false)
            return DdayViewHolder(parent, binding.root, binding, viewModel)
        }
    }

    /**
     * Inside init, binding names the constructor parameter rather than the field, so this cast
     * fills the lateinit field before any bind reads it.
     */
    init {
        this.binding = binding as DdayItemBinding
        initParent(parent)
        initContext(parent.context)
        // The adapter cast is unchecked, so this holder only works in a RecyclerView whose adapter
        // is a CustomMultiItemAdapter, or the cast throws.
        initAdapter((recyclerView() as RecyclerView).adapter as CustomMultiItemAdapter)
        this.viewModel = model

        initListeners()
        initViews()
    }

    override fun onBindView(item: Any?) {
        bindCalculation(item as CalculationData?)
    }

    override fun onClick(v: View) {
    }

    fun initViews() {}

    fun initListeners() {}

    /**
     * Needs non-null data with non-null days and toDateTime, because each !! below throws on null.
     */
    fun bindCalculation(data: CalculationData?) {
        binding.setVariable(3, data)
        binding.setVariable(5, this)
        binding.executePendingBindings()

        this.calculationData = data

        // Zero gives "D-Day". A count of 12 gets an explicit plus, "D+12", while -7 carries its
        // own minus, "D-7".
        if(calculationData?.days == 0){
            val builder = StringBuffer()
            builder.append("D").append("-Day")

            binding.textDday.setText(builder.toString())
        }else{
            val builder = StringBuffer()
            builder.append("D")
            if(calculationData?.days!! > 0) builder.append("+")
            builder.append(calculationData?.days)

            binding.textDday.setText(builder.toString())
        }

        // Shown only when the difference is exactly -365 days
        if(calculationData?.days == -365){
            binding.yearIndicator.setVisibility(View.VISIBLE)
        }else{
            binding.yearIndicator.setVisibility(View.GONE)
        }

        val dateFormat = context()?.getString(2131886352)

        // Calendar.add on DATE rolls over month and year ends, so the shown date lands correctly
        // past a month boundary.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = calculationData?.toDateTime!!
        calendar.add(Calendar.DATE, calculationData?.days!!)

        binding.textDate.setText(DateUtils.format(calendar.timeInMillis, dateFormat)!!)
    }
}
