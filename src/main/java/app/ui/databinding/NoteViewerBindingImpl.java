/*
 * Routes the note viewer's five buttons to a NoteViewerFragment and links its scroll arrow to the
 * note list. The constructor maps thirteen views, builds one listener per button with source ids 1
 * to 5 and marks a full rebind. executeBindings then attaches the listeners and the scroll link.
 * Every click lands in onClick, which hands the clicked view to the fragment's single handleClick
 * method, so the fragment, not the source id, decides what each button does.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldatro.apps.ddaynote.custom.toolbar.CustomToolbar;
import com.meldatro.apps.ddaynote.ui.main.main.MainViewModel;
import com.meldatro.apps.ddaynote.ui.main.note.NoteViewerFragment;
import com.meldatro.apps.ddaynote.view.ScrollArrowView;

import callback.BindingClickListener;

public class NoteViewerBindingImpl extends NoteViewerBindingBase implements BindingClickListener.Listener {

    // View ids mapped to their slot in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The constructor's invalidateAll overwrites this with 0x4. Bit 0x1 marks a fragment change and
     * bit 0x4 a full rebind.
     */
    public long dirtyFlags = -1L;
    /**
     * Source ids are delete 1, edit 2, back 3, menu 4 and share 5, as assigned in the constructor.
     */
    public final android.view.View.OnClickListener menuClickListener, shareClickListener, backClickListener, deleteClickListener, editClickListener;

    static {
        // Slots 7 to 12 are found by view id. Slots 0 to 6 are tagged in the layout and have their
        // tags cleared in the constructor.
        sViewsWithIds.put(2131296445, 7);
        sViewsWithIds.put(2131296882, 8);
        sViewsWithIds.put(2131296786, 9);
        sViewsWithIds.put(2131296929, 10);
        sViewsWithIds.put(2131296930, 11);
        sViewsWithIds.put(2131296333, 12);
    }

    public NoteViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Id 2 sets the fragment and id 6 the view model; other ids return false without storing
        // anything.
        if (2 == variable) {
            setFragment((NoteViewerFragment) variableValue);
        } else if (6 == variable) {
            setViewModel((MainViewModel) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 outright, so any pending 0x1 is folded into the full rebind.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setFragment(@Nullable NoteViewerFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Only marks 0x1, which executeBindings clears without attaching anything, since the
            // listeners read the field at click time.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(@Nullable MainViewModel viewModel) {
        // Only stores the model; nothing is marked dirty and no rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // All five cases call the same handleClick with the clicked view. The switch only filters
        // out ids other than 1 to 5.
        switch(sourceId) {
            case 1: {
                // Read once into a local, so the check and the call see the same fragment even if
                // setFragment runs in between.
                NoteViewerFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.handleClick(view);
                }
                break;
            }
            case 2: {
                NoteViewerFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.handleClick(view);
                }
                break;
            }
            case 3: {
                NoteViewerFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.handleClick(view);
                }
                break;
            }
            case 4: {
                NoteViewerFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.handleClick(view);
                }
                break;
            }
            case 5: {
                NoteViewerFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.handleClick(view);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and zeroed in one locked step, so bits that a setter sets after this point
            // wait for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Listeners are only attached on a full rebind
        if ((dirtyFlags & 0x4L) != 0L) {
            bindViews();
        }
    }

    private void bindViews() {
        backButton.setOnClickListener(backClickListener);
        menuButton.setOnClickListener(menuClickListener);
        editButton.setOnClickListener(editClickListener);
        deleteButton.setOnClickListener(deleteClickListener);
        // Links the arrow to a RecyclerView rather than a NestedScrollView, unlike the note input
        // screen.
        common.utils.ScrollArrowBindings.bindRecyclerView(scrollArrow, recyclerView);
        shareButton.setOnClickListener(shareClickListener);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Any set bit counts, so after setFragment alone this reports true until
                // executeBindings clears the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the local field count is 0, so field changes
        // never request a rebind.
        return false;
    }

    public NoteViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's order differs from slot order: rootLayout comes first but is slot
        // 12, and contentLayout is slot 0.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[12], (CoordinatorLayout) bindings[7],
                (ImageButton) bindings[3], (ImageButton) bindings[4], (AppCompatImageButton) bindings[2],
                (AppCompatImageButton) bindings[1], (RecyclerView) bindings[9], (ConstraintLayout) bindings[0],
                (ScrollArrowView) bindings[6], (AppCompatImageButton) bindings[5],
                (SwipeRefreshLayout) bindings[8], (CustomToolbar) bindings[10], (TextView) bindings[11]);
        backButton.setTag(null);
        menuButton.setTag(null);
        editButton.setTag(null);
        deleteButton.setTag(null);
        contentLayout.setTag(null);
        scrollArrow.setTag(null);
        shareButton.setTag(null);
        setRootTag(root);
        menuClickListener = new BindingClickListener(this, 4);
        shareClickListener = new BindingClickListener(this, 5);
        backClickListener = new BindingClickListener(this, 3);
        deleteClickListener = new BindingClickListener(this, 1);
        editClickListener = new BindingClickListener(this, 2);
        // Overwrites the initial all-ones flags with 0x4 and schedules the first pass.
        invalidateAll();
    }

}
