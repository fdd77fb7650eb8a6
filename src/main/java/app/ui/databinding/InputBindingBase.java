/*
 * Holds the view references and the click-handler variable for a layout with an icon and a text
 * input. InputBindingImpl fills the three view fields from its bindings array and sets
 * inputHandler through setInputHandler.
 */
package app.ui.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import input.InputClickHandler;

abstract public class InputBindingBase extends androidx.databinding.ViewDataBinding {
    /**
     * Read by InputBindingImpl.onClick to forward icon clicks; while it is null, clicks are
     * ignored.
     */
    @Nullable
    public InputClickHandler inputHandler;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputEditText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout;

    public InputBindingBase(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconView
        , com.google.android.material.textfield.TextInputEditText inputEditText
        , com.google.android.material.textfield.TextInputLayout inputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
    }

}
