package com.raltevo.simple;

/** The event that counts as the app's main action; reaching it also reports xh_main. */
public class MainEvent {
    public String name;

    public MainEvent(String name) {
        this.name = name;
    }
}
