/*
 * Carries an export state code, EXPORT_FINISHED or EXPORT_CANCELLED, whose boxed value is also
 * passed as the event source.
 */
package com.nokia.oss.tpftpt.tptmol.event;

import java.util.EventObject;

public class ExportEvent extends EventObject {

    public static final int EXPORT_FINISHED = 1;
    public static final int EXPORT_CANCELLED = 2;

    private static final long serialVersionUID = 1L;
    private int myId;

    public ExportEvent(int id) {
        super(id);
        myId = id;
    }

    public int getID() {
        return myId;
    }
}
