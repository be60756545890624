package com.nokia.oss.desser.serreg.properties;

import com.jalsalor.widgets.text.IntegerDocument;
import com.jalsalor.widgets.text.NumberRangeValidator;
import com.jalsalor.widgets.text.PTextField;
import com.jalsalor.widgets.text.TextFieldValidationUtils;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.beans.PropertyEditor;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

import org.openide.explorer.propertysheet.InplaceEditor;
import org.openide.explorer.propertysheet.PropertyEnv;
import org.openide.explorer.propertysheet.PropertyModel;

/**
 * An in-place editor for unsigned integers
 *
 */
public class UnsignedIntegerInplaceEditor extends PTextField implements InplaceEditor {

  private static final long serialVersionUID = 4470679351484012479L;

  /**
   * Text some editors return for a missing value; treated the same as null.
   */
  private static final String NULL = "null";

  /**
   * Shown for null or "null" text at connect and for an empty field when focus is lost.
   */
  private static final String DEFAULT_VALUE = "0";

  /**
   * A cleanup hook that drops the property editor and property model.
   */
  @Override
  public void clear()
  {
    myPropertyEditor = null;

    myPropertyModel = null;
  }

  /**
   * Attach to the specified property editor and show its text,
   * or the default value when it has none.
   */
  @Override
  public void connect(PropertyEditor pe, PropertyEnv env)
  {
	// Runs on every connect: each call installs a new document and adds one more validation
	// listener.
	initializeEditor();

	// The name comes from the feature descriptor only when one is present.
	if (env.getFeatureDescriptor() != null) {
        setName(env.getFeatureDescriptor().getName());
    }
    
    String text = pe.getAsText();
    if( text == null || text.equals(NULL) ) {
      setText(DEFAULT_VALUE);
    }
    else {
	  setText(text);
    }
    myPropertyEditor = pe;
  }

  private void initializeEditor() {
	// The accepted range is 0 to Integer.MAX_VALUE (2147483647). The validator also listens to the
	// document's property changes.
	NumberRangeValidator rangeValidator = new NumberRangeValidator(0.0, Integer.MAX_VALUE);
	addValidationListener(rangeValidator);
    IntegerDocument doc = new IntegerDocument(0, Integer.MAX_VALUE);
	doc.addPropertyChangeListener(rangeValidator);
	setDocument(doc);
	// Width sized to fit the longest value in that range.
	setColumns(TextFieldValidationUtils.getColumns(0, Integer.MAX_VALUE, null));
	setFlashUsage(false);
  }

  /**
   * Public access to the editor.
   */
  @Override
  public JComponent getComponent()
  {
    return this;
  }

  /**
   * Get the KeyStrokes processed by this inplace editor.
   */
  @Override
  public KeyStroke[] getKeyStrokes()
  {
    return new KeyStroke[0];
  }

  /**
   * Provides access to the PropertyEditor supporting this
   * InplaceEditor.
   */
  @Override
  public PropertyEditor getPropertyEditor()
  {
    return myPropertyEditor;
  }
  /**
   * Access to the underlying property model, if one is supported.
   */
  @Override
  public PropertyModel getPropertyModel()
  {
    return myPropertyModel;
  }

  /**
   * Returns the text currently in the field.
   */
  @Override
  public Object getValue()
  {
    // Returns the raw String, not a number; the property editor's setValue converts it through
    // toString.
    return getText();
  }

  /**
   * Test whether the given component is this editor.
   */
  @Override
  public boolean isKnownComponent(final Component c)
  {
    return c == this;
  }

  /**
   * The implementation of this method is to do nothing.
   */
  @Override
  public void reset()
  {
  }

  /**
   * Stores the property model.
   */
  @Override
  public void setPropertyModel(final PropertyModel pm)
  {
    myPropertyModel = pm;
  }

  /**
   * Set the value of the underlying editor.
   */
  @Override
  public void setValue(final Object o)
  {
    // With an editor connected, the field is refreshed from its text form of the stored value.
    // Before connect, null shows the default.
    if( myPropertyEditor != null ) {
      myPropertyEditor.setValue(o);
      setText(myPropertyEditor.getAsText());
    }
    else {
      setText(o != null ? o.toString() : DEFAULT_VALUE);
    }
  }

  /**
   * Answer whether this component supports direct entry of
   * textual input.
   */
  @Override
  public boolean supportsTextEntry()
  {
    return true;
  }

  /**
   * Selects all text on focus gain and restores the default value
   * when focus is lost with an empty field.
   */
  @Override
  protected void processFocusEvent(final FocusEvent fe)
  {
    // Read before the superclass handles the event, so the empty check sees the text as typed.
    String text = getText();
    if( fe.getID() == FocusEvent.FOCUS_GAINED )
    {
      // Selecting everything lets the first keystroke replace the old value.
      selectAll();
    }
    else if( fe.getID() == FocusEvent.FOCUS_LOST ) {
      // Force a default value at focus loss if none is typed
      if( text.isEmpty()) {
    	setText(DEFAULT_VALUE);
      }
    }
    // Always delegated so the superclass's own focus handling still runs.
    super.processFocusEvent(fe);
  } // End of processFocusEvent


  /**
   * Factory class used to produce instances of inplace editors.
   */
  private static class InplaceEditorFactory implements InplaceEditor.Factory
  {
    /**
     * Obtain an inplace editor for modifying a cell in
     * the property sheet.
     */
    @Override
    public InplaceEditor getInplaceEditor() {
      // A new instance per request; connect reinitializes its document each time.
      return new UnsignedIntegerInplaceEditor();
    }
  } // End of InplaceEditorFactory class


  /**
   * Instance of the property editor driving the inplace edit.
   */
  private PropertyEditor myPropertyEditor;

  /**
   * Instance of the cell editor factory.
   */
  public static final InplaceEditor.Factory FACTORY = new InplaceEditorFactory();

  /**
   * The property model set by the property sheet.
   */
  private PropertyModel myPropertyModel;
}
