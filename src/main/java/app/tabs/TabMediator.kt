package app.tabs

/** Ties a tab layout to a pager; [populateTabs] rebuilds every tab from the pager's adapter. */
interface TabMediator {
    fun populateTabs()
}
