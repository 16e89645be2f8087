package io.flutter.embedding.android;

import android.app.Activity;

/**
 * Stand-in for the Flutter engine's activity: the engine is a host, not rebuilt here.
 */
public class FlutterActivity extends Activity {}
