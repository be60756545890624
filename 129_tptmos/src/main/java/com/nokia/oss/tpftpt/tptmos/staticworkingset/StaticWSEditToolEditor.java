/*
 * Builds the panel that edits a working set: a StaticPanel in the centre and a footer at the
 * bottom with a warning label, a search button and a save button. A ModelListener registered on
 * the model runs updateButtons on every property change. Save is enabled only when the controller
 * reports changes and the model has objects. Search follows hasObjects. The warning label shows
 * when the model has no objects yet is modified. The panel and button fields are filled by init,
 * so their getters return null before it runs.
 */
package com.nokia.oss.tpftpt.tptmos.staticworkingset;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.tpftpt.tptmos.action.SaveAction;
import com.nokia.oss.tpftpt.tptmos.model.WorkingSetModel;
import com.nokia.oss.tpftpt.tptmos.utility.DisplayUtility;
import com.nokia.oss.tpftpt.tptmos.view.StaticPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.netbeans.spi.enode.NbIcon;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

public class StaticWSEditToolEditor {
    private StaticWSController wsController;
    private DFButton searchButton;
    private DFButton saveButton;
    private JLabel label;
    private StaticPanel staticPanel = null;

    public StaticWSEditToolEditor(StaticWSController wsController) {
        this.wsController = wsController;
    }

    /**
     * staticPanel must be created before addObjectTab, which adds the field. The footer is built
     * before the listener is registered, so updateButtons never runs while the buttons are still
     * null.
     */
    public DFPanel init() {
        DFPanel editorPanel = getPanel();
        editorPanel.setLayout(getBorderLayout());
        staticPanel = createNewStaticPanel();
        addObjectTab(editorPanel);
        addButtonPanel(wsController.getView().getLookup(), editorPanel);
        wsController.getModel().addPropertyChangeListener(getModelListenerInstance());
        return editorPanel;
    }

    StaticPanel createNewStaticPanel() {
        return new StaticPanel(wsController.getModel(), wsController);
    }

    BorderLayout getBorderLayout() {
        return new BorderLayout();
    }

    DFPanel getPanel() {
        return new DFPanel();
    }

    ModelListener getModelListenerInstance() {
        return new ModelListener();
    }

    /**
     * Valid only after init, since staticPanel is null before.
     */
    public void dispose() {
        staticPanel.dispose();
    }

    public StaticPanel getStaticPanel() {
        return staticPanel;
    }

    /**
     * The label and both buttons must exist before updateButtons, which reads all three.
     */
    private JPanel createFooterPanel(Lookup lookup) {
        DFPanel footerPanel = createFooterPanel();
        createWarningLabelPanel(footerPanel);
        createSearchButton(footerPanel);        
        createSaveButton(footerPanel, lookup);
        updateButtons();
        return getBottomPanel(footerPanel);
    }

    /**
     * The footer goes in the EAST slot of a BorderLayout, so the label and buttons sit at the
     * right edge.
     */
    private DFPanel getBottomPanel(DFPanel buttonPanel) {
        DFPanel panel = makePanel();
        panel.setLayout(getBorderLayout());
        panel.add(buttonPanel, BorderLayout.EAST);
        panel.setForegroundArea(false);
        panel.setVisible(true);
        return panel;
    }

    private void createSaveButton(DFPanel buttonPanel, Lookup lookup) {
        saveButton = getButton();
        saveButton.setName("SaveButton");
        saveButton.setAction(getSaveAction(lookup));
        // Starts disabled; updateButtons sets the real state straight after the footer is
        // assembled.
        saveButton.setEnabled(false);
        buttonPanel.add(saveButton);
    }

    SaveAction getSaveAction(Lookup lookup) {
        return new SaveAction(lookup);
    }
    
    DFButton getButton() {
        return new DFButton();
    }

    private void createSearchButton(DFPanel buttonPanel) {
        searchButton = getButton();
        searchButton.setAction(getWorkingSetSearchAction());
        searchButton.setName("MoSearchListActionButton");
        buttonPanel.add(searchButton);
    }

    StaticWorkingSetSearchAction getWorkingSetSearchAction() {
        return new StaticWorkingSetSearchAction(NbBundle.getMessage(StaticWSEditToolEditor.class,
                                                                  "StaticWSEditToolEditor.run"),
                         wsController.getModel());
    }

    private DFPanel createFooterPanel() {
        DFPanel footerPanel = makePanel();
        footerPanel.setName("footerPanel");
        footerPanel.setForegroundArea(false);
        footerPanel.setVisible(true);
        return footerPanel;
    }

    private void createWarningLabelPanel(DFPanel buttonPanel) {
        String message =
            NbBundle.getMessage(StaticWSEditToolEditor.class,
                                "StaticWSEditToolEditor.WarningMessage");
        DFPanel labelPanel = makePanel();
        labelPanel.setName("Warning Label");
        createLabel(message);
        labelPanel.add(getLabel());
        labelPanel.setForegroundArea(false);
        labelPanel.setVisible(true);
        buttonPanel.add(labelPanel);
    }

    JLabel getLabel() {
        return label;
    }

    /**
     * The label is created hidden; setLabelVisible decides when it shows.
     */
    private void createLabel(String message) {
        label = new DFLabel(message, SwingConstants.LEADING);
        Image image = NbIcon.loadIcon("com/nokia/oss/interfaces/uimodule/imagelibrary/dialogs/dialog_information.gif",
                                      16, "folded").getImage();
        ImageIcon pic = getImageIcon(image);
        getLabel().setForeground(Color.BLACK);
        getLabel().setIcon(pic);
        getLabel().setVisible(false);
    }

    ImageIcon getImageIcon(Image image) {
        return new ImageIcon(image);
    }

    DFPanel makePanel() {
        return DisplayUtility.makePanel();
    }

    /**
     * Save uses the controller's modified flag and the label uses the model's. For example, with
     * no objects and a modified model, save and search are off and the label shows; with objects
     * and a modified controller, save is on and the label is hidden.
     */
    private void updateButtons() {
        WorkingSetModel model = wsController.getModel();
        boolean hasObjects = model.hasObjects();
        saveButton.setEnabled(wsController.isModified() && hasObjects);
        searchButton.setEnabled(hasObjects);
        setLabelVisible(hasObjects);
    }

    /**
     * The value passed in is hasObjects.
     */
    private void setLabelVisible(boolean saveEnabled) {
       if (!saveEnabled && wsController.getModel().isModified())
           getLabel().setVisible(true);
       else
           getLabel().setVisible(false);
    }

    void addButtonPanel(Lookup lookup, DFPanel editorPanel) {
        editorPanel.add(createFooterPanel(lookup), BorderLayout.SOUTH);
    }

    void addObjectTab(DFPanel editorPanel) {
        editorPanel.add(staticPanel, BorderLayout.CENTER);
    }

    public DFButton getSearchButton(){
        return searchButton;
    }
    
    public DFButton getSaveButton(){
        return saveButton;
    }

    /**
     * Reacts to every property regardless of its name, so any model change re-evaluates the
     * buttons and the label.
     */
    class ModelListener implements PropertyChangeListener {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            updateButtons();
        }
    }
}
