package app.sms

/** Parcel helpers of the SMS retriever calls. */
object ParcelSupport {
    /** The class loader parcelables of these calls are read with. */
    @JvmField
    val marker: ClassLoader? = ParcelSupport::class.java.classLoader
}
