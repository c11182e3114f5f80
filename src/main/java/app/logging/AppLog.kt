package app.logging

/** Where the parental control repository writes how long its calls took. */
object AppLog {
    @JvmField
    val logger = Logger2("ParentalControlRepositoryImpl")
}
