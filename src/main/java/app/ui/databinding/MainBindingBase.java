/*
 * Declares the binding for the note list screen. Five views handed in by a subclass are stored as
 * final fields, and the viewModel and fragment variables start null. BaseFragment fills them after
 * inflating, with the fragment as variable 2 and the view model as 6. The subclass's click
 * listeners read fragment at click time. MainFragment reads toolbar, titleView and recyclerView
 * through getBinding to set up its toolbar and list.
 */
package app.ui.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the views of the note list screen plus the fragment and view model variables.
 */
abstract public class MainBindingBase extends androidx.databinding.ViewDataBinding {
    @Nullable
    public com.meldatro.apps.ddaynote.ui.main.main.MainViewModel viewModel;
    @Nullable
    public com.meldatro.apps.ddaynote.ui.main.main.MainFragment fragment;
    @NonNull
    public final android.widget.Button addButton;
    @NonNull
    public final android.widget.Button searchButton;
    @NonNull
    public final com.meldatro.apps.ddaynote.custom.toolbar.CustomToolbar toolbar;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final com.meldatro.apps.ddaynote.custom.recyclerview.KRecyclerView recyclerView;

    public MainBindingBase(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button addButton, android.widget.Button searchButton
        , com.meldatro.apps.ddaynote.custom.toolbar.CustomToolbar toolbar, android.widget.TextView titleView
        , com.meldatro.apps.ddaynote.custom.recyclerview.KRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.searchButton = searchButton;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

}
