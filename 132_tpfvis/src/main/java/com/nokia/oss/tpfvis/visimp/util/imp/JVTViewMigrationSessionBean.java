/*
 * Session bean that imports view files into a folder through the ViewMigrationServicesLocal
 * service, one file at a time. ejbCreate looks up and caches that service, so it must run before
 * either import method. For each file, a BufferedReader using myEncoding goes to doImport along
 * with four HashMaps that collect created, changed, old changed and content-changed items, and the
 * values of those maps are later passed to eventSendingForImport. importViewFilesToFolder stops at
 * the first failing file. tryImportViewFiles scans a directory, logs and skips failures, and sends
 * events in batches. Both call the inherited sendRebuildRequestEvent when they complete normally.
 */
package com.nokia.oss.tpfvis.visimp.util.imp;

import com.nokia.oss.tpfvis.visdba.ViewKeyImpl;
import com.nokia.oss.tpfvis.visimp.JVTViewSessionBean;
import com.nokia.oss.tpfvis.visirp.FolderKey;
import com.nokia.oss.tpfvis.visirp.FolderValue;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.oss.JVTSessionRemoteBusiness;
import javax.oss.OssIllegalArgumentException;

/**
 * The implementation of the <code>JVTViewMigrationSession</code>  bean.
 * <p>
 * <h3>Import of view files</h3>
 * <p>
 * Two methods can import TPF View Files:
 * </p>
 * <ul>
 * <li>
 * <code>importViewFilesToFolder</code>
 * takes a String array containing path names of files and a folder key as
 * destination folder for the imported view items and returns a ViewItemKey array. 
 * </li>
 * <li>
 * <code>tryImportViewFiles</code> takes a directory name and a folder key as destination
 * folder for the imported view items and returns a ViewItemKey array.
 * </li>
 * </ul>
 */
public class JVTViewMigrationSessionBean extends JVTViewSessionBean implements SessionBean, JVTSessionRemoteBusiness {
    
    private static final Logger LOGGER = Logger.getLogger(JVTViewMigrationSessionBean.class.getName());
    private SessionContext mySessionCtx = null;
    private Context myContext;
    /**
     * Cached local service reference set in ejbCreate; both import methods call doImport and
     * eventSendingForImport through it.
     */
    private ViewMigrationServicesLocal myViewServices = null;
    /**
     * Charset name given to InputStreamReader for every view file; if the JVM does not support it,
     * both import methods end with EJBException.
     */
    private final String C_DEFAULT_ENCODING = "Cp1252";
    private String myEncoding = C_DEFAULT_ENCODING;
    
    /**
     * Get the <code>SessionContext</code>
     * @return <code>SessionContext</code> the session context
     */
    public SessionContext getSessionContext()
    {
        return mySessionCtx;
    }
    
    /**
     * Creates <code>JVTViewMigrationSessionBean</code>
     * @exception  <code>javax.ejb.CreateException</code>
     */
    public void ejbCreate() throws CreateException
    {
        FolderKey myRootFolderKey = null;
        
        try
        {
            // create root folder key
            myRootFolderKey = new ViewKeyImpl();
            myRootFolderKey.setType(FolderValue.class.getName());
            myRootFolderKey.setPrimaryViewItemKey(0); // root
            // The lookup is skipped when the service is already cached, so an instance keeps the
            // reference it obtained first.
            if (myViewServices == null)
            {
                // The service home is resolved through the component environment under
                // ejb/ViewMigrationServices, so that reference must be declared for this bean.
                Context comp = (Context) getContext().lookup("java:comp/env");                
                ViewMigrationServicesLocalHome local_home = (ViewMigrationServicesLocalHome) comp.lookup("ejb/ViewMigrationServices");
                myViewServices = local_home.create();
            }
        }
        catch (Exception e)
        {
            LOGGER.log(Level.SEVERE, "OEEVIS136: Cannot create bean .Exception occured :", e);
            // Any failure, whether naming or creation, becomes a CreateException carrying only the
            // message; the full cause appears only in the log.
            throw new CreateException(e.getMessage());
        }
        
    }
    
    /**
     * Import the view items in the given view files using the specified folder.
     * The view files are imported one after another.
     * When a view file cannot be imported, the appropriate exception is thrown.
     * @param     fileNames The list of path names to the view files.
     * @param     destinationFolderKey The folder key for the target folder.
     * @exception javax.oss.OssIllegalArgumentException throws an exception if a parameter is not valid.
     * @return    returns the view item keys of all imported items.
     */
    
    public ViewItemKey[] importViewFilesToFolder ( String[] fileNames ,FolderKey destinationFolderKey )
    throws EJBException, OssIllegalArgumentException
    {
        LOGGER.log(Level.FINEST, "Destination folder key {0}", destinationFolderKey);
        
        // Keys of the files imported so far, in the order of fileNames.
        ArrayList keyList = new ArrayList();
        ViewItemKey[] keyArray = null;
        
        // A null fileNames array raises NullPointerException here, while an empty one skips the
        // loop and returns an empty array after a single rebuild request.
        for (int i = 0 ; i < fileNames.length ; i++)
        {
            // The event maps are created fresh for each file, so the events sent in finally cover
            // only that file.
            HashMap createdItemList = new HashMap();
            HashMap changedItemList = new HashMap();
            HashMap oldChangedItemList = new HashMap();
            HashMap contentChangedList = new HashMap();
            BufferedReader reader = null;
            
            try
            {
                LOGGER.log(Level.FINEST, "importing file {0}", fileNames[i]);
                // A missing file raises FileNotFoundException and an unknown charset raises
                // UnsupportedEncodingException while the reader is being built, before doImport
                // runs.
                reader = new BufferedReader (new InputStreamReader(new FileInputStream(fileNames[i]), myEncoding));
                ViewItemConverter itemConverter = new ViewItemConverter();
                // Modified time 0 and tryImport false mark this as an explicit import, whereas the
                // directory scan passes the file's adjusted timestamp and true.
                ViewItemKey vfk = myViewServices.doImport( reader ,itemConverter ,destinationFolderKey, 0, createdItemList, changedItemList, oldChangedItemList, contentChangedList, false );
                keyList.add( vfk );
            } catch (java.io.FileNotFoundException e) {
                // For a missing file, sendRebuildRequestEvent is still called before the exception
                // ends the loop; the remaining files are not attempted.
                keyArray = new ViewItemKey [keyList.size()];
                keyArray = (ViewItemKey[])keyList.toArray( keyArray );
                sendRebuildRequestEvent();
                OssIllegalArgumentException ex = new OssIllegalArgumentException("could not find file " + fileNames[i]);
                LOGGER.log(Level.SEVERE, "OEEVIS137: Exception occured :", ex);
                throw ex;
            }
            catch (java.sql.SQLException e)
            {
                // Database and naming failures are wrapped in EJBException with the file name in
                // the message, again after a rebuild request.
                keyArray = new ViewItemKey [keyList.size()];
                keyArray = (ViewItemKey[])keyList.toArray( keyArray );
                sendRebuildRequestEvent();
                StringBuilder error = new StringBuilder();
                error.append("Unexpected exception caught while importing ");
                error.append(fileNames[i] );
                StringBuilder logMsg = new StringBuilder("OEEVIS138: ");
                logMsg.append(error);
                LOGGER.log(Level.SEVERE, logMsg.toString() , e);
                throw new EJBException(error.toString() , e);
            }
            catch (javax.naming.NamingException e)
            {
                keyArray = new ViewItemKey [keyList.size()];
                keyArray = (ViewItemKey[])keyList.toArray( keyArray );
                sendRebuildRequestEvent();
                StringBuilder  error = new StringBuilder();
                error.append("Unexpected exception caught while importing ");
                error.append(fileNames[i] );
                StringBuilder logMsg = new StringBuilder("OEEVIS139: ");
                logMsg.append(error);
                LOGGER.log(Level.SEVERE, logMsg.toString(), e);
                throw new EJBException(error.toString() , e);
            }
            catch (ParseException e)
            {
                // A parse error reaches the caller as an illegal argument whose message combines
                // the file name and the parser's message.
                keyArray = new ViewItemKey [keyList.size()];
                keyArray = (ViewItemKey[])keyList.toArray( keyArray );
                sendRebuildRequestEvent();
                StringBuffer  error = new StringBuffer();
                error.append("View file ");
                error.append(fileNames[i]);
                error.append(" could not be parsed. ");
                error.append(e.getMessage());
                StringBuilder logMsg = new StringBuilder("OEEVIS140: ");
                logMsg.append(error);
                LOGGER.log(Level.SEVERE, logMsg.toString(), e);
                throw new OssIllegalArgumentException(error.toString());
            }
            catch (java.io.UnsupportedEncodingException e)
            {
                // An unknown encoding is rethrown as EJBException without the cause; this branch
                // and the RuntimeException one do not call sendRebuildRequestEvent.
                StringBuffer  error = new StringBuffer();
                error.append("Encoding ");
                error.append(myEncoding);
                error.append(" is not supported");
                StringBuilder logMsg = new StringBuilder("OEEVIS141: ");
                logMsg.append(error);
                LOGGER.log(Level.SEVERE, logMsg.toString(), e);
                throw new EJBException(error.toString());
            }
            catch (java.lang.RuntimeException e)
            {
                LOGGER.log(Level.SEVERE, "OEEVIS142: ", e);
                throw e;
            }
            finally
            {
                // This runs on success and on every failure: the reader is closed if it was
                // opened, and an error while closing is only logged so that it cannot hide the
                // import's outcome.
                try
                {
                    if ( reader!=null )
                    {
                        reader.close();
                    }
                }
                catch (IOException e)
                {
                    StringBuilder logMsg = new StringBuilder("OEEVIS143: Cannot close view file ");
                    logMsg.append(fileNames[i]);
                    LOGGER.log(Level.SEVERE, logMsg.toString(), e);
                }
                // The events collected for this file are sent even when its import failed partway,
                // so items that doImport already recorded in the maps are still reported.
                myViewServices.eventSendingForImport(createdItemList.values(),changedItemList.values(),oldChangedItemList.values(), contentChangedList.values());
            }
        }
        
        // On normal completion the method returns all keys in input order, after one final rebuild
        // request.
        keyArray = new ViewItemKey [keyList.size()];
        keyArray = (ViewItemKey[])keyList.toArray( keyArray );
        sendRebuildRequestEvent();
        
        return keyArray;
        
    }
    
    /**
     * Import all view files in the given directory using the specified folder.
     * The view files are imported independently. If the import of a view file
     * cannot be done, the method continues with the next file.
     * @param     sourceFolderName The name of the folder which contains the view items to import
     * @param     destinationFolderKey The folder key for the target folder.
     * @exception javax.oss.OssIllegalArgumentException throws an exception if a parameter is not valid.
     * @return    returns the view item keys of all imported items.
     */
    
    public ViewItemKey[] tryImportViewFiles( String sourceFolderName, FolderKey destinationFolderKey )
    throws EJBException, OssIllegalArgumentException
    {
        LOGGER.log(Level.FINEST, "Source Folder Name {0} , Destination folder key {1}", new Object[] { sourceFolderName, destinationFolderKey } );
        
        // A null name is rejected before any File object is built.
        if (sourceFolderName == null)
        {
            LOGGER.log(Level.SEVERE, "OEEVIS144: Source folder must not be null");
            throw new OssIllegalArgumentException( "source folder must not be null" );
        }
        
        File viewDirectory = new File (sourceFolderName);
        
        // canRead is checked before isDirectory, so a path that does not exist is reported as not
        // readable.
        if (! viewDirectory.canRead())
        {
            OssIllegalArgumentException ex = new OssIllegalArgumentException( "folder " + sourceFolderName + " is not readable" );
            StringBuilder logMsg = new StringBuilder("OEEVIS145: folder ");
            logMsg.append(sourceFolderName);
            logMsg.append("is not readable");
            LOGGER.log(Level.SEVERE, logMsg.toString() , ex);
            throw ex;
        }
        
        if (! viewDirectory.isDirectory())
        {
            OssIllegalArgumentException ex = new OssIllegalArgumentException( "folder " + sourceFolderName + " is not a directory" );
            StringBuilder logMsg = new StringBuilder("OEEVIS146: folder ");
            logMsg.append(sourceFolderName);
            logMsg.append("is not a directory");
            LOGGER.log(Level.SEVERE, logMsg.toString(), ex);
            throw ex;
        }
        
        // listFiles guarantees no order, so files are imported in whatever order the file system
        // returns them.
        File[] files = viewDirectory.listFiles();
        
        String currentFile = null;
        
        ViewItemKey vfk = null;
        ViewItemKey[] importedKeys = null;
        
        ArrayList keyList = new ArrayList();
        
        // The offset of the server's default time zone is subtracted from each file's
        // lastModified; for example, with an offset of 3600000 ms a file modified at 1000000000000
        // is imported with time 999996400000.
        TimeZone tz = TimeZone.getTimeZone(System.getProperty("user.timezone"));
        Calendar cal = Calendar.getInstance();
        int gmtOffset = tz.getOffset( cal.get(Calendar.ERA), cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.DAY_OF_WEEK), cal.get(Calendar.MILLISECOND));
        
        // Unlike in the explicit import, these four maps span many files and are replaced only
        // when a batch is sent.
        HashMap createdItemList = new HashMap();
        HashMap changedItemList = new HashMap();
        HashMap oldChangedItemList = new HashMap();
        HashMap contentChangedList = new HashMap();
        
        try
        {
            // One converter instance is reused for every file in the scan.
            ViewItemConverter itemConverter = new ViewItemConverter();
            
            int i;
            for (i = 0 ; i < files.length ; i++)
            {
                long timeInMS = files[i].lastModified() - gmtOffset;
                
                // Names ending in '~' or '.lck' are skipped without being opened.
                if (! files[i].getName().endsWith("~") && ! files[i].getName().endsWith(".lck") )
                {
                    BufferedReader reader = null;
                    try
                    {
                        reader = new BufferedReader(new InputStreamReader(new FileInputStream(files[i]), myEncoding));
                        LOGGER.log(Level.FINER, "importing file {0}", files[i].getName());
                        // currentFile is assigned after the stream opens, and it is the name that
                        // the later log messages report.
                        currentFile = files[i].getName();
                        // tryImport true and the adjusted modification time are passed; the
                        // returned key is added below only when no exception occurred.
                        vfk = myViewServices.doImport( reader ,itemConverter , destinationFolderKey, timeInMS, createdItemList, changedItemList, oldChangedItemList, contentChangedList, true );
                    }
                    catch (ParseException e)
                    {
                        StringBuilder logMsg = new StringBuilder("OEEVIS147: Could not parse the view file ");
                        logMsg.append(currentFile);
                        LOGGER.log(Level.SEVERE, logMsg.toString(), e);
                        // vfk is cleared in every catch, which stops the previous file's key from
                        // being added a second time for a failed file.
                        vfk = null;
                    }
                    catch (java.io.FileNotFoundException e)
                    {
                        vfk = null;
                        LOGGER.log(Level.SEVERE, "OEEVIS148: File does not exist ", e);
                    }
                    catch (java.sql.SQLException e)
                    {
                        vfk = null;
                        StringBuilder  error = new StringBuilder();
                        error.append("unexpected exception caught while importing ");
                        error.append(currentFile);
                        StringBuilder logMsg = new StringBuilder("OEEVIS149: ");
                        logMsg.append(error);
                        LOGGER.log(Level.SEVERE, logMsg.toString(), e);
                    }
                    catch (javax.naming.NamingException e)
                    {
                        vfk = null;
                        StringBuilder  error = new StringBuilder();
                        error.append("unexpected exception caught while importing ");
                        error.append(currentFile);
                        StringBuilder logMsg = new StringBuilder("OEEVIS150: ");
                        logMsg.append(error);
                        LOGGER.log(Level.SEVERE, logMsg.toString(), e);
                    }
                    catch (OssIllegalArgumentException e)
                    {
                        vfk = null;
                        StringBuilder  error = new StringBuilder();
                        error.append("unexpected exception caught while importing ");
                        error.append(currentFile);
                        StringBuilder logMsg = new StringBuilder("OEEVIS151: ");
                        logMsg.append(error);
                        LOGGER.log(Level.SEVERE, logMsg.toString(), e);
                    }
                    catch ( UnsupportedEncodingException e )
                    {
                        String error = "encoding " + myEncoding + " is not supported";
                        StringBuilder logMsg = new StringBuilder("OEEVIS152: ");
                        logMsg.append(error);
                        LOGGER.log(Level.SEVERE, logMsg.toString());
                        // An unknown encoding would fail every file, so it ends the scan; the
                        // outer finally still sends the pending events and a rebuild request.
                        throw new EJBException(error);
                    }
                    finally
                    {
                        try
                        {
                            if ( reader!=null )
                            {
                                reader.close();
                            }
                        }
                        catch (IOException e)
                        {
                            StringBuilder logMsg = new StringBuilder("OEEVIS153: Cannot close view file ");
                            logMsg.append(currentFile);
                            LOGGER.log(Level.SEVERE, logMsg.toString(), e);
                        }
                    }
                    // send the collected events in batches of 20 files
                    if ( i>0 && i % 20 == 0 )
                    {
                        myViewServices.eventSendingForImport(createdItemList.values(),changedItemList.values(),oldChangedItemList.values(), contentChangedList.values());
                        // New maps are created rather than clearing the old ones, because the
                        // values() views just passed to eventSendingForImport are backed by the
                        // old maps.
                        createdItemList = new HashMap();
                        changedItemList = new HashMap();
                        oldChangedItemList = new HashMap();
                        contentChangedList = new HashMap();
                    }
                    
                    if (vfk != null)
                    {
                        keyList.add( vfk );
                    }
                }
                else
                {
                    LOGGER.log( Level.FINEST ,"file {0} is skipped." , files[i].getName() );
                }
            }
        }
        finally
        {
            // Even when the scan ends with an exception, the finally block collects the imported
            // keys, sends a rebuild request and flushes the last partial batch of events.
            importedKeys = new ViewItemKey [keyList.size()];
            importedKeys = (ViewItemKey[])keyList.toArray(importedKeys);
            sendRebuildRequestEvent();
            myViewServices.eventSendingForImport(createdItemList.values(),changedItemList.values(),oldChangedItemList.values(), contentChangedList.values());
        }
        
        return importedKeys;
    }
    
    /**
     * Lazily creates one InitialContext and caches it for later lookups on this instance.
     */
    private Context getContext() throws NamingException {
        if (myContext == null) {
            myContext = new InitialContext();
        }
        return myContext;
    }
}
