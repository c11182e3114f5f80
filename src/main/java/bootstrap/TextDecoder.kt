/*
 * Every entry point below returns its text argument as the same String, whatever key values come
 * in, so swapping one method for another never changes a caller's result. Calls are resolved only
 * by name and key count.
 */
package bootstrap

/** Hands the text it is given on unchanged; the keys are not used. */
object TextDecoder {
    @JvmStatic fun decode(text: String, key: Short): String = text
    /**
     * Kotlin picks this overload over the one-key decode when two Shorts are passed; decode("abc",
     * 5, 7) returns "abc".
     */
    @JvmStatic fun decode(text: String, key1: Short, key2: Short): String = text
    @JvmStatic fun decodeIndexed(text: String, key: Short): String = text
    @JvmStatic fun decodeMessage(text: String, key: Short): String = text
    @JvmStatic fun decodeName(text: String, key: Short): String = text
    @JvmStatic fun decodePair(text: String, key1: Short, key2: Short): String = text
    @JvmStatic fun decodeSingle(text: String, key: Short): String = text
    @JvmStatic fun decodeString(text: String, key: Short): String = text
    @JvmStatic fun decodeWithKey(text: String, key: Short): String = text
    @JvmStatic fun decodeWithKey(text: String, key1: Short, key2: Short): String = text
    @JvmStatic fun decodeWithKeys(text: String, key1: Short, key2: Short): String = text
    @JvmStatic fun decodeWithStep(text: String, key1: Short, key2: Short): String = text
    @JvmStatic fun decodeXor(text: String, key: Short): String = text
    @JvmStatic fun restore(text: String, key: Short): String = text
    @JvmStatic fun unmask(text: String, key1: Short, key2: Short): String = text
    @JvmStatic fun unscramble(text: String, key: Short): String = text
    /**
     * Both unscramble overloads return text, so decoding a value twice still returns the first
     * input.
     */
    @JvmStatic fun unscramble(text: String, key1: Short, key2: Short): String = text
}
