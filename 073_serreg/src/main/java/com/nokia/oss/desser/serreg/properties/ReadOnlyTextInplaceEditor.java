package com.nokia.oss.desser.serreg.properties;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.beans.PropertyEditor;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.openide.explorer.propertysheet.InplaceEditor;
import org.openide.explorer.propertysheet.PropertyEnv;
import org.openide.explorer.propertysheet.PropertyModel;

/**
 * An in-place editor that shows the property value as disabled,
 * non-editable text.
 */
public class ReadOnlyTextInplaceEditor implements InplaceEditor
{
  /**
   * Listeners are not supported; this method does nothing.
   */
  @Override
  public void addActionListener(ActionListener al)
  {
    // The listener is never stored, so no action events are fired. The assertion only runs when
    // assertions are enabled.
    assert al != null;
  }

  /**
   * A cleanup hook that drops the component, property editor
   * and property model.
   */
  @Override
  public void clear()
  {
    myComponent = null;
    myPropertyEditor = null;
    myPropertyModel = null;
  }

  /**
   * Attach to the specified property editor and build a read-only
   * text field showing its text.
   */
  @Override
  public void connect(PropertyEditor pe, PropertyEnv env)
  {
    assert env != null;
    // The text is captured once here, so later changes to the editor's value show only after the
    // next connect. The env is not kept.
    final JTextField field = new JTextField(pe.getAsText());
    // Disabled as well as non-editable, so the field neither accepts typing nor enables edit
    // actions.
    field.setEnabled(false);
    field.setEditable(false);
    // Opaque so the field paints its own background inside the sheet cell.
    field.setOpaque(true);
    myComponent = field;
    myPropertyEditor = pe;
  }

  /**
   * Public access to the editor.
   */
  @Override
  public JComponent getComponent()
  {
    return myComponent;
  }

  /**
   * Get the KeyStrokes processed by this inplace editor.
   */
  @Override
  public KeyStroke[] getKeyStrokes()
  {
    // No keys are claimed, so all keystrokes stay with the property sheet.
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
   * Retrieve the value of the underlying editor.
   */
  @Override
  public Object getValue()
  {
    // This delegates to the connected editor and fails with NullPointerException before connect or
    // after clear.
    return myPropertyEditor.getValue();
  }

  /**
   * Test whether the given component is the one used by this editor.
   */
  @Override
  public boolean isKnownComponent(final Component c)
  {
    assert c != null;
    return c == myComponent;
  }

  /**
   * Listeners are not supported; this method does nothing.
   */
  @Override
  public void removeActionListener(ActionListener al)
  {
    assert al != null;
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
   * The value is read-only; this method does nothing.
   */
  @Override
  public void setValue(Object o)
  {
    assert o != null;
  }

  /**
   * Answer whether this component supports direct entry of
   * textual input.
   */
  @Override
  public boolean supportsTextEntry()
  {
    // False because the field never accepts input.
    return false;
  }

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
    public InplaceEditor getInplaceEditor()
    {
      // A new instance per request, so cells never share a component or editor.
      return new ReadOnlyTextInplaceEditor();
    }
  } // End of InplaceEditorFactory class

  /**
   * Instance of the cell editor factory.
   */
  public static final InplaceEditor.Factory FACTORY = new InplaceEditorFactory();

  /**
   * Component used for editing.
   */
  private JTextField myComponent;

  /**
   * Instance of the property editor driving the inplace edit.
   */
  private PropertyEditor myPropertyEditor;

  /**
   * The property model set by the property sheet.
   */
  private PropertyModel myPropertyModel;
}
