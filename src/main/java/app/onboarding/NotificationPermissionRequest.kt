package app.onboarding

import android.os.Build
import com.pelvatix.homeapp.app.appstart.getstarted.GetStartedFragment
import compat.ColorHolder
import coroutines.delay
import java.util.concurrent.TimeUnit

// Waits two seconds, then on Android 13 and later asks for the notification permission if it is not granted yet.
suspend fun requestNotificationPermission(fragment: GetStartedFragment) {
    delay(TimeUnit.SECONDS.toMillis(2))
    // POST_NOTIFICATIONS is requested only from API 33, and only when the check returns something
    // other than 0, the granted value.
    if (Build.VERSION.SDK_INT >= 33 &&
        ColorHolder.checkSelfPermission(fragment.requireContext(), "android.permission.POST_NOTIFICATIONS") != 0
    ) {
        fragment.permissionLauncher.launch(arrayOf("android.permission.POST_NOTIFICATIONS"))
    }
}
