package com.raltevo.simple;

/** The report SDK's per-app settings; the app sets none. */
public class Settings {
}
