package com.nokia.oss.mofcli.clints.model;

import java.util.EventListener;

/**
 * Each event from NotesModel reaches only the most recently added listener. Callbacks may run on a
 * thread other than the event dispatch thread.
 */
public interface NotesModelListener extends EventListener {

  /**
   * Notification that a note has been added to the model
   */
  public void noteAdded(NotesModelEvent event);

  /**
   * Notification that a note has been removed from the model
   */
  public void noteRemoved(NotesModelEvent event);

  /**
   * Notification that the selected context has changed
   */
  public void contextChanged();


  /**
   * Notification that the notes indicator state has been updated.
   */
  public void updateIndicator();

  /**
   * Notification that all the notes in a certain context have been uploaded to
   * the notes model and need to be displayed in the view.
   */
  public void uploadData();
  
  /**
   * Notification that all notes have been cleared from the model
   */
  public void clearAllNotes();
}
