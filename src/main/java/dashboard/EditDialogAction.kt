package dashboard

import androidx.appcompat.app.AlertDialog
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.DeveloperOptionsFragment
import com.pelvatix.homeapp.databinding.ContentLayoutBinding

/**
 * Kind 0: the developer options' edit dialog (the builder it is given): [title], the editable
 * [content] view, OK hands the entered text to [callback], Cancel closes it. [extra] is not used by
 * this kind.
 */
class EditDialogAction(
    private val title: String,
    private val content: ContentLayoutBinding,
    private val extra: Any?,
    private val fragment: DeveloperOptionsFragment,
    private val callback: (String) -> Unit,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(builder: Any?): Any? {
        (builder as AlertDialog.Builder)
            .setTitle(title)
            .setView(content.root)
            .setPositiveButton(R.string.ok_text) { _, _ -> callback(content.content.text.toString()) }
            .setNegativeButton(R.string.cancel, null)
        return Unit
    }
}
