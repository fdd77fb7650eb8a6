/*
 * Builds the day row binding from an inflated view. The public constructor asks
 * ViewDataBinding.mapBindings for a four-slot array, with slot 0 holding the root and slots 1 to 3
 * holding the views whose ids sViewsWithIds lists. The array constructor then casts those slots
 * into the base fields. dirtyFlags records pending work under the object's lock: invalidateAll
 * sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is non-zero.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.meldatro.apps.ddaynote.R;

/**
 * Binds DdayItem's layout by the ids of its views.
 */
public class DdayItemBindingImpl extends DdayItemBinding {

    /**
     * Maps each view id to its slot in the mapBindings array; these slots must match the indexes
     * the array constructor reads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.textDday, 1);
        sViewsWithIds.put(R.id.yearIndicator, 2);
        sViewsWithIds.put(R.id.textDate, 3);
    }

    public DdayItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Variable 3 is data and 5 is holder; any other id returns false, and neither assignment
        // changes dirtyFlags.
        if (3 == variable) {
            this.data = (com.meldatro.apps.ddaynote.data.CalculationData) variableValue;
        } else if (5 == variable) {
            this.holder = (app.main.holder.DdayViewHolder) variableValue;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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

    public DdayItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.view.View) bindings[2], (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
