package wififragments

/** The screens of the first-use flows, each with its screen id. */
enum class FtueScreens(val screenId: Int) {
    /** The home network protection screen. */
    hnpScreen(8)
}
