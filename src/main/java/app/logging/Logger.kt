package app.logging

import logging.TaggedLogger

/** The app's logger type: [logging.Logger]. */
typealias Logger = logging.Logger

/** A logger writing lines tagged [tag]. */
fun Logger(tag: String): Logger = TaggedLogger(tag)
