package com.nokia.oss.mofcli.clints.model;

import java.util.EventObject;

public class NotesModelEvent extends EventObject {
  private static final long serialVersionUID = 1L;

  /**
   * These codes select the callback in NotesModel.fireNoteEvent; any other value delivers nothing.
   */
  public static final int INDICATOR_UPDATED = 5;
  public static final int UPLOAD_DATA = 4;
  public static final int CONTEXT_CHANGED = 3;
  public static final int REMOVED = 2;
  public static final int ADDED = 1;
  public static final int CLEAR_ALL_NOTES = 6;

  /**
   * Transient, so after deserialization getNote returns null.
   */
  private transient Note myNote;
  int myType;
  
  public NotesModelEvent(NotesModel model, int type, Note note) {
    super(model);
    this.myNote = note;
    this.myType = type;
  }

  /**
   * If an event pertains to a note, this Objects holds a copy of the note that
   * was added or removed
   */
  public Note getNote() {
    // Returns the reference that was passed in, null for types that carry no note.
    return myNote;
  }

  public int getType() {
    return myType;
  }
}
