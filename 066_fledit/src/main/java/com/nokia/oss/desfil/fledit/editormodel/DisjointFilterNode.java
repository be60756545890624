package com.nokia.oss.desfil.fledit.editormodel;

import com.nokia.oss.desfil.flclie.filter.ConjointFilter;
import com.nokia.oss.desfil.flclie.filter.DisjointFilter;
import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desfil.fledit.actions.AddFilterToCompositeIndexAction;
import com.nokia.oss.desfil.fledit.editor.DisjointView;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNodeView;
import com.nokia.oss.desfil.fledit.util.PropertiesHandler;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;

import java.util.MissingResourceException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An editor tree node for DisjointFilters, i.e. an editor model of the <b>or</b> operation of filter patterns.
 */
public class DisjointFilterNode extends CompositeFilterNode {
    private EditorTreeNodeView myGui = null;
    /**
     * The logger for this class.
     */
    private static final Logger LOGGER = Logger.getLogger(DisjointFilterNode.class.getName());

    public DisjointFilterNode(DomainEntityType type, DisjointFilter filter, CompositeFilterNode parent, boolean displayFlag) {
        super(type, filter, parent, displayFlag);
    }

    public DisjointFilterNode(DomainEntityType type, DisjointFilter filter, CompositeFilterNode parent) {
        super(type, filter, parent);
    }

    public void addItemsToPopup(javax.swing.JPopupMenu menu) {
        // A separator is added only when the menu already holds items, so an empty menu never
        // starts with one.
        if (menu.getComponentCount() != 0) {
            menu.add(new javax.swing.JPopupMenu.Separator());
        }
        // The new child of this "or" node is always a ConjointFilter. The action is added
        // directly, without a help ID.
        menu.add(new AddFilterToCompositeIndexAction(
                Messages.getString("DisjointFilterNode.add"),
                new ConjointFilter(),
                this));
        super.addItemsToPopup(menu);
    }

    /**
     * Built once and cached. Unlike the conjoint view, its open state is not set here.
     */
    public EditorTreeNodeView getEditorTreeNodeView() {
        if (myGui == null) {
            DisjointView gui = new DisjointView();
            gui.setEditorTreeNode(this);
            myGui = gui;
        }
        return myGui;
    }

    /**
     * Retrieves the help ID for the given attribute if available.
     *
     * @param attributeType is the attribute for which the help ID is retrieved.
     * @param className     is the class for which the help ID is retrieved.
     * @return the help ID string, or null if it is missing
     */
    public String getHelpId(AttributeType attributeType, Class className) {
        // The lookup key is the attribute name plus ".helpID", e.g. "size" gives "size.helpID". A
        // missing key is logged, and null is returned instead of an exception.
        String attrName = attributeType.getName();
        String helpID = null;
        try {

            helpID = PropertiesHandler.getMessage(className, attrName.concat(".helpID"));
        } catch (MissingResourceException mre) {
            LOGGER.log(Level.WARNING, "HelpID is missing for attribute: {0}", attrName);
        }
        return helpID;
    }
}
