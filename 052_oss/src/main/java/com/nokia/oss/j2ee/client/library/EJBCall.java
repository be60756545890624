/*
 * Makes a first server call on a background thread. It registers a monitor session, schedules a
 * heartbeat, looks up a remote home object through JNDI and narrows it to DatabaseUtilitiesHome. A
 * naming or runtime failure is logged and shown in a modal dialog whose button ends the process.
 * Session failures do not end the process; instead they set system properties: an error code, an
 * empty-workspace flag and, when the instance limit is reached, the limit parsed from the
 * exception message. Protected and package-private hooks let subclasses replace the context,
 * dialog and session steps.
 */
package com.nokia.oss.j2ee.client.library;

import com.nokia.oss.interfaces.uimodule.utilities.database.DatabaseUtilitiesHome;
import com.nokia.oss.j2ee.client.library.ibm.Call;
import com.nokia.oss.mpfwsc.wscwrp.session.MonitorInstanceLimitReachedException;
import com.nokia.oss.mpfwsc.wscwrp.session.MonitorSessionException;
import com.nokia.oss.mpfwsc.wscwrp.session.MonitorSessionHelper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.NbBundle;
import org.openide.util.RequestProcessor;

/**
 * This class makes the first EJB call to application server.
 *
 */
public class EJBCall implements Call {

  private static final Logger LOGGER = Logger.getLogger(EJBCall.class.getName());
  private static final String INSTANCE_LIMIT_REACHED  = "InstanceLimitReached";

  /**
   * Executes the first EJB call.
   */
  public void execute() {
    // Returns at once, so the caller learns of failures only through the dialog or the system
    // properties.
    RequestProcessor.getDefault().post(new Runnable() {
      public void run() {
          lookupEJB();
      };
    });
  }

  protected void lookupEJB() {
    try {
      registerMonitorSession();
      // The session ID is read from the MonitorSessionID system property after registration. If
      // that property is absent, null is passed on.
      scheduleHeartBeatTimer(System.getProperty("MonitorSessionID"));
      Context ctx = getInitialContext();
      Object homeObject = ctx.lookup("cell/persistent/FM.DatabaseUtilities");
      // The narrowed result is discarded. The call only checks the type, and a ClassCastException
      // from it is caught as a RuntimeException below.
      PortableRemoteObject.narrow(homeObject, DatabaseUtilitiesHome.class);     
    } catch (NamingException e) {
      handlerException(e);
    } catch (RuntimeException e){
      handlerException(e);
    }  catch( MonitorInstanceLimitReachedException e) {
      setAdditionalProperties(INSTANCE_LIMIT_REACHED);     
      // For a message "limit reached: 5", getMonitorInstanceCount yields "5".
      System.setProperty("maxMonitorInstanceCount", getMonitorInstanceCount(e));
      LOGGER.log(Level.SEVERE, "Error occurred while registering monitor session as the Limit is reached ", e);
    } catch (MonitorSessionException ex) {
      setAdditionalProperties("InternalServerError");    
      LOGGER.log(Level.SEVERE, "Internal error occurred while registring Monitor session ", ex);
    } 
  }
  private void setAdditionalProperties(String errorCode){
   
    System.setProperty("OESClientSystemProperties/com.nokia.oss.fm.monitor.load.emptyworkspace","true");         
    System.setProperty("MonitorInstanceErrorCode", errorCode);            
   
    
  }
  
  private String getMonitorInstanceCount(MonitorInstanceLimitReachedException e){
    // Only the text between the first and second colon is used. For "a: 5 :x" the result is "5". A
    // message without a colon gives null.
    String[] splitMessage = e.getMessage().split(":");
    String monitorInstanceCount = null;
    if(splitMessage !=null && splitMessage.length >= 2){
      monitorInstanceCount = splitMessage[1].trim();
    }
    return monitorInstanceCount;
  }

  /**
   * Package-private, so tests can override registration without a server.
   */
  void registerMonitorSession() throws MonitorSessionException, MonitorInstanceLimitReachedException {
    MonitorSessionHelper sessionHelper = new MonitorSessionHelper();
    sessionHelper.registerMonitorSession();
   
  }
  void scheduleHeartBeatTimer(String monitorSessionID){
    MonitorSessionHelper sessionHelper = new MonitorSessionHelper();
    sessionHelper.scheduleTimer(monitorSessionID);
  }
  private void handlerException(Exception e) {
    LOGGER.log(Level.SEVERE, "Failed to lookup first EJB call", e);
    DialogDescriptor dialogDescriptor = createDialogDescriptor();
    getDialogDisplayer().notify(dialogDescriptor);
  }

  private DialogDescriptor createDialogDescriptor() {
    ResourceBundle bundle = getResourceBundle();
    DialogDescriptor dialogDescriptor = getDialogDescriptor(bundle);
    // A modal dialog with a single OK option. The listener exits the JVM with status 0 whichever
    // button event arrives.
    dialogDescriptor.setModal(true);
    dialogDescriptor.setOptions(new Object[] { DialogDescriptor.OK_OPTION });
    dialogDescriptor.setButtonListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        LOGGER.log(Level.INFO, "Closing NetAct Monitor");
        System.exit(0);
      }
    });
    return dialogDescriptor;
  }

  protected InitialContext getInitialContext() throws NamingException {
    return new InitialContext();
  }

  protected ResourceBundle getResourceBundle() {
    // The bundle must contain MSG_Closing and TITLE_Access_Closing, or getString throws
    // MissingResourceException while the error is being reported.
    return NbBundle.getBundle("org.netbeans.modules.zeroadmin.Bundle");
  }

  protected DialogDescriptor getDialogDescriptor(ResourceBundle bundle) {
    return new DialogDescriptor(bundle.getString("MSG_Closing"), bundle
        .getString("TITLE_Access_Closing"));
  }

  protected DialogDisplayer getDialogDisplayer() {
    return DialogDisplayer.getDefault();
  }
}
