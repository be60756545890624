package com.nokia.oss.monfmt.fmthlp.selection;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;

import java.util.EventObject;

import org.openide.windows.TopComponent;

/**
 * The event is send to {@link EntitySelectionListener} if the global selection
 * maintains in the Framework has been changed.
 */
public class EntitySelectionEvent extends EventObject {

  /**
   * Create an instance of EntitySelectionEvent
   * @param tool The top component has been activated.
   * @param selection The set of entities has been selected.
   */
  public EntitySelectionEvent(final TopComponent tool, final EntitySet selection) {
    // The tool also becomes the event source, so getSource() returns the same object as getTool().
    super(tool);
    mySelection = selection;
    myTool = tool;
  }

  /**
   * The top component which has been activated and so selection of entities are changed.
   * @return The top component.
   */
  public TopComponent getTool() {
    return myTool;
  }

  /**
   * The new selection of entities.
   * @return The new selection of entities.
   */
  public EntitySet getSelection() {
    return mySelection;
  }

  /**
   * The type of the entities which are selected in the new selection.
   * @return The type of the entities which are selected in the new selection.
   */
  public DomainEntityType getType() {
    // Delegates to the selection, so this throws if the event was built with a null selection.
    return mySelection.getType();
  }

  // PRIVATE

  private transient EntitySet mySelection;
  private TopComponent myTool;

  private static final long serialVersionUID = 1L;

}
