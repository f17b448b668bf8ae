/*
 * Keeps one FlutterEngineGroup, built from the given Context, in the process-wide
 * FlutterEngineGroupCache under a fixed id. initialize adds it only when absent, so repeated calls
 * reuse the same group, and clear removes the entry.
 */
package it.hype.app.flutter

import android.content.Context
import io.flutter.embedding.engine.FlutterEngineGroup
import io.flutter.embedding.engine.FlutterEngineGroupCache

class FlutterManager(
    private val context: Context
) {

    fun initialize() {
        if (!FlutterEngineGroupCache.getInstance().contains(ENGINE_ID)) {
            FlutterEngineGroupCache
                .getInstance()
                .put(
                    ENGINE_ID,
                    FlutterEngineGroup(context)
                )
        }
    }

    fun clear() {
        FlutterEngineGroupCache
            .getInstance()
            .remove(ENGINE_ID)
    }

    companion object {
        private const val ENGINE_ID = "MAIN_ENGINE_GROUP"
    }
}
