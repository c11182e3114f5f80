package tracks

/**
 * Hands out the ids of the tracks of a stream: each [nextId] moves to the next id, starting at
 * [firstTrackId] and stepping by [trackIdIncrement]. [formatId] is the id as text, prefixed with
 * the program number when there is one.
 */
class TrackIdGenerator(
    private val programNumber: Int,
    private val firstTrackId: Int,
    private val trackIdIncrement: Int,
) {
    constructor(firstTrackId: Int, trackIdIncrement: Int) : this(Int.MIN_VALUE, firstTrackId, trackIdIncrement)

    private var currentId = Int.MIN_VALUE

    var formatId: String = ""
        private set

    val trackId: Int
        get() {
            checkInitialized()
            return currentId
        }

    fun nextId() {
        currentId = if (currentId == Int.MIN_VALUE) firstTrackId else currentId + trackIdIncrement
        formatId = if (programNumber != Int.MIN_VALUE) "$programNumber/$currentId" else currentId.toString()
    }

    /** Throws while no id has been handed out. */
    fun checkInitialized() {
        check(currentId != Int.MIN_VALUE) { "generateNewId() must be called before retrieving ids." }
    }
}
