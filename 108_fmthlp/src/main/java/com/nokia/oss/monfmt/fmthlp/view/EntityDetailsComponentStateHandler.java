package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.monfmt.fmtevl.util.WindowsManager;
import com.nokia.oss.monfmt.fmthlp.editor.EntityDetailsHTMLEditorKit;
import com.nokia.oss.monfmt.fmthlp.util.PropertiesHandler;

import java.awt.Component;
import java.awt.Cursor;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.util.MissingResourceException;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.JTextComponent;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

/**
 * Class to set the state of different component of the entity details view.
 */
public class EntityDetailsComponentStateHandler {
    /**
     * This is a module resource URL. new URL(CSS) throws MalformedURLException unless a handler
     * for the nbres protocol is installed.
     */
    private static final String CSS = "nbres:/com/nokia/oss/monfmt/fmthlp/resources/manualpage.css";

    private EntityDetailsView entityDetailsView;

    /**
     * Creates a component state handler for the given view.
     * @param entityDetailsView the view whose components are read and changed
     */
    public EntityDetailsComponentStateHandler(EntityDetailsView entityDetailsView) {
        this.entityDetailsView = entityDetailsView;
    }

    /**
     * @return the text of the specified component.
     * @throws IllegalArgumentException if the component is neither a JText nor a JLabel
     * @param key a key designating the component whose text is wanted
     */
    public String getText(String key) {

        String text = null;
        Object component = entityDetailsView.getEntityDetailsComponentMap().get(key);
        if (component == null) {
            throw new IllegalArgumentException("No component found for key " + key + ".");
        }

        // JTextComponent is tested before JLabel. For an HTML pane this returns the markup, not
        // the visible text; getDisplayedText gives the visible text.
        if (component instanceof JTextComponent) {

            text = ((JTextComponent) component).getText();

        } else if (component instanceof JLabel) {

            text = ((JLabel) component).getText();

        } else {
            throw new IllegalArgumentException("Cannot set text for component of type " +
                    component.getClass().getName() + ".");
        }

        return text;

    }

    /**
     * @param key a key designating the component
     * @param editable is <code>true</code> to indicate the contents of <code>component</code>
     * should  be editable, or <code>false</code> to indicate it should be read-only.
     * @throws IllegalArgumentException if the component is not a JTextComponent
     */
    public void setEditable(String key, boolean editable) {

        Object component = entityDetailsView.getEntityDetailsComponentMap().get(key);
        if (component == null) {
            throw new IllegalArgumentException("No component found for key " + key + ".");
        }

        if (component instanceof JTextComponent) {
            JTextComponent tc = (JTextComponent) component;
            tc.setEditable(editable);

            // Editable components take Table.background1 and read-only ones TextArea.background.
            // If the look and feel lacks the key, getColor yields null and the parent's background
            // shows through.
            String background = editable ? "Table.background1" : "TextArea.background";
            tc.setBackground(UIManager.getColor(background));
            // A read-only component does not show a caret.
            tc.getCaret().setVisible(editable);

        } else {
            throw new IllegalArgumentException("Component of type " + component.getClass().getName()
                    + " cannot be edited.");
        }
    }

    /**
     * Gets a flag that indicates whether the component is enabled or not.
     * @return <code>true</code> if the <code>component</code> is enabled,
     * <code>false</code> otherwise
     * @throws IllegalArgumentException if the component is not a JComponent
     * @param key  a key designating the component
     */
    public boolean isEnabled(String key) {
        boolean enabled = false;
        Object component = entityDetailsView.getEntityDetailsComponentMap().get(key);
        if (component == null) {
            throw new IllegalArgumentException("No component found for key " + key + ".");
        }

        // Only JComponent is accepted here, while setEnabled accepts any AWT Component.
        if (component instanceof JComponent) {
            enabled = ((JComponent) component).isEnabled();
        } else {
            throw new IllegalArgumentException("Component of type " + component.getClass().getName()
                    + " cannot be enabled.");
        }
        return enabled;
    }

    /**
     * @param key a key designating the component
     * @return <tt>true</tt> if the component is made visible, <tt>false</tt> otherwise
     * @throws IllegalArgumentException if the component is not a JComponent
     */
    public boolean isVisible(String key) {
        boolean visible = false;
        Object component = entityDetailsView.getEntityDetailsComponentMap().get(key);
        if (component == null) {
            throw new IllegalArgumentException("No component found for key " + key + ".");
        }

        if (component instanceof JComponent) {
            visible = ((JComponent) component).isVisible();
        } else {
            throw new IllegalArgumentException("Component of type " + component.getClass().getName()
                    + " cannot be enabled.");
        }
        return visible;
    }

    /**
     * Gets whether <code>component</code> can be edited.
     *
     * @param key a key designating the component
     * @return <code>true</code> if <code>component</code> can be edited,
     * <code>false</code> otherwise
     * @throws IllegalArgumentException if no component is found or it is not a JTextComponent
     */
    public boolean isEditable(String key) {
        boolean editable = false;
        Object component = entityDetailsView.getEntityDetailsComponentMap().get(key);
        if (component == null) {
            throw new IllegalArgumentException("No component found for key " + key + ".");
        }
        if (component instanceof JTextComponent) {
            editable = ((JTextComponent) component).isEditable();
        } else {
            throw new IllegalArgumentException("Component of type " + component.getClass().getName()
                    + " cannot be edited.");
        }
        return editable;
    }

    /**
     * @param key a key designating the component that should be enabled/disabled
     * @param enabled <code>true</code> if <code>component</code> should be
     * enabled, <code>false</code> otherwise
     * @throws IllegalArgumentException if the component is not a Component
     */
    public void setEnabled(String key, boolean enabled) {
        Object component = entityDetailsView.getEntityDetailsComponentMap().get(key);
        if (component == null) {
            throw new IllegalArgumentException("No component found for key " + key + ".");
        }
        // Any AWT Component qualifies, which is broader than the JComponent check in isEnabled.
        if (component instanceof Component) {
            ((Component) component).setEnabled(enabled);
        } else {
            throw new IllegalArgumentException("Component of type " + component.getClass().getName()
                    + " cannot be enabled.");
        }
    }

    /**
     * Sets visibility for component.
     *
     * @param key a key designating the component
     * @param visible <code>true</code> to make <code>component</code> visible, <code>false</code>
     * to make it invisible
     * @throws IllegalArgumentException if the component is not a Component
     */
    public void setVisible(String key, boolean visible) {
        Object component = entityDetailsView.getEntityDetailsComponentMap().get(key);
        if (component == null) {
            throw new IllegalArgumentException("No component found for key " + key + ".");
        }

        if (component instanceof Component) {
            ((Component) component).setVisible(visible);
        } else {
            throw new IllegalArgumentException("Component of type " + component.getClass().getName()
                    + " cannot be enabled.");
        }
    }

    /**
     * Sets the icon an AbstractButtons or JLabels. For a JLabel, when the view is initialized and
     * the icon is an ImageIcon, its description is used to build the tooltip.
     * @param key a key designating the component
     * @param icon the icon to use
     * @throws IllegalArgumentException if the component is not an AbstractButton nor a JLabel
     */
    public void setIcon(String key, Icon icon) {

        Object component = entityDetailsView.getEntityDetailsComponentMap().get(key);
        if (component == null) {
            throw new IllegalArgumentException("No component found for key " + key + ".");
        }

        if (component instanceof JLabel) {
            JLabel label = (JLabel) component;
            label.setIcon(icon);
            // The icon description becomes the tooltip only once the view is initialized.
            // Otherwise the property is cleared so an earlier icon's tooltip does not remain.
            // getToolTipText reads this same client property.
            if (entityDetailsView.myInitialized && icon instanceof ImageIcon) {
                label.putClientProperty("ToolTipText", ((ImageIcon) icon).getDescription());
            } else {
                label.putClientProperty("ToolTipText", null);
            }
        } else if (component instanceof AbstractButton) {
            AbstractButton button = (AbstractButton) component;
            button.setIcon(icon);
        } else {
            throw new IllegalArgumentException("Cannot set icon for component of type " +
                    component.getClass().getName() + ".");
        }

    }

    /**
     * Returns the text currently displayed in the component. The difference with @see getText(String)
     * is when the component is a text component. In that case, getText returns the HTML content of the pane
     * while getDisplayedText() returns the displayed text (html tags are removed).
     * @param key a key designating the component whose text is wanted
     * @return the text of the specified component
     * @throws IllegalArgumentException if the component is neither a JTextComponent nor a JLabel
     */
    public String getDisplayedText(String key) {
        String text = null;
        Object component = entityDetailsView.getEntityDetailsComponentMap().get(key);
        if (component == null) {
            throw new IllegalArgumentException("No component found for key " + key + ".");
        }

        if (component instanceof JTextComponent) {

            text = HtmlUtilities.getPlainText((JTextComponent) component);

        } else {
            // Labels and every other type go through getText, which throws for anything that is
            // not a JLabel.
            text = getText(key);
        }

        return text;

    }

    /**
     * Clear the text of the specified component.
     * @param key a key designating the component that should be cleared
     */
    public void clearText(String key) {
        // Unlike the other accessors, a missing key or an unsupported type is ignored without an
        // exception.
        Object component = entityDetailsView.getEntityDetailsComponentMap().get(key);
        if (component instanceof JTextPane) {
            JTextPane pane = (JTextPane) component;
            // makeTextPane creates panes hidden and disabled, so clearing one also shows and
            // enables it.
            pane.setVisible(true);
            pane.setEnabled(true);
            pane.setText("");
        } else if (component instanceof JTextField) {
            JTextField field = (JTextField) component;
            field.setText("");
        } else if (component instanceof JLabel) {
            JLabel label = (JLabel) component;
            label.setText("");
        }
    }

    /**
     * Sets the text for a component. An empty or missing text is replaced by a "not set" marker.
     * @param key a key designating the component whose text should be set
     * @param text new text string to set into the text component
     * @param valid true if the comments text is valid
     * @param scrollPane scrollPane of the component
     * @throws IllegalArgumentException if the component is neither a JText nor a JLabel
     */
    public void setText(final String key, String text, final boolean valid,
            JScrollPane scrollPane) {

        // The scroll position is captured before the text is replaced, because the new text can
        // move it.
        final int i = scrollPane.getVerticalScrollBar().getValue();
        String myText = text;
        // Null or empty text becomes the NotSet message wrapped in escaped angle brackets. For
        // example, "not set" becomes "&lt;not set&gt;", which an HTML pane shows as "<not set>"
        // instead of parsing it as a tag.
        if (myText == null || myText.isEmpty()) {
            StringBuilder newText = new StringBuilder();
            newText.append("&lt;").append(PropertiesHandler.getMessage(EntityDetailsController.class,
                    "NotSet")).append("&gt;");
            myText = newText.toString();

        }
        // The caller's flag picks the scroll target at the end: true scrolls to the top and false
        // restores the saved position. myValid separately records whether the text was accepted.
        boolean checkIfFromeditorDiscardComments = valid;
        boolean myValid = valid;
        // For the key "Header", in any letter case, no component is looked up or changed; only the
        // scroll bar is set.
        if (!key.equalsIgnoreCase("Header")) {
            Object component = entityDetailsView.getEntityDetailsComponentMap().get(key);
            if (component == null) {
                throw new IllegalArgumentException("No component found for key " + key + ".");
            }

            if (component instanceof JTextComponent) {

                JTextComponent textComponent = (JTextComponent) component;
                // If the component rejects the text, the BadText message is shown and the
                // component is marked invalid. A ParseException is then reported with the rejected
                // text; its message is the plain BadText text and its cause is the original
                // failure.
                try {

                    textComponent.setText(myText);
                } catch (Exception e) {
                    String message = PropertiesHandler.getMessage(this.getClass(),
                            "EntityDetailsView.BadText");
                    textComponent.setText(message);
                    myValid = false;
                    message = HtmlUtilities.getPlainText(textComponent);
                    ParseException pe = new ParseException(message, 0);
                    pe.initCause(e);
                    EntityDetailsController.notify(1, myText, pe);
                }
                // Text fields also show their full text as a tooltip, so a clipped value can still
                // be read.
                if (textComponent instanceof JTextField) {
                    if (myText != null && myText.length() == 0) {
                        myText = null;
                    }
                    textComponent.setToolTipText(myText);
                }
                // The caret of a text field is placed at the end of the text.
                if (textComponent instanceof JTextField) {
                    if (myText != null && !(myText.length() == 0)) {
                        textComponent.setCaretPosition(myText.length());
                    } else {
                        textComponent.setCaretPosition(0);
                    }
                }
                // The component is always enabled here. Rejected text gets the mandatory-field
                // background.
                textComponent.setEnabled(true);
                if (myValid) {
                    textComponent.setBackground(UIManager.getColor("TextArea.background"));
                } else {
                    textComponent.setBackground(UIManager.getColor("TextArea.mandatoryBackground"));
                }

            } else if (component instanceof JLabel) {

                JLabel label = (JLabel) component;
                label.setText(myText);
                // The label tooltip is laid out over several lines by WindowsManager.
                label.putClientProperty("ToolTipText",
                        WindowsManager.formatMultiLineToolTipText(myText));

            } else {

                throw new IllegalArgumentException("Cannot set text for component of type " +
                        component.getClass().getName() + ".");
            }
        }

        if (checkIfFromeditorDiscardComments) {
            setScrollBar(0, scrollPane);
        } else {
            setScrollBar(i, scrollPane);
        }

    }

    /**
     * Set the scroll bar value.
     * @param i int the scroll bar value
     * @param scrollPane scroll pane
     */
    protected void setScrollBar(final int i, final JScrollPane scrollPane) {

        // The value is set later on the event queue, so it applies after the layout caused by the
        // new text.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                scrollPane.getVerticalScrollBar().setValue(i);

            }
        });
    }

    /**
     * Imports the style sheet from the module resources into a provided style sheet.
     * @param sheet into which the style sheet should be imported
     * @throws MalformedURLException if nbres:// syntaxe is broken
     */
    protected void importStyleSheet(StyleSheet sheet) throws MalformedURLException {

        // The module CSS is imported into the given sheet, adding to its existing rules.
        sheet.importStyleSheet(new URL(CSS));

    }

    /**
     * <p>Creates a non-editable text area, non-html.</p>
     *
     * <p>The area is registered under the key. The text is fetched from messages with key
     * <code>key</code> set as text.</p>
     *
     * @param key string identifies the component
     * @return the area created
     *
     * @throws IllegalStateException if <code>key</code> is already in use
     */
    JTextPane makeTextArea(String key) {
        // A key already in the map is refused here, whereas makeLabel silently replaces an
        // existing entry.
        if (entityDetailsView.getEntityDetailsComponentMap().containsKey(key)) {
            throw new IllegalStateException("Key " + key + " is already in use.");
        }
        // Any popup menu assigned is replaced by null, so this area never shows a context menu.
        JTextPane field = new JTextPane() {
            private static final long serialVersionUID = 1L;

            @Override
            public void setComponentPopupMenu(JPopupMenu popup) {
                super.setComponentPopupMenu(null);
            }
        };

        field.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        field.setName(key);
        field.setEditable(false);
        // The area starts read-only and disabled. Its initial text is the message whose key equals
        // the component key.
        field.setEnabled(false);
        field.setBorder(null);
        field.setOpaque(false);
        field.setHighlighter(new DefaultHighlighter());
        field.setBackground(UIManager.getColor("TextArea.background"));
        Cursor cursor = Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR);
        field.setCursor(cursor);

        try {
            String text = PropertiesHandler.getMessage(this.getClass(), key);
            field.setText(text);
        } catch (MissingResourceException ex) {
            // nothing to do. The initial empty text is accepted.
        }

        // The area is registered only after it is fully configured.
        entityDetailsView.getEntityDetailsComponentMap().put(key, field);

        return field;
    }

    /**
     * <p>Creates a non-editable html text pane.</p>
     *
     * <p>No UI event listeners are attached to the text pane.</p>
     *
     *
     * <p>The pane is registered under the key. The text is fetched from messages with key
     * <code>key</code> set as text.</p>
     *
     * @param key string identifies the component
     * @return the text pane created
     *
     * @throws IllegalStateException if <code>key</code> is already in use
     */
    JTextPane makeTextPane(String key) {
        if (entityDetailsView.getEntityDetailsComponentMap().containsKey(key)) {
            throw new IllegalStateException("Key " + key + " is already in use.");
        }
        // A failed style sheet import is reported but does not stop creation; the pane then uses
        // the kit's default styles.
        HTMLEditorKit kit = new EntityDetailsHTMLEditorKit();
        try {
            StyleSheet sheet = kit.getStyleSheet();
            importStyleSheet(sheet);

            kit.setStyleSheet(sheet);
        } catch (Exception e) {
            EntityDetailsController.notify(1, e);
        }

        JTextPane textPane = new FixedTextPane();

        textPane.setName(key);
        textPane.setContentType("text/html");
        // The editor kit is set after the content type, so this custom kit replaces the one chosen
        // for "text/html".
        textPane.setEditorKit(kit);
        textPane.setEditable(false);
        textPane.setHighlighter(new DefaultHighlighter());
        textPane.setEnabled(false);
        // The pane starts hidden and disabled. clearText is one place that shows and enables it
        // again.
        textPane.setVisible(false);

        // Keep focus traversal keys active and make the pane its own focus cycle root.
        textPane.setFocusTraversalKeysEnabled(true);
        textPane.setFocusCycleRoot(true);

        try {
            String text = PropertiesHandler.getMessage(this.getClass(), key);
            textPane.setText(text);
        } catch (MissingResourceException ex) {
            // nothing to do. The initial empty text is accepted.
        }

        Cursor cursor = Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR);
        textPane.setCursor(cursor);
        // The kit's default cursor is the one shown over content that is not a link, so hovering
        // keeps the text cursor.
        kit.setDefaultCursor(cursor);

        entityDetailsView.getEntityDetailsComponentMap().put(key, textPane);

        return textPane;

    }

    /**
     * Creates a label with a given key
     * @param key the key
     * @param title if the label is title, it uses a bolder font
     * @return the label created
     */
    JLabel makeLabel(String key, boolean title) {
        // There is no duplicate-key check here. A label made under an existing key replaces that
        // map entry.
        DFLabel label = new DFLabel();
        label.setName(key);
        label.setForTitle(title);

        try {
            String text = PropertiesHandler.getMessage(this.getClass(), key);
            label.setText(text);
        } catch (MissingResourceException ex) {
            // nothing to do. The initial empty text is accepted.
        }

        entityDetailsView.getEntityDetailsComponentMap().put(key, label);

        return label;
    }

}
