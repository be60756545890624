/*
 * Menu action that opens the ObjectStatusTool window described by a layer file, or brings that
 * window forward. instance keeps one action per file path, and the constructor reads the action's
 * name, icon, top component ID and help ID from that file's attributes. actionPerformed then gets
 * the tool for that ID from ObjectStatusToolFetcher and either activates it or opens it.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.action;

import com.jalrorio.oss.fm.mofd.objectstatus.tool.view.ObjectStatusTool;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

import org.netbeans.spi.enode.NbIcon;
import org.openide.ErrorManager;
import org.openide.filesystems.FileObject;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public class OpenObjectStatusViewAction extends AbstractAction implements HelpCtx.Provider{

	private static final long serialVersionUID = -1834173305633593268L;
	
	/**
	 * Shared cache keyed by layer file path, so repeated instance calls for the same path return
	 * the first action created for it.
	 */
	private static Map<String, OpenObjectStatusViewAction> theActionMap = new HashMap<String, OpenObjectStatusViewAction>();

	private String myTcId;

	private String helpId;
	 
	private  static final Logger LOGGER = Logger.getLogger(OpenObjectStatusViewAction.class.getName());
	 
	public OpenObjectStatusViewAction(final FileObject file) {

		putValue(Action.NAME, getDisplayName(file));
		putValue(Action.SMALL_ICON, getIcon(file));
		// This ID is passed to ObjectStatusToolFetcher.findDefault each time the action runs.
		myTcId = (String) file.getAttribute("topComponentId");
		helpId = (String) file.getAttribute("help_ID");	
	}

	private Object getIcon(final FileObject file) {
		 final  URL url = (URL) file.getAttribute("SystemFileSystem.icon");
	     Icon icon = null;
	     // Without the icon attribute, the action gets a null small icon and only a log entry.
	     if (url != null)
	     {
	    	 	
	         icon = NbIcon.loadIcon(url,20, file.getName());
	     }
	     else
	     {
	    	 LOGGER.log(Level.SEVERE, "Icon entry SystemFileSystem.icon is missing in the Layer.xml");
	     }
	     return icon;		
	}
	public static Object instance(final FileObject file) throws IOException, ClassNotFoundException,
	InstantiationException, IllegalAccessException
	{

		OpenObjectStatusViewAction action = null;

		final String path = file.getPath();

		// The first call for a path builds and stores the action; later calls reuse it, so
		// attribute changes to that file are not reread.
		if (theActionMap.containsKey(path)) {
			action = theActionMap.get(path);
		}
		else {
			action =  new OpenObjectStatusViewAction(file);
			theActionMap.put(path, action);
		}

		return action;
	}

	public void actionPerformed(final ActionEvent event) {
		try {
			final ObjectStatusTool objectStatusTool = getObjectStatusTool();
			// A tool that is already open is made visible and focused rather than opened a second
			// time.
			if (objectStatusTool.isOpened()) {
				objectStatusTool.requestVisible();
				objectStatusTool.requestActive();
			}
			else {			
				objectStatusTool.open();
			}			
		} catch (IllegalArgumentException e) {
			LOGGER.log(Level.SEVERE, " Tool cannot be opened ");
			ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
		} catch (IllegalStateException e) {
			LOGGER.log(Level.SEVERE, " Tool cannot be opened ");
			ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
		}

	}

	protected ObjectStatusTool getObjectStatusTool() 
	{
		return ObjectStatusToolFetcher.findDefault(myTcId);
	}

	public HelpCtx getHelpCtx() {
		return new HelpCtx(helpId);
	}
	private String getDisplayName(final FileObject file) {
		String name = null;
		try {
			final String bundle = (String) file.getAttribute("SystemFileSystem.localizingBundle");
			// The key is the file's full path in the file's localizing bundle; if the key is
			// missing, the error is reported and the name stays null.
			name = NbBundle.getBundle(bundle).getString(file.getPath());
		}
		catch (MissingResourceException missingResourceException)
        {
			ErrorManager.getDefault().notify(ErrorManager.ERROR,missingResourceException);
		}
		return name;
	}
}
