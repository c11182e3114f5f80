package app.lifecycle2

// LocalLifecycleOwner가 없을 때 예외를 던지는 기본값 lambda
class MissingLocalLifecycleOwner : () -> Nothing {
    /**
     * Returns Nothing, so any read with no provided owner fails immediately.
     */
    override fun invoke(): Nothing {
        throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
    }

    companion object {
        // 싱글톤 형태로 제공하여 재사용 가능
        val MISSING = MissingLocalLifecycleOwner()
    }
}
