package xa

/** Result callback of one permission's request: the state reads its status again. */
class e_2(private val state: f_2) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        state.refresh()
    }
}
