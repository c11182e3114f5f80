package source

/** What media data a load brings: the same type as [LoadData]. */
typealias MediaData = LoadData
