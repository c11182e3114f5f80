package app.transaction

import events.SqlDriver
import transaction.BaseTransacter

/** A database on a [SqlDriver]. */
abstract class Transacter(driver: SqlDriver) : BaseTransacter(driver)
