/*
 * A small working replacement for the CommaSeparatedEditText widget, which no registry serves:
 * an edit text that groups the digits of its number with commas as they are typed.
 */
package com.fauji.commaseparated.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class CommaSeparatedEditText extends TextInputEditText {
    private boolean grouping;

    public CommaSeparatedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (grouping) {
                    return;
                }
                String digits = s.toString().replace(",", "");
                StringBuilder grouped = new StringBuilder(digits);
                for (int i = digits.length() - 3; i > 0; i -= 3) {
                    grouped.insert(i, ',');
                }
                if (!grouped.toString().contentEquals(s)) {
                    // A digits-only key listener filters the text too: the commas pass by it.
                    InputFilter[] filters = s.getFilters();
                    grouping = true;
                    s.setFilters(new InputFilter[0]);
                    s.replace(0, s.length(), grouped);
                    s.setFilters(filters);
                    grouping = false;
                }
            }
        });
    }
}
