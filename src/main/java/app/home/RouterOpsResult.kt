/*
 * Pairs a router operation's result payload with the type of operation it came from, with value
 * equality over both.
 */
package app.home

class RouterOpsResult(val data: Any?, val routerOpsType: RouterOpsType) {
    /** The router operation a result belongs to. */
    enum class RouterOpsType { RESTART, SPEED_TEST, OTHERS }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouterOpsResult) return false

        // data is compared with its own equals, so payload equality depends on the runtime type of
        // data; two nulls are equal.
        if (data != other.data) return false
        if (routerOpsType != other.routerOpsType) return false

        return true
    }

    override fun hashCode(): Int {
        // Null data hashes to 0, matching the null case in equals.
        var result = data?.hashCode() ?: 0
        result = 31 * result + routerOpsType.hashCode()
        return result
    }

    override fun toString(): String {
        return "RouterOpsResult(data=$data, routerOpsType=$routerOpsType)"
    }

}
