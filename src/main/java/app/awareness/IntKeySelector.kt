package app.awareness

/** A function that gives the number an item is ordered by; [ToIntMapper] truncates it to Int. */
typealias IntKeySelector = (Nothing) -> Any?
