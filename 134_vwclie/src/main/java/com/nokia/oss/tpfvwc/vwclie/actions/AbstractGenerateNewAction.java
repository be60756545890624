/*
 * Holds the shared authorization, naming and key rules for view-generation actions. It owns a
 * ViewGenerateDescriptor wizard, made in the constructor and exposed through
 * getViewGenerateDescriptor. Subclasses supply the default name and instance type. Private helpers
 * read a whole file into memory and fetch a folder's ViewItemValue from its cached data aspect.
 */
package com.nokia.oss.tpfvwc.vwclie.actions;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desexp.explor.AbstractCreateAndFocusO2MLAction;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;
import com.nokia.oss.tpfvwc.vwclie.model.ViewDataAspectImp;
import com.nokia.oss.tpfvwc.vwclie.wizard.ViewGenerateDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.logging.Logger;

import org.openide.nodes.Node;
import org.openide.util.Lookup;

public abstract class
  AbstractGenerateNewAction
  extends AbstractCreateAndFocusO2MLAction implements AuthorizableAction
{
  private static final String CLASSNAME = AbstractGenerateNewAction.class.getName();
  private ViewGenerateDescriptor myWizard = null;
  
  public AbstractGenerateNewAction()    
  {
    super();
    myWizard = new ViewGenerateDescriptor();
  }

  /**
   * Enabled only when an Authorizer is registered, that Authorizer approves this action, and
   * exactly one node is selected; with no Authorizer in the lookup the action stays disabled.
   */
  protected boolean enable(Node[] nodes)
  {
    Authorizer authorizer = Lookup.getDefault().lookup(Authorizer.class);
    boolean authorized = false;
    if (authorizer != null) {
      authorized = authorizer.authorize(this);
    }
    return (authorized) && (nodes.length == 1);
  }
  
  protected String getEntityType()
  {
    return "TPFVWC_View";
  }
  
  public String getObjectName()
  {
    return "NetworkView";
  }
  
  public String getOperationName()
  {
    return "create";
  }
  
  /**
   * Object and operation names are fixed as NetworkView and create, so both setters reject any
   * change and put the rejected value in the exception message.
   */
  public void setObjectName(String name)
  {
    throw new UnsupportedOperationException("name=" + name);
  }
  
  public void setOperationName(String name)
  {
    throw new UnsupportedOperationException("name=" + name);
  }

  private static final Logger getLogger()
  {
     return Logger.getLogger(AbstractGenerateNewAction.class.getPackage().getName());
  }

  
  protected DomainEntityKey makeKey(ClassDef clazz, String[] key)
  {
    throw new UnsupportedOperationException("clazz=" + clazz + " key=" + Arrays.asList(key));
  }
  
  /**
   * Sizes the array from file.length() and keeps reading into the remaining space until the array
   * is full or read returns -1. For example, a 10-byte file read as 6 and then 4 bytes ends with
   * offset 10. If the file ends after 7 bytes, offset stays below the length and an IOException is
   * thrown. The stream is closed in finally on every path.
   */
  private byte[] getBytesFromFile(File file) throws IOException 
  {
    InputStream is = null;
    byte[] bytes = null;
    try 
    {
      // Get the size of the file
      long length = file.length();

      // You cannot create an array using a long type.
      // It needs to be an int type.
      bytes = new byte[(int)length];
      
      // Read in the bytes
      int offset = 0;
      int numRead = 0;
      is = new FileInputStream(file);
      while (offset < bytes.length
             && (numRead=is.read(bytes, offset, bytes.length-offset)) >= 0) 
      {
          offset += numRead;
      }
      // Ensure all the bytes have been read in
      if (offset < bytes.length) 
      {
          throw new IOException("Could not completely read file "+file.getName());
      }
    }
    finally
    {
      if (is != null)
      {
        is.close();
      }
    }
    return bytes;  
  }
  
  private ViewItemValue createViewItemValue(DomainEntity viewFolder)  throws AgentException
  {    
    // The cast expects the cached aspect to be a ViewDataAspectImp; any other implementation
    // throws ClassCastException.
    ViewDataAspectImp dataAspect = (ViewDataAspectImp)viewFolder.getCachedAspect("TPFVWC_ViewDataAspect");
    return dataAspect.getViewItemValue();
  }
    
  protected abstract String getDefaultObjectName();
  
  protected abstract String getInstanceType();
  
  public ViewGenerateDescriptor getViewGenerateDescriptor()
  {
    return myWizard;
  }
}
