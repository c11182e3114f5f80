package address

/** The contact-us row of an address list and the action its click runs. */
class ContactUsRow(val action: ContactUsAction)
