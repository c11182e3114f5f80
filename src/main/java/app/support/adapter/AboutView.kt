package app.support.adapter

import android.view.LayoutInflater
import app.binding.RecyclerContainerBinding
import com.pelvatix.homeapp.app.about.model.About
import com.pelvatix.homeapp.app.about.view.fragment.AboutFragment

/**
 * The About screen: it makes its binding ([getBindingFactory]), fills the list of app and device
 * facts ([loadAboutItems]) and shows them in the binding's list ([setUpRecyclerView]).
 */
interface AboutView {
    fun getBindingFactory(): (LayoutInflater) -> RecyclerContainerBinding

    fun loadAboutItems(binding: RecyclerContainerBinding)

    /** Shows [items] in the binding's list; a click on a row goes to the screen. */
    fun setUpRecyclerView(binding: RecyclerContainerBinding, items: ArrayList<About>?) {
        binding.recyclerView.adapter = SupportListAdapter(items.orEmpty(), this as AboutFragment)
    }
}
