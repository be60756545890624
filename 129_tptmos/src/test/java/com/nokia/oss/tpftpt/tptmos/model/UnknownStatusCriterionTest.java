package com.nokia.oss.tpftpt.tptmos.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desser.serreg.properties.AttributeValuePropertyEditor;
import com.nokia.oss.mofmet.metaif.impl.MetadataSession;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import javax.naming.Context;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.netbeans.core.startup.MainLookup;
import org.openide.util.lookup.Lookups;

/**
 * Object Search's unknown status criterion, of the domain model that the metadata repository bean
 * (116_odsrep, on the stand-in server's network) describes.
 */
class UnknownStatusCriterionTest {

    /** The criterion's panel shows the value that the search model gives it, through the editor of the attribute's type. */
    @Test
    void theCriterionShowsTheSearchModelsValue() throws Exception {
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        System.setProperty("network.url", new File("../stubs/server/network.properties").toURI().toURL().toString());
        MainLookup.moduleLookupReady(Lookups.forPath("Services"));
        new MetadataSession().initializeMetadata();
        AttributeType unknownState = DomainModel.getDefault().lookupDomainType("WSGUI_Base").getAspect("WSGUI_UnknownStatusAspect")
                .getAttribute("unknownState");
        AtomicReference<String> shown = new AtomicReference<String>();

        SwingUtilities.invokeAndWait(() -> {
            AttributeValuePropertyEditor editor = new AttributeValuePropertyEditor();
            editor.setValue(new PropertyModelAdapter(unknownState, new MOSearchModel()).getValue());
            shown.set(editor.getAsText());
        });

        assertEquals("1", shown.get());
    }
}
