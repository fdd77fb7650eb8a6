/*
 * Inflates the shared input layout into this frame and hands itself to that layout. Its onClick
 * empties the text field, and any text listener, such as the search screen's, then sees an empty
 * query.
 */
package com.meldatro.apps.ddaynote.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ui.databinding.InputBindingBase
import com.meldatro.apps.ddaynote.R
import input.InputClickHandler

/**
 * The search row: the input layout, whose icon clears the query.
 */
class SearchView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), InputClickHandler {
    /**
     * The true argument attaches the inflated layout to this frame at once.
     */
    val binding: InputBindingBase = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.input, this, true)

    init {
        // Hands this view to the layout as its variable 4.
        binding.setVariable(4, this)
    }

    override fun onClick(view: View) {
        // Setting an empty text fires the field's text listeners like any other edit.
        binding.inputEditText.setText("")
    }
}
