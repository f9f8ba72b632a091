package com.raltevo.simple;

/** The report SDK's settings: its host (null for the built-in one), its switch and its settings. */
public class AppConfig {
    public String baseUrl;
    public Settings settings;
    public boolean enabled;
}
