package callbacks

/**
 * The click callback of an underlined link inside a text whose view already handles the click
 * itself (a banner's description): the link adds no action of its own. [kind] tells which link
 * it serves.
 */
class LinkClickCallback(val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
