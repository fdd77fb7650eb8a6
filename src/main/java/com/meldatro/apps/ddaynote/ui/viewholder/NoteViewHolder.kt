/*
 * Binds one NoteInfo item of a RecyclerView list to an ItemNoteBinding layout and turns long
 * presses on it into detail, delete, edit, copy, copy-and-finish and share actions. The companion
 * create inflates the layout, and the init block wires the parent, context, adapter, view model
 * and long-click listeners. After that, onBindView stores the note and fills the views, including
 * an HTML block built from the note's JSON calculation data. The action methods read the note
 * saved by the last onBindView, and the edit and detail actions act only when ActivityStack.top()
 * is a MainActivity showing a MainFragment or SearchFragment.
 */
package com.meldatro.apps.ddaynote.ui.viewholder

import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.meldatro.apps.ddaynote.custom.adapter.CustomMultiItemAdapter
import com.meldatro.apps.ddaynote.data.CalculationData
import com.meldatro.apps.ddaynote.room.database.DatabaseManager
import com.meldatro.apps.ddaynote.room.entity.GroupInfo
import com.meldatro.apps.ddaynote.ui.main.main.MainActivity
import com.meldatro.apps.ddaynote.ui.main.main.MainFragment
import com.meldatro.apps.ddaynote.ui.main.main.MainViewModel
import com.meldatro.apps.ddaynote.ui.main.search.SearchFragment
import com.fasterxml.jackson.core.type.TypeReference
import common.utils.CommonUtils
import common.utils.DateUtils
import common.utils.JsonUtils
import common.utils.ViewUtils
import databinding.ItemNoteBinding
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logger.ScreenLogger
import model.NoteInfo
import stack.ActivityStack
import util.ObjectUtils

class NoteViewHolder(parent: ViewGroup, view: View, viewBinding: ViewDataBinding, model: MainViewModel) : BaseViewHolder<NoteInfo>(view), View.OnClickListener, View.OnLongClickListener {

    /**
     * The cast throws ClassCastException for any other binding type; create always passes the
     * binding it inflated itself.
     */
    private val binding: ItemNoteBinding = viewBinding as ItemNoteBinding
    private val viewModel: MainViewModel
    /**
     * Replaced on every onBindView and null before the first bind, so deleteNote's note!! would
     * throw if it ran before any bind.
     */
    private var note: NoteInfo? = null

    /**
     * Reassigned on every bind inside the try block; if readValue throws, it keeps the value from
     * the previous note bound to this recycled holder.
     */
    var calculationData: CalculationData? = null //계산기 데이터

    // 리스너 설정 함수
    private fun initListeners() {
        // Only the card and the pin icon get listeners here; onClick is empty, and no click
        // listener is set in this class.
        binding.cardNote.setOnLongClickListener(this)
        binding.ivAlarm.setOnLongClickListener(this)

    }

    // 빈 함수
    private fun initBlank() {
    }

    override fun onBindView(note: NoteInfo?) {
        this.note = note
        binding.setVariable(6, viewModel)
        binding.setVariable(3, note)
        binding.setVariable(5, this)
        // Running the bindings now, rather than on the next frame, means any binding expressions
        // on these views are applied before the manual assignments below, so a deferred binding
        // pass can't overwrite them.
        binding.executePendingBindings()

        //고정 표시 유무
        if (note?.isPinned == true) {
            // The same icon also serves as the drag handle in onLongClick.
            binding.ivAlarm.visibility = View.VISIBLE
        } else {
            binding.ivAlarm.visibility = View.GONE
        }

        // 카드 타이틀(폰트 굵게 고정)
        val titleText = if (!ObjectUtils.isEmpty(note?.title)) note?.title!! else "-"
        val ssb = StringBuffer()
        ssb.append("<b>")
            .append(titleText)
            .append("</b>")
        binding.tvTitle.text = CommonUtils.toDisplayText(ssb.toString())

        // 시작일, 종료일
        binding.tvStartDate.text = DateUtils.format(note?.startDate?.time, context()?.getString(2131886422))
        // The second date view shows updateDate, formatted with the same pattern resource as the
        // start date.
        binding.tvEndDate.text = DateUtils.format(note?.updateDate?.time, context()?.getString(2131886422))

        // 등록된 그룹의 아이콘 색상 표시
        if (!TextUtils.isEmpty(note?.color)) {
            // parseColor throws IllegalArgumentException for a string that is not a colour, and
            // nothing here catches it, so onBindView fails for that item.
            val groupColor = Color.parseColor(note?.color)
            val hex = Integer.toHexString(groupColor)
            var groupAlphaColor = hex.removeRange(0, 2).toString()
            groupAlphaColor = String.format("#4D%s", groupAlphaColor)
            Color.parseColor(groupAlphaColor)
            // The tint uses the colour exactly as parsed from note.color.
            ViewUtils.setTintColor(binding.groupIv, groupColor)
        }

        // 그룹 이름 표시 (그룹이 없으면 ID 2 그룹 사용)
        var groupInfo: GroupInfo? = DatabaseManager.getInstance(context())?.groupInfoDao()?.getGroupInfo(note?.groupId!!)
        if (ObjectUtils.isEmpty(groupInfo)) {
            groupInfo = DatabaseManager.getInstance(context())?.groupInfoDao()?.getGroupInfo(2L)
        }
        binding.tvGroupName.text = DateUtils.getGroupNameText(context(), groupInfo?.name)

        // 설명 유무에 따른 아이콘 표시
        if (TextUtils.isEmpty(note?.description)) {
            // Visibility is decided by the description text, not by the calculation data.
            binding.ivCalc.visibility = View.GONE
        } else {
            binding.ivCalc.visibility = View.VISIBLE
        }

        // 달력 데이터 표시
        try {
            // 계산 데이터 변환
            calculationData =
                JsonUtils.getInstance()?.readValue(note?.calculationJson, object : TypeReference<CalculationData>() {})
            // 날짜 형식
            val textDateFormat = context()?.getString(2131886351)
            // 날짜표시
            val stbMsg = StringBuffer()
            // Each !! in this chain throws when the JSON parses to null or lacks fromDateTime,
            // toDateTime, beforeDays or afterDays. The catch then clears tvCalcInfo, so incomplete
            // data shows nothing rather than part of the text. The order is start date, D- and D+
            // around it, today with days since the start, target date with days from the start,
            // then D- and D+ around the target.
            stbMsg.append(context()?.getString(2131886389)).append(" : ")
                .append("<b>").append(
                    DateUtils.format(
                        calculationData!!.fromDateTime,
                        textDateFormat
                    )!!
                ).append("</b>").append("<br/>")
                .append("D-").append(DateUtils.formatDays(calculationData!!.beforeDays!!))
                .append(" : ").append(
                    DateUtils.format(
                        with(Calendar.getInstance()) {
                            // Calendar.add carries across month and year ends: a start on the 2nd
                            // with beforeDays 5 lands on the 28th of a previous month that has 31
                            // days.
                            timeInMillis = calculationData!!.fromDateTime!!
                            add(Calendar.DATE, -calculationData!!.beforeDays!!)
                            timeInMillis
                        }, textDateFormat
                    )!!
                ).append("<br/>")
                .append("D+").append(DateUtils.formatDays(calculationData!!.afterDays!!))
                .append(" : ").append(
                    DateUtils.format(
                        with(Calendar.getInstance()) {
                            timeInMillis = calculationData!!.fromDateTime!!
                            // afterDays is added while beforeDays is subtracted, so with
                            // beforeDays 3 and afterDays 5 the two lines sit 3 days before and 5
                            // days after the start.
                            add(Calendar.DATE, calculationData!!.afterDays!!)
                            timeInMillis
                        }, textDateFormat
                    )!!
                ).append("<br/><br/>")
                .append(context()?.getString(2131886462)).append(" : ")
                .append("<b>").append(
                    DateUtils.format(
                        Calendar.getInstance().timeInMillis,
                        textDateFormat
                    )!!
                ).append("</b>").append(" (")
                .append(
                    context()?.getString(
                        2131886466,
                        DateUtils.daysBetween(
                            calculationData!!.fromDateTime!!,
                            Calendar.getInstance().timeInMillis
                        )
                    )
                ).append(")")
                .append("<br/><br/>")
                .append(context()?.getString(2131886461)).append(" : ")
                .append("<b>").append(
                    DateUtils.format(
                        calculationData!!.toDateTime,
                        textDateFormat
                    )!!
                )
                .append("</b>").append(" (")
                .append(
                    context()?.getString(
                        2131886354,
                        DateUtils.daysBetween(
                            calculationData!!.fromDateTime!!,
                            calculationData!!.toDateTime!!
                        )
                    )
                ).append(")")
                .append("<br/>")
                .append("D-").append(DateUtils.formatDays(calculationData!!.beforeDays!!))
                .append(" : ").append(
                    DateUtils.format(
                        with(Calendar.getInstance()) {
                            // The same two offsets are applied again, this time around toDateTime
                            // instead of fromDateTime.
                            timeInMillis = calculationData!!.toDateTime!!
                            add(Calendar.DATE, -calculationData!!.beforeDays!!)
                            timeInMillis
                        }, textDateFormat
                    )!!
                ).append("<br/>")
                .append("D+").append(DateUtils.formatDays(calculationData!!.afterDays!!))
                .append(" : ").append(
                    DateUtils.format(
                        with(Calendar.getInstance()) {
                            timeInMillis = calculationData!!.toDateTime!!
                            add(Calendar.DATE, calculationData!!.afterDays!!)
                            timeInMillis
                        }, textDateFormat
                    )!!
                )

            // The <b> and <br/> tags are turned into bold spans and line breaks.
            binding.tvCalcInfo.text = Html.fromHtml(stbMsg.toString())
        } catch (e: Exception) {
            // Clearing the view keeps a recycled holder from showing the previous note's
            // calculation text.
            binding.tvCalcInfo.text = null
            e.printStackTrace()
        }
    }

    override fun onClick(v: View) {}

    // 노트 복사 동작
    fun onClickCopy(view: View) {
        // Copies exactly the text that shareText builds, so copying and sharing always match.
        CommonUtils.copyToClipboard(context(), shareText())
        CommonUtils.showToast(
            context(),
            context()?.getString(2131886343)
        )
    }

    // 공유할 문자열: the title, the description and the calculation's share text
    fun shareText(): String {
        val calculationTitle = note?.title
        val calculationDescription = note?.description
        // 공유할 문자열 생성
        val stbShareText = StringBuffer(calculationTitle ?: "")
        if (!TextUtils.isEmpty(calculationDescription)) {
            stbShareText.append("\n").append(calculationDescription)
        }
        try {
            // The newline is appended before parsing, so if readValue throws, the result still
            // ends with a newline. The JSON is parsed again here and does not use the
            // calculationData field.
            stbShareText.append("\n")
            // 계산 데이터 변환
            val calculationData =
                JsonUtils.getInstance()?.readValue(note?.calculationJson, object : TypeReference<CalculationData>() {})
            stbShareText.append(calculationData?.getCalculationResultShareText())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return stbShareText.toString()
    }

    // 노트 복사 후 종료 동작
    fun onClickCopyNExit(view: View) {
        // The copy and its toast happen first, and only then is the top activity finished.
        onClickCopy(view)

        // 최상위 액티비티 종료
        ActivityStack.top()?.finish()
    }

    // 노트 삭제 동작
    fun deleteNote(view: View) {
        // Without a context, no dialog is shown and nothing is deleted.
        context()?.let {
            MaterialDialog(it)
                .message(2131886360)
                .apply {
                    cancelable(true)
                    positiveButton(android.R.string.ok) {
                        // The delete runs on the IO dispatcher, and note!! throws inside this
                        // coroutine if the holder never had a note.
                        CoroutineScope(Dispatchers.IO).launch {
                            DatabaseManager.getInstance(context())?.noteInfoDao()?.delete(note!!)

                            // The adapter and fragment updates must run on the main thread, so
                            // they wait for the delete to finish and then switch back.
                            withContext(Dispatchers.Main) {
                                val adapter = adapter()
                                adapter?.notifyItemChanged(this@NoteViewHolder, 0)
                                adapter?.notifyDataSetChanged()
                                // 메인화면 갱신
                                val topActivity = ActivityStack.top() as? MainActivity
                                val fragment = topActivity?.currentFragment
                                // Only a MainFragment is reloaded here; a SearchFragment on top
                                // gets no refresh from this path.
                                if (fragment is MainFragment) {
                                    fragment.reloadData()
                                    fragment.refreshList()
                                }
                            }
                        }
                    }
                    negativeButton(android.R.string.cancel)
                }.show()
        }
    }

    fun showMessage(view: View) {
        CommonUtils.showToast(
            context(),
            context()?.getString(2131886364)
        )
    }

    // 해당 메세지 상세보기
    fun openNoteDialog(view: View) {
        // Does nothing when the top activity is not a MainActivity or its current fragment is
        // neither of the two types.
        if (ActivityStack.top() is MainActivity) {
            val frg = (ActivityStack.top() as? MainActivity)?.currentFragment
            if(frg is MainFragment) {
                frg.showNoteDialog(note)
            } else if(frg is SearchFragment) {
                frg.showNoteDialog(note)
            }
        }
    }

    override fun onLongClick(view: View): Boolean {
        // A long press on the pin icon passes this holder to the adapter's drag listener to start
        // dragging it.
        if (view == binding.ivAlarm) {
            val adapter = adapter()
            adapter?.dragListener()?.onStartDrag(this)

        } else if (view == binding.cardNote) {
            // context()!! throws without a context. The index of the list item chosen selects the
            // action: 0 opens details, 1 deletes, 2 edits in the same way as editNote, 3 copies, 4
            // copies and finishes the top activity, and 5 shares shareText using the dialog's
            // context.
            MaterialDialog(context()!!).show {
                listItems(2130903044) { dialog, index, text ->
                    when (index) {
                        0 -> openNoteDialog(view)
                        1 -> deleteNote(view)
                        2 -> {
                            if(ActivityStack.top() is MainActivity) {
                                val frg = (ActivityStack.top() as? MainActivity)?.currentFragment
                                if(frg is MainFragment) {
                                    ScreenLogger.log("MainFragment")
                                    frg.editNote(note)
                                } else if (frg is SearchFragment) {
                                    ScreenLogger.log("SearchFragment")
                                    frg.editNote(note)
                                }
                            }
                        }
                        3 -> onClickCopy(view)
                        4 -> onClickCopyNExit(view)
                        5 -> {
                            dialog.context?.let { shareContext ->
                                CommonUtils.shareText(shareContext, context()?.getString(2131886452), shareText())
                            }
                        }
                    }
                }
        }
    }
    return false
    }

    // 노트 편집
    fun editNote(view: View?) {
        // Uses the same branching as index 2 in onLongClick, logging which fragment received the
        // edit.
        if(ActivityStack.top() is MainActivity) {
            val frg = (ActivityStack.top() as? MainActivity)?.currentFragment
            if(frg is MainFragment) {
                ScreenLogger.log("MainFragment")
                frg.editNote(note)
            } else if (frg is SearchFragment) {
                ScreenLogger.log("SearchFragment")
                frg.editNote(note)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, model: MainViewModel): NoteViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the RecyclerView adds item views to the parent itself.
            val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, 2131493022, parent, false)
            return NoteViewHolder(parent, binding.root, binding, model)
        }
    }

    /**
     * Runs after the binding initializer. initAdapter casts the parent RecyclerView's adapter and
     * throws if that adapter is missing or is not a CustomMultiItemAdapter.
     */
    init {
        initParent(parent)
        initContext(parent.context)
        initAdapter((recyclerView() as RecyclerView).adapter as CustomMultiItemAdapter)
        // viewModel has no initializer, so it must be assigned here; onBindView passes it into the
        // binding on every bind.
        viewModel = model
        initBlank()
        initListeners()
    }
}
