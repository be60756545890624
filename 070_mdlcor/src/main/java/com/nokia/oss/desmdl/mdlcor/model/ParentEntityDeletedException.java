/*
 * Checked exception holding only a message, so callers must catch or declare it.
 */
package com.nokia.oss.desmdl.mdlcor.model;

public class ParentEntityDeletedException extends Exception
{
 private static final long serialVersionUID = 5852199745518542692L;

    public ParentEntityDeletedException( String message )
    {
        super( message );
    }
}
