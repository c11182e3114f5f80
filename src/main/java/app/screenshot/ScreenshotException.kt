package app.screenshot

/** A screenshot could not be made. */
class ScreenshotException(message: String) : Exception(message)
