package com.nokia.oss.tpfvis.visimp.util.imp;

/**
 * A point of a view file, in the view file's own coordinates.
 */
public class Position {

    public int x;
    public int y;

    public Position(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public String toString() {
        return "(" + x + "," + y + ")";
    }
}
