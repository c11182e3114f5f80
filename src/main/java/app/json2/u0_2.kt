package app.json2

/** Appends a string to a builder as a JSON string literal: quoted, with quotes, backslashes and control characters escaped. */
object u0_2 {
    @JvmStatic
    fun a(builder: StringBuilder, value: String) {
        builder.append('"')
        for (ch in value) {
            when (ch) {
                '"' -> builder.append("\\\"")
                '\\' -> builder.append("\\\\")
                '\n' -> builder.append("\\n")
                '\r' -> builder.append("\\r")
                '\t' -> builder.append("\\t")
                '\b' -> builder.append("\\b")
                '\u000C' -> builder.append("\\f")
                else -> if (ch < ' ') builder.append(String.format("\\u%04x", ch.code)) else builder.append(ch)
            }
        }
        builder.append('"')
    }
}
