package com.nokia.oss.tpfvis.visimp.util.imp;

import com.nokia.oss.ods.odsdaf.DBAccessFrameworkException;
import com.nokia.oss.ods.odsdaf.DBGeneralAccessIF;
import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;
import com.nokia.oss.tpfvis.visdba.FolderValueImpl;
import com.nokia.oss.tpfvis.visdba.ViewItemValueImpl;
import com.nokia.oss.tpfvis.visdba.ViewKeyImpl;
import com.nokia.oss.tpfvis.visdba.ViewValueImpl;
import com.nokia.oss.tpfvis.visdba.util.ViewObjectMigrationImpl;
import com.nokia.oss.tpfvis.visdba.util.ViewValueMigrationImpl;
import com.nokia.oss.tpfvis.visdba.util.impl.ViewItemValueEventCreatorImpl;
import com.nokia.oss.tpfvis.visimp.ViewServicesBean;
import com.nokia.oss.tpfvis.visirp.FolderKey;
import com.nokia.oss.tpfvis.visirp.FolderValue;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;
import com.nokia.oss.tpfvis.visirp.ViewKey;
import com.nokia.oss.tpfvis.visirp.ViewValue;

import java.io.Reader;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.SessionBean;
import javax.jms.JMSException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.oss.OssIllegalArgumentException;
import javax.sql.DataSource;

/**
 * 
 * Performs the service of importing view files.
 * 
 */

public class ViewMigrationServicesBean extends ViewServicesBean implements SessionBean {

    /** The path of the qmclocmx.cf file located in the directory
     * given by "omcpolice".
     */

    private String myQmcloc = null;

    /**
     * A naming context used to look up resources.
     */
    private Context myContext;

    /**
     * The name of the data source to which this
     * instance is currently connected to.
     */
    private String myDataSourceContextName = null;

    /**
     * The default data source to which this
     * instance is currently connected to.
     */
    private DataSource myDataSource = null;

    /** The key of the root folder.
     */
    private FolderKey myRootFolderKey = null;

    /** The database access instance used to get the queries done.
     */
    private DBGeneralAccessIF myAccess = null;

    /**
     * This user name is recorded on every item this bean creates or moves.
     */
    private final static String USER = "system";
    private static final String BACKGROUND_END = "&mime=image/svg+xml;'";
    private static final Logger LOGGER = Logger.getLogger(ViewMigrationServicesBean.class.getName());


    /* Standard EJB interface methods (lifecycle methods)
     **************************************************** */

    /** This method is automatically called by the container when a new instance
     * of this bean is created. It is responsible for any initialization that needs
     * to be done before this bean can accept a method call.
     *
     * @exception javax.ejb.CreateException
     * This will be thrown if there is any error condition that makes it impossible (or illegal)
     * to use this bean.
     */
    @Override
    public void ejbCreate() throws CreateException {

        try {

            // get the initial context and store it away because this getContext() will be called on next
            Context ctx = getContext();
            // Only the JNDI name is stored here. The DataSource itself is looked up on first use
            // in getDataSource.
            myDataSourceContextName = (String) (ctx.lookup("java:comp/env/DataSource"));

            // The root folder is identified only by primary key 0. Later comparisons against the
            // root check just that number.
            myRootFolderKey = new ViewKeyImpl();
            myRootFolderKey.setType(FolderValue.class.getName());
            myRootFolderKey.setPrimaryViewItemKey(0);

            // The file path is the value of the omcpolice entry followed by "/qmclocmx.cf".
            myQmcloc = ((String) ctx.lookup("java:comp/env/omcpolice")) + "/qmclocmx.cf";

        } catch (Exception e) {
            LOGGER.log(Level.SEVERE, "OEEVIS164: cannot create bean ", e);
            // Only the message is passed on. The cause is kept only in the log entry above.
            throw new javax.ejb.CreateException(e.getMessage());
        }
    }

    /** Imports the view description out of a file. This method
     * creates the view described by it and its subviews. Subviews
     * have to be mentioned in the objects of the view.
     * 
     * First the input is parsed into a ViewValueMigrationImpl structure. This structure is compared to 
     * the corresponding views/subviews already in the server.
     * If the view has subviews and there is no folder with its name yet, such a folder is
     * created. Subviews that do not exist yet are created in this folder.
     * 
     * If the timeStamp-parameter is not set (i.e. 0) an existing view with the same
     * name is always updated.
     * 
     * @param input A reader on the view description.
     * @param itemConverter Converts the objects of the view.
     * @param destinationFolderKey Key of the folder where the view will later be located.
     *        If the view contains subviews, these will be located in the subfolder.
     * @param timeStamp If greater than 0, an existing view with the same name is only
     *       overwritten if it is not newer than this timestamp.
     * @param created view items created during the import process.
     * @param changed view items changed during the import process.
     * @param oldChanged equivalent to the changed collection but containing
     *            the status before changing instead of the current state (useful for 
     *            sending events to a notifcaton server).
     * @param contentChanged view items whose content changed
     * @param ignoreErrors boolean: should errors be ignored?
     * @return the key of the imported object.
     *          Returns null if nothing was imported i.e. the existing object was newer than
     *          the given timestamp.
     * @exception OssIllegalArgumentException If more than one view with the name exists.
     * @exception ParseException The reader reads an input which is not parseable into an importView.
     */

    public ViewItemKey doImport(final Reader input, ViewItemConverter itemConverter, FolderKey destinationFolderKey,
                                long timeStamp, HashMap created, HashMap changed, HashMap oldChanged,
                                HashMap contentChanged, boolean ignoreErrors)
            throws OssIllegalArgumentException,
            IllegalStateException, ParseException, javax.naming.NamingException, SQLException {

        ViewItemKey importedKey = null;
        String fileName = null;

        try {
            // The converter is initialized once and reused on later calls. getDataSource returns
            // null when a database access instance is set.
            if (itemConverter != null && !itemConverter.isInitialized()) {
                itemConverter.initializeObjectClasses(getDataSource(), myQmcloc);
            }

            // parse the input
            ViewValueMigrationImpl migrated = ViewFileParser.parse(input, itemConverter);
            // The name-only template matches views and folders alike. With a destination it also
            // restricts the match to that folder.
            ViewItemValue template = new ViewItemValueImpl();
            template.setName(migrated.getName());
            fileName = migrated.getName();
            if (destinationFolderKey != null) {
                template.setParentFolder(destinationFolderKey);
                migrated.setParentFolder(destinationFolderKey);
            }
            boolean folderExists = false;
            boolean viewExists = false;

            ArrayList folders = null;
            FolderKey migratedFolderKey = null;
            try {
                ViewItemValue[] vivs = getQueryIF().queryByTemplateDirectly(template, null);
                for (int j = 0; j < vivs.length; j++) {
                    if (vivs[j].getKey().getType().equals(FolderValue.class.getName())) {
                        if (folders == null) {
                            folders = new ArrayList();
                        }
                        folders.add(vivs[j]);
                    } else {
                        // A second non-folder match stops the import before any write. Folders
                        // with the same name may occur any number of times.
                        if (viewExists) {
                            StringBuffer error = new StringBuffer();
                            error.append("more than one view with the name ");
                            error.append(migrated.getName());
                            error.append(" exist. Cannot decide which to update.");
                            LOGGER.log(Level.SEVERE, "OEEVIS165: ", error.toString());
                            throw new OssIllegalArgumentException(error.toString());
                        } else {
                            viewExists = true;
                        }
                        // This return happens before anything has been inserted, moved or saved,
                        // so a newer existing view leaves the database and the result maps
                        // untouched.
                        if (timeStamp > 0 && vivs[j].getTimestamp().getTime() > timeStamp) {
                            return null;
                        } else {
                            // Copying the key, parent, timestamp and version number makes the
                            // later doSave update the existing row. The existing view's parent
                            // replaces destinationFolderKey.
                            migrated.setKey(vivs[j].getKey());
                            migrated.setParentFolder(vivs[j].getParentFolder());
                            migrated.setTimestamp(vivs[j].getTimestamp());
                            migrated.setLastUpdateVersionNumber(vivs[j].getLastUpdateVersionNumber());
                            migrated.setUser(USER);
                        }
                    }
                }
                //There are at least one folder with that name!

                if (folders != null) {
                    // A folder is reused only if it sits in the same parent as the existing view,
                    // or in the root folder when there is no view. If several qualify, the last
                    // one wins.
                    if (viewExists) {
                        //find whether there is a folder that is the same as the current views folder
                        for (int h = 0; h < folders.size(); h++) {
                            if (((ViewItemValue) (folders.get(h))).getParentFolder().getPrimaryViewItemKey() ==
                                    migrated.getParentFolder().getPrimaryViewItemKey()) {
                                folderExists = true;
                                migratedFolderKey = (FolderKey) (((ViewItemValue) (folders.get(h))).getKey());
                            }
                        }
                    } else {
                        // the view does not exist, but the folder can
                        for (int h = 0; h < folders.size(); h++) {
                            if (((ViewItemValue) (folders.get(h))).getParentFolder().getPrimaryViewItemKey() ==
                                    myRootFolderKey.getPrimaryViewItemKey()) {
                                folderExists = true;
                                migratedFolderKey = (FolderKey) (((ViewItemValue) (folders.get(h))).getKey());
                            }
                        }
                    }
                    //Otherwise (i.e. with the correct parent) create a new one later
                }

            } catch (ObjectNotFoundException e) {
                // Finding no item with the name is the normal case for a first import, so it is
                // logged at FINE only.
                LOGGER.log(Level.FINE, " no view or folder with the name exists", e);
            }
            // When neither the destination nor an existing view gave a parent, the root
            // folder is used.
            if (migrated.isPopulated("parentFolder") == false) {
                migrated.setParentFolder(myRootFolderKey);
            }

            ArrayList subviews = null;
            // if the a new folder for import has to be created:
            if (!folderExists && migrated.isPopulated("subviewNames") &&
		    migrated.getSubviewNames() != null) {
                // then create a template.
                FolderValue migratedFolder = new FolderValueImpl();
                migratedFolder.setName(migrated.getName());
                migratedFolder.setParentFolder(migrated.getParentFolder());
                migratedFolder.setUser(USER);
                // and insert it into the database
                migratedFolderKey = (FolderKey) doInsert((ViewItemValue) migratedFolder, ignoreErrors, false);
                // The created map is keyed by the primary key boxed as Long, matching the new Long
                // keys used below, so containsKey finds entries from either place. Each value is
                // re-read with BASE_ATTRIBUTE so events carry the stored state.
                created.put(migratedFolderKey.getPrimaryViewItemKey(), //
                            queryByKey(migratedFolderKey, BASE_ATTRIBUTE));
            }

            if (migrated.isPopulated("objects")) {
                // look for the subviews and create them if they are not description of this view and do not exist already.
                ViewObjectMigrationImpl[] vos = (ViewObjectMigrationImpl[]) migrated.getObjects();
                for (int k = 0; k < vos.length; k++) {
                    // only if it has a subview

                    if (vos[k].isPopulated("subviewName")) {
                        boolean subviewExists = false;

                        // An object that points to the view being imported gets a null subview
                        // key. This stops the view from being created again as its own subview.
                        if (vos[k].getSubviewName().equals(migrated.getName())) {
                            subviewExists = true;
                            vos[k].setSubviewKey(null);
                        } else {
                            ViewItemValue subviewTemplate = new ViewItemValueImpl();
                            subviewTemplate.setName(vos[k].getSubviewName());
                            try {
                                // Subviews are looked up by name in every folder. When several
                                // views share the name, the last one found supplies the key.
                                ViewItemValue[] vivs = getQueryIF().queryByTemplateDirectly(subviewTemplate, null);
                                for (int l = 0; l < vivs.length; l++) {
                                    if (vivs[l].getKey().getType().equals(ViewValue.class.getName())) {
                                        subviewExists = true;
                                        vos[k].setSubviewKey((ViewKey) vivs[l].getKey());
                                    }
                                    //each found view/folder with the name which is located in the root folder
                                    // will be moved into the folder of the imported view
                                    if 
                                       (vivs[l].getParentFolder().getPrimaryViewItemKey() ==
                                       myRootFolderKey.getPrimaryViewItemKey()) 
                                    {
                                        // Every view or folder of that name lying in the root
                                        // folder is collected to be moved into the imported view's
                                        // folder, whether or not it is a view.
                                        if (subviews == null) {
                                            subviews = new ArrayList(migrated.getSubviewNames().length);
                                        }
                                        vivs[l].setUser(USER);
                                        subviews.add(vivs[l]);
                                    }
                                }
                            } catch (ObjectNotFoundException e) {
                                LOGGER.log(Level.FINE, " no view or folder with the name exists", e);
                            }
                        }
                        // A new subview gets the epoch (new Date(0)) as its timestamp. A later
                        // import with any timeStamp greater than 0 therefore always overwrites it,
                        // because 0 is never newer than that value.
                        if (!subviewExists) {
                            ViewValueImpl subview = new ViewValueImpl();
                            subview.setName(vos[k].getSubviewName());
                            subview.setParentFolder(migratedFolderKey);
                            subview.setUser(USER);
                            subview.setTimestamp(new Date(0));
                            //because the creation of the subview should always be done, there is no time check.
                            ViewItemKey subviewId = doInsert(subview, ignoreErrors, false);
                            vos[k].setSubviewKey((ViewKey) subviewId);
                            created.put(subviewId.getPrimaryViewItemKey(), //
                                        queryByKey(subviewId, BASE_ATTRIBUTE));
                        }
                    }
                }
            }

            if (subviews != null) {
                try {
                    ViewItemValue[] vivs = new ViewItemValue[subviews.size()];
                    vivs = (ViewItemValue[]) subviews.toArray(vivs);
                    HashMap oldParents = new HashMap(subviews.size());
                    // Parents are recorded before doMove, so oldChanged can report where each item
                    // was before the move.
                    for (int t = 0; t < vivs.length; t++) {
                        oldParents.put(new Long(vivs[t].getKey().getPrimaryViewItemKey()), vivs[t].getParentFolder());
                    }

                    doMove(vivs, migratedFolderKey);
                    for (int v = 0; v < vivs.length; v++) {
                        Long id = new Long(vivs[v].getKey().getPrimaryViewItemKey());
                        // Items inserted earlier in this same import stay reported as created,
                        // with their value refreshed, rather than also being reported as changed.
                        if (created.containsKey(id)) {
                            created.remove(id);
                            created.put(id, queryByKey(vivs[v].getKey(), BASE_ATTRIBUTE));
                        } else {
                            changed.put(id, queryByKey(vivs[v].getKey(), BASE_ATTRIBUTE));
                            ViewItemValue oldItem = new ViewItemValueImpl();
                            oldItem.setKey(vivs[v].getKey());
                            oldItem.setName((String) (((ManagedEntityValueImpl) vivs[v]).
                                    getOriginalAttributeValue("name")));
                            oldItem.setParentFolder((FolderKey) (oldParents.get
                                    (new Long(vivs[v].getKey().getPrimaryViewItemKey()))));
                            oldItem.setTimestamp(vivs[v].getTimestamp());
                            oldChanged.put(id, oldItem);
                        }
                    }
                } catch (DBAccessFrameworkException e) {
                    LOGGER.log(Level.FINE, " moving of subviews did not work", e);
                }
            }

            // An existing view is saved over and reported as content changed, unless it was
            // created in this import. Otherwise the view is inserted and reported as created.
            if (viewExists) {
                doSave(migrated, true, ignoreErrors);
                importedKey = migrated.getKey();
                Long id = new Long(importedKey.getPrimaryViewItemKey());
                if (created.containsKey(id)) {
                    created.remove(id);
                    created.put(id, queryByKey(importedKey, BASE_ATTRIBUTE));
                } else {
                    contentChanged.put(id, queryByKey(importedKey, BASE_ATTRIBUTE));
                }

            } else {
                importedKey = doInsert(migrated, ignoreErrors, false);
                created.put(new Long(importedKey.getPrimaryViewItemKey()),// 
                            queryByKey(importedKey, BASE_ATTRIBUTE));
            }

        } catch (DBAccessFrameworkException e)  {
            // The transaction is marked for rollback before rethrowing, so inserts already made in
            // this import are undone. ParseException, OssIllegalArgumentException, NamingException
            // and SQLException leave this method without this step.
            getSessionContext().setRollbackOnly();
            String error = "unexpected exception caught while importing file " + fileName;
            StringBuilder msg = new StringBuilder("OEEVIS166: ");
            msg.append(error);
            LOGGER.log(Level.SEVERE, msg.toString(), e);
            throw new EJBException(error, e);
        } catch (FinderException e) {
            getSessionContext().setRollbackOnly();
            String error = "unexpected exception caught while importing file " + fileName;
            StringBuilder msg = new StringBuilder("OEEVIS167: ");
            msg.append(error);
            LOGGER.log(Level.SEVERE, msg.toString(), e);
            throw new EJBException(error, e);
        }
        return importedKey;
    }

    // End of the doImport function.

    /** Get the context that is used to look up resources.
     * @return Context The naming context.
     */
    private javax.naming.Context getContext() throws NamingException {
        // One InitialContext is created lazily and reused for all lookups of this instance.
        if (myContext == null) {
            myContext = new InitialContext();
        }
        return myContext;
    }

    /**
     * Returns the data source used for data base access,
     * or null if a database access instance is set.
     * @return DataSource
     */
    private final DataSource getDataSource() throws NamingException {
        if (myAccess != null) { //then the DataSource is not needed.
            return null;
        } else {
            if (myDataSource == null) {
                myDataSource = (DataSource) (getContext().lookup(myDataSourceContextName));
            }
            return myDataSource;
        }
    }

    /**
     * To send the notifications for the imported views.
     * @param created the views which were created.
     * @param changed the views which were changed (the new values).
     * @param oldChanged the views which were changed (the old values).
     * @param contentChanged the views whose content changed
     */
    public void eventSendingForImport(Collection created, Collection changed, Collection oldChanged,
			Collection contentChanged) {

        try {
            // Each group of events is sent separately. A failure in one group skips the groups
            // after it, but events already sent stay sent.
            if (!created.isEmpty()) {
                ViewItemValue[] createdItems = new ViewItemValue[created.size()];
                Iterator iter = created.iterator();
                int i = 0;
                ViewItemValueEventCreatorImpl creator = new ViewItemValueEventCreatorImpl();
                while (iter.hasNext()) {
                    createdItems[i++] = (ViewItemValue) (iter.next());
                    LOGGER.log(Level.FINE, "create event for: {0}", createdItems[i - 1].getName());
                }

                List createEventList = creator.makeCreateEventList(createdItems);

                getEventSender().send(createEventList);
            }
            if (!changed.isEmpty()) {
                ViewItemValue[] changedItems = new ViewItemValue[changed.size()];
                Iterator iter = changed.iterator();
                // Old and new items are paired only by position, so changed and oldChanged must
                // iterate in the same order and have the same size for each old value to meet its
                // new one.
                ViewItemValue[] oldChangedItems = new ViewItemValue[oldChanged.size()];
                Iterator oldIter = oldChanged.iterator();
                int i = 0;
                while (iter.hasNext()) {
                    changedItems[i++] = (ViewItemValue) (iter.next());
                    LOGGER.log(Level.FINE, "change event for: {0}", changedItems[i - 1].getName());
                }
                i = 0;
                while (oldIter.hasNext()) {
                    oldChangedItems[i++] = (ViewItemValue) (oldIter.next());
                }
                ViewItemValueEventCreatorImpl creator = new ViewItemValueEventCreatorImpl();

                List changeEventList = creator.makeChangeEventList(oldChangedItems, changedItems);

                getEventSender().send(changeEventList);
            }
            if (!contentChanged.isEmpty()) {
                // Every element must be a ViewValue. A ClassCastException here is caught below and
                // only logged.
                ViewValue[] contentItems = new ViewValue[contentChanged.size()];
                Iterator iter = contentChanged.iterator();
                int i = 0;
                while (iter.hasNext()) {
                    contentItems[i] = (ViewValue) (iter.next());
                    LOGGER.log(Level.FINE, "Content change event for {0}", contentItems[i].getName());
                    i++;
                }
                ViewItemValueEventCreatorImpl creator = new ViewItemValueEventCreatorImpl();

                List contentEventList = creator.makeContentChangeEventList(contentItems);

                getEventSender().send(contentEventList);

            }
        } catch (JMSException e1) {
            // Send failures are logged and not rethrown, so the import that produced the items is
            // not rolled back.
            LOGGER.log(Level.SEVERE, "OEEVIS168: event sending failed ", e1);
        } catch (javax.naming.NamingException e1) {
            LOGGER.log(Level.SEVERE, "OEEVIS169: event sending failed", e1);
        } catch (CreateException e1) {
            LOGGER.log(Level.SEVERE, "OEEVIS170: event sending failed", e1);
        } catch (RuntimeException e) {
            LOGGER.log(Level.SEVERE, "OEEVIS171: event sending failed", e);
        }

    }

    /**
     * For migrated views, appends the decoration reference (if any) and
     * the closing brace to the styleSheet.
     * @param view the view whose styleSheet is changed
     */

    @Override
    protected void updateStyleSheetWithURL (ViewValue view) {
        // only if this is set
        if (view.isPopulated("styleSheet") && view.getStyleSheet() != null) {
            // Only the exact class ViewValueMigrationImpl is changed, not subclasses. Any other
            // view keeps its styleSheet as it is.
            if (view.getClass().equals(ViewValueMigrationImpl.class)){
                StringBuffer styleSheet = new StringBuffer();
                
                styleSheet.append(view.getStyleSheet());
              if (view.isPopulated("decoration")) {
                  if (((ViewValueMigrationImpl)view).getDecoration() != null) {
                     // The view must already have a key here. For key 42 the text ends
                     // "42&mime=image/svg+xml;'" followed by "\n}".
                     styleSheet.append(view.getKey().getPrimaryViewItemKey());
                     styleSheet.append(BACKGROUND_END);
                  }
              }
              if (view.getClass().equals(ViewValueMigrationImpl.class)){
                  // The closing brace is appended whether or not a decoration was added.
                  styleSheet.append("\n}");
                  view.setStyleSheet(styleSheet.toString());
              }
           }
        }
    }

}
