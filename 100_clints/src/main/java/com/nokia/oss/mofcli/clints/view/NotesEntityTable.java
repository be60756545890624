package com.nokia.oss.mofcli.clints.view;

import com.nokia.oss.desexp.explor.table.EntityTable;
import com.nokia.oss.desexp.explor.table.EntityTableModel;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollator;

/**
 * A table used to display Notes for an object. It has columns for all
 * Attributes (configured to be displayed) for a Notes entity type.
 *
 */
public class NotesEntityTable extends EntityTable {
    private static final long serialVersionUID = 5923336932786494656L;

    /**
     * The same string names the Notes entity type and the folder from which the popup actions are
     * read.
     */
    private static final String NOTES_TOOL_DELETE_ACTIONS = "Notes_Entity";
    private static final int LAST_MODIFIED_DATE_COLUMN_INDEX = 0;

    /**
     * Construct an entity table for an entity type, which is led by a model
     * view controller.
     *
     * @param model - The model
     */
    public NotesEntityTable(EntityTableModel model) {
        super(model);
        setPopupSupport(new NotesPopupSupport(NOTES_TOOL_DELETE_ACTIONS));
    }
    
    /**
     * Sets the sorting to last modified date column for the table model
     */
    public void sortAndFilter () {	
        EntityTableModel model = (EntityTableModel) this.getModel();
        DomainEntityType domainEntityType = model.getType ();
        EntityCollator collator = new EntityCollator(domainEntityType);
        // Sorting relies on column 0 of the model being the last-modified date column. Reordering
        // the model columns changes the sort key.
        AttributeType type = model.getColumnType(LAST_MODIFIED_DATE_COLUMN_INDEX);
        String aspect = type.getAspectType ().getName ();
        String attribute = type.getName();
        collator.addAttribute(aspect, attribute, false);
        model.setCollator(collator);
    }
}
