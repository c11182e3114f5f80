package crashlytics

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import java.util.concurrent.atomic.AtomicReference

/** Stands for the native crash component until it is loaded; [component] holds it once it is. */
class NativeComponentProxy {
    val component = AtomicReference<CrashlyticsNativeComponent?>(null)
}
