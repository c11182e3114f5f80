package app.altaza.callbacks

import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.za_2

class LearnMoreClickListener(private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Every click hands the clicked view to za_2 the same way.
        za_2.a(view).popBackStack()
    }
}
