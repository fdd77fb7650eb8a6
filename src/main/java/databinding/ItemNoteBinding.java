/*
 * Base binding for a note card. The final fields hold the card and its image and text views, fixed
 * when the binding is made. note, holder and viewModel are the layout's variables, null until
 * setVariable stores them. The constructor takes the views in a fixed order, which the
 * implementation fills from its bindings array by position.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the views of a note card plus the note (3), its holder (5) and the view model (6).
 */
abstract public class ItemNoteBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Null until set through setVariable.
     */
    @Nullable
    public model.NoteInfo note;
    @Nullable
    public com.meldatro.apps.ddaynote.ui.viewholder.NoteViewHolder holder;
    @Nullable
    public com.meldatro.apps.ddaynote.ui.main.main.MainViewModel viewModel;
    @NonNull
    public final androidx.cardview.widget.CardView cardNote;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView groupIv;
    @NonNull
    public final android.widget.TextView tvGroupName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCalc;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAlarm;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvStartDate;
    @NonNull
    public final android.widget.TextView tvEndDate;
    @NonNull
    public final android.widget.TextView tvCalcInfo;

    /**
     * The view parameters must keep the order in which the implementation passes bindings indexes
     * 0 to 8.
     */
    public ItemNoteBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardNote, androidx.appcompat.widget.AppCompatImageView groupIv
        , android.widget.TextView tvGroupName, androidx.appcompat.widget.AppCompatImageView ivCalc
        , androidx.appcompat.widget.AppCompatImageView ivAlarm, android.widget.TextView tvTitle
        , android.widget.TextView tvStartDate, android.widget.TextView tvEndDate, android.widget.TextView tvCalcInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardNote = cardNote;
        this.groupIv = groupIv;
        this.tvGroupName = tvGroupName;
        this.ivCalc = ivCalc;
        this.ivAlarm = ivAlarm;
        this.tvTitle = tvTitle;
        this.tvStartDate = tvStartDate;
        this.tvEndDate = tvEndDate;
        this.tvCalcInfo = tvCalcInfo;
    }

}
