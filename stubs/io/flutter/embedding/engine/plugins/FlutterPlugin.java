/*
 * Stand-in for the Flutter engine's FlutterPlugin (the engine is not rebuilt): a plugin object the
 * engine attaches, handing it the application context and the binary messenger its channels use.
 */
package io.flutter.embedding.engine.plugins;

import android.content.Context;

import unnamed.v4;

public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    final class FlutterPluginBinding {
        private final Context applicationContext;
        private final v4 binaryMessenger;

        public FlutterPluginBinding(Context applicationContext, v4 binaryMessenger) {
            this.applicationContext = applicationContext;
            this.binaryMessenger = binaryMessenger;
        }

        public Context getApplicationContext() {
            return this.applicationContext;
        }

        public v4 getBinaryMessenger() {
            return this.binaryMessenger;
        }
    }
}
