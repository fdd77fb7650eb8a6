/*
 * Wires the note input screen's click targets and scroll arrow to a NoteInputFragment.
 * Construction maps thirty-three views, hands thirty-two of them to the base and keeps
 * bottomBarLayout itself. It then builds four click listeners with source ids 1 to 4 and marks a
 * full rebind. The next executeBindings attaches those listeners and links the scroll arrow to the
 * scroll view. After that, each click reaches onClick, which reads the current fragment and calls
 * the matching method on it.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.meldatro.apps.ddaynote.custom.toolbar.CustomToolbar;
import com.meldatro.apps.ddaynote.ui.main.main.MainViewModel;
import com.meldatro.apps.ddaynote.ui.main.note.NoteInputFragment;
import com.meldatro.apps.ddaynote.view.ScrollArrowView;
import com.fauji.commaseparated.widget.CommaSeparatedEditText;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import callback.BindingClickListener;

/**
 * Binds the note input layout. Clicks on the from and to dates, the bottom bar and the save button
 * are forwarded to the fragment through onClick.
 */
public class NoteInputBindingImpl extends NoteInputBindingBase implements BindingClickListener.Listener {

    // View ids mapped to their slot in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The constructor's invalidateAll overwrites this with 0x4, so the first pass of executeBindings does a full
     * rebind. Bit 0x1 marks a fragment change and bit 0x4 a full rebind.
     */
    public long dirtyFlags = -1L;
    /**
     * Slot 3, held here rather than in the base. bindViews gives it the listener with source id 3,
     * which clears the inputs.
     */
    public final android.widget.LinearLayout bottomBarLayout;
    /**
     * Each listener is built once in the constructor and reattached, not rebuilt, on every full
     * rebind.
     */
    public final android.view.View.OnClickListener clearClickListener, fromDateClickListener, saveClickListener, toDateClickListener;

    static {
        // Slots 6 to 32 are found by view id. Slots 0 to 5 come from layout tags and are the views
        // whose tags the constructor clears.
        sViewsWithIds.put(2131296445, 6);
        sViewsWithIds.put(2131296815, 7);
        sViewsWithIds.put(2131296877, 8);
        sViewsWithIds.put(2131296925, 9);
        sViewsWithIds.put(2131296926, 10);
        sViewsWithIds.put(2131296557, 11);
        sViewsWithIds.put(2131296561, 12);
        sViewsWithIds.put(2131296698, 13);
        sViewsWithIds.put(2131296697, 14);
        sViewsWithIds.put(2131296478, 15);
        sViewsWithIds.put(2131296477, 16);
        sViewsWithIds.put(2131296541, 17);
        sViewsWithIds.put(2131296540, 18);
        sViewsWithIds.put(2131296922, 19);
        sViewsWithIds.put(2131296921, 20);
        sViewsWithIds.put(2131296381, 21);
        sViewsWithIds.put(2131296382, 22);
        sViewsWithIds.put(2131296379, 23);
        sViewsWithIds.put(2131296347, 24);
        sViewsWithIds.put(2131296348, 25);
        sViewsWithIds.put(2131296345, 26);
        sViewsWithIds.put(2131296588, 27);
        sViewsWithIds.put(2131296366, 28);
        sViewsWithIds.put(2131296428, 29);
        sViewsWithIds.put(2131296929, 30);
        sViewsWithIds.put(2131296930, 31);
        sViewsWithIds.put(2131296333, 32);
    }

    public NoteInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 33 is the slot count, one more than 32, the highest slot sViewsWithIds assigns.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Id 2 sets the fragment and id 6 the view model; any other id leaves both untouched and
        // returns false.
        if (2 == variable) {
            setFragment((NoteInputFragment) variableValue);
        } else if (6 == variable) {
            setViewModel((MainViewModel) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; nothing is lost, since 0x4
            // covers all the work executeBindings does.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setFragment(@Nullable NoteInputFragment fragment) {
        this.fragment = fragment;
        // Written under the same lock executeBindings uses, so the bit can't fall between its read and its
        // clear.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Reports the change under variable id 2, the same id setVariable routes here.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(@Nullable MainViewModel viewModel) {
        // Only stores the model: no flag, notification or rebind follows, and no binding step
        // reads it.
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // Ids 1 and 2 come from the from-date and to-date listeners and both open the date picker.
        // Id 3 comes from the bottom bar and clears the inputs, and id 4 comes from the save
        // button. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // Each case copies the field once, so a setFragment(null) between the check and
                // the call can't cause a null dereference.
                NoteInputFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.showDatePicker(view);
                }
                break;
            }
            case 2: {
                NoteInputFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.showDatePicker(view);
                }
                break;
            }
            case 3: {
                NoteInputFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.clearInputs(view);
                }
                break;
            }
            case 4: {
                NoteInputFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.saveNote(view);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter that runs meanwhile
        // leaves its bit for the next pass instead of having it wiped.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Listeners are only attached on a full rebind
        if ((dirtyFlags & 0x4L) != 0L) {
            bindViews();
        }
    }

    private void bindViews() {
        fromDateText.setOnClickListener(fromDateClickListener);
        bottomBarLayout.setOnClickListener(clearClickListener);
        saveButton.setOnClickListener(saveClickListener);
        // Called on every full rebind, so each invalidateAll links the arrow to scrollView again.
        common.utils.ScrollArrowBindings.bindNestedScrollView(scrollArrow, scrollView);
        toDateText.setOnClickListener(toDateClickListener);
    }

    /**
     * True while any bit is set, including 0x1 alone, which executeBindings clears without further work.
     */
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
        // Returns false because the local field count is 0, so no observable field is ever
        // registered.
        return false;
    }

    public NoteInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows NoteInputBindingBase's constructor, not slot order. For example,
        // the first argument, adContainer, is slot 32, and the second, afterDaysEditText, is slot
        // 26.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[32], (CommaSeparatedEditText) bindings[26],
                (LinearLayout) bindings[24], (TextInputLayout) bindings[25], (AppBarLayout) bindings[28],
                (CommaSeparatedEditText) bindings[23], (LinearLayout) bindings[21], (TextInputLayout) bindings[22],
                (CollapsingToolbarLayout) bindings[29], (CoordinatorLayout) bindings[6],
                (TextInputEditText) bindings[16], (TextInputLayout) bindings[15], (TextView) bindings[18],
                (RelativeLayout) bindings[17], (AppCompatTextView) bindings[1], (TextInputLayout) bindings[11],
                (MaterialAutoCompleteTextView) bindings[12], (AppCompatImageView) bindings[27],
                (TextInputEditText) bindings[14], (TextInputLayout) bindings[13],
                (AppCompatImageButton) bindings[4], (ConstraintLayout) bindings[0], (ScrollArrowView) bindings[5],
                (NestedScrollView) bindings[7], (LinearLayout) bindings[8], (TextView) bindings[20],
                (RelativeLayout) bindings[19], (AppCompatTextView) bindings[2], (RelativeLayout) bindings[9],
                (AppCompatTextView) bindings[10], (CustomToolbar) bindings[30], (TextView) bindings[31]);
        // Clears the tags of the six tagged views, slots 0 to 5. Slot 3's tag can only be cleared
        // once bottomBarLayout has been assigned.
        fromDateText.setTag(null);
        bottomBarLayout = (LinearLayout) bindings[3];
        bottomBarLayout.setTag(null);
        saveButton.setTag(null);
        rootConstraintLayout.setTag(null);
        scrollArrow.setTag(null);
        toDateText.setTag(null);
        // Tags the root view with this binding, so the binding can be looked up from that view.
        setRootTag(root);
        // The four listeners exist before invalidateAll is called, so they are set by the time its
        // rebind runs bindViews.
        clearClickListener = new BindingClickListener(this, 3);
        fromDateClickListener = new BindingClickListener(this, 1);
        saveClickListener = new BindingClickListener(this, 4);
        toDateClickListener = new BindingClickListener(this, 2);
        // Requests the first rebind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

}
