package com.nokia.oss.monfmt.fmthlp.view;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTextPane;

/**
 * Class to get the components from the Map of Components of the entity details View.
 */
public class EntityDetailsComponentFetcher {

    private EntityDetailsView entityDetailsView;

    /**
     * Constructor for the Entity Details component fetcher.
     * @param entityDetailsView view for the Entity details.
     */
    public EntityDetailsComponentFetcher(EntityDetailsView entityDetailsView) {
        this.entityDetailsView = entityDetailsView;
    }

    /**
     * Get the non-editable labels from the view.
     * @param key the id of the label
     * @return the label with that key.
     */
    public JLabel getLabel(Object key) {

        // The cast comes before the null check. A missing key or a null entry throws
        // IllegalArgumentException, but a component of another type throws ClassCastException.
        JLabel label = (JLabel) entityDetailsView.getEntityDetailsComponentMap().get(key);
        if (label == null
                ) {
            throw new IllegalArgumentException("No label found for key " + key + ".");
        }

        return label;

    }

    /**
     * Get the text field with the given key.
     * @param key the id of the text field.
     * @return the text field
     */
    public JTextField getTextField(Object key) {

        // A missing key throws IllegalArgumentException. A mapped component that is not a
        // JTextField throws ClassCastException from the cast.
        JTextField textField = (JTextField) entityDetailsView.getEntityDetailsComponentMap().get(key);
        if (textField
                == null) {
            throw new IllegalArgumentException("No label found for key " + key + ".");
        }

        return textField;
    }

    /**
     * Get the text pane with the given key.
     * @param key the id of the text pane.
     * @return the text pane
     */
    public JTextPane getTextPane(Object key) {

        // A missing key throws IllegalArgumentException. A mapped component that is not a
        // JTextPane throws ClassCastException from the cast.
        JTextPane textPane = (JTextPane) entityDetailsView.getEntityDetailsComponentMap().get(key);
        if (textPane
                == null) {
            throw new IllegalArgumentException("No text pane found for key " + key + ".");
        }

        return textPane;
    }

    /**
     * Get the abstract button with the given key.
     * @param key the id of the button.
     * @return the button
     */
    public AbstractButton getButton(Object key) {

        // Any AbstractButton subclass passes the cast, so plain, toggle and check buttons can all
        // be fetched here.
        AbstractButton abstractButton = (AbstractButton) entityDetailsView.getEntityDetailsComponentMap().get(key);
        if (abstractButton
                == null) {
            throw new IllegalArgumentException("No button found for key " + key + ".");
        }

        return abstractButton;
    }

    /**
     * Get the panel with the given key.
     * @param key the key to get the panel
     * @return the panel
     */
    public JPanel getPanel(Object key) {

        // A missing key throws IllegalArgumentException. A mapped component that is not a JPanel
        // throws ClassCastException from the cast.
        JPanel panel = (JPanel) entityDetailsView.getEntityDetailsComponentMap().get(key);
        if (panel == null) {
            throw new IllegalArgumentException("No Panel found for key '" + key + "'.");
        }

        return panel;

    }

}
