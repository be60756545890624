/*
 * Builds the wizard form as three label-and-field rows placed at the top of the panel: an editable
 * view name, a read-only folder with a browse button, and a read-only template path with a file
 * button. The panel owns the controller. Document listeners attached in addNotify forward every
 * change in each field to the controller, which fires change events so the wizard can revalidate.
 * The text fields are package-private so the controller can read and flag them directly, and the
 * getters give the descriptor the raw text for building inputs.
 */
package com.nokia.oss.tpfvwc.vwclie.wizard;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFTextField;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.openide.util.NbBundle;

public class ViewGeneratePanel extends DFPanel {
    private JButton myBrowse;
    
    private JButton myFile;

    /**
     * Package-private so the controller can read the text and set the invalid-entry marking.
     */
    DFTextField txtViewName;

    DFTextField txtTemplatePath;
    
    DFTextField txtViewFolder;

    /**
     * Field initialisers run before the constructor body, so the controller already exists when
     * buildGUI passes getController() to the browse action.
     */
    private ViewGenerateController controller = new ViewGenerateController(this);

    private transient DocumentListener txtViewNameListener;

    private transient DocumentListener txtTemplateListener;

    private transient DocumentListener txtViewFolderListener;

    private File templateFile;

      
    public ViewGeneratePanel() {
        buildGUI();
    }

    /**
     * Grid column 0 holds the labels, column 1 the fields (weightx 2, stretched horizontally) and
     * column 2 the buttons. Rows 0, 1 and 2 are name, folder and template. A fresh
     * GridBagConstraints is used for each component so settings such as fill or insets do not
     * carry over to the next one.
     */
    protected void buildGUI() {
        setName(NbBundle.getMessage(ViewGeneratePanel.class, "ViewGeneratePanel.panelName")); // NOI18N
        JPanel panel = new DFPanel();
        panel.setLayout(new GridBagLayout());
        GridBagConstraints gc = new GridBagConstraints();
        JLabel label = new DFLabel(NbBundle.getMessage(CreationWizardDescriptor.class,
                "ViewGeneratePanel.labelName")); // NOI18N
        label.setFocusable(false);
        gc.gridx = 0;
        gc.gridy = 0;
        gc.weightx = 0;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(5, 5, 5, 5);
        panel.add(label, gc);

        gc = new GridBagConstraints();
        txtViewName = new DFTextField();
        txtViewName.setName("ViewGeneratePanel.myName");
        txtViewName.setText(NbBundle.getMessage(CreationWizardDescriptor.class,
                "ViewGeneratePanel.defaultName")); // NOI18N
        // The default name starts selected, so typing replaces it.
        txtViewName.selectAll();
        txtViewName.setMandatoryEntry(true);
        txtViewName.setFocusable(true);
        gc.gridx = 1;
        gc.gridy = 0;
        gc.weightx = 2;
        gc.fill = GridBagConstraints.HORIZONTAL;
        panel.add(txtViewName, gc);

        gc = new GridBagConstraints();
        label = new DFLabel(NbBundle.getMessage(CreationWizardDescriptor.class,
                "ViewGeneratePanel.labelFolder")); // NOI18N
        label.setFocusable(false);
        gc.gridx = 0;
        gc.gridy = 1;
        gc.weightx = 0;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(5, 5, 5, 5);
        panel.add(label, gc);

        gc = new GridBagConstraints();
        txtViewFolder = new DFTextField();
        txtViewFolder.setName("ViewGeneratePanel.myParent");
        txtViewFolder.setFocusable(false);
        // The folder cannot be typed in; it changes only through the browse action, which calls
        // the controller's updateParent.
        txtViewFolder.setEditable(false);
        gc.gridx = 1;
        gc.gridy = 1;
        gc.weightx = 2;
        gc.fill = GridBagConstraints.HORIZONTAL;
        panel.add(txtViewFolder, gc);

        gc = new GridBagConstraints();
        myBrowse = new JButton(new ViewGenerateFolderAction(this, getController()));
        myBrowse.setFocusable(true);
        myBrowse.setName("ViewGeneratePanel.myParentBrowse");
        gc.gridx = 2;
        gc.gridy = 1;
        gc.weightx = 0;
        gc.insets = new Insets(5, 5, 5, 5);
        panel.add(myBrowse, gc);

        gc = new GridBagConstraints();
        label = new DFLabel(NbBundle.getMessage(CreationWizardDescriptor.class,
                "ViewGeneratePanel.labelTemplate")); // NOI18N
        label.setFocusable(false);
        gc.gridx = 0;
        gc.gridy = 2;
        gc.weightx = 0;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(5, 5, 5, 5);
        panel.add(label, gc);

        gc = new GridBagConstraints();
        txtTemplatePath = new DFTextField();
        txtTemplatePath.setName("ViewGeneratePanel.myTemplatePath");
        txtTemplatePath.setEditable(false);
        gc.gridx = 1;
        gc.gridy = 2;
        gc.weightx = 2;
        gc.fill = GridBagConstraints.HORIZONTAL;
        panel.add(txtTemplatePath, gc);

        gc = new GridBagConstraints();
        myFile = new JButton(NbBundle.getMessage(CreationWizardDescriptor.class,
                "ViewGeneratePanel.fileButton"));
        myFile.setName("ViewGeneratePanel.myTemplateButton");
        myFile.setFocusable(true);
        gc.gridx = 2;
        gc.gridy = 2;
        gc.weightx = 0;
        gc.insets = new Insets(5, 5, 5, 5);
        panel.add(myFile, gc);

        setLayout(new BorderLayout());
        add(panel, BorderLayout.NORTH);

        // The file button's listener is given the template path field, whose document listener
        // reports changes to the controller.
        myFile.addActionListener( new FileSelectionActionListener (this, templateFile,txtTemplatePath));

    }

    public ViewGenerateController getController() {
        return controller;
    }

    /**
     * The null checks mean repeated addNotify calls do not register a listener twice. The final
     * isValid call sets the error message and field markers for the initial contents, so the
     * controller's wizard descriptor must already be set.
     */
    public void addNotify() {
        super.addNotify();
        if (txtViewNameListener == null) {
            txtViewNameListener = new NewDocumentListener();
            txtViewName.getDocument().addDocumentListener(txtViewNameListener);
        }
        if (txtViewFolderListener == null) {
        	txtViewFolderListener = new CreateDocumentListener();
            txtViewFolder.getDocument().addDocumentListener(txtViewFolderListener);
        }
        if (txtTemplateListener == null) {
            txtTemplateListener = new CreateNewDocumentListener();
            txtTemplatePath.getDocument().addDocumentListener(txtTemplateListener);
        }
       
        getController().isValid();
    }

    /**
     * Only the name listener is detached and cleared, so the next addNotify adds it again. The
     * folder and template listeners stay attached, and their null guards stop them from being
     * added a second time.
     */
    public void removeNotify() {
        super.removeNotify();
        if (txtViewNameListener != null) {
            txtViewName.getDocument().removeDocumentListener(txtViewNameListener);
            txtViewNameListener = null;
        }
    }

    /**
     * The step list comes from one bundle string split on commas; for example, a value "A,B" gives
     * two steps.
     */
    public String[] getStepName() {
        String stepName = NbBundle.getMessage(CreationWizardDescriptor.class,
                "ViewGeneratePanel.stepName"); // NOI18N
        return (stepName.split(","));
    }

    public String getViewName() {
        return txtViewName.getText();
    }


    public File getTemplateFile() {
        return templateFile;
    }
    
    public String getFolderName() {
    	return txtViewFolder.getText();
    }
    
    public String getTemplateFileName() {
    	 if(txtTemplatePath.getText()!= null) {
    		 return txtTemplatePath.getText();
    	 }
    	 return null;
    }

    /**
     * All three kinds of document event on the name field lead to the same controller call, so any
     * edit fires one change event.
     */
    public class NewDocumentListener implements DocumentListener {
        public void changedUpdate(DocumentEvent arg0) {
            getController().updateName();
        }

        public void insertUpdate(DocumentEvent arg0) {
            getController().updateName();
        }

        public void removeUpdate(DocumentEvent arg0) {
            getController().updateName();
        }
    }
    
    /**
     * Any change to the folder text, including the text set by updateParent(Node), fires a further
     * change event through updateParent().
     */
    public class CreateDocumentListener implements DocumentListener {
        public void changedUpdate(DocumentEvent arg0) {
            getController().updateParent();
        }

        public void insertUpdate(DocumentEvent arg0) {
            getController().updateParent();
        }

        public void removeUpdate(DocumentEvent arg0) {
            getController().updateParent();
        }
    }

    /**
     * Any change to the template path text fires a change event through updateTemplate.
     */
    public class CreateNewDocumentListener implements DocumentListener {
        public void changedUpdate(DocumentEvent arg0) {
            getController().updateTemplate();
        }

        public void insertUpdate(DocumentEvent arg0) {
            getController().updateTemplate();
        }

        public void removeUpdate(DocumentEvent arg0) {
            getController().updateTemplate();
        }
    }

}
