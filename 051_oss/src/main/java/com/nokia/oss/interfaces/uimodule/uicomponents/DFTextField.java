package com.nokia.oss.interfaces.uimodule.uicomponents;

import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.lookandfeel.LafUtil;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

/**
 * DF Text Field
 */
public class DFTextField extends JTextField {

  /** private member variable. */
  private boolean myMandatoryEntry;
  /** private member variable. */
  private DocumentTracker myTracker;
  /** private member variable. */
  private List myValidationListeners;

  /**
   * Creates a new TextField initialized to the default font/characteristics of
   * TextField. A default model is created, and the initial string is null. Set
   * the number of columns with setColumns, after which you should invalidate the
   * containment hierarchy to cause a relayout.
   */
  public DFTextField() {

    // initSettings must follow super(), which has already installed the document the tracker is
    // attached to.
    super();

    // --- Initialize the settings.
    initSettings();
  }

  /**
   * Creates a new TextField initialized with the specified text displayed. A
   * default model is created and the number of columns is 0.
   * 
   * @param text
   *          Text to display in the Component
   */
  public DFTextField(String text) {

    super(text);

    // --- Initialize the settings.
    initSettings();
  }

  /**
   * Creates a new TextField (which is empty) with the specified number of
   * columns. A default model is created and the initial string is set to null.
   * 
   * @param cols
   *          Number of columns for TextField.
   */
  public DFTextField(int cols) {

    super(cols);

    // --- Initialize the settings.
    initSettings();
  }

  /**
   * Creates a new TextField initalized with the specified text and columns. A
   * default model is created.
   * 
   * @param text
   *          Text to display in the Component
   * @param cols
   *          Number of columns for TextField.
   */
  public DFTextField(String text, int cols) {

    super(text, cols);

    // --- Initialize the settings.
    initSettings();
  }

  /**
   * Constructs a TextField initialized with the specified text and columns. The
   * document model may be specified to provide a non-default implementation of
   * the text storage model.
   * 
   * @param doc
   *          The text storage model.
   * @param text
   *          Text to display in the Component
   * @param cols
   *          Number of columns for TextField.
   */
  public DFTextField(Document doc, String text, int cols) {

    // JTextField creates a default document when doc is null. initSettings then attaches the
    // tracker to whichever document is installed.
    super(doc, text, cols);

    // --- Initialize the settings.
    initSettings();
  }

  /**
   * add a validation listener to the text filed.
   * 
   * @param listener
   *          listener to add.
   * @throws IllegalArgumentException
   *           if listener is null
   */
  public void addValidationListener(ValidationListener listener) {

    // Null is refused here, so fireValidationCheck can cast and call every stored entry.
    if (listener == null) {
      throw new IllegalArgumentException();
    }

    // The list is created lazily. A null list means no listeners, and every check passes.
    if (myValidationListeners == null) {
      myValidationListeners = new ArrayList();
    }

    myValidationListeners.add(listener);
  }

  /**
   * remove a validation listener from the text filed.
   * 
   * @param listener
   *          listener to remove.
   */
  public void removeValidationListener(ValidationListener listener) {

    if (myValidationListeners != null) {
      // Unknown listeners are ignored. A listener added twice stays registered once until it is
      // removed again.
      myValidationListeners.remove(listener);
    }
  }

  /**
   * is mandatory entry.<br>
   * This method could be used to highlight a text filed if it is empty and must
   * be filled in.<br>
   * 
   * @return true, if this is a mandatory entry.
   */
  public boolean isMandatoryEntry() {
    return myMandatoryEntry;
  }

  /**
   * is mandatory entry.<br>
   * If a text field is a mandatory entry, the class will determine on its own
   * if it is empty and flags it.<br>
   * 
   * @param is
   *          true, if this is a mandatory entry.
   * @see #isMandatoryEntry()
   */
  public void setMandatoryEntry(boolean is) {
    myMandatoryEntry = is;
    // The flags are re-evaluated immediately, so turning this on for an empty field sets
    // requiredButMissing without any edit.
    checkValidity();
  }

  /**
   * is invalid entry.<br>
   * This method could be used to highlight a text filed if the content is
   * invalid. To determine if the content of a text field is valid an object of
   * class {@link ValidationListener ValidationListener}
   * could be added to the text field by using
   * {@link #addValidationListener(ValidationListener) addValidationListener}
   * and removed by using {@link #removeValidationListener(ValidationListener) removeValidationListener}.<br>
   * 
   * @return true, if this is an invalid entry.
   * @see #addValidationListener(ValidationListener)
   * @see #removeValidationListener(ValidationListener)
   */
  public boolean isInvalidEntry() {
    // The flag is kept through LafUtil under this key, not in a field. setInvalidEntry writes the
    // same key.
    return LafUtil.getFlag(this, "invalidEntry");
  }

  /**
   * is invalid entry.<br>
   * The class determines on its own if the content is valid and sets this
   * flag.<br>
   * 
   * @param flag
   *          true, if this is an invalid entry.
   * @see #addValidationListener(ValidationListener)
   * @see #removeValidationListener(ValidationListener)
   * @see #isInvalidEntry()
   */
  public void setInvalidEntry(boolean flag) {
    // checkValidity overwrites this value on every document change, so a value set here lasts only
    // until the next edit.
    LafUtil.setFlag(this, "invalidEntry", flag);
  }

  /**
   * Returns true if required but missing.
   * 
   * @return true, if required but missing.
   */
  public boolean isRequiredButMissing() {
    return LafUtil.getFlag(this, "requiredButMissing");
  }

  /**
   * Sets, if this object is required but missing.
   * 
   * @param flag
   */
  public void setRequiredButMissing(boolean flag) {
    LafUtil.setFlag(this, "requiredButMissing", flag);
  }

  /**
   * Returns true if this is a foreground area.
   * 
   * @return true, if this is a foreground area.
   */
  public boolean isForegroundArea() {
    return LafUtil.getFlag(this, "foregroundArea");
  }

  /**
   * Sets, if this object is foreground area.
   * 
   * @param flag
   */
  public void setForegroundArea(boolean flag) {
    LafUtil.setFlag(this, "foregroundArea", flag);
  }

  /**
   * Returns true if this is a background area.
   * 
   * @return true, if this is a background area.
   */
  public boolean isBackgroundArea() {
    return LafUtil.getFlag(this, "backgroundArea");
  }

  /**
   * Sets, if this object is background area.
   * 
   * @param flag
   */
  public void setBackgroundArea(boolean flag) {
    LafUtil.setFlag(this, "backgroundArea", flag);
  }

  /**
   * This override is used to detect all document changes. See
   * {@link javax.swing.JTextField#setDocument(javax.swing.text.Document)
   * JTextField}.
   * 
   * @param doc
   */
  public void setDocument(Document doc) {

    // The superclass constructor calls setDocument before initSettings runs, while myTracker is
    // still null, and the checks skip that call. Afterwards the tracker follows the document, so
    // edits to a replaced document no longer trigger validation.
    if (myTracker != null) {
      getDocument().removeDocumentListener(myTracker);
    }

    super.setDocument(doc);

    if (myTracker != null) {
      getDocument().addDocumentListener(myTracker);
    }
  }

  /**
   * Returns false if there is a
   * {@link ValidationListener ValidationListener}
   * that throws
   * {@link ValidationException ValidationException};
   * otherwise returns true.
   * 
   * @return false, if there is a ValidationListener that throws
   *          ValidationException; otherwise true.
   */
  protected boolean fireValidationCheck(Document doc) {

    if (myValidationListeners != null) {

      // The loop runs over a copy, so listeners may add or remove listeners from validate. A fresh
      // event is built for each listener. The first ValidationException ends the check, and the
      // remaining listeners are not consulted.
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
   * Initializes the settings.
   */
  private void initSettings() {

    // add document change listener, as validation will be required for all
    // document updates
    myTracker = new DocumentTracker();
    getDocument().addDocumentListener(myTracker);
  }

  /**
   * Reevaluate the current validity of the entered data, depending on the
   * underlying document.
   */
  private void checkValidity() {

    // calculate invalid and required-but-missing components
    boolean invalidEntry = !fireValidationCheck(getDocument());

    // Set state flag to be used by this component's UI.
    setInvalidEntry(invalidEntry);

    // Length 0 is the only missing case, so whitespace counts as content. The two flags are
    // computed independently; for example, a mandatory empty field whose listener rejects empty
    // text has both set.
    boolean requiredButMissing =
        (myMandatoryEntry && (getDocument().getLength() == 0));
    // Set state flag to be used by this component's UI.
    setRequiredButMissing(requiredButMissing);
  }

  /**
   * Document Tracker.
   * Reevaluates the validity on every document change.
   */
  private class DocumentTracker implements DocumentListener {

    /**
     * Gives notification that an attribute or set of attributes changed.
     * 
     * @param event
     *          the document event
     * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
     */
    public void changedUpdate(DocumentEvent event) {
      // Attribute changes also trigger a full re-evaluation.
      checkValidity();
    }

    /**
     * Gives notification that there was an insert into the document.
     * 
     * @param event
     *          the document event
     * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
     */
    public void insertUpdate(DocumentEvent event) {
      checkValidity();
    }

    /**
     * Gives notification that a portion of the document has been removed.
     * 
     * @param event
     *          the document event
     * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
     */
    public void removeUpdate(DocumentEvent event) {
      checkValidity();
    }
  }
}
