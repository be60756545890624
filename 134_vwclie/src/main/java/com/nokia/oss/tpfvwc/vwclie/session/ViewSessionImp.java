/*
 * Forwards each client view request to a remote view session bean and returns its result. Every
 * public method follows the same path: log the arguments, get a new remote session from
 * resolveViewSession, make one remote call, turn checked failures into AgentException through
 * SessionManager with a message key and arguments, and close the session in a finally block. The
 * only shared state is the cached home object and the static logger. A few failures are only
 * reported to the ErrorManager, and the method then returns its default value, usually null.
 */
package com.nokia.oss.tpfvwc.vwclie.session;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.OptimisticLockingException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.util.CachingEntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.tpfvis.visirp.FolderKey;
import com.nokia.oss.tpfvis.visirp.JVTViewSession;
import com.nokia.oss.tpfvis.visirp.JVTViewSessionHome;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;
import com.nokia.oss.tpfvis.visirp.ViewKey;
import com.nokia.oss.tpfvwc.vwclie.model.ViewEntityKeyImp;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityKey;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.ObjectNotFoundException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssIllegalStateException;
import javax.oss.OssResyncRequiredException;
import javax.oss.OssSetException;
import javax.rmi.PortableRemoteObject;

import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.ErrorManager;
import org.openide.util.Lookup;

/**
 * Used to access the server side session API call.
 */
public class ViewSessionImp implements ViewSession  {

  /**
   * Static and not final, so setLogger swaps the logger for every instance at once.
   */
  private static Logger LOGGER = Logger.getLogger(ViewSessionImp.class.getName());

  /**
   * Home of the server side view session, resolved lazily on first use.
   */
  private JVTViewSessionHome                myJVTViewSessionHome = null;

  /**
   * Create a new ViewSessionImp.
   */
  ViewSessionImp() {}

  /**
   * @see ViewSession#deleteViewItemsByKeys
   */
  @Override
  public void deleteViewItemsByKeys(ViewEntityKey[] viewKeys)
      throws AgentException {

    // The guard means the argument list is only built when FINE logging is on.
    if (LOGGER.isLoggable(Level.FINE)) {
      Collection viewKeyColl = Arrays.asList(viewKeys);
      LOGGER.fine("ViewSession.deleteViewItemsByKeys( " +
                       viewKeyColl + " )");
    }

    JVTViewSession jvtViewSession =  null;
    try {
      // Only keys whose wrapped item key is non-null are sent: three view keys, one wrapping null,
      // give a two-element array.
      List<ViewItemKey> keys = new ArrayList<ViewItemKey>(0);
      // Each element is cast to ViewEntityKeyImp, so any other ViewEntityKey implementation fails
      // with ClassCastException.
      for (ViewEntityKey viewKey: viewKeys) {
        ViewItemKey viewItemKey = ((ViewEntityKeyImp)viewKey).getViewItemKey();
        if (viewItemKey != null)
          keys.add(viewItemKey);
      }
      ViewItemKey[] keyarray = new ViewItemKey[keys.size()];
      keys.toArray(keyarray);
      // A new remote session is created for each call and closed in the finally block below;
      // sessions are never reused across calls.
      jvtViewSession = resolveViewSession();
      jvtViewSession.deleteViewItemsByKeys(keyarray);
      LOGGER.fine("View items deleted");

    } catch (RemoteException remoteExc) {
      // The host comes from the netbeans.apphost system property and becomes the message argument
      // for the connection failure.
      SessionManager.throwAgentException("RemoteException",
              new Object[]{System.getProperty("netbeans.apphost")}, remoteExc);

    } catch (OssIllegalStateException stateExc) {
      SessionManager.throwAgentException("OssIllegalStateException_key",
          new Object[]{ Arrays.asList(viewKeys) }, stateExc);

    } catch (OssIllegalArgumentException argExc) {
      // An invalid argument is only reported at INFORMATIONAL level, so the delete returns
      // normally with nothing thrown.
      ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, argExc);

    } finally {
      // This runs on every path, including when resolveViewSession failed and the session is still
      // null.
      SessionManager.closeSession(jvtViewSession);
    }
  }

  /**
   * @see ViewSession#getRootFolderKey
   */
  @Override
  public ViewEntityKey getRootFolderKey()
      throws AgentException {

    LOGGER.fine("ViewSession.getRootFolderKey()");

    FolderKey rootFolderKey =  null;
    JVTViewSession jvtViewSession =  null;


    try {
      jvtViewSession =  resolveViewSession();
      rootFolderKey = jvtViewSession.getRootFolderKey();
      LOGGER.fine("RootfolderKey=" + rootFolderKey.toString());

    } catch (RemoteException remoteExc) {
      SessionManager.throwAgentException("RemoteException",
              new Object[]{System.getProperty("netbeans.apphost")}, remoteExc);

    } finally {
      SessionManager.closeSession(jvtViewSession);
    }
    // The key is wrapped after the finally block, so the session is already closed; the wrapping
    // goes through the overridable factory.
    return createViewEntityKeyImp(rootFolderKey);

  }

  /**
   * @see ViewSession#getViewItemsByKeys
   */
  @Override
  public ViewItemValue[] getViewItemsByKeys(ViewEntityKey[] viewKeys,
                                            String[]     attributes)
      throws AgentException {

    if (LOGGER.isLoggable(Level.FINE)) {
      Object[] params = new Object[]{Thread.currentThread().getName(),Arrays.asList(viewKeys), Arrays.asList(attributes) };
      LOGGER.log(Level.FINE, "Thread {0} getViewItemsByKeys( {1}, {2} )",
                            params);
    }

    // Same filtering as in deleteViewItemsByKeys, but done before any session is opened, so a bad
    // cast fails without any remote work.
    List<ViewItemKey> keys = new ArrayList<ViewItemKey>(0);
    for (int i=0; i< viewKeys.length; i++)
    {
		ViewEntityKeyImp viewKey = (ViewEntityKeyImp)viewKeys[i];
		
        ViewItemKey viewItemKey = viewKey.getViewItemKey();
        if (viewItemKey != null)
        {
          keys.add(viewItemKey);
        }
        
    }
   
    ViewItemKey[] keyarray = new ViewItemKey[keys.size()];
    keys.toArray(keyarray);
    
    
    ViewItemValue[] viewItemValues = null;
    JVTViewSession jvtViewSession = null;
    try {

      jvtViewSession = resolveViewSession();

      // The values come back in whatever order and count the server returns for the filtered keys;
      // the requested attributes are passed through unchanged.
      viewItemValues = jvtViewSession.getViewItemsByKeys( keyarray, attributes);

      if (LOGGER.isLoggable(Level.FINE))
         LOGGER.fine("Thread " + Thread.currentThread().getName() + " getViewItemsByKeys returned "+Arrays.asList(viewItemValues));

    } catch (RemoteException remoteExc) {
      SessionManager.throwAgentException("RemoteException",
              new Object[]{System.getProperty("netbeans.apphost")}, remoteExc);

    } catch (OssIllegalArgumentException illegalExc) {
      // The full original key list, including keys that were filtered out, becomes the message
      // argument.
      SessionManager.throwAgentException("IllegalArgumentException_key", 
          new Object[]{Arrays.asList(viewKeys)}, illegalExc);
      
    } finally {
      SessionManager.closeSession(jvtViewSession);
    }

    return viewItemValues;
  }



  /**
   * @see ViewSession#getViewItemsByTemplate
   */
  @Override
  public EntityBodyIterator getViewItemsByTemplate(ViewItemValue template,
                                             String[] attrNames)
      throws AgentException {

    if (LOGGER.isLoggable(Level.FINE)) {
      LOGGER.fine("ViewSession.getViewItemsByTemplate( " +
                       template.toString() + ", " +
                       Arrays.asList(attrNames).toString() + " )");
    }

    CachingEntityBodyIterator itr = null;
    JVTViewSession jvtViewSession =  null;

    try {
      // The caching wrapper is built inside the try, before the finally block closes the session
      // that produced the server iterator.
      jvtViewSession =  resolveViewSession();
      /*************
        * Wrap the iterator with a caching iterator, which copies and caches
        * the data.
        ********/
      itr = new CachingEntityBodyIterator(createViewEntityBodyIterator(template, attrNames, jvtViewSession));
      if (LOGGER.isLoggable(Level.FINE))
        LOGGER.fine("Iterator=" + itr.toString());

    } catch (ObjectNotFoundException notFoundExc) {
      SessionManager.throwAgentException("ObjectNotFoundException",
        new Object[]{}, notFoundExc);
    } 
    catch (RemoteException remoteExc) {
      SessionManager.throwAgentException("RemoteException",
              new Object[]{System.getProperty("netbeans.apphost")}, remoteExc);

    } 
    catch (OssIllegalArgumentException illegalArgExc) {
      SessionManager.throwAgentException("IllegalArgumentException",
        new Object[]{}, illegalArgExc);
    }
    finally {
      SessionManager.closeSession(jvtViewSession);
    }
    return itr;
  }
  
  /*** 
   * This the factory method to create the iterator over the view items
   * matching the template.
   */
  protected ViewEntityBodyIterator createViewEntityBodyIterator(
      ViewItemValue template, 
      String[] attrNames, 
      JVTViewSession jvtViewSession) 
      throws 
      OssIllegalArgumentException, ObjectNotFoundException, RemoteException{
    // Protected so that a subclass can supply a different iterator; it receives the session that
    // the caller opened and closes.
    return new ViewEntityBodyIterator(jvtViewSession.getViewItemsByTemplate(template, attrNames));
  }

  /**
   * @see ViewSession#makeViewItemValue
   */
  @Override
  public ViewItemValue makeViewItemValue(String classType)
      throws AgentException {

    // FINEST rather than FINE, so value creation stays out of ordinary debug logs.
    if (LOGGER.isLoggable(Level.FINEST)) {
      LOGGER.finest("Thread " + Thread.currentThread().getName()+" ViewSession.makeviewItemValue( " +
                classType + " )");
    }

    ViewItemValue created =  null;
    JVTViewSession jvtViewSession =  null;

    try {
      jvtViewSession =  resolveViewSession();
      created = jvtViewSession.makeViewItemValue(classType);

      if (LOGGER.isLoggable(Level.FINEST)) {
        LOGGER.finest("Thread " + Thread.currentThread().getName() + " Created object instance " + created.toString());
      }

    } catch (RemoteException remoteExc) {
      SessionManager.throwAgentException("RemoteException",
              new Object[]{System.getProperty("netbeans.apphost")}, remoteExc);

    } catch (OssIllegalArgumentException illegalArgExc) {
      // The class type that was asked for becomes the message argument for both argument and
      // creation failures.
      SessionManager.throwAgentException("IllegalArgumentException_value",
              new Object[]{classType}, illegalArgExc);

    } catch (CreateException createExc) {
      SessionManager.throwAgentException("CreateException_value",
              new Object[]{classType}, createExc);

    } finally {
      SessionManager.closeSession(jvtViewSession);
    }
    return created;
  }

  /**
   * @see ViewSession#makeViewItemKey
   */
  @Override
  public ViewItemKey makeViewItemKey(String classType)
      throws AgentException {

    if (LOGGER.isLoggable(Level.FINEST)) {
      LOGGER.finest("ViewSession.makeviewItemKey( " +
                classType + " )");
    }

    ViewItemKey vs =  null;
    JVTViewSession jvtViewSession =  null;

    try {
      jvtViewSession =  resolveViewSession();
      // Same pattern as makeViewItemValue, except that the server builds a key rather than a
      // value.
      vs = jvtViewSession.makeViewItemKey(classType);

      if (LOGGER.isLoggable(Level.FINEST)) {
        LOGGER.finest("Created object key instance " + vs.toString());
      }

    } catch (RemoteException remoteExc) {
      SessionManager.throwAgentException("RemoteException",
              new Object[]{System.getProperty("netbeans.apphost")}, remoteExc);

    } catch (OssIllegalArgumentException illegalArgExc) {
      SessionManager.throwAgentException("IllegalArgumentException_value",
              new Object[]{classType}, illegalArgExc);

    } catch (CreateException createExc) {
      SessionManager.throwAgentException("CreateException_value",
          new Object[]{classType}, createExc);

    } finally {
      SessionManager.closeSession(jvtViewSession);
    }
    return vs;
  }

  /**
   * @see ViewSession#setViewItemByValue
   */
  @Override
  public ViewItemValue setViewItemByValue(ViewItemValue viewItemValue)
      throws AgentException, OssResyncRequiredException {

    if (LOGGER.isLoggable(Level.FINE)) {
      LOGGER.fine("Thread " + Thread.currentThread().getName()+ " ViewSession.setViewItemByValue( " +
                viewItemValue.toString() + " )");
    }

    ViewItemValue updated = null;
    JVTViewSession jvtViewSession = null;
    try {
      jvtViewSession = resolveViewSession();
      // The server returns the stored value, which the caller should use in place of the one
      // passed in. OssResyncRequiredException is not caught here, so it reaches the caller.
      updated = jvtViewSession.setViewItemByValue(viewItemValue);
      LOGGER.fine("Thread " + Thread.currentThread().getName()+ " ViewItem " + updated+" set.");


    } catch (ObjectNotFoundException notFoundExc) {
      // A missing item is only reported, and the method returns null instead of throwing.
      ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, notFoundExc);

    } catch (RemoteException remoteExc) {
      SessionManager.throwAgentException("RemoteException",
              new Object[]{System.getProperty("netbeans.apphost")}, remoteExc);

    } catch (OssIllegalArgumentException illegalArgExc) {
      // The message gets both the value and the server's localized reason.
      SessionManager.throwAgentException("updateIllegalArgumentException_value",
          new Object[]
               { viewItemValue, illegalArgExc.getLocalizedMessage() }, 
               illegalArgExc);

    } catch (OssSetException setExc) {
      SessionManager.throwAgentException("SetException_value",
          new Object[]{viewItemValue}, setExc);

    } catch (OssIllegalStateException illegalStateExc) {
      SessionManager.throwAgentException("IllegalStateException_value",
          new Object[]{ viewItemValue }, illegalStateExc);

    } finally {
      SessionManager.closeSession(jvtViewSession);
    }
    return updated;
  }

  /**
   * @see ViewSession#createViewItemByValue
   */
  @Override
  public ViewEntityKey createViewItemByValue(ViewItemValue viewItemValue)
      throws AgentException {
    if (LOGGER.isLoggable(Level.FINE)) {
      LOGGER.fine("Thread " + Thread.currentThread().getName()+ " ViewSession.createViewItemByValue( " +
                viewItemValue.toString() + " )");
    }

    ViewItemKey viKeyCreated = null;
    JVTViewSession jvtViewSession = null;

    try {
      jvtViewSession = resolveViewSession();
      // The server returns the new item's key, which is wrapped through createViewEntityKeyImp
      // once the session is closed.
      viKeyCreated = jvtViewSession.createViewItemByValue(viewItemValue);
      LOGGER.fine("Thread " + Thread.currentThread().getName()+ " Created "+viKeyCreated);
      

    } catch (RemoteException remoteExc) {
      SessionManager.throwAgentException("RemoteException",
              new Object[]{System.getProperty("netbeans.apphost")}, remoteExc);

    } catch (OssIllegalArgumentException illegalExc) {
      SessionManager.throwAgentException(
          "createIllegalArgumentException_value",
          new Object[]
               {viewItemValue, illegalExc.getLocalizedMessage()},
               illegalExc);


    } finally {
      SessionManager.closeSession(jvtViewSession);
    }
    
    return createViewEntityKeyImp(viKeyCreated);
  }
  
  /**
   * The single place where server keys become client keys; root folder keys and created item keys
   * both pass through it, so a subclass can change both.
   */
  protected ViewEntityKeyImp createViewEntityKeyImp(ViewItemKey viKeyCreated) {
    return new ViewEntityKeyImp(viKeyCreated);
  }

  /**
   * @see ViewSession#getStateMap()
   */
  @Override
  public Map<String,Set<String>> getStateMap() 
  throws AgentException {

    if (LOGGER.isLoggable(Level.FINE)) {
      LOGGER.fine("Thread"+Thread.currentThread().getName()+"ViewSession.getStateMap()");
    }

    JVTViewSession jvtViewSession = null;
    Map<String,Set<String>> mappedValues = null;

    try {
      jvtViewSession =  resolveViewSession();
      // The map comes straight from the server, with no copy or change.
      mappedValues = jvtViewSession.getStateMap();

      LOGGER.fine("Thread " + Thread.currentThread().getName()+ " MappedValues : "+mappedValues);

    } catch (RemoteException remoteExc) {
      SessionManager.throwAgentException("RemoteException",
              new Object[]{System.getProperty("netbeans.apphost")}, remoteExc);

    } catch (OssIllegalArgumentException illegalExc) {
      SessionManager.throwAgentException(
          "IllegalArgumentException",
          new Object[] {}, illegalExc);

    } finally {
      SessionManager.closeSession(jvtViewSession);
    }

    return mappedValues;
  }
  
  /**
   * Replaces the logger shared by all instances.
   */
  public static void setLogger(Logger aLogger) {

    LOGGER = aLogger;
    }
    
    
    /**
     * Returns a newly created remote session, one per call; the caller must pass it to
     * SessionManager.closeSession.
     */
    protected JVTViewSession resolveViewSession() throws AgentException {
        JVTViewSession session = null;

        try {
            // The lookup runs outside the lock, so threads racing on first use may each do their
            // own lookup; only the first result is kept.
            if (myJVTViewSessionHome == null) {
                IIOPConnectionService conn = Lookup.getDefault().lookup(IIOPConnectionService.class);
                InitialContext ctx = conn.getInitialContext();         
                // The initial context comes from the IIOPConnectionService found through the
                // default Lookup, and the home is found under this fixed JNDI name.
                Object homeObject = ctx.lookup("cell/persistent/FM.JVTViewSession");
                JVTViewSessionHome home =               
                        (JVTViewSessionHome) PortableRemoteObject.narrow(homeObject, com.nokia.oss.tpfvis.visirp.JVTViewSessionHome.class);
                synchronized (this) {
                    // Checked again under the lock so that an assigned home is never replaced.
                    if (myJVTViewSessionHome == null) {
                        myJVTViewSessionHome = home;
                    }
                }
            }

            session = myJVTViewSessionHome.create();

        } catch (RemoteException remoteExc) {
            SessionManager.throwAgentException("RemoteException", new Object[]{System.getProperty("netbeans.apphost")}, remoteExc);

        } catch (CreateException createExc) {
            // Creation and naming failures both report the same fixed path string as their message
            // argument.
            SessionManager.throwAgentException("CreateException", new Object[]{"System/Desktop/ApplicationType/NokiaViewState/Application/1-0;4-0;OSS-Topology/NokiaJVTHome"}, createExc);
        } catch (NamingException namingExc) {
            SessionManager.throwAgentException("NamingException", new Object[]{"System/Desktop/ApplicationType/NokiaViewState/Application/1-0;4-0;OSS-Topology/NokiaJVTHome"}, namingExc);
        }
        return session;
    }

    /**
     * @see ViewSession#getBackgroundUrlByViewKey
     */
    @Override
    public String getBackgroundUrlByViewKey(ViewEntityKey viewKey, long version, String fileType, int layerNo) 
            throws AgentException {

        if (LOGGER.isLoggable(Level.FINE)) {
            LOGGER.fine("ViewSession.getBackgroundUrlByViewKey( " +
                viewKey + ", " + version + ", " + fileType + ", " + layerNo + " )");
        }

        ViewEntityKeyImp viewEntityKeyImp = (ViewEntityKeyImp)viewKey;
        // The wrapped item key is cast to ViewKey, so the given key must stand for a view.
        ViewKey vk = (ViewKey)viewEntityKeyImp.getViewItemKey();

        String url = null;
        JVTViewSession jvtViewSession = null;

        try {

            jvtViewSession =  resolveViewSession();
            // layerNo is narrowed to short; values outside -32768..32767 wrap, so 32768 becomes
            // -32768.
            url = jvtViewSession.getBackgroundUrlByViewKey(vk, version, fileType, (short)layerNo);

            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.fine("Url: " + url);
            }

        } catch (RemoteException remoteExc) {
            SessionManager.throwAgentException("RemoteException",
              new Object[]{System.getProperty("netbeans.apphost")}, remoteExc);

        } catch (OssIllegalArgumentException oiae) {
            // An invalid argument is only reported, and the method returns null.
            ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, oiae);

        }
        catch (OssResyncRequiredException orre) {
            // A resync failure is rethrown as an OptimisticLockingException on the view entity and
            // its data aspect, thrown directly rather than through SessionManager; the finally
            // block still closes the session.
            DomainEntity domainEntity = DomainEntity.instance("TPFVWC_View", viewKey);
            String[] optimisticLockingAspectIds = new String[]{"TPFVWC_ViewDataAspect"};
            throw new OptimisticLockingException(domainEntity, optimisticLockingAspectIds, orre);
        }
        finally {
            SessionManager.closeSession(jvtViewSession);
        }

        return url;
    }
}
