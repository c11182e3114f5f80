package connection

/** A shared marker type of the objects that parse a server's responses; it declares nothing of its own. */
interface ResponseParser
