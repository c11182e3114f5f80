package app.gmsapi

import android.os.Looper
import app.errors.StatusMapper

/** The settings of an API client: how failures are mapped and the looper its callbacks run on. */
class ApiSettings(@JvmField val mapper: StatusMapper, @JvmField val looper: Looper)
