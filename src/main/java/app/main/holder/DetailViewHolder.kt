/*
 * Fills the detail row for one CalculationData, using one date pattern for every date. It shows
 * the start date, today and the end date, plus the before and after day counts. It also shows the
 * days elapsed since the start and the span from start to end. Four more dates come from shifting
 * the start and end back by beforeDays and forward by afterDays. The create factory inflates the
 * layout, and the constructor links the row to its parent, context and adapter before any bind.
 */
package app.main.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.DetailItemBinding
import com.meldatro.apps.ddaynote.custom.adapter.CustomMultiItemAdapter
import com.meldatro.apps.ddaynote.data.CalculationData
import com.meldatro.apps.ddaynote.ui.main.main.MainViewModel
import common.utils.DateUtils
import base.BaseViewHolder
import java.util.Calendar

class DetailViewHolder(
    parent: ViewGroup,
    view: View?,
    binding: ViewDataBinding,
    model: MainViewModel?
) : BaseViewHolder<Any>(view), View.OnClickListener {

    private lateinit var binding: DetailItemBinding
    private var viewModel: MainViewModel? = null

    private var calculationData: CalculationData? = null

    companion object {
        fun create(parent: ViewGroup, viewModel: MainViewModel?): DetailViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<DetailItemBinding>(inflater, 2131493017, parent, false)
            return DetailViewHolder(parent, binding.root, binding, viewModel)
        }
    }

    /**
     * As in the D-day row, binding here is the constructor parameter. The unchecked adapter cast
     * limits this holder to lists backed by a CustomMultiItemAdapter.
     */
    init {
        this.binding = binding as DetailItemBinding
        initParent(parent)
        initContext(parent.context)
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

    private fun initViews() {}

    private fun initListeners() {}

    /**
     * Requires non-null data with non-null fromDateTime, toDateTime, beforeDays and afterDays,
     * because each !! below throws on null. Today is read from the clock at bind time, so the
     * shown date and the elapsed count stay fixed until the row is bound again.
     */
    fun bindCalculation(data: CalculationData?) {
        binding.setVariable(3, data)
        binding.setVariable(5, this)
        binding.executePendingBindings()

        this.calculationData = data

        // 날짜 포멧 형식 확인
        val dateFormat = context()?.getString(2131886351)

        //기준일
        binding.textFromDate.setText(
            DateUtils.format(
                calculationData?.fromDateTime, // timestamp is a long
                dateFormat
            )!!
        )

        //금일일
        binding.textToday.setText(
            DateUtils.format(
                Calendar.getInstance().timeInMillis,
                dateFormat
            )!!
        )

        //만료일
        binding.textToDate.setText(
            DateUtils.format(
                calculationData?.toDateTime,
                dateFormat
            )!!
        )

        //이전일수
        binding.textBeforeDays.setText(DateUtils.formatDays(calculationData?.beforeDays!!))
        //이후일수
        binding.textAfterDays.setText(DateUtils.formatDays(calculationData?.afterDays!!))

        // 기준일 이후일수
        val elapsedDays = DateUtils.daysBetween(calculationData?.fromDateTime!!, Calendar.getInstance().timeInMillis)
        // getString with an extra argument puts the day count into the resource's format string.
        binding.textElapsedDays.setText(context()?.getString(2131886466, elapsedDays))

        // D-day 만료일 기간
        val durationDays = DateUtils.daysBetween(calculationData?.fromDateTime!!, calculationData?.toDateTime!!)
        binding.textDurationDays.setText(context()?.getString(2131886354, durationDays))

        //D-day 이전일수
        binding.textDdayBeforeDays.setText(DateUtils.formatDays(calculationData?.beforeDays!!))
        //D-day 이후일수
        binding.textDdayAfterDays.setText(DateUtils.formatDays(calculationData?.afterDays!!))

        // 이전시작일
        var calendar = Calendar.getInstance()
        calendar.timeInMillis = calculationData?.fromDateTime!!
        // The minus sign turns beforeDays into a move backwards, so a positive count always gives
        // an earlier date.
        calendar.add(Calendar.DATE, -calculationData?.beforeDays!!)
        binding.textBeforeFromDate.setText(
            DateUtils.format(
                calendar.timeInMillis, // timestamp is a long
                dateFormat
            )!!
        )
        //이후시작일
        calendar = Calendar.getInstance()
        calendar.timeInMillis = calculationData?.fromDateTime!!
        calendar.add(Calendar.DATE, calculationData?.afterDays!!)
        binding.textAfterFromDate.setText(
            DateUtils.format(
                calendar.timeInMillis, // timestamp is a long
                dateFormat
            )!!
        )

        //이전만료일
        calendar = Calendar.getInstance()
        // The same two offsets are applied to toDateTime. This gives a pair of dates around the
        // end, just as the pair above surrounds the start.
        calendar.timeInMillis = calculationData?.toDateTime!!
        calendar.add(Calendar.DATE, -calculationData?.beforeDays!!)
        binding.textBeforeToDate.setText(
            DateUtils.format(
                calendar.timeInMillis, // timestamp is a long
                dateFormat
            )!!
        )

        //이후만료일
        calendar = Calendar.getInstance()
        calendar.timeInMillis = calculationData?.toDateTime!!
        calendar.add(Calendar.DATE, calculationData?.afterDays!!)
        binding.textAfterToDate.setText(
            DateUtils.format(
                calendar.timeInMillis, // timestamp is a long
                dateFormat
            )!!
        )
    }
}
