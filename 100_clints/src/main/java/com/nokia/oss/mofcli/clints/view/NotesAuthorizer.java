package com.nokia.oss.mofcli.clints.view;

import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.cookies.NotesCookie;

/**
 * This class handles the authorization for the Explorer UI of Notes Tool.
 */
public class NotesAuthorizer {

    /**
     * Returns whether the user is authorized to open the Notes Tool.
     *
     * @param node the Service Registry Node
     * @return <code>true</code> if authorized to open the Notes Tool,
     * otherwise false
     */
    public boolean isAuthorized(ServiceRegistryNode node) {
        // Access is denied by default. A node without a NotesCookie is never authorized.
        boolean isAuthorized = false;
        NotesCookie cookie = getNotesCookie(node);

        if (cookie != null) {
            isAuthorized = cookie.isOperationAllowed();
        }
        return isAuthorized;
    }

    /**
     * Gets the Notes Cookie of the Service Registry Node.
     *
     * @param node the Service Registry Node
     * @return NotesCookie the notes cookie
     */
    private NotesCookie getNotesCookie(ServiceRegistryNode node) {
        return node.getCookie(NotesCookie.class);
    }
}
