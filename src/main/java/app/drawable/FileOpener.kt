package app.drawable

import java.io.File

/** Opens a file as data of one type ([getDataClass]) and closes that data again. */
interface FileOpener {
    fun open(imageUrl: File): Any

    fun close(obj: Any)

    fun getDataClass(): Class<*>
}
