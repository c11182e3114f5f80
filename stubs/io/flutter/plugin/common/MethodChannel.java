// Stand-in for the Flutter plugin API (served by no registry here; Flutter is a host program): the
// channel between Dart and Java; here only the way an answer to a call goes back.
package io.flutter.plugin.common;

public class MethodChannel {
    /** Receives the answer to one method call. */
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
