// Stand-in for the Flutter embedding (served by no registry here; Flutter is a host program): the
// type of a plugin an engine holds.
package io.flutter.embedding.engine.plugins;

public interface FlutterPlugin {
}
