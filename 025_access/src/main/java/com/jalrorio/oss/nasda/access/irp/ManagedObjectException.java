/*
 * The base class for managed-object exceptions; it records the MOLite involved and passes the
 * cause to ChainedException.
 */
package com.jalrorio.oss.nasda.access.irp;

import com.jalrorio.oss.nasda.access.irp.impl.ChainedException;
import com.jalrorio.oss.nasda.access.model.MOLite;

public class ManagedObjectException extends ChainedException {
    private final MOLite myMOLite;
    
    
    private static final long serialVersionUID = 1L;

    public ManagedObjectException(MOLite m, Throwable cause) {
        super(cause); 
        this.myMOLite = m;
    }
    public MOLite getMOLite() {
        return myMOLite;
    }
    
    @Override
    public String getMessage() {
        // The message shows only the MOLite, for example "mo: null" when none was given, and
        // leaves out the cause's message.
        return "mo: " + myMOLite;
    }
}
