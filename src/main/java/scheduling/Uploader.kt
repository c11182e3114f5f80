package scheduling

import persistence.EventStore

/** Sends the events of [eventStore] to their backends. */
class Uploader(val eventStore: EventStore)
