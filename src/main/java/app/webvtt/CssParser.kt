/*
 * Splits a WebVTT STYLE block into tokens. parseNextToken skips white space and slash-star
 * comments, then returns a run of identifier characters or else one single character such as a
 * brace. Each step moves the reader past what it read, and the builder is cleared and reused for
 * every identifier.
 */
package app.webvtt

import app.media.ByteReader
import java.util.regex.Pattern

/** Reads the tokens of a WebVTT STYLE block; [buffer] holds the block and [builder] the token read. */
class CssParser {
    @JvmField
    val builder = StringBuilder()

    @JvmField
    val buffer = ByteReader()

    companion object {
        @JvmField
        val VOICE_PATTERN: Pattern = Pattern.compile("\\[voice=\"([^\"]*)\"\\]")

        // Group 1 is the number, with an optional fraction, and group 2 is the unit: '1.5em' gives
        // 1.5 and em, and '.5px' also matches, while '12.' and '12pt' do not.
        @JvmField
        val FONT_SIZE_PATTERN: Pattern = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$")

        /** Skips white space and comments. */
        @JvmStatic
        fun skipWhitespaceAndComments(input: ByteReader) {
            var skipping = true
            while (input.bytesLeft() > 0 && skipping) {
                skipping = skipWhitespace(input) || skipComment(input)
            }
        }

        /** The next identifier, or the next single delimiter character; null at the end of the block. */
        @JvmStatic
        fun parseNextToken(input: ByteReader, builder: StringBuilder): String? {
            skipWhitespaceAndComments(input)
            if (input.bytesLeft() == 0) {
                return null
            }
            val identifier = parseIdentifier(input, builder)
            if (identifier.isNotEmpty()) {
                return identifier
            }
            // When nothing identifier-like comes next, one byte is taken as a character: for
            // '{color' the first call returns '{' and the next call returns 'color'.
            return input.readUnsignedByte().toChar().toString()
        }

        /** The identifier at the position (letters, digits, '#', '-', '.', '_'), possibly empty. */
        @JvmStatic
        fun parseIdentifier(input: ByteReader, builder: StringBuilder): String {
            builder.setLength(0)
            var position = input.position
            val limit = input.limit
            while (position < limit) {
                // Bytes are read in place without moving the reader; a byte of 0x80 or above turns
                // negative and maps to a char outside every range below, so it ends the
                // identifier.
                val c = input.data[position].toInt().toChar()
                if (c in 'A'..'Z' || c in 'a'..'z' || c in '0'..'9' || c == '#' || c == '-' || c == '.' || c == '_') {
                    position++
                    builder.append(c)
                } else {
                    break
                }
            }
            input.skipBytes(position - input.position)
            return builder.toString()
        }

        private fun skipWhitespace(input: ByteReader): Boolean {
            if (input.bytesLeft() == 0) return false
            return when (input.data[input.position].toInt().toChar()) {
                '\t', '\r', '\n', '\u000c', ' ' -> {
                    input.skipBytes(1)
                    true
                }
                else -> false
            }
        }

        private fun skipComment(input: ByteReader): Boolean {
            var position = input.position
            var limit = input.limit
            val data = input.data
            if (position + 2 <= limit && data[position++] == '/'.code.toByte() && data[position++] == '*'.code.toByte()) {
                while (position + 1 < limit) {
                    val skipped = data[position++].toInt().toChar()
                    if (skipped == '*' && data[position].toInt().toChar() == '/') {
                        position++
                        limit = position
                    }
                }
                input.skipBytes(limit - input.position)
                return true
            }
            return false
        }
    }
}
