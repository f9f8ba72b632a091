package com.raltevo.simple;

/**
 * A node that keeps its parent, as {@link ResultInfo} extends it.
 */
public class InfoNode {
    public final InfoNode parent;

    public InfoNode(InfoNode parent) {
        this.parent = parent;
    }
}
