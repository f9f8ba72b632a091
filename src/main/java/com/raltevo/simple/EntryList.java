/*
 * A LinkedList holding ListEntry elements that adds no behavior.
 */
package com.raltevo.simple;

import java.util.LinkedList;

public class EntryList extends LinkedList<ListEntry> {
}
