package common.utils

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.meldatro.apps.ddaynote.view.ScrollArrowView

/**
 * Links a scroll arrow to what it scrolls: a click goes back to the top. A list shows its arrow
 * once it is scrolled past 300 pixels; a scroll view's screen sets its own listener.
 */
object ScrollArrowBindings {
    @JvmStatic
    fun bindRecyclerView(arrow: ScrollArrowView, recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                arrow.setVisibleArrow(if (view.computeVerticalScrollOffset() > 300) View.VISIBLE else View.GONE)
            }
        })
        arrow.setOnClickListener { recyclerView.smoothScrollToPosition(0) }
    }

    @JvmStatic
    fun bindNestedScrollView(arrow: ScrollArrowView, scrollView: NestedScrollView) {
        arrow.setOnClickListener { scrollView.smoothScrollTo(0, 0) }
    }
}
