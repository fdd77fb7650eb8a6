/*
 * Declares the binding for a day row. The three views a subclass passes to the constructor are
 * kept as final fields. The data and holder variables start null and are filled by the subclass's
 * setVariable. The local field count goes straight to ViewDataBinding.
 */
package app.ui.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds a day offset row: its D-day text, its date and the year mark.
 */
abstract public class DdayItemBinding extends androidx.databinding.ViewDataBinding {
    @Nullable
    public com.meldatro.apps.ddaynote.data.CalculationData data;
    @Nullable
    public app.main.holder.DdayViewHolder holder;
    @NonNull
    public final android.widget.TextView textDday;
    @NonNull
    public final android.view.View yearIndicator;
    @NonNull
    public final android.widget.TextView textDate;

    public DdayItemBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView textDday, android.view.View yearIndicator
        , android.widget.TextView textDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textDday = textDday;
        this.yearIndicator = yearIndicator;
        this.textDate = textDate;
    }

}
