/*
 * Clones a template filter and inserts the copy into a composite filter node, either right after a
 * given sibling or at the end. It then moves keyboard focus to the new child's component. Agent
 * failures during insertion are reported through the error manager instead of being thrown.
 */
package com.nokia.oss.desfil.fledit.actions;

import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.flclie.visitors.CloneFilterVisitor;
import com.nokia.oss.desfil.fledit.editormodel.CompositeFilterNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.openide.ErrorManager;

/**
 * Action for adding a copy of a filter to a composite.
 * 
 */
public class AddFilterToCompositeIndexAction extends AbstractAction {
    private Filter myTemplate;
    private CompositeFilterNode myParent;
    /**
     * Optional sibling that the copy is inserted after; null means the copy is appended at the
     * end.
     */
    private Filter myIndex;
    
    public AddFilterToCompositeIndexAction(String name, Filter template, CompositeFilterNode parent) {
        this(name, template, null, parent);
    }
    
    public AddFilterToCompositeIndexAction(String name, Filter template, Filter index, CompositeFilterNode parent) {
        super(name);
        myTemplate = template;
        myIndex = index;
        myParent = parent;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent actionEvent) {
        try {
            myParent.getEditorTreeNodeView().expand();
            Filter newFilter = insertClonedFilter();
            if (myIndex != null) {
                // The copy goes one slot after the sibling; a sibling at position 2 puts the copy
                // at 3.
                myParent.add(myParent.getIndexOfChild(myIndex) + 1, newFilter);
            } else {
                myParent.add(newFilter);
            }

            // The new filter's position is looked up again because it depends on which add branch
            // ran. The children array is indexed with that position, so both must follow the same
            // order.
            EditorTreeNode[] children = myParent.getChildren();
            children[myParent.getIndexOfChild(newFilter)].getEditorTreeNodeView().getJComponent().grabFocus();
        } catch (AgentException agentException) {
            ErrorManager.getDefault().notify(ErrorManager.ERROR, agentException);
        }
    }

    /**
     * Returns a fresh copy from CloneFilterVisitor, so the template itself never enters the
     * composite and can be reused for later inserts.
     */
    Filter insertClonedFilter() {
        return new CloneFilterVisitor().cloneFilter(myTemplate);
    }
}
