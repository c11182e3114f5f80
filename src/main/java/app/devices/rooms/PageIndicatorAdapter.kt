/*
 * Lists page numbers 1 to pageCount as text rows and shows the selected one in bold. selectedPage
 * is zero-based but the shown numbers start at 1, so a row is bold when selectedPage equals its
 * number minus one. Each holder is made by inflating the page indicator layout and binding its
 * pageNumber child by hand.
 */
package app.devices.rooms

import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.TypedContainerBinding
import app.build.BaseAdapter
import app.build.BaseViewHolder
import androidx.viewbinding.ViewBindings
import com.pelvatix.homeapp.R
import k1.LoggerFactory

class PageIndicatorAdapter(pageCount: Int) : BaseAdapter<BaseViewHolder>() {
    /**
     * Zero-based; the setter does not rebind rows, so the new style only appears once rows are
     * bound again.
     */
    var selectedPage: Int = 0

    /**
     * A pageCount of 0 or less gives an empty list, so the adapter has no rows.
     */
    private val pageNumbers = (1..pageCount).toList()

    override fun getItemCount(): Int {
        return pageNumbers.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is PageIndicatorViewHolder) {
            val pageNumber = pageNumbers[position]
            val binding = holder.binding
            (binding.layout as TextView).text = pageNumber.toString()
            // With selectedPage 2, the row showing "3" is bold and every other row uses the
            // regular style.
            if (holder.adapter.selectedPage == pageNumber - 1) {
                (binding.layout as TextView).setTextAppearance(R.style.BodySmallBold)
            } else {
                (binding.layout as TextView).setTextAppearance(R.style.BodySmallRegular)
            }
        }
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {
        val view = LoggerFactory.inflate(parent, "parent", R.layout.page_indicator_view, parent, false)
        // Bind the inflated layout by hand; the page number view is required
        val pageNumber = ViewBindings.findChildViewById<TextView>(view, R.id.pageNumber)
        // A layout without the pageNumber child throws with that id's resource name instead of
        // binding a null view.
        if (pageNumber == null) {
            val resourceName = view.resources.getResourceName(R.id.pageNumber)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val binding = TypedContainerBinding(view as FrameLayout, pageNumber, 7)
        return PageIndicatorViewHolder(this, binding)
    }
}
