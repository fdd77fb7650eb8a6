/*
 * Declares the binding for the detail row of a calculation. Thirteen text views, passed by a
 * subclass in a fixed order, are kept as final fields, and the data and holder variables stay null
 * until the subclass's setVariable fills them. The constructor hands the component, root and local
 * field count to ViewDataBinding and then stores each view under its name. The argument order is
 * the contract with the subclass, which passes its mapped views by slot number. Swapping two of
 * these same-typed parameters would still compile but would put text in the wrong view.
 */
package app.ui.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the rows of a whole calculation: the dates, the day counts and the dates around them.
 */
abstract public class DetailItemBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Filled by the subclass's setVariable for id 3; null until then.
     */
    @Nullable
    public com.meldatro.apps.ddaynote.data.CalculationData data;
    /**
     * Filled by setVariable for id 5; null until then.
     */
    @Nullable
    public app.main.holder.DetailViewHolder holder;
    @NonNull
    public final android.widget.TextView textFromDate;
    @NonNull
    public final android.widget.TextView textToday;
    @NonNull
    public final android.widget.TextView textToDate;
    @NonNull
    public final android.widget.TextView textBeforeDays;
    @NonNull
    public final android.widget.TextView textAfterDays;
    @NonNull
    public final android.widget.TextView textElapsedDays;
    @NonNull
    public final android.widget.TextView textDurationDays;
    @NonNull
    public final android.widget.TextView textDdayBeforeDays;
    @NonNull
    public final android.widget.TextView textDdayAfterDays;
    @NonNull
    public final android.widget.TextView textBeforeFromDate;
    @NonNull
    public final android.widget.TextView textAfterFromDate;
    @NonNull
    public final android.widget.TextView textBeforeToDate;
    @NonNull
    public final android.widget.TextView textAfterToDate;

    public DetailItemBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView textFromDate, android.widget.TextView textToday
        , android.widget.TextView textToDate, android.widget.TextView textBeforeDays
        , android.widget.TextView textAfterDays, android.widget.TextView textElapsedDays
        , android.widget.TextView textDurationDays, android.widget.TextView textDdayBeforeDays
        , android.widget.TextView textDdayAfterDays, android.widget.TextView textBeforeFromDate
        , android.widget.TextView textAfterFromDate, android.widget.TextView textBeforeToDate
        , android.widget.TextView textAfterToDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textFromDate = textFromDate;
        this.textToday = textToday;
        this.textToDate = textToDate;
        this.textBeforeDays = textBeforeDays;
        this.textAfterDays = textAfterDays;
        this.textElapsedDays = textElapsedDays;
        this.textDurationDays = textDurationDays;
        this.textDdayBeforeDays = textDdayBeforeDays;
        this.textDdayAfterDays = textDdayAfterDays;
        this.textBeforeFromDate = textBeforeFromDate;
        this.textAfterFromDate = textAfterFromDate;
        this.textBeforeToDate = textBeforeToDate;
        this.textAfterToDate = textAfterToDate;
    }

}
