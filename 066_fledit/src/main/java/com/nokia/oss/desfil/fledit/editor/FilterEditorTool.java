/*
 * Provides a tool window that edits one filter entity, with at most one window per entity. find
 * scans the opened top components for a FilterEditorTool whose entity equals the one given, and
 * open either brings that window forward or creates, opens and activates a new one.
 * getNodeFromEntity pins the entity, reads its filter data aspect, clones the filter, and builds
 * the editor tree for the filter's domain type. setNodeToEntity writes a clone of the edited
 * filter, its type and the window name back into the aspect, then unpins. Working on copies in
 * both directions keeps the stored filter and the edited tree from sharing objects.
 */
package com.nokia.oss.desfil.fledit.editor;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.desfil.flclie.agents.FilterDataAspect;
import com.nokia.oss.desfil.flclie.agents.FilterEntityKey;
import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desfil.flclie.visitors.CloneFilterVisitor;
import com.nokia.oss.desfil.fledit.editormodel.AbstractFilterNode;
import com.nokia.oss.desfil.fledit.editormodel.FilterEditorTreeNodeFactory;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNodeTool;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;

import java.awt.Image;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.util.HelpCtx;
import org.openide.util.Utilities;
import org.openide.windows.TopComponent;

/**
 * The top level node for a filter editing tool window.
 */
public class FilterEditorTool extends EditorTreeNodeTool implements HelpCtx.Provider {
    private static final Logger LOGGER = 
        Logger.getLogger(FilterEditorTool.class.getName());

    private static final String FILTER_EDITOR_ICON = 
        "com/nokia/oss/interfaces/uimodule/imagelibrary/objects/filter16.gif";

    /**
     * Loaded lazily and shared by every editor window.
     */
    private static Image myFilterEditorIcon;

    /**
     * Constructor for FilterEditorTool.
     */
    public FilterEditorTool() {
        super();
        // The icon must be loaded before setIcon below, or the first window would get a null icon.
        initializeEditorIcon();

        setName(Messages.getString("FilterEditorTool.title"));
        setIcon(myFilterEditorIcon);
    }

    private synchronized static void initializeEditorIcon() {
        if (myFilterEditorIcon == null) {
            myFilterEditorIcon = Utilities.loadImage(FILTER_EDITOR_ICON);
        }
    }

    /**
     * @see org.openide.util.HelpCtx.Provider#getHelpCtx()
     */
    public HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Alarm Filter Editor Help");
    }
    

    /**
     * Looks for and returns a FilterEditorTool for editing a specific filter.
     * @param filter The filter being edited.
     * @return The editor.
     */
    public static FilterEditorTool find(DomainEntity filter) {
        FilterEditorTool tool = null;
        TopComponent.Registry registry = TopComponent.getRegistry();
        Set toolSet = registry.getOpened();
        Iterator tools = toolSet.iterator();
        // Stops at the first match; with a null filter nothing matches and null is returned.
        while (tool == null && tools.hasNext()) {
            Object openTool = tools.next();
            if (openTool instanceof FilterEditorTool) {
                FilterEditorTool openFilter = (FilterEditorTool)openTool;
                DomainEntity filterEntity = openFilter.getDomainEntity();
                if (filter != null && filter.equals(filterEntity)) {
                    tool = openFilter;
                }
            }
        }        

        return tool;
    }

    /**
     * Opens a filter editor to edit a filter, or requests focus if alrady open.
     */
    public static void open(DomainEntity filter) {
        FilterEditorTool tool = find(filter);
        // No open editor: a new one is created, bound to the entity and activated. Any failure is
        // reported through ErrorManager rather than thrown.
        if (tool == null && filter != null) {
            try {
                tool = new FilterEditorTool();
                tool.setDomainEntity(filter);
                tool.setToolTipText(filter.getDisplayName());
                tool.open();
                tool.requestActive();
            } catch (Exception e) {
                ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
            }  
        } else if (tool != null) {
            // An existing editor is made visible and active instead of opening a duplicate.
            tool.requestVisible();
            tool.requestActive();
        } else {
            // Reached only when the filter is null and, so, no tool was found.
            LOGGER.log(Level.WARNING,
                "Either tool is null: {0} or filter is null: {1}", 
                new Object[] { tool, filter });
        }

    }

    /**
     * @see com.nokia.oss.desfil.fledit.gui.EditorTreeNodeTool#getNodeFromEntity(DomainEntity)
     */
    protected EditorTreeNode getNodeFromEntity(DomainEntity filterEntity) 
        throws AgentException, EntityDeletedException {
        AbstractFilterNode filterNode = null;

        // Snapshot parent as a tree of Java objects
        Pin pin = null;
        try {
            // The entity stays pinned while its aspect is read and is unpinned in the finally
            // block.
            pin = filterEntity.pin();
            FilterDataAspect data = (FilterDataAspect)
                filterEntity.getAspect("DESFIL_FilterDataAspect", pin);
            // The filter's type ID comes from the key of the filter-type entity and picks the
            // domain type that drives the node factory.
            String typeId = ((FilterEntityKey)data.getFilterType().getKey()).getFilterType();
    
            // Clone the filter nodes 
            Filter filter =  new CloneFilterVisitor().cloneFilter(data.getFilter());
            DomainEntityType entityMetadata = 
                DomainModel.getDefault().lookupDomainType(typeId);
            FilterEditorTreeNodeFactory factory = new FilterEditorTreeNodeFactory(entityMetadata);
            // A null parent makes the created node the root of the editor tree.
            filterNode = (AbstractFilterNode)factory.createNode(filter, null);
        } finally {
            filterEntity.unpin(pin);
        }
        return filterNode;
    }
    
    /**
     * @see com.nokia.oss.desfil.fledit.gui.EditorTreeNodeTool#setNodeToEntity(DomainEntity, EditorTreeNode)
     */
    protected void setNodeToEntity(DomainEntity filterEntity, EditorTreeNode node) 
        throws AgentException, EntityDeletedException {

        // Snapshot parent as a tree of Java objects
        if (node instanceof AbstractFilterNode) {
            AbstractFilterNode filterNode = (AbstractFilterNode)node;
            Pin pin = null;
            try {
                pin = filterEntity.pin();
                FilterDataAspect data = (FilterDataAspect)
                    filterEntity.getAspect("DESFIL_FilterDataAspect", pin);
                data.setFilter(
                    new CloneFilterVisitor().cloneFilter(filterNode.getFilter()));
                // The filter type is recorded as a DESFIL_Filter entity whose key carries -1 and
                // the node type's name.
                DomainEntityKey parentKey = new FilterEntityKey((long)-1, filterNode.getType().getName());
                DomainEntity parent = DomainEntity.instance("DESFIL_Filter", parentKey);
                data.setFilterType(parent);
                data.setFilterName(getEntityName());
            } finally {
                // Unpins only when pin() has succeeded.
                if (pin != null) {
                    filterEntity.unpin(pin);
                }
            }
        } else {
            // Only filter nodes can be saved; any other node type raises a ModelException.
            throw new ModelException(Messages.getString("FilterEditorTool.wrongNode"));
        }
    }
}
