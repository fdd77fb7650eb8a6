/*
 * Lets the user write a note with a title, a memo, a group and a date calculation (a from date, a
 * to date and before/after day counts), either as a new note or as an edit of a NoteInfo passed in
 * the arguments. onViewCreated reads the arguments and calls setupViews, which wires the input
 * listeners, fills the fields from the existing note or from today's date, and loads the group
 * list from the Room database off the main thread. The date picker, the day-count watchers and
 * applyDates all write into the shared calculationData. saveNote serializes it to JSON, stores the
 * note with an insert or update, posts a fragment result and navigates up. Before a successful
 * save, a back press asks whether to discard, cancel or save.
 */
package com.meldatro.apps.ddaynote.ui.main.note

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.NavHostFragment
import base.BaseFragment
import com.meldatro.apps.ddaynote.R
import com.meldatro.apps.ddaynote.data.CalculationData
import com.meldatro.apps.ddaynote.room.database.DatabaseManager
import com.meldatro.apps.ddaynote.room.entity.GroupInfo
import com.meldatro.apps.ddaynote.ui.main.main.MainViewModel
import com.fasterxml.jackson.core.type.TypeReference
import com.google.android.material.appbar.AppBarLayout
import common.utils.DateUtils
import common.utils.JsonUtils
import constants.BundleKeys
import app.ui.databinding.NoteInputBindingBase
import dialog.ProgressDialogManager
import format.NumberTextFormatter
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import keyboard.KeyboardListener
import keyboard.KeyboardObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.NoteInfo
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import timber.log.Timber
import util.ObjectUtils

/**
 * Also receives keyboard height changes from KeyboardObserver. The listener is attached in
 * setupKeyboardObserver and onResume and removed in onPause.
 */
class NoteInputFragment : BaseFragment<NoteInputBindingBase, MainViewModel>(R.layout.note_input, MainViewModel::class),
    KeyboardListener {

    /**
     * Note being edited; null means a new note. When it is set, saveNote updates this object in
     * place and sends it back in the result; when it is null, saveNote inserts a fresh NoteInfo.
     */
    private var noteInfo: NoteInfo? = null
    private var originalNoteInfo: NoteInfo? = null

    /**
     * Stays 0 until saveNote finishes on the main thread, where it becomes 1. backPressedCallback
     * shows its discard dialog only while it is 0.
     */
    private var editState = 0

    /**
     * Group chosen in the spinner. saveNote copies its color into the note, while the stored group
     * id comes from selectedGroupId.
     */
    private var selectedGroup: GroupInfo? = null
    private var keyboardObserver: KeyboardObserver? = null
    private var groupList: MutableList<GroupInfo>? = ArrayList()
    /**
     * Starts at group id 2. applyExistingNote overwrites it with the note's group or the first
     * group, and a spinner pick overwrites it with the picked group's id.
     */
    private var selectedGroupId: Long = 2

    /**
     * Shared calculation state written by applyDates, the date picker and the day-count watchers,
     * and serialized into the note's calculationJson by saveNote.
     */
    private var calculationData = CalculationData()

    /**
     * Dates the pickers start from. showDatePicker opens its dialog on these and replaces them
     * with the picked Calendar objects.
     */
    private var fromCalendar: Calendar = Calendar.getInstance()
    private var toCalendar: Calendar = Calendar.getInstance()
    /**
     * Closes the observer created in setupKeyboardObserver; onPause only detaches its listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        keyboardObserver?.close()
    }
    /**
     * Replaces calculationData and shows its dates and day counts. The non-null assertion throws
     * on a null argument before anything changes. The view work is dispatched through a coroutine,
     * so it runs after the caller returns rather than inside this call.
     */
    fun applyCalculationData(data: CalculationData?) {
        calculationData = data!!
        Timber.d("calculatorDataSetting : $data")

        // The calendar and view updates run on Main. The whole update is skipped when context is null.
        CoroutineScope(Dispatchers.Default).launch {
            if (context != null) {
                withContext(Dispatchers.Main) {
                    // A date is applied only when ObjectUtils.isEmpty reports it as set; otherwise
                    // that calendar keeps its current time.
                    if (!ObjectUtils.isEmpty(data.fromDateTime)) {
                        fromCalendar.time = Date(data.fromDateTime)
                    }
                    if (!ObjectUtils.isEmpty(data.toDateTime)) {
                        toCalendar.time = Date(data.toDateTime)
                    }

                    // Setting the day texts fires the watchers from setupTextWatchers, which write
                    // the same counts back into calculationData. applyDates then writes both
                    // calendars' times back as well.
                    setDayValues(data.beforeDays, data.afterDays)
                    applyDates(fromCalendar, toCalendar)
                }
            }
        }
    }

    /**
     * Registered in onViewCreated and created enabled, so it intercepts back presses. The dialog
     * appears only when editState is 0.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Timber.d("onBackPressedCallback")
            if(editState == 0){
                context?.let {
                    MaterialDialog(it).show {
                        message(R.string.if_input_don_save)
                        // Yes discards the input: goBackToList posts result code 0 and leaves
                        // without saving.
                        positiveButton(R.string.if_yes) {
                            goBackToList()
                        }
                        negativeButton(android.R.string.cancel)

                        // Save goes through saveNote only when the title is non-empty, because
                        // saveNote does nothing for an empty one. Without a title it leaves the
                        // same way the discard button does.
                        neutralButton(R.string.save) {
                            if (!TextUtils.isEmpty(getBinding()?.titleEditText?.text.toString())) {
                                saveNote(getBinding()?.saveButton!!)
                            } else {
                                goBackToList()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts result code 0 under REQUEST_NOTE_INPUT for both new and edited notes, then pops this
     * destination.
     */
    private fun goBackToList() {
        val bundle = Bundle().apply {
            putInt(BundleKeys.resultCodeKey(), 0)
        }
        setFragmentResult("REQUEST_NOTE_INPUT", bundle)
        NavHostFragment.findNavController(this).navigateUp()
    }

    /**
     * Replaces all scroll flags with the no-scroll flag, so the collapsing toolbar no longer
     * reacts to content scrolling. The params are assigned back to the view so the change takes
     * effect.
     */
    fun disableAppBarScroll() {
        Timber.d("disableScroll")
        // collapsingToolbar must carry AppBarLayout.LayoutParams; any other type throws on this cast.
        val params = getBinding()?.collapsingToolbar?.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL  // SCROLL_FLAG_SCROLL 제거
        getBinding()?.collapsingToolbar?.layoutParams = params
    }

    /**
     * Fills the group dropdown from groupList. It shows selectedGroup's name, or the first name
     * when no group is selected. Names are built in list order, so a clicked position maps
     * straight back to groupList.
     */
    private fun updateGroupSpinner() {
        val groupNames = groupList?.map { group ->
            DateUtils.getGroupNameText(context, group.name)
        }?.toMutableList()

        var selectedItem = groupNames?.get(0)
        if (selectedGroup != null) {
            selectedItem = DateUtils.getGroupNameText(context, selectedGroup?.name!!)
        }

        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, groupNames!!)
        (getBinding()?.groupInputLayout?.editText as? AutoCompleteTextView)?.apply {
            setAdapter(adapter)
            // Passing false keeps setText from running the filter, so the dropdown is not opened
            // with filtered items.
            setText(selectedItem, false)

            setOnDismissListener {
                this.clearFocus()
            }

            // Updates both the selected object and its id. saveNote reads the id for groupId and
            // the object for color.
            setOnItemClickListener { _, _, position, _ ->
                selectedGroup = groupList?.get(position)
                selectedGroupId = selectedGroup?.id!!
            }
        }
    }
    /**
     * Empty hook called from onViewCreated before setupViews, like prepareOptions and
     * prepareLayout.
     */
    fun prepareInputViews() {

    }

    /**
     * Reads the groups and the selected group on Dispatchers.Default, then rebuilds the spinner on
     * the main thread. setupViews calls it after applyExistingNote, so selectedGroupId already
     * holds the note's group or the chosen default.
     */
    fun loadGroupInfo() {
        CoroutineScope(Dispatchers.Default).launch {
            groupList = DatabaseManager.getInstance(context)?.groupInfoDao()?.getGroupInfoList() as MutableList<GroupInfo>?

            if (noteInfo != null) {
                // When editing, a missing group falls back to group id 2. For a new note, a
                // missing group falls back to the first group in the list.
                selectedGroup = DatabaseManager.getInstance(context)?.groupInfoDao()?.getGroupInfo(selectedGroupId)
                if (ObjectUtils.isEmpty(selectedGroup)) {
                    selectedGroup = DatabaseManager.getInstance(context)?.groupInfoDao()?.getGroupInfo(2)
                }
            } else {
                selectedGroup = DatabaseManager.getInstance(context)?.groupInfoDao()?.getGroupInfo(selectedGroupId)
                if (ObjectUtils.isEmpty(selectedGroup)) {
                    selectedGroup = groupList?.get(0)
                }
            }

            withContext(Dispatchers.Main) {
                updateGroupSpinner()
            }
        }
    }
    fun prepareLayout() {

    }

    /**
     * Replaces any ad already in adContainer with a new banner that is centered and matches the
     * parent's width, then requests an ad. The listener only logs events. Nothing happens without
     * a context.
     */
    fun loadBannerAd() {
        context?.let {
            getBinding()?.adContainer?.removeAllViews()

            val adView = AdView(it)
            adView.setAdListener(object : AdListener() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    Timber.d("onAdClosed")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Timber.d("onAdFailedToLoad")
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    Timber.d("onAdImpression")
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Timber.d("onAdLoaded")
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                    Timber.d("onAdOpened")
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    Timber.d("onAdClicked")
                }
            })

            // The size comes from DateUtils.getAdSize and the unit id from the string resource
            // named admob_banner_ad_unitId.
            adView.setAdSize(DateUtils.getAdSize(requireActivity()))
            adView.setAdUnitId(DateUtils.getStringResource(it, "admob_banner_ad_unitId"))

            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
            getBinding()?.adContainer?.addView(adView, params)

            adView.loadAd(AdRequest.Builder().build())
        }
    }
    /**
     * Order matters here. The watchers are attached before applyExistingNote or setTodayDate fill
     * the day fields, so those writes flow into calculationData. applyExistingNote runs before
     * loadGroupInfo, so the group lookup uses the note's group id.
     */
    fun setupViews() {

        setupToolbar(getBinding()?.toolbar, getBinding()?.titleView)
        getBinding()?.toolbar?.setElevation(0f)

        // 광고 표시
        if (!DateUtils.getBooleanPref(context, "remove_ads", false)) {
            // Skipped when the remove_ads preference is true.
            loadBannerAd()
        }

        disableAppBarScroll()
        setupTextWatchers() // 텍스트 변경 감지
        setupKeyboardObserver()
        setupScrollListener() // 스크롤 리스너
        applyExistingNote()

        // 200ms 후 커서 이동
        Handler(Looper.getMainLooper()).postDelayed({
            // Only for an existing note: after the delay, the caret moves to the end of the loaded
            // title. Setting the selection to the text length places it after the last character.
            noteInfo?.let {
                val text = getBinding()?.titleEditText?.text
                Selection.setSelection(text, text?.length!!)
            }
        }, 200)

        loadGroupInfo()

    }

    /**
     * The calendars are stored by reference, not copied. Both default to the current time, so a
     * call with only the to date also resets the from date to now.
     */
    private fun applyDates(from: Calendar = Calendar.getInstance(), to: Calendar = Calendar.getInstance()){

        // Each date is formatted with default_date_format for display, and its milliseconds are
        // copied into calculationData. This keeps what is shown in step with what saveNote
        // serializes.
        fromCalendar = from
        getBinding()?.fromDateText?.text = DateUtils.format(from.timeInMillis, getString(R.string.default_date_format))!!
        calculationData.fromDateTime = from.timeInMillis

        toCalendar = to
        getBinding()?.toDateText?.text = DateUtils.format(to.timeInMillis, getString(R.string.default_date_format))!!
        calculationData.toDateTime = to.timeInMillis
    }

    /**
     * Resets the form's dates and counts. It shows today's date, sets both calendars to now, and
     * sets the day fields to the defaults of 100 and 100; their watchers copy the counts into
     * calculationData.
     */
    fun setTodayDate(){

        val calendar = Calendar.getInstance()
        getBinding()?.todayDateText?.text = DateUtils.format(calendar.timeInMillis, getString(R.string.default_date_format))

        toCalendar = Calendar.getInstance()
        applyDates(to = toCalendar)
        setDayValues()
    }

    override fun onPause() {
        super.onPause()
        DateUtils.hideKeyboard(activity)
        // onPause detaches the keyboard listener and onResume reattaches it, so keyboard callbacks reach this
        // fragment only between those calls.
        keyboardObserver?.setListener(null)
    }

    override fun onKeyboardHeightChanged(height: Int, fullHeight: Int) {
        Timber.d("onKeyboardHeightChanged height : $height")

        // Only a reported height of zero or less acts; positive heights are logged and otherwise
        // ignored.
        if (height <= 0) {
            DateUtils.hideKeyboard(requireContext())
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to this fragment's lifecycle, so the dispatcher drops the callback when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)

        arguments?.let { bundle ->
            if (bundle.containsKey(BundleKeys.noteInfoKey())) {
                // Android 13 and later use the typed getParcelable. Older versions read an untyped
                // Parcelable, and the safe cast yields null for any other type.
                val noteInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(BundleKeys.noteInfoKey(), NoteInfo::class.java)
                } else {
                    bundle.getParcelable<Parcelable>(BundleKeys.noteInfoKey()) as? NoteInfo
                }
                this.noteInfo = noteInfo
                // A clone is kept beside the object that saveNote later mutates.
                originalNoteInfo = noteInfo?.clone()

                Timber.d("mNoteInfo : $noteInfo")
            }
            // Only the title and memo are copied from this argument, and noteInfo is left as is.
            // Without noteInfoKey, the screen therefore still saves as a new note. If both keys
            // are present, applyExistingNote later replaces these texts with the edited note's.
            if (bundle.containsKey(BundleKeys.newNoteInfoKey())) {
                val newNoteInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(BundleKeys.newNoteInfoKey(), NoteInfo::class.java)
                } else {
                    bundle.getParcelable<Parcelable>(BundleKeys.newNoteInfoKey()) as? NoteInfo
                }

                Timber.d("new noteInfo : $newNoteInfo")
                getBinding()?.titleEditText?.setText(newNoteInfo?.title)
                getBinding()?.memoEditText?.setText(newNoteInfo?.description)
            }
        }

        // The three prepare calls have empty bodies; setupViews does all the setup.
        prepareInputViews()
        prepareOptions()
        prepareLayout()
        setupViews() // 모든 UI 요소 초기화
    }

    /**
     * Creates the observer now, but starts it and attaches the listener in a posted main-thread
     * task. That task runs only after the current main-thread work, such as onViewCreated,
     * finishes.
     */
    fun setupKeyboardObserver() {
        keyboardObserver = KeyboardObserver(activity)

        Handler(Looper.getMainLooper()).post { // MainLooper에서 실행
            keyboardObserver?.start()
            keyboardObserver?.setListener(this)
        }
    }

    /**
     * Resets calculationData before setTodayDate, so the new dates and the 100/100 day counts land
     * in a fresh object. The view argument is not read.
     */
    fun clearInputs(v: View?) {
        DateUtils.hideKeyboard(context)
        calculationData =  CalculationData()
        getBinding()?.titleEditText?.setText("")
        getBinding()?.memoEditText?.setText("")
        setTodayDate()
    }

    override fun onResume() {
        super.onResume()
        keyboardObserver?.setListener(this)
    }

    /**
     * For an existing note, loads the title, memo, group id and calculation JSON into the form.
     * For a new note, picks a default group and today's dates.
     */
    fun applyExistingNote() {
        noteInfo?.let {
            selectedGroupId = it.groupId

            getBinding()?.titleEditText?.setText(it.title)
            getBinding()?.memoEditText?.setText(it.description)

            // Any failure is caught here, including a null result hitting the non-null assertion.
            // In that case calculationData keeps its previous value, which is initially a fresh
            // CalculationData.
            try {
                calculationData = JsonUtils.getInstance()?.readValue(
                    noteInfo?.calculationJson,
                    object : TypeReference<CalculationData>() {}
                )!!
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val calendar = Calendar.getInstance()
            getBinding()?.todayDateText?.text = DateUtils.format(calendar.timeInMillis, getString(R.string.default_date_format))

            // The view update inside applyCalculationData is dispatched, so the dates and counts
            // appear after setupViews has moved on.
            applyCalculationData(calculationData)
        } ?: run {
            // For a new note the first group is used, except that a first group with id 1 is
            // swapped for group id 2. If neither lookup finds a group, selectedGroupId keeps its
            // current value.
            var info = DatabaseManager.getInstance(context)?.groupInfoDao()?.getFirstGroupInfo()
            if (info != null && info.id == 1L) {
                info = DatabaseManager.getInstance(context)?.groupInfoDao()?.getGroupInfo(2)
            }
            if (info != null) {
                selectedGroupId = info.id
            }
            setTodayDate()
        }
    }

    /**
     * Writes both counts into the text fields and hints, and the text change fires the watchers
     * that store the counts in calculationData. For example, setDayValues(30, 7) shows 30 and 7,
     * with hints of D- and D+ followed by DateUtils.formatDays of each.
     */
    private fun setDayValues(beforeDays: Int = 100, afterDays: Int = 100) {
        getBinding()?.beforeDaysEditText?.setText(beforeDays.toString())
        getBinding()?.beforeDaysInputLayout?.hint = "D-"+DateUtils.formatDays(beforeDays)


        getBinding()?.afterDaysEditText?.setText(afterDays.toString())
        getBinding()?.afterDaysInputLayout?.hint = "D+"+DateUtils.formatDays(afterDays)
    }

    fun prepareOptions() {
    }

    /**
     * The title and memo watchers are empty. Every focus listener only requests a layout on focus
     * and clears focus on blur. The two day fields accept only digits and keep calculationData's
     * counts in step with their text.
     */
    fun setupTextWatchers() {
        getBinding()?.titleEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
        getBinding()?.titleEditText?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                getBinding()?.titleEditText?.requestLayout()
            } else {
                getBinding()?.titleEditText?.clearFocus()
            }
        }

        getBinding()?.memoEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
        getBinding()?.memoEditText?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                getBinding()?.memoEditText?.requestLayout()
            } else {
                getBinding()?.memoEditText?.clearFocus()
            }
        }

        getBinding()?.beforeDaysEditText?.keyListener = DigitsKeyListener.getInstance("0123456789")
        getBinding()?.beforeDaysEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Parses the text through NumberTextFormatter.toPlainNumber; a null result or a number
            // outside Int range becomes 0. Typing 45 sets beforeDays to 45 and the hint to D- plus
            // formatDays(45). Clearing the field sets beforeDays to 0 and the hint to D-0. Any
            // error shown on the layout is cleared when text is present.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    val value = NumberTextFormatter.toPlainNumber(s)
                    val days = value?.toIntOrNull()?:0
                    getBinding()?.beforeDaysInputLayout?.hint = "D-${DateUtils.formatDays(days)}"
                    calculationData.beforeDays = days
                    getBinding()?.beforeDaysInputLayout?.error = null
                } else {
                    getBinding()?.beforeDaysInputLayout?.hint = "D-0"
                    calculationData.beforeDays = 0
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        getBinding()?.beforeDaysEditText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                getBinding()?.beforeDaysEditText?.requestLayout()
            } else {
                getBinding()?.beforeDaysEditText?.clearFocus()
            }
        }

        getBinding()?.afterDaysEditText?.keyListener = DigitsKeyListener.getInstance("0123456789")
        getBinding()?.afterDaysEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Same rules as the before-days watcher, applied to afterDays with the D+ prefix.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    val value = NumberTextFormatter.toPlainNumber(s)
                    val days = value?.toIntOrNull()?:0
                    getBinding()?.afterDaysInputLayout?.hint =  "D+${DateUtils.formatDays(days)}"
                    calculationData.afterDays = days
                    getBinding()?.afterDaysInputLayout?.error = null
                } else {
                    getBinding()?.afterDaysInputLayout?.hint = "D+0"
                    calculationData.afterDays = 0
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        getBinding()?.afterDaysEditText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                getBinding()?.afterDaysEditText?.requestLayout()
            } else {
                getBinding()?.afterDaysEditText?.clearFocus()
            }
        }
    }

    /**
     * Shows the scroll arrow once scrollY exceeds 300 and hides it otherwise: a scrollY of 301
     * shows it, and 300 hides it.
     */
    fun setupScrollListener() {
        getBinding()?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 300) {
                getBinding()?.scrollArrow?.setVisibleArrow(View.VISIBLE)
            } else {
                getBinding()?.scrollArrow?.setVisibleArrow(View.GONE)
            }
        })
    }

    /**
     * Opens a date picker that starts at fromCalendar or toCalendar, depending on which text view
     * was tapped, or at now for any other view. The picked Calendar replaces the matching field by
     * reference, and its time goes into calculationData. A pick from any other view changes
     * nothing.
     */
    fun showDatePicker(view: View) {

        var inCalendar:Calendar = Calendar.getInstance()
        if (view == getBinding()?.fromDateText) {
            inCalendar = fromCalendar
        } else if (view == getBinding()?.toDateText) {
            inCalendar = toCalendar
        }

        MaterialDialog(requireContext()).show {
            datePicker(currentDate = inCalendar) { _, date ->

                val dateValue =  DateUtils.format(
                    date.timeInMillis,
                    this@NoteInputFragment.getString(R.string.default_date_format)
                )!!

                Timber.d("date : $dateValue")

                when (view) {
                    getBinding()?.fromDateText -> {
                        calculationData.fromDateTime = date.timeInMillis
                        fromCalendar = date
                        getBinding()?.fromDateText?.text = dateValue
                    }

                    getBinding()?.toDateText -> {
                        calculationData.toDateTime = date.timeInMillis
                        toCalendar = date
                        getBinding()?.toDateText?.text = dateValue
                    }

                }
            }
        }
    }

    /**
     * Does nothing when the title is empty. Otherwise it shows a progress dialog tagged save and
     * writes the note on Dispatchers.Default. Then, on the main thread, it dismisses the dialog,
     * sets editState, posts the result and navigates up.
     */
    fun saveNote(v: View) {
        try {
                val title = getBinding()?.titleEditText?.text.toString()
                val description = getBinding()?.memoEditText?.text.toString()
                if(!TextUtils.isEmpty(title)){
                    ProgressDialogManager.show(
                        context,
                        "save",
                        2,
                    )
                    // The surrounding try covers only the work done before launch returns; an
                    // exception thrown inside the coroutine body does not reach the catch below.
                    CoroutineScope(Dispatchers.Default).launch {

                        // Serialized on the background thread, so the JSON reflects
                        // calculationData as it stands when the coroutine runs.
                        val resultJson = calculationData.toJsonString()
                        Timber.d("resultJson : $resultJson")

                        if (context != null) {

                            // An existing note is updated in place with a new updateDate, so this
                            // same object goes out in the result bundle below.
                            noteInfo?.let {
                                it.title = title
                                it.description = description
                                it.calculationJson = resultJson
                                it.updateDate = Date()
                                it.color = selectedGroup?.color
                                it.groupId = selectedGroupId
                                Timber.d("noteInfo : $it")
                                DatabaseManager.getInstance(context)?.noteInfoDao()?.update(it)
                            } ?: run {
                                NoteInfo().apply {
                                    this.title = title
                                    this.description = description
                                    calculationJson = resultJson
                                    color = selectedGroup?.color
                                    groupId = selectedGroupId
                                    Timber.d("noteInfo : $this")
                                    // The insert runs while this log message is built, since
                                    // Kotlin evaluates the string before calling Timber.d. The
                                    // returned id is only logged.
                                    Timber.d("id : ${DatabaseManager.getInstance(context)?.noteInfoDao()?.insert(this)}")
                                }
                            }

                            withContext(Dispatchers.Main) {
                                ProgressDialogManager.dismiss("save")
                                // Setting editState to 1 here stops the back callback from showing
                                // its dialog from now on.
                                editState = 1

                                // Result code -1 marks a save. An edit sends the updated note
                                // under noteInfoKey to both REQUEST_NOTE_EDIT and
                                // REQUEST_NOTE_VIEWER_EDIT. A new note sends only the code under
                                // REQUEST_NOTE_INPUT, the same key goBackToList uses with code 0.
                                Bundle().apply {
                                    putInt(BundleKeys.resultCodeKey(), -1)
                                    noteInfo?.let {
                                        putParcelable(BundleKeys.noteInfoKey(), it)
                                        setFragmentResult("REQUEST_NOTE_EDIT", this)
                                        setFragmentResult("REQUEST_NOTE_VIEWER_EDIT", this)
                                        Timber.d("REQUEST_NOTE_EDIT.")
                                    } ?: run {
                                        setFragmentResult(
                                            "REQUEST_NOTE_INPUT",
                                            this
                                        )
                                        Timber.d("REQUEST_NOTE_INPUT.")
                                    }
                                }

                                NavHostFragment.findNavController(this@NoteInputFragment).navigateUp()
                            }
                        }
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
            ProgressDialogManager.dismiss(
                "save"
            )
        }
    }

}
