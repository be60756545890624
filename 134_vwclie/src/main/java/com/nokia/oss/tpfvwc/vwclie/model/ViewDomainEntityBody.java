/*
 * Builds the entity body for items of the "TPFVWC_View" entity type. Construction failures of type
 * ModelException are rethrown as IllegalStateException. Each entity maps to a service registry
 * path: view or folder, chosen by whether it supports the contents aspect. Its display name comes
 * from the data aspect's "name" attribute.
 */
package com.nokia.oss.tpfvwc.vwclie.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.tpfvwc.vwclie.view.ViewDataAspect;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityKey;

import org.openide.ErrorManager;

public class ViewDomainEntityBody extends DomainEntityBody
{
  private static final long serialVersionUID = 1L;

  public static final String VIEW_ENODE =
    "TPFVWC_View/View";
  public static final String FOLDER_ENODE =
    "TPFVWC_View/ViewFolder";

  public static ViewDomainEntityBody instance(DomainEntityKey key)
    throws IllegalArgumentException, IllegalStateException
  {
    ViewDomainEntityBody body = null;
    try {
      body = new ViewDomainEntityBody(key);
    }
    catch(ModelException e) {
      // The original ModelException is kept as the cause and added as an annotation, so the error
      // manager can still report it.
      IllegalStateException state = getIllegalStateException(e);
      state.initCause(e);
      ErrorManager.getDefault().annotate(state, e.getMessage());
      throw state;
    }
    return body;
  }//end factory method instance

  static protected IllegalStateException getIllegalStateException(ModelException e)
  {
    return new IllegalStateException(e.getLocalizedMessage());
  }//end method getIllegalStateException

  ViewDomainEntityBody(DomainEntityKey key)
    throws IllegalArgumentException
  {
    super("TPFVWC_View", key);
  }//end ctor

  public String getServiceRegistryPath()
  {
    ViewEntityKey key = (ViewEntityKey)getKey();
    String path;
    try {
      // An entity with the contents aspect is a view. A failed check is reported and falls back to
      // the folder path.
      path = isAspectSupported("TPFVWC_ViewContentsAspect")
        ? VIEW_ENODE : FOLDER_ENODE;
    }
    catch(ModelException e) {
      ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
      path = FOLDER_ENODE;
    }//end try catch
    // Dots in the key type become hyphens. For example, a view whose type is "a.b.C" gets
    // "TPFVWC_View/View/a-b-C".
    return path + "/" + key.getType().replace('.', '-');
  }//end method getServiceRegistryPath

  public String getDisplayName()
    throws EntityDeletedException, AgentException
  {
    ViewDataAspect aspect = (ViewDataAspect)getAspect(
      "TPFVWC_ViewDataAspect");
    return aspect.getAttributeValue("name").
      toString();
  }//end method getDisplayName
}//end class ViewDomainEntityBody
