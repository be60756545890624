/*
 * Resource set that passes each requested URI through its URI converter before lookup, so
 * differently written URIs of one file find the same loaded resource.
 */
package com.nokia.oss.emf.util;

import java.io.Serializable;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

public class NormalizingResourceSetImpl extends ResourceSetImpl implements Serializable {

  @Override
  public Resource getResource(URI uri, boolean loadOnDemand) {
    // normalize the URI before looking up the resource
    uri = getURIConverter().normalize(uri);
    return super.getResource(uri, loadOnDemand);
  }
}
