package com.raltevo.simple;

/**
 * Builds the data binding mapper's error messages: a fixed text followed by the value received.
 */
public final class MessageFormatter {

    private MessageFormatter() {
    }

    public static String format(String message, Object value) {
        return message + value;
    }
}
