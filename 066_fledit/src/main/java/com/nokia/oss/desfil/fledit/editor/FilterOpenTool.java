package com.nokia.oss.desfil.fledit.editor;

import com.nokia.oss.desfil.flclie.agents.FilterDataAspect;
import com.nokia.oss.desfil.flclie.agents.FilterEntityKey;
import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.flclie.visitors.CloneFilterVisitor;
import com.nokia.oss.desfil.fledit.editormodel.AbstractFilterNode;
import com.nokia.oss.desfil.fledit.editormodel.FilterEditorTreeNodeFactory;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.desfil.fledit.gui.OpenTreeNodeTool;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;

import java.awt.Image;
import java.util.Iterator;
import java.util.Set;

import org.openide.ErrorManager;
import org.openide.util.HelpCtx;
import org.openide.util.Utilities;
import org.openide.windows.TopComponent;

/**
 * Filter editor tool.
 */
public class FilterOpenTool extends OpenTreeNodeTool {
  private static final String FILTER_EDITOR_ICON =
      "com/nokia/oss/interfaces/uimodule/imagelibrary/objects/filter16.gif";
  /**
   * Shared by every instance; loaded at most once, on the first construction, by
   * initializeEditorIcon.
   */
  private static Image myFilterEditorIcon;
  /**
   * Passed to the node factory, so this editor builds its tree without the enable check box.
   */
  private static final boolean DISPLAY_ENABLE = false;

  /**
   * Constructs the Filter Open Tool and sets its name and icon.
   */
  public FilterOpenTool() {
    super();
    // The icon has to be loaded before setIcon below, or the first tool created would get a null
    // icon.
    initializeEditorIcon();
    setName("Event Filter Editor");
    setIcon(myFilterEditorIcon);
  }

  /**
   * Loads the Filter Editor icon.
   */
  private static synchronized void initializeEditorIcon() {
    // The method is synchronized on the class, so tools constructed at the same time still load
    // the image only once.
    if (myFilterEditorIcon == null) {
      myFilterEditorIcon = Utilities.loadImage(FILTER_EDITOR_ICON);
    }
  }

  /**
   * Returns the default help context.  This method should be overriden to return the appropriate
   * help context, for example a filter editor module help 
   * "mondtools,Opening Alarm Filter Editor Help"
   * @return the help context
   */
  public HelpCtx getHelpCtx () {
    return new HelpCtx("mondtools,Opening Alarm Filter Editor Help");
  }

  /**
   * Searches for an open filter for the entity passed.
   * @param filter The domain entity of the filter to find.
   * @return The filter open tool for the filter passed in, or null if none.
   */
  public static OpenTreeNodeTool find(DomainEntity filter) {
    OpenTreeNodeTool tool = null;
    // Only opened top components are searched. The loop stops at the first FilterOpenTool whose
    // entity equals the given one.
    TopComponent.Registry registry = TopComponent.getRegistry();

    // find the filter editor to open
    Set toolSet = registry.getOpened();
    // search the filter editors for the given filter
    for(Iterator tools = toolSet.iterator(); tool == null && tools.hasNext();) {
      Object openTool = tools.next();

      if(openTool instanceof FilterOpenTool) {
        OpenTreeNodeTool openFilter = (OpenTreeNodeTool)openTool;
        DomainEntity filterEntity = openFilter.getDomainEntity();

        // A null filter never matches, so find(null) returns null and open(null) always builds a
        // new tool.
        if(filter != null && filter.equals(filterEntity))
          tool = openFilter;
      }
    }

    return tool;
  }

  /**
   * Open the filter editor for filter passed. Create it if necessary
   * @param filter The filter entity to open.
   */
  public static void open(DomainEntity filter) {
    // An editor already open for an equal entity is reused, so open() never creates a second one
    // that find() would locate.
    OpenTreeNodeTool tool = find(filter);

    // create the filter editor if necessary
    if(tool == null) {
      // Any failure while creating or opening the editor is reported through the ErrorManager and
      // is not rethrown to the caller.
      try {
        tool = new FilterOpenTool();
        tool.setDomainEntity(filter);
        tool.setToolTipText(tool.getEntityName());

        // display the filter editor
        tool.open();
        tool.requestActive();
      } catch (Exception ie) {
        ErrorManager.getDefault().notify(ErrorManager.ERROR, ie);
      }
    } else { // display the previously used filter editor
      // A reused editor may be hidden behind other windows, so it is made visible before it is
      // activated.
      tool.requestVisible();
      tool.requestActive();
    }
  }

  /**
   * Loads the Filter from the Domain Entity, make a clone to so edits do not go back to the domain
   * model.  Using the DomainEntity set in setDomainEntity.
   * @return The EditorTreeNode for the Filter being displayed
   * @throws AgentException   Any exception from the agent if the Filter Entity could not be found
   * @throws EntityDeletedException  If the Filter has been deleted other than through this tool
   */
  protected EditorTreeNode getNodeFromEntity(DomainEntity filterEntity)
          throws AgentException, EntityDeletedException {
    AbstractFilterNode filterNode = null;
    Pin pin = null;

    try {
      // The pin is released in finally even if the aspect lookup, the clone or the node creation
      // throws. If pin() itself throws, unpin receives null.
      pin = filterEntity.pin();

      // get the filter from the default attribute
      FilterDataAspect data = (FilterDataAspect)filterEntity.getAspect(
                 "DESFIL_FilterDataAspect", pin);
      // The key of the filter type names the domain type whose metadata drives the node factory.
      String typeId = ((FilterEntityKey)data.getFilterType().getKey()).getFilterType();
      // The clone means edits in the editor change only this copy, not the filter stored in the
      // entity's aspect.
      Filter filter = new CloneFilterVisitor().cloneFilter(data.getFilter());
      DomainEntityType entityMetadata = DomainModel.getDefault().lookupDomainType(typeId);
      // create the composite filter for this data domain
      FilterEditorTreeNodeFactory factory = 
        new FilterEditorTreeNodeFactory(entityMetadata, DISPLAY_ENABLE);
      // The root node gets no parent composite; every other node has one.
      filterNode = (AbstractFilterNode)factory.createNode(filter, null);
    } finally {
      filterEntity.unpin(pin);
    }
    return filterNode;
  }

}
