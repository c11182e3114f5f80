package results

/**
 * The choice a version policy made: the versions it saw and [selection] (0 neither, -1 the local
 * one, 1 the remote one); [kind] is the policy's own tag.
 */
class ErrorHolder(val kind: Int) {
    var localVersion: Int = 0
    var remoteVersion: Int = 0
    var selection: Int = 0
}
