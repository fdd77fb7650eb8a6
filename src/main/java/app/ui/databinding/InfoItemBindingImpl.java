/*
 * Binds an info row. setVariable with id 3 stores the item and marks bit 0x1 in dirtyFlags, and
 * executeBindings copies the item's title, subtitle and description into the three text views. The
 * views come from ViewDataBinding.mapBindings, with slot 0 the root and slots 1 to 3 the ids in
 * sViewsWithIds. Each write to dirtyFlags in these methods is made under the object's lock.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.meldatro.apps.ddaynote.R;

/**
 * Binds InfoItem's layout by the ids of its views.
 */
public class InfoItemBindingImpl extends InfoItemBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.textTitle, 1);
        sViewsWithIds.put(R.id.textSubtitle, 2);
        sViewsWithIds.put(R.id.textDescription, 3);
    }

    public InfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object variableValue) {
        boolean variableSet = true;
        if (3 == variable) {
            this.item = (model.InfoItem) variableValue;
            synchronized (this) {
                // Marks the item as changed but does not itself request a rebind, so the text
                // changes only when executeBindings next runs.
                dirtyFlags |= 0x1L;
            }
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
        // The item is read once into a local so the three setText calls see the same value. With a
        // null item, each view is given null text, which clears it.
        model.InfoItem item = this.item;
        textTitle.setText(item != null ? item.getTitle() : null);
        textSubtitle.setText(item != null ? item.getSubtitle() : null);
        textDescription.setText(item != null ? item.getDescription() : null);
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

    public InfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
