/*
 * Binds the note list layout and routes its two button clicks to MainFragment. The constructor
 * maps six slots: the root, buttons 1 and 2, and the toolbar, title and list at 3 to 5. It then
 * creates one BindingClickListener per button, each carrying its source id. invalidateAll sets bit
 * 0x4 and asks for a rebind, and executeBindings attaches the listeners only when that bit is set.
 * Each click lands in onClick, which looks up the current fragment and calls addNote or
 * openSearch.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meldatro.apps.ddaynote.R;
import com.meldatro.apps.ddaynote.custom.recyclerview.KRecyclerView;
import com.meldatro.apps.ddaynote.custom.toolbar.CustomToolbar;
import com.meldatro.apps.ddaynote.ui.main.main.MainFragment;
import com.meldatro.apps.ddaynote.ui.main.main.MainViewModel;

import callback.BindingClickListener;

/**
 * Binds the note list layout: 1 is the add button and 2 the search button.
 */
public class MainBindingImpl extends MainBindingBase implements BindingClickListener.Listener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    /**
     * Built once in the constructor and attached in executeBindings; each forwards to onClick with
     * source id 1 or 2.
     */
    public final android.view.View.OnClickListener addClickListener, searchClickListener;

    static {
        // Slots 1 and 2, the two buttons, are not listed here; only the views at 3 to 5 are looked
        // up by id.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.titleView, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object variableValue) {
        boolean variableSet = true;
        if (2 == variable) {
            this.fragment = (MainFragment) variableValue;
        } else if (6 == variable) {
            this.viewModel = (MainViewModel) variableValue;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // The fragment is read at click time, not at bind time, so a click works whichever order
        // the variables were set in. Before variable 2 is set, clicks do nothing.
        MainFragment fragment = this.fragment;
        if (fragment == null) {
            return;
        }
        // Only 1 means add; 2 and any other id open the search.
        if (sourceId == 1) {
            fragment.addNote(view);
        } else {
            fragment.openSearch(view);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so work marked while the
            // views are being updated waits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            addButton.setOnClickListener(addClickListener);
            searchButton.setOnClickListener(searchClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2], (CustomToolbar) bindings[3],
                (TextView) bindings[4], (KRecyclerView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        addButton.setTag(null);
        searchButton.setTag(null);
        setRootTag(root);
        addClickListener = new BindingClickListener(this, 1);
        searchClickListener = new BindingClickListener(this, 2);
        invalidateAll();
    }

}
