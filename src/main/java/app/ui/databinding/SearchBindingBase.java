/*
 * Holds the search screen's nine views plus nullable fragment and view-model variables;
 * SearchBindingImpl fills the views from fixed slots of its bindings array. No binding step reads
 * either variable.
 */
package app.ui.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

abstract public class SearchBindingBase extends androidx.databinding.ViewDataBinding {
    /**
     * Stored by setViewModel (variable id 6), with no flag or rebind.
     */
    @Nullable
    public com.meldatro.apps.ddaynote.ui.main.main.MainViewModel viewModel;
    /**
     * Stored by setFragment (variable id 2); this screen has no click routing that reads it.
     */
    @Nullable
    public com.meldatro.apps.ddaynote.ui.main.search.SearchFragment fragment;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * Slot 3. The subclass links scrollArrow to this list with
     * ScrollArrowBindings.bindRecyclerView.
     */
    @NonNull
    public final com.meldatro.apps.ddaynote.custom.recyclerview.KRecyclerView resultsList;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * Slot 1, one of the two tagged views, with contentLayout in slot 0; slots 2 to 8 are found by
     * view id.
     */
    @NonNull
    public final com.meldatro.apps.ddaynote.view.ScrollArrowView scrollArrow;
    @NonNull
    public final com.meldatro.apps.ddaynote.view.SearchView searchView;
    @NonNull
    public final com.meldatro.apps.ddaynote.custom.toolbar.CustomToolbar toolbar;

    /**
     * Takes the views in its own order, not slot order; for example, rootLayout is slot 8.
     */
    public SearchBindingBase(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout rootLayout, com.google.android.material.appbar.AppBarLayout appBar
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , com.meldatro.apps.ddaynote.custom.recyclerview.KRecyclerView resultsList
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , com.meldatro.apps.ddaynote.view.ScrollArrowView scrollArrow
        , com.meldatro.apps.ddaynote.view.SearchView searchView
        , com.meldatro.apps.ddaynote.custom.toolbar.CustomToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.resultsList = resultsList;
        this.contentLayout = contentLayout;
        this.scrollArrow = scrollArrow;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

}
