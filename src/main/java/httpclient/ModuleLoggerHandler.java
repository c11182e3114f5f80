package httpclient;

import java.util.Set;

/**
 * A module's log handler: the prefix its messages carry and the levels it lets through.
 */
public class ModuleLoggerHandler {
    public final String moduleName;
    public final Set levels;

    public ModuleLoggerHandler(String moduleName, Set levels) {
        this.moduleName = moduleName;
        this.levels = levels;
    }
}
