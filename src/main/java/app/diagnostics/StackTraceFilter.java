/*
 * Declares one operation that maps an array of stack trace elements to another array.
 */
package app.diagnostics;

public interface StackTraceFilter {

    StackTraceElement[] filter(StackTraceElement[] elements);

}
