package address

/** The contact-us action of an address list: kind 0 belongs to the address dialog, any other kind to the address screen (host). */
class ContactUsAction(val kind: Int, val host: Any)
