/*
 * Finds or builds the ObjectStatusTool window for a top component ID. findDefault first searches
 * the window system's opened components for a tool with a matching ID. Only when none is open does
 * it locate that ID's ".settings" file and build a new tool from the file's attributes through
 * getProperties.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.action;

import com.jalrorio.oss.fm.mofd.objectstatus.tool.view.ObjectStatusTool;

import java.net.URL;
import java.util.Properties;
import java.util.Set;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileSystem;
import org.openide.filesystems.Repository;
import org.openide.windows.TopComponent;

public final class ObjectStatusToolFetcher
{
    private ObjectStatusToolFetcher()
    {
        
    }
    
    public static ObjectStatusTool getObjectStatusToolInstance(final FileObject file)
    {
        return new ObjectStatusTool(getProperties(file));
    }
    
    public static ObjectStatusTool findDefault(final String topComponentId)
    {
        // Stays null unless an opened tool carries the requested ID, and that decides whether a
        // new instance is built below.
        ObjectStatusTool objectStatusTool = null;
        final Set opened = TopComponent.getRegistry().getOpened();
        for(final Object tool : opened)
        {
            // The registry returns every opened top component, so components of other types are
            // skipped before the cast.
            if(!(tool instanceof ObjectStatusTool))
            {
               continue;
            }
            final ObjectStatusTool statusTool = (ObjectStatusTool) tool;
            if(topComponentId.equals(statusTool.getTopComponentID()))
            {
            	objectStatusTool= (ObjectStatusTool) tool;
                break;
            }
        }
        if(null == objectStatusTool)
        {
        	// The file found by readSettings is handed straight to getProperties without a check.
        	objectStatusTool= getObjectStatusToolInstance(readSettings(topComponentId));
        }
        return objectStatusTool;
    }

    private static Properties getProperties(final FileObject file)
    {
        final Properties prop = new Properties();
        prop.put("SystemFileSystem.path", file.getPath());
        final String bundle = (String) file.getAttribute("SystemFileSystem.localizingBundle");
        prop.put("SystemFileSystem.localizingBundle", bundle);
        final String type = (String) file.getAttribute("ObjectStatusType");
        final String helpId = (String) file.getAttribute("help_ID");
        prop.put("help_ID", helpId);
        prop.put("ObjectStatusType", type);
        // FileObject.getName drops the extension, so a file "X.settings" yields the ID "X", which
        // is the form findDefault compares against.
        prop.put("topComponentId", file.getName());
        final URL icon = (URL) file.getAttribute("SystemFileSystem.icon");
        // The icon URL is stored in its string form.
        prop.put("SystemFileSystem.icon", icon.toString());
        return prop;
    }

    /**
     * Find the settings file for the tool with the given ID
     * 
     * @param tcID ID of the top component
     * @return the settings file, or null if it does not exist
     */
    private static FileObject readSettings(final String tcID)
    {
        final FileSystem fs = Repository.getDefault().getDefaultFileSystem();
        // Settings files are looked up in the default system file system under
        // Windows2/Components, named after the ID plus ".settings".
        return fs.findResource("Windows2/Components/" + tcID + ".settings");
    }
  }
