/*
 * A resource set that normalizes each URI through its URI converter before creating a resource for
 * it on demand.
 */
package com.nokia.oss.sdk.adaptation.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

public class VersioningResourceSet extends ResourceSetImpl {
    @Override
    protected Resource demandCreateResource(URI uri) {
        return super.demandCreateResource(uriConverter.normalize(uri));
    }

}
