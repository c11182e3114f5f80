package httpcore

import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom as takeUrlFrom

/** Points [builder] at [url], the endpoint text of the app's configuration. */
fun takeFrom(builder: URLBuilder, url: String): URLBuilder = builder.takeUrlFrom(url)

/** Points this URL at [path], the endpoint text of the app's configuration. */
fun URLBuilder.setPath(path: String): URLBuilder = takeUrlFrom(path)
