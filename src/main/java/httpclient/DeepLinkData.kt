package httpclient

/** The common library's logger of plain lines: the same type as [logging.Logger]. */
typealias DeepLinkData = logging.Logger
