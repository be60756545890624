/*
 * Builds XMI resources for this adaptation and passes each one an empty mapping table.
 */
package com.nokia.oss.sdk.adaptation.xmiresource;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public class AdaptationXMIResourceFactory extends XMIResourceFactoryImpl {

	// no mappings used
	private static final Object[][] mappings = new Object[0][];

	public Resource createResource(URI anUri) {

		XMLResource result = new AdaptationXMIResource(anUri, mappings);

		// Only URIs with the ne3sws extension get default content kept on save; other extensions
		// keep the stock save options.
		if ("ne3sws".equals(anUri.fileExtension())) {
			result.getDefaultSaveOptions().put(XMLResource.OPTION_KEEP_DEFAULT_CONTENT, Boolean.TRUE);
		}
		return result;
	}
}
