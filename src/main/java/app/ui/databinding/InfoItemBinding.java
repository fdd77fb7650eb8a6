/*
 * Declares the binding for an information row. Three text views handed in by a subclass are kept
 * as final fields, and item stays null until setVariable with id 3 sets it. The subclass's
 * executeBindings copies the item's title, subtitle and description into these views.
 */
package app.ui.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds a text row; the InfoItem's title, subtitle and description are bound to it.
 */
abstract public class InfoItemBinding extends androidx.databinding.ViewDataBinding {
    @Nullable
    public model.InfoItem item;
    @NonNull
    public final android.widget.TextView textTitle;
    @NonNull
    public final android.widget.TextView textSubtitle;
    @NonNull
    public final android.widget.TextView textDescription;

    public InfoItemBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView textTitle, android.widget.TextView textSubtitle
        , android.widget.TextView textDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textDescription = textDescription;
    }

}
