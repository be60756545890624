package com.nokia.oss.desmdl.mdlcor.impl;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;

import org.openide.filesystems.FileObject;
import org.openide.nodes.Sheet;

public abstract class ResourceInfo extends AbstractInfo
{

  public static final String      KIND  = "kind";
  public static final String      AGENT = "agent";

  /**
   * Every resource must carry a kind. Subclasses check their own required attributes after this
   * constructor.
   */
  protected ResourceInfo(FileObject file)
	throws LookupException
  {
	super(file);
	verifyAttributeExists(KIND);
  }

  /**
   * Returns the kind of this resource, e.g. instance. Each resource should return a valid kind string, which
   * corresponds to the kind attribute of the for the meta data.
   * 
   * @return the kind of this resource
   */
  public String getKind()
  {
	return getAttribute(KIND);
  }

  /**
   * Default implementation, everything is valid.
   */
  public String getState()
  {
	// Null means the resource is valid.
	return null;
  }

  /**
   * The agent attribute is only mandatory for instance, interface and lifecycle resources.
   * 
   * @return agent for this resource.
   */
  public String getAgent()
  {
	return getAttribute(AGENT);
  }

  protected void defineProperties(final Sheet.Set set)
	throws ModelException
  {
	super.defineProperties(set);
	// Appends the agent property after the inherited ones. The getter is passed by name, so
	// renaming getAgent requires changing this string.
	addPropertyToSet(set, AGENT, "getAgent", String.class);
  }
}
