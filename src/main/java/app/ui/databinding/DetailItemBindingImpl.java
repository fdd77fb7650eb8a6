/*
 * Builds the detail row binding from an inflated view. The public constructor asks
 * ViewDataBinding.mapBindings for a fourteen-slot array, with slot 0 holding the root and slots 1
 * to 13 holding the views listed in sViewsWithIds. The array constructor casts each slot to
 * TextView and passes them to the base in slot order. Pending work lives in dirtyFlags, guarded by
 * the object's lock: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.meldatro.apps.ddaynote.R;

/**
 * Binds DetailItem's layout by the ids of its views.
 */
public class DetailItemBindingImpl extends DetailItemBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds -1 once the field initializers run, then the constructor's invalidateAll replaces it
     * with 0x2. A fresh binding therefore reports pending work until executeBindings runs.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.textFromDate, 1);
        sViewsWithIds.put(R.id.textToday, 2);
        sViewsWithIds.put(R.id.textToDate, 3);
        sViewsWithIds.put(R.id.textBeforeDays, 4);
        sViewsWithIds.put(R.id.textAfterDays, 5);
        sViewsWithIds.put(R.id.textElapsedDays, 6);
        sViewsWithIds.put(R.id.textDurationDays, 7);
        sViewsWithIds.put(R.id.textDdayBeforeDays, 8);
        sViewsWithIds.put(R.id.textDdayAfterDays, 9);
        sViewsWithIds.put(R.id.textBeforeFromDate, 10);
        sViewsWithIds.put(R.id.textAfterFromDate, 11);
        sViewsWithIds.put(R.id.textBeforeToDate, 12);
        sViewsWithIds.put(R.id.textAfterToDate, 13);
    }

    public DetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 is the slot count: the root plus the 13 ids put in sViewsWithIds above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object variableValue) {
        boolean variableSet = true;
        if (3 == variable) {
            this.data = (com.meldatro.apps.ddaynote.data.CalculationData) variableValue;
        } else if (5 == variable) {
            this.holder = (app.main.holder.DetailViewHolder) variableValue;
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

    public DetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot n goes to the base parameter in position n, so the order here must follow both the
        // static map and the base constructor.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[13]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
