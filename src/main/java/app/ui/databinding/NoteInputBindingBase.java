package app.ui.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the views of the note input screen plus two bindable variables. View fields are final and
 * get their only value in the constructor. viewModel and fragment stay null until the subclass
 * setters run.
 */
abstract public class NoteInputBindingBase extends androidx.databinding.ViewDataBinding {
    /**
     * Written by setViewModel; nothing in this class reads it.
     */
    @Nullable
    public com.meldatro.apps.ddaynote.ui.main.main.MainViewModel viewModel;
    /**
     * Null until setFragment runs; every click path checks for null before calling into it.
     */
    @Nullable
    public com.meldatro.apps.ddaynote.ui.main.note.NoteInputFragment fragment;
    @NonNull
    public final android.widget.RelativeLayout footerContainer;
    @NonNull
    public final com.fauji.commaseparated.widget.CommaSeparatedEditText categoriesEditText;
    @NonNull
    public final android.widget.LinearLayout categoriesContainer;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout categoriesInputLayout;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final com.fauji.commaseparated.widget.CommaSeparatedEditText tagsEditText;
    @NonNull
    public final android.widget.LinearLayout tagsContainer;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tagsInputLayout;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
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
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dateValueView;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout repeatInputLayout;
    @NonNull
    public final com.google.android.material.textfield.MaterialAutoCompleteTextView repeatDropdown;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView dateIconView;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText memoEditText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout memoInputLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton saveButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;
    @NonNull
    public final com.meldatro.apps.ddaynote.view.ScrollArrowView scrollArrow;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout buttonLayout;
    @NonNull
    public final android.widget.TextView dateTextView;
    @NonNull
    public final android.widget.RelativeLayout dateContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView addButton;
    @NonNull
    public final android.widget.RelativeLayout mainContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleTextView;
    @NonNull
    public final com.meldatro.apps.ddaynote.custom.toolbar.CustomToolbar toolbar;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Parameters are positional and several share a type: five TextInputLayouts, two
     * CommaSeparatedEditTexts, four RelativeLayouts and three LinearLayouts. Reordering them still
     * compiles but silently swaps views, so keep the order in step with the super call in
     * NoteInputBindingImpl.
     */
    public NoteInputBindingBase(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout footerContainer, com.fauji.commaseparated.widget.CommaSeparatedEditText categoriesEditText
        , android.widget.LinearLayout categoriesContainer, com.google.android.material.textfield.TextInputLayout categoriesInputLayout
        , com.google.android.material.appbar.AppBarLayout appBar, com.fauji.commaseparated.widget.CommaSeparatedEditText tagsEditText
        , android.widget.LinearLayout tagsContainer, com.google.android.material.textfield.TextInputLayout tagsInputLayout
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , com.google.android.material.textfield.TextInputEditText titleEditText
        , com.google.android.material.textfield.TextInputLayout titleInputLayout
        , android.widget.TextView headerLabel, android.widget.RelativeLayout headerContainer
        , androidx.appcompat.widget.AppCompatTextView dateValueView
        , com.google.android.material.textfield.TextInputLayout repeatInputLayout
        , com.google.android.material.textfield.MaterialAutoCompleteTextView repeatDropdown
        , androidx.appcompat.widget.AppCompatImageView dateIconView
        , com.google.android.material.textfield.TextInputEditText memoEditText
        , com.google.android.material.textfield.TextInputLayout memoInputLayout
        , androidx.appcompat.widget.AppCompatImageButton saveButton
        , androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout
        , com.meldatro.apps.ddaynote.view.ScrollArrowView scrollArrow
        , androidx.core.widget.NestedScrollView scrollView, android.widget.LinearLayout buttonLayout
        , android.widget.TextView dateTextView, android.widget.RelativeLayout dateContainer
        , androidx.appcompat.widget.AppCompatTextView addButton, android.widget.RelativeLayout mainContainer
        , androidx.appcompat.widget.AppCompatTextView subtitleTextView
        , com.meldatro.apps.ddaynote.custom.toolbar.CustomToolbar toolbar
        , android.widget.TextView titleView) {
        // The view fields below are final, so each one must be assigned exactly once in this
        // constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.footerContainer = footerContainer;
        this.categoriesEditText = categoriesEditText;
        this.categoriesContainer = categoriesContainer;
        this.categoriesInputLayout = categoriesInputLayout;
        this.appBar = appBar;
        this.tagsEditText = tagsEditText;
        this.tagsContainer = tagsContainer;
        this.tagsInputLayout = tagsInputLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.titleEditText = titleEditText;
        this.titleInputLayout = titleInputLayout;
        this.headerLabel = headerLabel;
        this.headerContainer = headerContainer;
        this.dateValueView = dateValueView;
        this.repeatInputLayout = repeatInputLayout;
        this.repeatDropdown = repeatDropdown;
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
        this.addButton = addButton;
        this.mainContainer = mainContainer;
        this.subtitleTextView = subtitleTextView;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

}
