package xa

/** Holder of the default result handler of a multiple-permissions request (does nothing more). */
object b_2 {
    @JvmField
    val V: (Map<String, Boolean>) -> Unit = { }
}
