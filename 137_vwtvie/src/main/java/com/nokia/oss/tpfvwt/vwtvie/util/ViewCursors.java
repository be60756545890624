/*
 * Creates custom cursors from platform-specific PNG images and caches each one by name. getCursor
 * builds the image path from the name and a Mac, Unix or other-platform suffix. It then asks the
 * AWT toolkit for a cursor whose hot spot comes from getHotSpot. The plain HashMap is only used
 * inside the synchronized getCursor.
 */
package com.nokia.oss.tpfvwt.vwtvie.util;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.util.HashMap;
import java.util.Map;

import org.openide.util.Utilities;

/**
 * <br>
 * Purpose  : Factory for cursors that are not on a standard Java VM.
 * </br>
 */
public class ViewCursors {


    public static final String LINK_PORT_CURSOR = "link_port_cursor";
    public static final String ROTATE_CURSOR = "rotate_cursor";
    public static final String SELECT_ROTATE_CURSOR =
        "select_rotate_cursor";
    
    private static Map theCursors = new HashMap(2);

    /**
     * For example, ROTATE_CURSOR on Windows loads tools/rotate_cursor_win.png under the image
     * library path. A name whose image can't be loaded throws IllegalArgumentException and is not
     * cached, so the next call tries again.
     */
    public synchronized static Cursor getCursor(String name) {
        Cursor c = (Cursor) theCursors.get(name);
        if (c == null) {
            Image im = null;
            StringBuffer filename =
                new StringBuffer("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/");
            filename.append(name);
            // 4096 identifies Mac OS
            if (Utilities.getOperatingSystem() == Utilities.OS_MAC) {
                filename.append("_mac");
            } else if (Utilities.isUnix()) {
                filename.append("_motif");
            } else {
                filename.append("_win");
            }
            filename.append(".png");
            im = Utilities.loadImage(filename.toString());
            if (im == null) {
                throw new IllegalArgumentException(name);
            }
            c =
                    Toolkit.getDefaultToolkit().createCustomCursor(im, getHotSpot(name),
                                                                   name);
            theCursors.put(name, c);
        }
        return c;
    }

    private static Point getHotSpot(String name) {
        Point p = null;
        

        // The three named cursors share hot spot (9, 9). Any other name gets (1, 1).
        if (name.equals(ViewCursors.LINK_PORT_CURSOR)) {
            p = new Point(9, 9);
        } else if (name.equals(ViewCursors.ROTATE_CURSOR)) {
            p = new Point(9, 9);
        } else if (name.equals(ViewCursors.SELECT_ROTATE_CURSOR)) {
            p = new Point(9, 9);
        } else {
            p = new Point(1, 1);
        }
        return p;
    }

}
