/*
 * Keeps a per-instance registry from a type to a PropertyEditor class and builds editors for a
 * type. It prefers that registry, then falls back to the shared IlvPropertyEditorManager and
 * finally the standard java.beans PropertyEditorManager.
 */
package ilog.util.internal;

import ilog.views.util.beans.IlvCommonPropertyEditors;
import ilog.views.util.beans.IlvPropertyEditorManager;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.util.HashMap;
import java.util.Map;

public class IlPropertyEditorManager  {

    protected Map editors;

    public synchronized void registerEditor(Class type, 
				     			   Class editorClass) {
	if ( editors == null )
	    editors = new HashMap();
	// Registering a type again replaces its editor class; the map is created on first
	// registration.
	editors.put(type, editorClass);
    }

    public synchronized PropertyEditor findEditor(Class type) {
	PropertyEditor result = 
	    findLocally(type);
	return  null != result ? result : findRemotely(type);
    }

    public synchronized PropertyEditor findEditorLocally(Class type) {
	return findLocally(type);
    }

    /**
     * Builds a new editor instance on each call through the no-argument constructor; any
     * instantiation failure gives null, so findEditor falls back to the shared managers.
     */
    protected PropertyEditor findLocally(Class type) {
	PropertyEditor result = null;
	if ( editors != null ) {
	    Class editClass = (Class) editors.get(type);
	    if ( editClass != null ) {
		try {
		    result = 
		       (PropertyEditor) editClass.newInstance();
		} catch (Exception e) {
		    result = null;
		} 
	    }
	}
	return result;
    }

    public synchronized PropertyEditor findEditorRemotely(Class type) {
	return findRemotely(type);
    }

    protected PropertyEditor findRemotely(Class type) {
	PropertyEditor result = 
	    IlvPropertyEditorManager.findEditor(type);
	if ( result == null )
	    result = PropertyEditorManager.findEditor(type);
	return result;
    }

    /**
     * Looks only at this instance's registry, so a type served only by the shared managers reports
     * false.
     */
    public synchronized boolean hasEditor(Class type) {
	if ( editors != null ) {
	    Class editClass = (Class) editors.get(type);
	    return editClass != null;
	}
	return false;
    }

    /**
     * Registers with the shared IlvPropertyEditorManager rather than with any instance, after the
     * common editors are set up.
     */
    public static void RegisterEditor(Class type, Class editorClass) {
	//Make sure common property editors are registered too
	IlvCommonPropertyEditors.initializePropertyEditors(true);
	IlvPropertyEditorManager.registerEditor(type, editorClass);
    }
}
