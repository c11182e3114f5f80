package app.webview

import android.view.View
import android.widget.TextView
import app.binding.DeviceSpeedTestBinding
import app.binding.SpeedTestBinding
import app.binding.WebViewBinding
import com.pelvatix.homeapp.R

// Mode 0 updates the web view progress bar; any other mode shows the value on the speed test views.
class ProgressBinder(private val progress: Int, private val platformId: Int) : Function1<Any, Unit> {
    override fun invoke(binding: Any) {
        when (platformId) {
            0 -> {
                // Throws ClassCastException if mode 0 receives anything other than a
                // WebViewBinding.
                binding as WebViewBinding
                // The bar is hidden at 100; nothing here makes it visible again.
                binding.progressBar.progress = progress; if (progress == 100) { binding.progressBar.visibility = View.GONE }
            }
            else -> {
                binding as SpeedTestBinding
                binding.activeDevices.findViewById<TextView>(R.id.value)!!.text = progress.toString()
                val secondary = binding.resultLayout
                // The result panel binding is rebuilt from its root view on every call.
                DeviceSpeedTestBinding.bind(secondary.root).activeDevices.findViewById<TextView>(R.id.value)!!.text = progress.toString()
            }
        }
    }
}
