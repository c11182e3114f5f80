package topology

/** How the network topology is shown; [instance] is the one the screens read. */
class TopologyConfig {
    /** The topology view mode; 0 until set. */
    var mode: Int = 0

    companion object {
        @JvmStatic
        val instance = TopologyConfig()
    }
}
