package statemap

import java.util.concurrent.CopyOnWriteArrayList

/** The registered instances of a service, in registration order; safe to read while another thread adds. */
class EventQueue2 : CopyOnWriteArrayList<Any?>()
