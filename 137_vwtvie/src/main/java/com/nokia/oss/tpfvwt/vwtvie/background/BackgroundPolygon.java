/*
 * Polygon used for backgrounds whose foreground and background colour setters swap roles once
 * construction has finished. The copy and stream constructors keep this type when a polygon is
 * copied or read.
 */
package com.nokia.oss.tpfvwt.vwtvie.background;

import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.graphic.IlvPolygon;
import ilog.views.io.IlvInputStream;
import ilog.views.io.IlvOutputStream;
import ilog.views.io.IlvReadFileException;

import java.awt.Color;
import java.io.IOException;

public class BackgroundPolygon extends IlvPolygon {

    // Workaround for the problem with setBackground called from IlvPolygon constructor
    private boolean myInitialized = true;

    public BackgroundPolygon(IlvPoint[] points) {
        super(points, false, true, true);
    }

    public BackgroundPolygon(BackgroundPolygon clone) {
        super(clone);
    }

    public BackgroundPolygon(IlvInputStream input) throws IlvReadFileException {
        super(input);
    }

    public IlvGraphic copy() {
        return new BackgroundPolygon(this);
    }

    public void setForeground(Color color) {
        if (myInitialized) {
            super.setBackground(color);
        } else {
            super.setForeground(color);
        }
    }

    public void setBackground(Color color) {
        if (myInitialized) {
            super.setForeground(color);
        } else {
            super.setBackground(color);
        }
    }

    public void write(IlvOutputStream output) throws IOException {
        super.write(output);
    }
}
