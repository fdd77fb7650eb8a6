/*
 * A RecyclerView that gives itself a vertical LinearLayoutManager when built, so no code needs to
 * set one.
 */
package com.meldatro.apps.ddaynote.custom.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list.
 */
class KRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    init {
        layoutManager = LinearLayoutManager(context)
    }
}
