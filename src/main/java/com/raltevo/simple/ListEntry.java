package com.raltevo.simple;

/**
 * An item of an {@link EntryList}.
 */
public class ListEntry {
}
