/*
 * Mutable holder for a named, typed rectangle, with its x and y position plus width and height,
 * all set by the constructor.
 */
package com.raltevo.simple;

public class ConfigParams {
    public String name;
    public int type;
    public int x;
    public int y;
    public int width;
    public int height;

    public ConfigParams(String name, int type, int x, int y, int width, int height){
        this.name = name;
        this.type = type;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
