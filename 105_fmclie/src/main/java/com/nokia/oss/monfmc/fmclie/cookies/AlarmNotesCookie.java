/*
 * Answers whether the notes operation is allowed by handing a new AlarmOperationAuthorizer to the
 * Authorizer service found in the default Lookup.
 */
package com.nokia.oss.monfmc.fmclie.cookies;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desser.serreg.cookies.NotesCookie;
import com.nokia.oss.monfmc.fmclie.alarmauthorizer.AlarmOperationAuthorizer;

import org.openide.util.Lookup;

public class AlarmNotesCookie implements NotesCookie {

    public boolean isOperationAllowed() {
        return getAuthorizer().authorize(new AlarmOperationAuthorizer());
    }

    /**
     * The service is looked up again on every call rather than being cached in a field.
     */
    private Authorizer getAuthorizer() {
        return Lookup.getDefault().lookup(Authorizer.class);
    }
}
