package com.nokia.oss.mofcli.client.properties;

import com.nokia.oss.desser.serreg.properties.ReadOnlyTextInplaceEditor;
import com.nokia.oss.mofcli.client.explorer.ClassTree;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.awt.Component;
import java.beans.PropertyEditorSupport;

import javax.swing.tree.TreeSelectionModel;

import org.openide.explorer.propertysheet.ExPropertyEditor;
import org.openide.explorer.propertysheet.PropertyEnv;
import org.openide.util.NbBundle;

/**
 * Shows a ClassDef[] value as comma-separated text and offers a ClassTree for choosing classes.
 * Text input is ignored.
 */
public class ClassDefArrayPropertyEditor extends PropertyEditorSupport
                                         implements ExPropertyEditor {
    /**
     * customeditor instance.
     */
    private ClassTree myCustomEditor = null;

    public ClassDefArrayPropertyEditor() {
    }
    /**
     * Implementation of ExPropertyEditor interface.
     * Used to register the readonly editor used for displaying
     * class names.
     */
    public void attachEnv(PropertyEnv env) {
        // if we are part of really editable property sheet, we don't want
        // to change the inplace editor
        if (!(env.getClass().getName().endsWith("ReusablePropertyEnv"))) {
            // Only environments whose class name does not end in "ReusablePropertyEnv" get the
            // read-only text editor. The test matches the name suffix only.
            env.registerInplaceEditorFactory(
                                       ReadOnlyTextInplaceEditor.FACTORY);
            // needed for the JButton painting
            env.setState (PropertyEnv.STATE_VALID);
        }
    }
    /**
     * Returns String describing selected classes. Uses presentation name,
     * id and release of the class.
     */
    public String getAsText() {

        ClassDef [] classes = (ClassDef [])getValue();
        // A null value is treated as no classes, which gives an empty string.
        if (classes == null) {
            classes = new ClassDef[0];
        }
        StringBuffer text = new StringBuffer();
        for (int i=0; i<classes.length; ++i) {
            // Each class is formatted through the bundle message with its presentation name, id
            // and adaptation release. Two classes give "first, second".
            Object [] parameters = {ClassTree.getPresentationName(classes[i]),
                                    classes[i].getId(),
                                    classes[i].getAdaptation().getRelease() };
            text.append(NbBundle.getMessage(ClassDefArrayPropertyEditor.class,
                                            "ClassDefArrayPropertyEditor.TextValue",
                                            parameters));
            // The separator goes between entries only, never after the last one.
            if (i+1 != classes.length) {
                text.append(", ");
            }
        }
        return text.toString();
    }
    /**
     * @return custom editor instance.
     */
    public Component getCustomEditor() {
        // The tree is built and seeded once. Later changes to the value do not reach a tree that
        // already exists.
        if (myCustomEditor == null) {
            myCustomEditor = new ClassTree();
            myCustomEditor.setSelectionMode(TreeSelectionModel.
                                            CONTIGUOUS_TREE_SELECTION);
            ClassDef [] classes = (ClassDef[])getValue();
            // The tree's current selection is deselected first (false), and then the value's
            // classes are selected (true). A null value selects nothing.
            myCustomEditor.setSelectedClasses(
                myCustomEditor.getSelectedClasses(), false);
            myCustomEditor.setSelectedClasses(
                classes != null ? classes : new ClassDef[0], true);
            // The selection goes to the visible tree only after the selected set is final.
            myCustomEditor.setTreeSelection();
            // The editor holds the classes chosen in the tree: when the dialog closes after OK, the
            // platform hands the editor's value to the property again.
            myCustomEditor.addClassSelectionListener(event -> setValue(myCustomEditor.getPropertyValue()));
        }
        return myCustomEditor;
    }
    /**
     * Setting is not done through the editor.
     */
    public void setAsText(String text) {
    }
    /**
     * Custom editor exists.
     */
    public boolean supportsCustomEditor() {
        return true;
    }
}
