/*
 * Toolbar action that exports the MoList table to a CSV file. The button is created on the first
 * getToolbarPresenter call. A click opens a file chooser and adds ".csv" when the path has no dot.
 * It rejects paths over 256 characters and names containing forbidden characters, then runs
 * MoListExport. Two flags drive the button: loadingFinished comes from MoList events and
 * exportFinished from export events, and the button is enabled only when both are true and the
 * table has rows. Both listeners use the button, so it must exist before events arrive.
 */
package com.nokia.oss.tpftpt.tptmol.toolbar;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.tpftpt.tptmol.MoList;
import com.nokia.oss.tpftpt.tptmol.MoListExport;
import com.nokia.oss.tpftpt.tptmol.actions.BrowseCSVFiles;
import com.nokia.oss.tpftpt.tptmol.event.ExportEvent;
import com.nokia.oss.tpftpt.tptmol.event.ExportListener;
import com.nokia.oss.tpftpt.tptmol.event.MoListEvent;
import com.nokia.oss.tpftpt.tptmol.event.MoListListener;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.util.ContextAwareAction;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.actions.Presenter;

/**
 * A context-aware instance is a fresh, unbound ExportAction.
 */
public class ExportAction extends AbstractMoListAction implements Presenter.Toolbar, ContextAwareAction { // save to CSV
	private static final long serialVersionUID = 3480026729968512560L;

	/**
	 * Created in createListener; the one this action registers on each MoListExport and removes
	 * when that export ends.
	 */
	private transient ExportListener myListener;
    
    private static final String EXPORT = "Export";
    // adding comma separated files
    private static final String CSV_EXTENSION = ".csv";
    
    private static final String PACKAGE_NAME = ExportAction.class.getPackage().getName();
    private MoListExport export;
    private DFButton exportButton;
    private transient MoListListener myMoListListener;
    /**
     * Both flags start true, so the button begins enabled until an event says otherwise.
     */
    private boolean exportFinished = true;
    private boolean loadingFinished = true;
    
    /**
     * Applied to the absolute path after any ".csv" suffix is added.
     */
    private static final int FILE_PATH_LIMIT = 256;
   //Note : String array to hold all not-allowed printable characters as valid path file names in a OS
    private static final String[] NOT_ALLOWED_CHARS = { "\\", "/", ":", "*", "?", "\"", "<", ">", "|" , "'" };

    
    private static final Logger LOGGER = Logger.getLogger(ExportAction.class.getName());
    
    public ExportAction() {
        // The listeners must exist before setMoList registers myMoListListener.
        createListener();
		putValue(AbstractAction.NAME, NbBundle.getMessage(ExportAction.class, "ExportAction.Label") ); //NOI18N
    }
    
    @Override
    public void setMoList(MoList moList) {
        // Detaches from the previous model so that only one model drives this button.
        if (getMoList() != null) {
            getMoList().getModel().removeMoListListener(myMoListListener);
        }
        super.setMoList(moList);
        // moList must not be null, since its model is dereferenced here.
        getMoList().getModel().addMoListListener(myMoListListener);
    }
    
    public Component getToolbarPresenter() {
        if (exportButton == null) {
        	exportButton = new DFButton();
        	exportButton.setName("exportButton");
        	String tooltip = NbBundle.getMessage(ExportAction.class, "ExportAction.Label");
        	// The shortcut is looked up under the library's ExportAction class name, not this
        	// class.
        	tooltip = getToolTipWithShortCutKey(tooltip, com.nokia.oss.desuic.uiclib.swing.ExportAction.class.getName());
        	exportButton.setToolTipText(tooltip); 
        	exportButton.setIcon(MoList.loadIcon(EXPORT, "Enabled", "png")); //NOI18N
        	exportButton.setRolloverIcon(MoList.loadIcon(EXPORT, "Rollover", "png")); //NOI18N
        	exportButton.setDisabledIcon(MoList.loadIcon(EXPORT, "Disabled", "png")); //NOI18N
        	exportButton.setPressedIcon(MoList.loadIcon(EXPORT, "Pressed", "png")); //NOI18N
        	exportButton.addActionListener(this);
        }
        return exportButton;
    }


    public void actionPerformed(ActionEvent e) {
       if (LOGGER.isLoggable(Level.FINE)) {
           LOGGER.logp(Level.FINE, PACKAGE_NAME, "actionPerformed", "Export button was clicked");
       }
       //Launch file chooser
       MoList moList = getMoList();
       BrowseCSVFiles chooser = new BrowseCSVFiles(moList);
       // The chooser is preset to a file named after the MoList's display name.
       chooser.setSelectedFile(new File(getMoList().getDisplayName()));
       chooser.showDialog();
       File selectedFile = chooser.getSelectedCSVFile();

       if (selectedFile != null) {
           String fileName = selectedFile.getName();
           String absoluteFileName = selectedFile.getAbsolutePath();


           /* as select file not appending csv extension,
            * if there is no "." in the name append ".csv" at the end */

           if (absoluteFileName.indexOf(".") == -1) {
               absoluteFileName = absoluteFileName + CSV_EXTENSION;
           }

           /*
            * This method will check if the length
            *    of the filename is more then 256 then it will notify the user
            */
           boolean isFileNameValid = checkFileNameForMaximumLength(absoluteFileName);

           if (isFileNameValid) {
               // The name check runs only when the length check passed, so at most one warning is
               // shown.
               isFileNameValid = checkFileNameForInvalidCharacters(fileName);
               
               if (isFileNameValid) {
                   try {
                       if (LOGGER.isLoggable(Level.FINE)) {
                           LOGGER.logp(Level.FINE, PACKAGE_NAME, "actionPerformed", "Starting to export...");
                       }
                       File file = new File(absoluteFileName);
                       export = new MoListExport(getMoList(), file);
                       export.addCsvWriterListener(myListener);
                       // The button is disabled before the export starts, so a second click cannot
                       // start another export; the export listener enables it again.
                       exportFinished = false;
                       exportButton.setEnabled(loadingFinished && exportFinished);
                       export.exportMoListData();
                       if (LOGGER.isLoggable(Level.FINE)) {
                           LOGGER.logp(Level.FINE, PACKAGE_NAME, "actionPerformed", "Export Finished...");
                       }
                   } catch (IOException ex) {
                       // On failure the flag is reset so the button becomes usable again, and the
                       // error is shown to the user.
                       exportFinished = true;
                       exportButton.setEnabled(loadingFinished && exportFinished);
                       // log the exception
                       Logger.getLogger(PACKAGE_NAME).logp(Level.WARNING, PACKAGE_NAME, "actionPerformed",
                               "OEETPT008: Exception " + ex);
                       ErrorManager.getDefault().annotate(ex, ex.getMessage());
                       ErrorManager.getDefault().notify(ErrorManager.EXCEPTION, ex);
                   }
               }
           }
       }
    }

	private boolean checkFileNameForMaximumLength(String absoluteFileName) {
		if(absoluteFileName.length() > FILE_PATH_LIMIT){
			// Shows a fixed warning message from the bundle.
			showInvalidNameDialogToUser("ExportNameTooLong",""); 
			return false;
		}
		return true;
	}

	/**
	 * 
	 * @param fileName
	 * @return
	 * This Method :
	 *  Checks for not-allowed printable characters in the user provided 
	 *  file name
	 */
	private boolean checkFileNameForInvalidCharacters(String fileName) {
		// Stays true while no forbidden string is found; e.g. "a:b" fails at ":" and the first
		// match shows the warning and stops the scan.
		boolean isInvalidCharacter = true;
		for (int i = 0; i < NOT_ALLOWED_CHARS.length; i++) {

		    if (fileName.contains(NOT_ALLOWED_CHARS[i])) {
		        showWarningToUser("InvalidCharacters", "");
		        isInvalidCharacter = false;
		        break;
		    }
		}
		return isInvalidCharacter;
	}


	private void showInvalidNameDialogToUser(String key, String key2) {
	    String errorMessage = NbBundle.getMessage(ExportAction.class, "ExportAction.SaveFileName"); 
		NotifyDescriptor desc = new NotifyDescriptor.Message(errorMessage, NotifyDescriptor.WARNING_MESSAGE);
	    DialogDisplayer.getDefault().notify(desc);
	}
	
	private void showWarningToUser(String key, String key2){
	    String errorMessage = NbBundle.getMessage(ExportAction.class, "ExportAction.InvalidCharacters");  
	    NotifyDescriptor desc = new NotifyDescriptor.Message(errorMessage, NotifyDescriptor.WARNING_MESSAGE);
	    DialogDisplayer.getDefault().notify(desc);
	}

    public Action createContextAwareInstance(Lookup arg0) {
    	return new ExportAction();
    }

    private void createListener() {
		myListener = new ExportListener() {
        	public void exportStateChanged(ExportEvent e) {
        		// Finished and cancelled both end the export; the listener unregisters itself and
        		// drops the export so dispose does not touch it again.
        		if (e.getID() == ExportEvent.EXPORT_FINISHED || e.getID() == ExportEvent.EXPORT_CANCELLED) {
        			exportFinished = true;
        			exportButton.setEnabled(loadingFinished && exportFinished);
        			export.removeCsvWriteListener(myListener);
        			export = null;
        		}
        	}

        };
        
        myMoListListener = new MoListListener() {
            
            public void stateChanged(MoListEvent e) {
            	setExportButtonToEnable(e);
            }
        };
    }

	public void setExportButtonToEnable(MoListEvent e) {
		// Focus is noted first so it can be requested back after setEnabled changes the button.
		boolean exportButtonFocus = false;
		
		if (exportButton.hasFocus()) {
			exportButtonFocus = true;
		}
		
		// Only load-status and object-count events update loadingFinished; other IDs go straight
		// to the row check.
		if (e.getID() == MoListEvent.LOAD_STATUS_CHANGED || e.getID() == MoListEvent.OBJECT_COUNT_CHANGED) {
		    loadingFinished = !e.isLoading();
		    exportButton.setEnabled(loadingFinished && exportFinished);
		    if (exportButtonFocus) {
		    	exportButton.requestFocus();
		    }
		}
		
        int rowcount = getMoList().getTableModel().getRowCount();
        // An empty table disables the button whatever the flags say, e.g. after loading ends with
        // zero rows.
        if (rowcount == 0) {
            exportButton.setEnabled(false);
        }
	}
    
    /**
     * Order matters: the MoList listener is removed while getMoList still works, and super.dispose
     * clears the MoList last.
     */
    public void dispose() {
        if (exportButton != null) {
            exportButton.removeActionListener(this);
        }
        if (export != null && myListener != null) {
            // An export still running is detached and disposed so it cannot call back into this
            // action.
            export.removeCsvWriteListener(myListener);
            export.dispose();
            export = null;
        }
        if (myMoListListener != null) {
            getMoList().getModel().removeMoListListener(myMoListListener);
        }
        myMoListListener = null;
        myListener = null;
        exportButton = null;
        super.dispose();
    }
    
}
