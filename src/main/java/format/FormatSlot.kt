package format

/** Where a sample reader puts the format of the stream it reads; empty until one is read. */
class FormatSlot
