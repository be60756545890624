package com.nokia.oss.interfaces.uimodule.uicomponents;

import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.lookandfeel.LafUtil;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

/**
 * DF Text Area
 */
public class DFTextArea extends JTextArea {

  /** myMandatoryEntry */
  private boolean myMandatoryEntry;
  /** myTracker */
  private DocumentTracker myTracker;
  /** myValidationListeners */
  private List myValidationListeners;

  /**
   * Creates a new TextArea with a default model and no initial text.
   */
  public DFTextArea() {

    // --- Initialize settings for the text area.
    initSettings();
  }

  /**
   * Creates a new TextArea with the specified text displayed. A default model is created and the
   * initial number of rows and columns is set to 0.
   * 
   * @param text
   */
  public DFTextArea(String text) {

    super(text);

    // --- Initialize settings for the text area.
    initSettings();
  }

  /**
   * Creates a new TextArea with the text area specified number of rows and columns.
   * 
   * @param rows
   *            -
   * @param columns
   */
  public DFTextArea(int rows, int columns) {

    super(rows, columns);

    // --- Initialize settings for the text area.
    initSettings();
  }

  /**
   * Creates a new TextArea. The TextArea has the specified text and specified number of rows and
   * columns.
   * 
   * @param text
   * @param rows
   * @param columns
   */
  public DFTextArea(String text, int rows, int columns) {

    super(text, rows, columns);

    // --- Initialize settings for the text area.
    initSettings();
  }

  /**
   * Creates a new TextArea with the specified document model, and defaults for string, rows, and
   * columns.
   * 
   * @param doc
   */
  public DFTextArea(Document doc) {

    super(doc);

    // --- Initialize settings for the text area.
    initSettings();
  }

  /**
   * Creates a new TextArea with the given document model, text, and rows/columns.
   * 
   * @param doc
   * @param text
   * @param rows
   * @param columns
   */
  public DFTextArea(Document doc, String text, int rows, int columns) {

    super(doc, text, rows, columns);

    // --- Initialize settings for the text area.
    initSettings();
  }

  /**
   * add Validation Listener
   * 
   * @param listener
   */
  public void addValidationListener(ValidationListener listener) {

    // Null is rejected here so every stored listener can be cast and called during validation.
    if (listener == null) {
      throw new IllegalArgumentException();
    }

    // The list is created on first use. While it is null, validation always passes.
    if (myValidationListeners == null) {
      myValidationListeners = new ArrayList();
    }

    myValidationListeners.add(listener);
  }

  /**
   * remove Validation Listener
   * 
   * @param listener
   */
  public void removeValidationListener(ValidationListener listener) {

    if (myValidationListeners != null) {
      // Removing an unknown listener, or any listener before one was added, does nothing. A
      // listener added twice is removed once per call.
      myValidationListeners.remove(listener);
    }
  }

  /**
   * set if this entry is mandatory
   * 
   * @param is
   */
  public void setMandatoryEntry(boolean is) {
    myMandatoryEntry = is;
    // The flags are recomputed at once, not on the next edit.
    checkValidity();
  }

  /**
   * Returns true if this entry is mandatory
   */
  public boolean isMandatoryEntry() {
    return myMandatoryEntry;
  }

  /**
   * Returns true if this entry is currently invalid.
   */
  public boolean isInvalidEntry() {
    return LafUtil.getFlag(this, "invalidEntry");
  }

  /**
   * set if this entry is invalid
   * 
   * @param flag
   */
  public void setInvalidEntry(boolean flag) {
    LafUtil.setFlag(this, "invalidEntry", flag);
  }

  /**
   * Returns true if required but missing.
   */
  public boolean isRequiredButMissing() {
    return LafUtil.getFlag(this, "requiredButMissing");
  }

  /**
   * set required But Missing
   * 
   * @param flag
   */
  public void setRequiredButMissing(boolean flag) {
    LafUtil.setFlag(this, "requiredButMissing", flag);
  }

  /**
   * Returns true if this is a foreground area.
   */
  public boolean isForegroundArea() {
    return LafUtil.getFlag(this, "foregroundArea");
  }

  /**
   * set this as a foreground area
   * 
   * @param flag
   */
  public void setForegroundArea(boolean flag) {
    LafUtil.setFlag(this, "foregroundArea", flag);
  }

  /**
   * Returns true if this is a background area.
   */
  public boolean isBackgroundArea() {
    return LafUtil.getFlag(this, "backgroundArea");
  }

  /**
   * set this as a background area
   * 
   * @param flag
   */
  public void setBackgroundArea(boolean flag) {
    LafUtil.setFlag(this, "backgroundArea", flag);
  }

  /**
   * This override is used to detect all document changes.
   */
  public void setDocument(Document doc) {

    // The superclass constructor also calls setDocument, before initSettings has created the
    // tracker, and the null checks skip that call. Later calls move the tracker from the old
    // document to the new one.
    if (myTracker != null) {
      getDocument().removeDocumentListener(myTracker);
    }

    super.setDocument(doc);

    if (myTracker != null) {
      getDocument().addDocumentListener(myTracker);
    }
  }

  /**
   * Returns false if there is a ValidationListener that throws ValidationException; otherwise
   * returns true.
   */
  protected boolean fireValidationCheck(Document doc) {

    if (myValidationListeners != null) {

      // Listeners are copied first, so one that adds or removes listeners while validating does
      // not disturb the loop. Each listener gets a new event. The first ValidationException stops
      // the loop, and later listeners are not called.
      Object[] listeners = myValidationListeners.toArray();

      for (int i = 0; i < listeners.length; i++) {
        try {
          ValidationEvent event = new ValidationEvent(this, doc);

          ((ValidationListener) listeners[i]).validate(event);

        } catch (ValidationException exception) {
          return false;
        }
      }
    }

    return true;
  }

  /**
   * init Settings
   */
  private void initSettings() {

    // by default, force line wrapping to occur at word boundaries
    setLineWrap(true);
    setWrapStyleWord(true);

    // add document change listener, as validation will be required for all
    // document updates
    myTracker = new DocumentTracker();
    // The tracker is attached after super() returns, so edits from here on recompute both flags.
    getDocument().addDocumentListener(myTracker);
  }

  /**
   * Reevaluate the current validity of the typed-in data.
   */
  private void checkValidity() {

    // calculate invalid and required-but-missing components
    boolean invalidEntry = !fireValidationCheck(getDocument());

    // Set state flag to be used by this component's UI.
    setInvalidEntry(invalidEntry);

    // Only an empty document counts as missing, so spaces or newlines count as content. This flag
    // is independent of invalidEntry, and both can be true at once.
    boolean requiredButMissing =
            (myMandatoryEntry && (getDocument().getLength() == 0));
    // Set state flag to be used by this component's UI.
    setRequiredButMissing(requiredButMissing);
  }

  /**
   * DocumentTracker reevaluates the validity on every document change.
   */
  private class DocumentTracker implements DocumentListener {

    /**
     * Gives notification that an attribute or set of attributes changed.
     */
    public void changedUpdate(DocumentEvent e) {
      // Attribute changes re-run validation too, even though the text length is unchanged.
      checkValidity();
    }

    /**
     * Gives notification that there was an insert into the document.
     */
    public void insertUpdate(DocumentEvent e) {
      checkValidity();
    }

    /**
     * Gives notification that a portion of the document has been removed.
     */
    public void removeUpdate(DocumentEvent e) {
      checkValidity();
    }
  }
}
