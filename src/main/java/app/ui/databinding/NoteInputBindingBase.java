/*
 * Holds the note input screen's thirty-two views as final fields, plus two nullable variables: the
 * fragment that receives clicks and a view model. NoteInputBindingImpl passes every view to the
 * constructor, each taken from a fixed slot of the array mapBindings returns, so the argument
 * order here must match the casts there. Within the binding classes, only fragment is read after
 * construction, by the subclass's onClick. The subclass's bindViews is the only other step that
 * touches these views.
 */
package app.ui.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

abstract public class NoteInputBindingBase extends androidx.databinding.ViewDataBinding {
    /**
     * Set only through the subclass's setViewModel (variable id 6), which stores it without
     * marking anything dirty; no binding step reads it.
     */
    @Nullable
    public com.meldatro.apps.ddaynote.ui.main.main.MainViewModel viewModel;
    /**
     * Target of every click the subclass handles; while it is null, onClick drops the click.
     * Setting it through setFragment marks bit 0x1 and requests a rebind.
     */
    @Nullable
    public com.meldatro.apps.ddaynote.ui.main.note.NoteInputFragment fragment;
    /**
     * Taken from slot 32, the last of the thirty-three slots mapBindings fills for this layout.
     */
    @NonNull
    public final android.widget.RelativeLayout adContainer;
    /**
     * Slot 26, looked up by view id like every slot from 6 upward.
     */
    @NonNull
    public final com.fauji.commaseparated.widget.CommaSeparatedEditText afterDaysEditText;
    @NonNull
    public final android.widget.LinearLayout afterDaysContainer;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout afterDaysInputLayout;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    /**
     * Slot 23. The before-days views use slots 21 to 23, just before the after-days views at 24 to
     * 26.
     */
    @NonNull
    public final com.fauji.commaseparated.widget.CommaSeparatedEditText beforeDaysEditText;
    @NonNull
    public final android.widget.LinearLayout beforeDaysContainer;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout beforeDaysInputLayout;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    /**
     * Slot 6, the first slot found by id; slots 0 to 5 are found by layout tag.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText titleEditText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout titleInputLayout;
    @NonNull
    public final android.widget.TextView headerLabel;
    @NonNull
    public final android.widget.RelativeLayout headerContainer;
    /**
     * Slot 1. bindViews gives it the listener with source id 1, which opens the date picker
     * through the fragment.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView fromDateText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout groupInputLayout;
    @NonNull
    public final com.google.android.material.textfield.MaterialAutoCompleteTextView groupDropdown;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView dateIconView;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText memoEditText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout memoInputLayout;
    /**
     * Slot 4. Its listener carries source id 4, which onClick routes to the fragment's saveNote.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton saveButton;
    /**
     * Slot 0, one of the tagged views; the subclass clears its tag in the constructor.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;
    /**
     * Slot 5. On each full rebind, bindViews links it to scrollView through
     * ScrollArrowBindings.bindNestedScrollView.
     */
    @NonNull
    public final com.meldatro.apps.ddaynote.view.ScrollArrowView scrollArrow;
    /**
     * Slot 7, the NestedScrollView passed together with scrollArrow to bindNestedScrollView.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout buttonLayout;
    @NonNull
    public final android.widget.TextView dateTextView;
    @NonNull
    public final android.widget.RelativeLayout dateContainer;
    /**
     * Slot 2. Its listener carries source id 2, which calls the same showDatePicker as
     * fromDateText, so only the view argument tells the two apart.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView toDateText;
    @NonNull
    public final android.widget.RelativeLayout mainContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView todayDateText;
    @NonNull
    public final com.meldatro.apps.ddaynote.custom.toolbar.CustomToolbar toolbar;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Stores each view in order without checks. If the subclass's casts name a wrong slot, the
     * cast fails there with a ClassCastException rather than here.
     */
    public NoteInputBindingBase(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout adContainer, com.fauji.commaseparated.widget.CommaSeparatedEditText afterDaysEditText
        , android.widget.LinearLayout afterDaysContainer, com.google.android.material.textfield.TextInputLayout afterDaysInputLayout
        , com.google.android.material.appbar.AppBarLayout appBar, com.fauji.commaseparated.widget.CommaSeparatedEditText beforeDaysEditText
        , android.widget.LinearLayout beforeDaysContainer, com.google.android.material.textfield.TextInputLayout beforeDaysInputLayout
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , com.google.android.material.textfield.TextInputEditText titleEditText
        , com.google.android.material.textfield.TextInputLayout titleInputLayout
        , android.widget.TextView headerLabel, android.widget.RelativeLayout headerContainer
        , androidx.appcompat.widget.AppCompatTextView fromDateText
        , com.google.android.material.textfield.TextInputLayout groupInputLayout
        , com.google.android.material.textfield.MaterialAutoCompleteTextView groupDropdown
        , androidx.appcompat.widget.AppCompatImageView dateIconView
        , com.google.android.material.textfield.TextInputEditText memoEditText
        , com.google.android.material.textfield.TextInputLayout memoInputLayout
        , androidx.appcompat.widget.AppCompatImageButton saveButton
        , androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout
        , com.meldatro.apps.ddaynote.view.ScrollArrowView scrollArrow
        , androidx.core.widget.NestedScrollView scrollView, android.widget.LinearLayout buttonLayout
        , android.widget.TextView dateTextView, android.widget.RelativeLayout dateContainer
        , androidx.appcompat.widget.AppCompatTextView toDateText, android.widget.RelativeLayout mainContainer
        , androidx.appcompat.widget.AppCompatTextView todayDateText
        , com.meldatro.apps.ddaynote.custom.toolbar.CustomToolbar toolbar
        , android.widget.TextView titleView) {
        // The subclass passes 0 as the local field count, so the base tracks no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.afterDaysEditText = afterDaysEditText;
        this.afterDaysContainer = afterDaysContainer;
        this.afterDaysInputLayout = afterDaysInputLayout;
        this.appBar = appBar;
        this.beforeDaysEditText = beforeDaysEditText;
        this.beforeDaysContainer = beforeDaysContainer;
        this.beforeDaysInputLayout = beforeDaysInputLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.titleEditText = titleEditText;
        this.titleInputLayout = titleInputLayout;
        this.headerLabel = headerLabel;
        this.headerContainer = headerContainer;
        this.fromDateText = fromDateText;
        this.groupInputLayout = groupInputLayout;
        this.groupDropdown = groupDropdown;
        this.dateIconView = dateIconView;
        this.memoEditText = memoEditText;
        this.memoInputLayout = memoInputLayout;
        this.saveButton = saveButton;
        this.rootConstraintLayout = rootConstraintLayout;
        this.scrollArrow = scrollArrow;
        this.scrollView = scrollView;
        this.buttonLayout = buttonLayout;
        this.dateTextView = dateTextView;
        this.dateContainer = dateContainer;
        this.toDateText = toDateText;
        this.mainContainer = mainContainer;
        this.todayDateText = todayDateText;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

}
