package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import javax.swing.JComponent;

/**
 * Where a popup of the object status view opens: the component and the point in it.
 */
public class ObjectStatusEventData {

    private final JComponent source;
    private final int x;
    private final int y;

    public ObjectStatusEventData(JComponent source, int x, int y) {
        this.source = source;
        this.x = x;
        this.y = y;
    }

    public JComponent getSource() {
        return source;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
