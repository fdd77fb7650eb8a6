/*
 * Connects the icon of an input layout to an InputClickHandler. The two-argument constructor
 * locates four views with mapBindings, and the array constructor assigns them, builds one click
 * listener and calls invalidateAll to mark a full rebind. The next executeBindings sees bit 0x2
 * and attaches that listener to iconView. After that, each icon click reaches onClick, which
 * passes the view to whatever handler is set at that moment. Swapping the handler needs no rebind
 * for clicks to reach the new one.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import callback.BindingClickListener;
import input.InputClickHandler;

public class InputBindingImpl extends InputBindingBase implements BindingClickListener.Listener {

    // View ids mapped to their slot in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 marks a handler change and 0x2 a full rebind. The constructor's invalidateAll
     * replaces the initial all-ones value with 0x2.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final android.view.View.OnClickListener clickListener;

    static {
        // Slots 2 and 3 are looked up by view id. Slots 0 and 1 come from layout tags, and the
        // constructor clears those tags.
        sViewsWithIds.put(2131296698, 2);
        sViewsWithIds.put(2131296697, 3);
    }

    public InputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Variable id 4 is the same id setInputHandler reports through notifyPropertyChanged; any
        // other id returns false.
        if (4 == variable) {
            setInputHandler((InputClickHandler) variableValue);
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

    public void setInputHandler(@Nullable InputClickHandler inputHandler) {
        this.inputHandler = inputHandler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // Reading the field once into a local means a handler cleared between the null check and
        // the call can't cause a null dereference.
        InputClickHandler inputHandler = this.inputHandler;
        if (inputHandler != null) {
            inputHandler.onClick(view);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The icon listener is only attached on a full rebind
        if ((dirtyFlags & 0x2L) != 0L) {
            bindViews();
        }
    }

    private void bindViews() {
        iconView.setOnClickListener(clickListener);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public InputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (TextInputEditText) bindings[3],
                (TextInputLayout) bindings[2]);
        iconView.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

}
