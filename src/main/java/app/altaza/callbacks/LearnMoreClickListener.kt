package app.altaza.callbacks

import android.view.View
import androidx.navigation.Navigation

class LearnMoreClickListener(private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Every click looks up the navigation controller of the clicked view the same way.
        Navigation.findNavController(view).popBackStack()
    }
}
