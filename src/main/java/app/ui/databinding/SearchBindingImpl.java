/*
 * Links the search screen's scroll arrow to its results list, and stores the fragment and view
 * model without acting on them. The constructor maps nine views and calls invalidateAll, which
 * sets bit 0x4. The next executeBindings sees that bit and makes the single bindRecyclerView call.
 * There is no click listener and no per-variable dirty bit, so the only work ever done is this one
 * link per full rebind.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.meldatro.apps.ddaynote.custom.recyclerview.KRecyclerView;
import com.meldatro.apps.ddaynote.custom.toolbar.CustomToolbar;
import com.meldatro.apps.ddaynote.ui.main.main.MainViewModel;
import com.meldatro.apps.ddaynote.ui.main.search.SearchFragment;
import com.meldatro.apps.ddaynote.view.ScrollArrowView;
import com.meldatro.apps.ddaynote.view.SearchView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class SearchBindingImpl extends SearchBindingBase {

    // View ids mapped to their slot in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The constructor's invalidateAll replaces this with 0x4.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots 2 to 8 come from view ids. Slots 0 and 1, contentLayout and scrollArrow, are
        // tagged and have their tags cleared in the constructor.
        sViewsWithIds.put(2131296445, 2);
        sViewsWithIds.put(2131296786, 3);
        sViewsWithIds.put(2131296366, 4);
        sViewsWithIds.put(2131296428, 5);
        sViewsWithIds.put(2131296929, 6);
        sViewsWithIds.put(2131296818, 7);
        sViewsWithIds.put(2131296333, 8);
    }

    public SearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots, indexes 0 to 8.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Id 2 stores the fragment and id 6 the view model; any other id returns false.
        if (2 == variable) {
            setFragment((SearchFragment) variableValue);
        } else if (6 == variable) {
            setViewModel((MainViewModel) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit this class sets, so after construction the flags are either 0 or
            // 0x4.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Stores the fragment without setting a flag, since the bindViews pass never reads it.
     */
    public void setFragment(@Nullable SearchFragment fragment) {
        this.fragment = fragment;
    }

    public void setViewModel(@Nullable MainViewModel viewModel) {
        // Only stores the model; no flag, notification or rebind follows.
        this.viewModel = viewModel;
    }

    /**
     * Clears all flags under the lock. Only the 0x4 bit leads to work, so the link is made on the
     * first pass after invalidateAll.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The scroll arrow is only attached on a full rebind
        if ((dirtyFlags & 0x4L) != 0L) {
            bindViews();
        }
    }

    private void bindViews() {
        common.utils.ScrollArrowBindings.bindRecyclerView(scrollArrow, resultsList);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings, and false at all other
            // times.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the local field count is 0, so no field is observed.
        return false;
    }

    public SearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base's order: rootLayout is slot 8, appBar 4, collapsingToolbar 5,
        // coordinatorLayout 2 and resultsList 3.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[8], (AppBarLayout) bindings[4],
                (CollapsingToolbarLayout) bindings[5], (CoordinatorLayout) bindings[2], (KRecyclerView) bindings[3],
                (ConstraintLayout) bindings[0], (ScrollArrowView) bindings[1], (SearchView) bindings[7],
                (CustomToolbar) bindings[6]);
        contentLayout.setTag(null);
        scrollArrow.setTag(null);
        // Records this binding on the root view, so it can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

}
