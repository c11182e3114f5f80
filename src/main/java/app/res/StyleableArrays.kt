package app.res

/** Attribute arrays read from styled views. */
object StyleableArrays {
    /** The attributes of an emoji-aware edit text; index 14 is its "emojiReplaceStrategy"-style enabled flag. */
    @JvmField
    val editTextAttrs: IntArray = androidx.appcompat.R.styleable.AppCompatTextView
}
