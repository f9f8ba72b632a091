/*
 * An InfoNode child with a name, label, numeric code and message. The parent goes to the
 * superclass, and all four fields stay mutable.
 */
package com.raltevo.simple;

public class ResultInfo extends InfoNode {
    public String label;
    public int code;
    public String name;
    public String message;

    public ResultInfo(InfoNode parent, String name, String label, int code, String message) {
        super(parent);
        this.label = label;
        this.code = code;
        this.name = name;
        this.message = message;
    }
}
