/*
 * Shows FAQ entries as expandable rows: onBindViewHolder fills each row from its ActivityFaq and
 * from the shared set of expanded positions, and a tap toggles that position and rebinds the row.
 * Answers go through withLinks, which parses the HTML and swaps each URL span for one that reports
 * the address. The expanded set is keyed by adapter position, not by item.
 */
package faq

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.altaza.callbacks.ActivityFaq
import com.pelvatix.homeapp.R

/**
 * The questions of a FAQ screen, each opening and closing its answer on a tap. A link in an
 * answer (the answers are HTML) is handed to [onLinkClick] instead of being opened directly.
 */
class FaqAdapter(
    private val items: List<ActivityFaq>,
    private val onLinkClick: (String) -> Unit,
) : RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {

    /** The positions whose answer is shown. */
    private val expanded = mutableSetOf<Int>()

    class FaqViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // The !! makes binding fail at once if the inflated layout lacks one of these ids.
        val question: TextView = view.findViewById(R.id.question)!!
        val answer: TextView = view.findViewById(R.id.answer)!!
        val answerLayout: View = view.findViewById(R.id.answerLayout)!!
        val arrowIcon: ImageView = view.findViewById(R.id.arrow_icon)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder =
        FaqViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.learn_more_expandable_item, parent, false)
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        val item = items[position]
        holder.question.text = item.question
        holder.answer.text = withLinks(item.answer)
        // Without LinkMovementMethod, the clickable spans in the answer would not receive taps.
        holder.answer.movementMethod = LinkMovementMethod.getInstance()
        val isExpanded = position in expanded
        holder.answerLayout.visibility = if (isExpanded) View.VISIBLE else View.GONE
        holder.answer.visibility = if (isExpanded) View.VISIBLE else View.GONE
        holder.arrowIcon.setImageResource(if (isExpanded) R.drawable.icon_up_arrow else R.drawable.icon_down_arrow)
        holder.itemView.setOnClickListener {
            // The position is read at tap time rather than captured at bind, since rows can move
            // after binding; NO_POSITION means the row is being removed.
            val current = holder.bindingAdapterPosition
            if (current == RecyclerView.NO_POSITION) return@setOnClickListener
            // remove gives false when the row was closed, so this one line toggles: a closed row
            // is added and an open one removed.
            if (!expanded.remove(current)) expanded.add(current)
            notifyItemChanged(current)
        }
    }

    /** [html] as text whose links call [onLinkClick] with their address. */
    private fun withLinks(html: String): CharSequence {
        val text = SpannableStringBuilder(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY))
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            val url = span.url
            // Removing the URLSpan keeps its own click handling from opening the address alongside
            // onLinkClick.
            text.removeSpan(span)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onLinkClick(url)
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }
}
