package service

import android.os.IBinder
import binder.ServiceProxy

/** The remote service of a [ServiceClient]. */
class RemoteService(remote: IBinder, descriptor: String) : ServiceProxy(remote, descriptor)
