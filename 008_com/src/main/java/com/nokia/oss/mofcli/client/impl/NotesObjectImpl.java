/*
 * A "Notes_Entity" body identified by a NotesKey; NotesEntityAgentImpl builds creation templates
 * from it and attaches aspects to it.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.mofcli.client.model.NotesAspect;
import com.nokia.oss.mofcli.client.model.NotesKey;

public class NotesObjectImpl extends DomainEntityBody implements NotesAspect {

    private static final long serialVersionUID = 8288118657365165213L;

    public NotesObjectImpl(NotesKey notesKey) {
        // This type string must match the one NotesEntityAgentImpl accepts for creation templates.
        super("Notes_Entity", notesKey);
    }

    /**
     * Returns a description of the notes entity.
     *
     * @return The description
     */
    @Override
    public String toString() {
        return "Notes";
    }
}
