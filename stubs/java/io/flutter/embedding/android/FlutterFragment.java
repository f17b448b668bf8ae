/*
 * Stand-in for the Flutter embedding (io.flutter:flutter_embedding), which no registry here
 * serves. Written from the app's calls; only the members the app uses. There is no Flutter
 * engine and no Dart code: a Flutter screen is a plain page naming its route, and a call made on
 * a method channel (invokeMethod, as the Dart side would make it) reaches the handler set on it.
 */
package io.flutter.embedding.android;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineGroup;
import io.flutter.embedding.engine.FlutterEngineGroupCache;

/**
 * A Flutter screen. On attach it makes an engine from the group cached under the
 * "cached_engine_group_id" argument and lets configureFlutterEngine set up its channels; its view
 * is a plain page naming the "initial_route" argument. With
 * "should_automatically_handle_on_back_pressed", back reaches popSystemNavigator, as it would
 * from the root of the Dart navigator.
 */
public class FlutterFragment extends Fragment {
    private FlutterEngine engine;
    private OnBackPressedCallback backCallback;

    @Nullable
    public FlutterEngine getFlutterEngine() {
        return engine;
    }

    /** Sets up a new engine before the Dart side runs; subclasses register their channels here. */
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Bundle args = getArguments() != null ? getArguments() : Bundle.EMPTY;
        String groupId = args.getString("cached_engine_group_id");
        FlutterEngineGroup group = FlutterEngineGroupCache.getInstance().get(groupId);
        if (group == null) {
            throw new IllegalStateException("No FlutterEngineGroup is cached under '" + groupId + "'");
        }
        engine = group.createAndRunEngine();
        configureFlutterEngine(engine);
        if (args.getBoolean("should_automatically_handle_on_back_pressed", false)) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    popSystemNavigator();
                }
            };
            requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : Bundle.EMPTY;
        TextView page = new TextView(requireContext());
        page.setGravity(Gravity.CENTER);
        page.setTextColor(Color.DKGRAY);
        page.setText("Flutter: " + args.getString("initial_route", "/"));
        String mode = args.getString("flutterview_transparency_mode", TransparencyMode.opaque.name());
        if (TransparencyMode.valueOf(mode) == TransparencyMode.opaque) page.setBackgroundColor(Color.WHITE);
        return page;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (backCallback != null) backCallback.remove();
        if (engine != null) engine.destroy();
        engine = null;
    }

    /**
     * Leaves the Flutter screen: back goes on to the activity's other handlers. Returns true, as
     * the back press was handled.
     */
    public boolean popSystemNavigator() {
        if (backCallback != null) backCallback.setEnabled(false);
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
        if (backCallback != null) backCallback.setEnabled(true);
        return true;
    }

    // The host activity hands these on for the Dart side and its plugins; there are none here.

    public void onPostResume() {
    }

    public void onUserLeaveHint() {
    }

    public void onTrimMemory(int level) {
    }

    public void onNewIntent(@NonNull Intent intent) {
    }
}
