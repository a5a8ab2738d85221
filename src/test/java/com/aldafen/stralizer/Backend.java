/*
 * Starts BackendServer at most once per JVM, keyed on the stralizer.api property: once it holds a
 * loopback address, later calls return it unchanged. Both the API and maps properties get the
 * server's address, which ApiClient reads on its next client request.
 */
package com.aldafen.stralizer;

import java.io.File;

import backend.BackendServer;

/**
 * Starts the backend replacement (stubs/backend) once per test JVM on this machine and points the
 * app's address settings at it.
 */
public final class Backend {

    /**
     * Values the tests send to sign in and compare with what the app stores.
     */
    public static final String CODE = "a7c4e2b1d9f0";
    public static final String KEY = "ak_3f9b1c7e5d2a4860";
    public static final String EMPTY_CODE = "b81d6f03e5a2";

    private Backend() {
    }

    /**
     * Synchronized so that two callers in one JVM cannot both find the property unset and start
     * two servers.
     */
    public static synchronized String start() throws java.io.IOException {
        String url = System.getProperty("stralizer.api");
        if (url == null || !url.startsWith("http://127.0.0.1")) {
            // The data path is relative, so tests must run with the project root as working
            // directory.
            url = BackendServer.start(new File("stubs/backend/data"), 0).getBaseUrl();
            System.setProperty("stralizer.api", url);
            System.setProperty("stralizer.maps", url);
        }
        return url;
    }
}
