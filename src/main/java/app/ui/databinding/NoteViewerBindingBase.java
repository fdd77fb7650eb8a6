/*
 * Holds the note viewer screen's thirteen views and two nullable variables for
 * NoteViewerBindingImpl, which passes each view from a fixed slot of its bindings array. Within
 * the binding classes, only fragment is read after construction, when the subclass routes button
 * clicks to it.
 */
package app.ui.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

abstract public class NoteViewerBindingBase extends androidx.databinding.ViewDataBinding {
    /**
     * Set through setViewModel (variable id 6), which only stores it; no binding step reads it.
     */
    @Nullable
    public com.meldatro.apps.ddaynote.ui.main.main.MainViewModel viewModel;
    /**
     * Receives every button click through the subclass's calls to handleClick; while it is null,
     * clicks are dropped.
     */
    @Nullable
    public com.meldatro.apps.ddaynote.ui.main.note.NoteViewerFragment fragment;
    /**
     * Slot 12, found by view id like slots 7 to 11; slots 0 to 6 come from layout tags.
     */
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * Slot 3; its listener carries source id 3.
     */
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.widget.ImageButton menuButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton editButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton deleteButton;
    /**
     * Slot 9. bindViews links scrollArrow to it with ScrollArrowBindings.bindRecyclerView.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Slot 0, one of the tagged views whose tag the subclass clears.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final com.meldatro.apps.ddaynote.view.ScrollArrowView scrollArrow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton shareButton;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final com.meldatro.apps.ddaynote.custom.toolbar.CustomToolbar toolbar;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Assigns in order without checks. A mismatch with the subclass's casts surfaces there as a
     * ClassCastException.
     */
    public NoteViewerBindingBase(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout rootLayout, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , android.widget.ImageButton backButton, android.widget.ImageButton menuButton
        , androidx.appcompat.widget.AppCompatImageButton editButton, androidx.appcompat.widget.AppCompatImageButton deleteButton
        , androidx.recyclerview.widget.RecyclerView recyclerView, androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , com.meldatro.apps.ddaynote.view.ScrollArrowView scrollArrow
        , androidx.appcompat.widget.AppCompatImageButton shareButton
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , com.meldatro.apps.ddaynote.custom.toolbar.CustomToolbar toolbar, android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.scrollArrow = scrollArrow;
        this.shareButton = shareButton;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

}
