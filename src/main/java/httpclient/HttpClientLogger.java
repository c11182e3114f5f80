/*
 * Module logger handler whose no-argument constructor uses the prefix "HttpClient: " with a set
 * holding only ModuleLoggerLevel.ALL, while the other constructor passes any name and levels
 * straight through.
 */
package httpclient;

import com.pelvatix.vz_common_mw_lib.logger.module.ModuleLoggerLevel;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class HttpClientLogger extends ModuleLoggerHandler {
    public HttpClientLogger() {
        super("HttpClient: ", SetsKt.setOf(ModuleLoggerLevel.ALL));
    }

    public HttpClientLogger(String moduleName, Set levels) {
        super(moduleName, levels);
    }
}
