package app.sms

import android.os.IBinder

/** The SMS retriever service as seen through its binder [remote]. */
class SmsServiceProxy(@JvmField val remote: IBinder)
