/*
 * A plain Toolbar subclass built from layout attributes, adding no behaviour.
 */
package com.meldatro.apps.ddaynote.custom.toolbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

class CustomToolbar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs)
