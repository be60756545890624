package com.nokia.oss.sdk.adaptation.xmiresource;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.XMLLoad;
import org.eclipse.emf.ecore.xmi.impl.SAXXMIHandler;
import org.eclipse.emf.ecore.xmi.impl.XMILoadImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.xml.sax.helpers.DefaultHandler;

/**
 * XMI resource of the adaptation files: it reads elements through an
 * {@link AdaptationXMIHandler}, which takes an element that the mapping table names as the mapped
 * feature with the mapped subtype.
 */
public class AdaptationXMIResource extends XMIResourceImpl {

    private final FeatureSubtypeMapper mapper;

    /**
     * @param uri the resource's URI
     * @param mappings rows of {EStructuralFeature, EClassifier}
     */
    public AdaptationXMIResource(URI uri, Object[][] mappings) {
        super(uri);
        this.mapper = new FeatureSubtypeMapper(mappings);
    }

    protected XMLLoad createXMLLoad() {
        return new XMILoadImpl(createXMLHelper()) {
            protected DefaultHandler makeDefaultHandler() {
                return new AdaptationXMIHandler(resource, helper, options, mapper);
            }
        };
    }
}
