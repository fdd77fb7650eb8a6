/*
 * Finds the card's child views by id and binds only the card's click listener. dirtyFlags starts
 * with every bit set. The constructor's invalidateAll narrows it to 0x8 and requests a rebind.
 * executeBindings then takes and clears the flags and sets the listener. setVariable stores a
 * value without marking anything dirty, so note and viewModel drive no view here. A card click
 * reaches onClick and is passed to the holder, if one is set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.meldatro.apps.ddaynote.R;
import com.meldatro.apps.ddaynote.ui.main.main.MainViewModel;
import com.meldatro.apps.ddaynote.ui.viewholder.NoteViewHolder;

import callback.BindingClickListener;

/**
 * Binds a note card; a click on the card goes to its holder's showMessage.
 */
public class ItemNoteBindingImpl extends ItemNoteBinding implements BindingClickListener.Listener {

    /**
     * Maps each child view id to its index in the bindings array; index 0 is the card, the root
     * view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so the binding counts as pending until its first executeBindings.
     */
    public long dirtyFlags = -1L;
    /**
     * Made in the constructor; it calls back onClick with source id 1.
     */
    public final android.view.View.OnClickListener cardClickListener;

    static {
        sViewsWithIds.put(R.id.groupIv, 1);
        sViewsWithIds.put(R.id.tvGroupName, 2);
        sViewsWithIds.put(R.id.ivCalc, 3);
        sViewsWithIds.put(R.id.ivAlarm, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvStartDate, 6);
        sViewsWithIds.put(R.id.tvEndDate, 7);
        sViewsWithIds.put(R.id.tvCalcInfo, 8);
    }

    public ItemNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is the card plus the 8 ids mapped above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller the variable is not part of this layout.
        if (3 == variable) {
            this.note = (model.NoteInfo) variableValue;
        } else if (5 == variable) {
            this.holder = (NoteViewHolder) variableValue;
        } else if (6 == variable) {
            this.viewModel = (MainViewModel) variableValue;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the only bit executeBindings checks; it marks the click listener as due.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // Read once into a local, so the check and the call see the same holder; clicks before a
        // holder is set do nothing.
        NoteViewHolder holder = this.holder;
        if (holder != null) {
            holder.showMessage(view);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a rebind requested during the pass sets
        // new flags for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Set only after invalidateAll, since no variable setter sets this bit.
        if ((dirtyFlags & 0x8L) != 0L) {
            cardNote.setOnClickListener(cardClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction or invalidateAll until executeBindings clears the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (local field count 0), so nothing ever asks for a
        // rebind this way.
        return false;
    }

    public ItemNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0], (AppCompatImageView) bindings[1], (TextView) bindings[2],
                (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
        cardNote.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        // Created before invalidateAll, so the first bind has a listener to set.
        cardClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

}
