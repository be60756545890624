package com.nokia.oss.tpfvis.visimp.util.imp;

import com.nokia.oss.tpfvis.visirp.FolderKey;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;

import java.io.Reader;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;

import javax.ejb.EJBLocalObject;
import javax.naming.NamingException;
import javax.oss.OssIllegalArgumentException;

/**
 * The local interface of the session bean to import view descriptions.
 */
public interface ViewMigrationServicesLocal extends EJBLocalObject {


    /**
     * Imports the view description out of a file. This method
     * creates the view described by it and its subviews. Subviews
     * have to be mentioned in the objects of the view.
     * <br>
     * First the input is parsed into a view structure. This structure is compared to
     * the corresponding views/subviews already in the server.
     * If the view has subviews and there is no folder with its name yet, such a folder
     * is created.
     *
     * @param input
     *          A reader on the view description.
     * @param itemConverter
     *          Converts the objects of the view
     * @param destinationFolderKey
     *          Which folder to import to.
     * @param timeStamp
     *          If greater than 0, an existing view with the same name is only overwritten
     *          if it is not newer than this timestamp.
     * @param created
     *           view items created during the import process
     * @param changed
     *           view items changed during the import process
     * @param oldChanged 
     *           old version of the changed view items
     * @param contentChanged
     *           view items whose content changed
     * @param ignoreErrors
     *           ignore errors during import
     * @exception OssIllegalArgumentException
     *           More than one view with the name exists.
     * @exception ParseException
     *           The reader reads an input which is not parseable into an importView.
     * @return
     *          The ViewItemKey of the imported view or null if nothing happened.
     *          This happens when the existing view is newer than the given timestamp.
     */
    public ViewItemKey doImport(Reader input, ViewItemConverter itemConverter,
			FolderKey destinationFolderKey, long timeStamp,
			HashMap created, HashMap changed, HashMap oldChanged,
			HashMap contentChanged, boolean ignoreErrors)
            throws OssIllegalArgumentException, ParseException, NamingException, SQLException;

    /**
     * single method for sending events
     * @param created the views which were created.
     * @param changed the new versions of the changed views .
     * @param oldChanged the old versions of the changed views .
     * @param contentChanged views whose content changed
     */
    public void eventSendingForImport(Collection created, Collection changed, Collection oldChanged,
			Collection contentChanged);


}
