/*
 * Launches the Flutter engine and UI through FlutterActivity, adding nothing.
 */
package com.galmetra.eltigg.qvepyec;

import io.flutter.embedding.android.FlutterActivity;

public final class MainActivity extends FlutterActivity {}
