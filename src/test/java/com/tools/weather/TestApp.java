package com.tools.weather;

import org.robolectric.shadows.ShadowProcess;

/**
 * The host's part of starting the app under Robolectric: Android gives the app process its own
 * pid, which App reads its process name from (the JVM runs under the package's name, see
 * stubs/host/bin/java).
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        // Set before super.onCreate, which reads the process name through this pid.
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        super.onCreate();
    }
}
