// Stand-in for the Flutter embedding (served by no registry here; Flutter is a host program): an
// engine that runs no Dart code and only keeps the plugins added to it.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.plugins.PluginRegistry;

public class FlutterEngine {
    private final PluginRegistry plugins = new PluginRegistry();

    public PluginRegistry getPlugins() {
        return plugins;
    }
}
