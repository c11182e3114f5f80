package source

/** The key of a media period: the same type as [PeriodId]. */
typealias PeriodKey = PeriodId
