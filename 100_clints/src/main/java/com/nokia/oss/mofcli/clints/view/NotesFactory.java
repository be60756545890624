package com.nokia.oss.mofcli.clints.view;

import com.nokia.oss.mofcli.clints.model.NoteEntityListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.openide.ErrorManager;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileSystem;
import org.openide.filesystems.Repository;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * This class creates a singleton of the NotesTool.
 */
public class NotesFactory {
    /**
     * The map stays null until first used. isNotesToolOpened reports whether it holds any tool,
     * so it returns false after clearTool empties the map.
     */
    private static Map<String, NotesTool> theNotesMap;

    /**
     * The classDef for the PAC component
     */
    public static final String CLASSDEF = "classDef";
    /**
     * The persistence idetifier for the destination Top Component
     */
    public static final String TOP_COMPONENT = "topComponentId";
    /**
     * Unique Top Component ID for the Notes Tool
     */
    private static final String TC_ID = "com-nokia-oss-mofcli-clints-view-NotesTool";

    private static NoteEntityListener theNoteEntity;

    /**
     * Returns the single NotesTool instance, creating it when needed.
     *
     * @param file The FileObject which contains the information
     *  to restore the Notes Tool
     * @return The NotesTool instance
     */
    public static NotesTool singleton(FileObject file) {
        NotesTool notesDialog = null;

        if (null == theNotesMap) {
            theNotesMap = new HashMap<String, NotesTool> ();
        }
        // The tool is always cached under TC_ID, even when findDefault asked for another id. Both
        // keys then map to the same tool.
        if (theNotesMap.containsKey(TC_ID)) {
            notesDialog = theNotesMap.get(TC_ID);
            
        } else {
            notesDialog = createNotesTool(TC_ID);
            theNotesMap.put(TC_ID, notesDialog);
        } 
        return notesDialog;
    }

    /**
     * Creates a new Notes Tool
     *
     * @param tcId The TopComponent ID.
     * @return The NotesTool
     */
    protected static NotesTool createNotesTool(String tcId) {
        return new NotesTool(tcId);
    }

    /**
     * Returns the defualt instance of NotesTool.
     *
     * @param tcId the topComponnet id of the tool
     * @return The Notes Tool
     */
    public synchronized static NotesTool findDefault(String tcId) {

        NotesTool notesDialog = null;

        if (null == theNotesMap) {
            theNotesMap = new HashMap<String, NotesTool> ();
        }
        
        // Entity listeners are created only once: one for each type registered under
        // Notes/clients, plus one for Notes_Entity. setNoteEntityListner is the only way to reset
        // this.
        if (theNoteEntity == null) {
            theNoteEntity = getNoteEntityListener();

            List<String> registeredObjectTypes = NotesLayerEntryReader.getRegisteredObjectTypes();
            for (String type : registeredObjectTypes) {
               theNoteEntity.createListener(type);
            }
            // Listener for the Notes entity type itself
            theNoteEntity.createListener("Notes_Entity");
        }
        
        if (theNotesMap.containsKey(tcId)) {
            notesDialog = theNotesMap.get(tcId);
        } else {
            // Lookup order is the cache, then the window manager, then the settings file.
            TopComponent tc = WindowManager.getDefault().findTopComponent(tcId);

            if (tc != null) {
                // tc obtained by finTopComponent methhod
                if (tc instanceof NotesTool) {
                    notesDialog = (NotesTool) tc;
                    theNotesMap.put(tcId, notesDialog);
                } else {
                    // A top component with this id but of another class is reported at
                    // INFORMATIONAL level. null is then returned and nothing is cached, so the
                    // next call looks it up again.
                    Object[] args = new Object[2];
                    args[0] = NotesTool.class.getName();
                    args[1] = tc.getClass().getName();
                    String message = NbBundle.getMessage(NotesFactory.class,
		"NotesFactory.IncorrectSettingsFile", args);
                    IllegalStateException exc = new IllegalStateException(message);
                    ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, exc);


                }
            } else {
                // findResource returns null when no settings file exists.
                FileObject settings = readSettings(tcId);
                notesDialog = NotesFactory.singleton(settings);
                theNotesMap.put(tcId, notesDialog);
            }
        }
        return notesDialog;
    }
    
    protected static NoteEntityListener getNoteEntityListener() {
        return new NoteEntityListener();
    }
    
    static void clearTool() {
        if(null != theNotesMap) {
            theNotesMap.clear();
        }
    }
    
    /**
     * locates the *.settings file by the parameters and returns it as a FileObject
     *
     * @param tcID factory id of the file to locate
     * @return The location of the settings file
     */
    protected static FileObject readSettings(String tcID) {
        FileSystem fs = Repository.getDefault().getDefaultFileSystem();
        return fs.findResource ("Windows2/Components/" + tcID + ".settings");
    }
    
    /**
     * Checks whether Notes Tool has opened or not.
     *
     * @return true if the Tool is opened already, else false
     */
    public static boolean isNotesToolOpened(){
        return (null != theNotesMap && !theNotesMap.isEmpty() ? true : false);
    }
    
    /**
     * Sets the NotesMap with updated map details.
     * 
     * @param theNotesMap 
     */
    public static void setTheNotesMap(Map<String, NotesTool> theNotesMap) {
        NotesFactory.theNotesMap = theNotesMap;
    }

    /**
     * Used to Initialize NotesMap during topComponent Activation
     * 
     * @param notesDialog
     */
    public static void updateNotesMap(NotesTool notesDialog) {
        if (null == theNotesMap) {
            theNotesMap = new HashMap<String, NotesTool> ();
        }
        // Always stored under TC_ID, whatever id the tool was opened with.
        theNotesMap.put(TC_ID, notesDialog); 
    }

    /**
     * Get the currently active Notes Map information.
     * 
     * @return Map of activeNotes.
     */
    public static Map<String, NotesTool> getNotesMap() {
        return theNotesMap;
    }
    
    /**
     * Sets the note entity listener.
     *
     * @param nEntity note entity lisner
     */
    static void setNoteEntityListner(NoteEntityListener nEntity){
        theNoteEntity = nEntity;
    }

}
