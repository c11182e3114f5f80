package httpcore

/** The request methods under their upper-case names: the same object as [http.RequestMethod]. */
typealias HttpMethods = http.RequestMethod
