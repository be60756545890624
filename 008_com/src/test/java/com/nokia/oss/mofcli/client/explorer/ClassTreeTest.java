package com.nokia.oss.mofcli.client.explorer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.mofcli.client.properties.ClassDefArrayPropertyEditor;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.mofmet.metaif.impl.MetadataSession;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.naming.Context;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Object Search's class criterion: the class tree of the classes that 009 loads from the stand-in
 * server's metadata (stubs/server/network.properties), in the custom editor of the criterion.
 */
class ClassTreeTest {

    @BeforeAll
    static void theNetworksMetadata() throws Exception {
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        System.setProperty("network.url", new File("../stubs/server/network.properties").toURI().toURL().toString());
        new MetadataSession().initializeMetadata();
    }

    private static List<String> children(ClassTreeNode node) {
        List<String> children = new ArrayList<String>();
        for (int i = 0; i < node.getChildCount(); i++) {
            children.add(node.getChildAt(i).toString());
        }
        return children;
    }

    /** The network's element classes come with the element management's adaptation, beside the regions' and working sets'. */
    @Test
    void theTreeOffersTheNetworksElementClasses() {
        ClassTreeNode root = new ClassTreeNode();

        assertEquals("[MRC - 1.0, PLMN - 1.0, SITEC - 1.0, WSETC - 1.0]", children(root).toString());
        ClassTreeNode network = (ClassTreeNode) root.getChildAt(1);
        assertEquals("com.jalrorio.netact.equipment", network.getClassDef().getAdaptationId());
        assertEquals("[MRBTS - 1.0, SBTS - 1.0]", children(network).toString());
    }

    /** A class chosen in the tree is the editor's value, which the platform hands to the criterion when the dialog closes. */
    @Test
    void theClassChosenInTheTreeIsTheEditorsValue() {
        ClassDefArrayPropertyEditor editor = new ClassDefArrayPropertyEditor();
        ClassTree tree = (ClassTree) editor.getCustomEditor();
        ClassDef site = MetaModel.getDefault().getClassDef("com.jalrorio.netact.equipment", "1.0", "MRBTS");

        tree.setSelectedClasses(tree.getSelectedClasses(), false);
        tree.setSelectedClasses(new ClassDef[] { site }, true);

        assertArrayEquals(new ClassDef[] { site }, (ClassDef[]) editor.getValue());
    }
}
