/*
 * Shows saved search terms in a list, and each row has a label that selects its term and an icon
 * that removes it. Binding attaches two SearchHistoryClickListener instances, mode 0 on the icon
 * and mode 1 on the label, and sets accessibility messages. The label announces the term and the
 * icon announces a string formatted from a resource with the term. That string is obtained through
 * reflection with class and method names decoded at runtime. Rows are inflated from
 * device_search_list and checked for both child views before a holder is made.
 */
package app.devices

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.showMessage
import app.binding.ImageLabelBinding
import app.build.BaseAdapter
import app.build.BaseViewHolder
import app.devices2.DevicesSearchFragmentHolder
import k1.LoggerFactory as LayoutUtils
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.KeyProvider
import app.reflect.SeedGenerator
import app.reflect.StringDecoder2
import androidx.viewbinding.ViewBindings
import com.pelvatix.homeapp.R
import java.lang.reflect.InvocationTargetException

class SearchHistoryAdapter(
    val searchHistoryClickListener: DevicesSearchFragmentHolder
) : BaseAdapter<BaseViewHolder>() {
    /**
     * Has no custom setter, so assigning a new list does not by itself redraw any rows.
     */
    var items: List<String> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is SearchHistoryViewHolder) {
            holder.run {
                with(adapter) {
                    items[position].let { searchValue ->
                        val formatArgs = arrayOf<Any?>(searchValue)
                        binding.labelView.text = searchValue
                        val clearListener = SearchHistoryClickListener(this,
                            searchValue,
                            mode = 0
                        )
                        binding.iconView.setOnClickListener(clearListener)
                        val selectListener = SearchHistoryClickListener(this,
                            searchValue,
                            mode = 1
                        )
                        binding.labelView.setOnClickListener(selectListener)

                        val context: Context = binding.rootLayout.context
                        // The class and method used to build the description are resolved by decoded names at runtime
                        val classKey = (SeedGenerator.seed() xor 0x395d).toShort()
                        val classNameCodes = IntArray("".length)
                        val classNameCursor = CharCursor("")
                        var classNameLength = 0
                        while (classNameCursor.hasNext()) {
                            val code = classNameCursor.next()
                            val step = CodecStep.forChar(code)
                            classNameCodes[classNameLength] =
                                step.fromCode(step.toCode(code) - (classKey + classKey + classNameLength))
                            classNameLength++
                        }
                        // Class.forName throws ClassNotFoundException if the decoded name matches
                        // no class, which fails the whole bind.
                        val targetClass = Class.forName(String(classNameCodes, 0, classNameLength))
                        // The method is found by a decoded name and takes an int and an Object
                        // array, matching the resource id and format arguments it is invoked with
                        // on the Context.
                        val method = targetClass.getMethod(
                            StringDecoder2.decode("", (KeyProvider.seed() xor 0x38db).toShort(),
                                (KeyProvider.seed() xor 0x36f8).toShort()),
                            Int::class.javaPrimitiveType, Array<Any>::class.java)
                        val result: Any?
                        try {
                            method.isAccessible = true
                            result = method.invoke(context, R.string.cancel_resent_search, formatArgs)
                        } catch (e: InvocationTargetException) {
                            // Rethrows the exception raised inside the target method rather than
                            // the reflective wrapper; a null cause would throw
                            // NullPointerException instead.
                            throw e.cause!!
                        }
                        // The cast fails if the method returns null or anything other than a
                        // String.
                        val description = result as String

                        binding.iconView.showMessage(description)
                        binding.labelView.showMessage(searchValue)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {
        val itemView: View = LayoutUtils.inflate(parent, "", R.layout.device_search_list, parent, false)
        // Holds the id to report if lookup fails: closeIcon first, then searchName once the icon
        // is found.
        var missingId = R.id.closeIcon
        val closeIcon = ViewBindings.findChildViewById(itemView, R.id.closeIcon) as ImageView?
        if (closeIcon != null) {
            missingId = R.id.searchName
            val searchName = ViewBindings.findChildViewById(itemView, R.id.searchName) as TextView?
            if (searchName != null) {
                ImageLabelBinding(itemView as ConstraintLayout, closeIcon, searchName, 1).let { binding ->
                    return SearchHistoryViewHolder(this, binding)
                }
            }
        }
        val resourceName = itemView.resources.getResourceName(missingId)
        // The message is the resource name of the first child view that could not be found.
        throw NullPointerException("" + resourceName)
    }
}
