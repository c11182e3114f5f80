package app.lifecycle2

import androidx.lifecycle.LifecycleOwner as y_2
import compose.LifecycleOwnerLocal
import compose.StaticLocal

abstract class LifecycleOwnerProvider {
    companion object {
        // Compose에서 사용하는 LocalLifecycleOwner를 안전하게 리플렉션을 통해 가져옴
        val localLifecycleOwner: LifecycleOwnerLocal = runCatching {

            // 1. y_2 클래스의 ClassLoader를 사용해서 AndroidCompositionLocals_androidKt 클래스를 로드함
            val classLoader = y_2::class.java.classLoader
            // A missing loader, class or method, or a failing invoke, is caught by runCatching.
            // These cases fall back to the throwing MISSING local.
            val clazz = classLoader!!.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")

            // 2. getLocalLifecycleOwner 메서드를 찾음
            val getter = clazz.getMethod("getLocalLifecycleOwner")

            // 3. 메서드에 Deprecated 어노테이션이 붙어 있으면 무시
            if (getter.annotations.any { it is Deprecated }) {
                // A deprecated getter is treated as absent, so the fallback is used.
                return@runCatching null
            }

            // 4. 메서드를 static으로 호출하여 결과를 LifecycleOwnerLocal로 캐스팅
            getter.invoke(null) as? LifecycleOwnerLocal
        }.getOrNull() ?: StaticLocal(MissingLocalLifecycleOwner.MISSING)
        // 5. 실패할 경우 기본값으로 MISSING 사용
    }
}
