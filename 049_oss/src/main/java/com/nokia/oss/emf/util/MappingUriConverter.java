/*
 * Redirects selected URIs to other targets during normalization. addMapping normalizes each source
 * with the wrapped converter before storing it; normalize applies the same normalization to the
 * incoming URI, looks it up, and normalizes the target or the unmapped URI again. Streams and the
 * URI map go straight to the wrapped converter.
 */
package com.nokia.oss.emf.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.URIConverter;

public class MappingUriConverter extends DelegatingUriConverter {

  private final URIConverter delegatee;
  private Map resourceMap = new HashMap();

  public MappingUriConverter(URIConverter delegatee) {
    super(delegatee);
    this.delegatee= delegatee;
  }
  
  @Override
  public URI normalize(URI uri) {
    // note: do the first normalization to ensure all uri's are canonical (no ./ or ../ parts)
    uri = delegatee.normalize(uri);
    URI mappedUri = (URI)resourceMap.get(uri);
    if (mappedUri == null) {
      mappedUri = uri;
    }
    // Because keys were normalized in addMapping, two spellings of one file hit the same entry;
    // the target is normalized here rather than when stored.
    return delegatee.normalize(mappedUri);
  }

  @Override
  public Map getURIMap() {
    return delegatee.getURIMap();
  }

  @Override
  public InputStream createInputStream(URI uri) throws IOException {
    return delegatee.createInputStream(uri);
  }

  @Override
  public OutputStream createOutputStream(URI uri) throws IOException {
    return delegatee.createOutputStream(uri);
  }

  public void addMapping(URI sourceUri, URI targetUri) {
    sourceUri= delegatee.normalize(sourceUri);
    resourceMap.put(sourceUri,targetUri);
  }

  public void addMapping(Map resourceMappings) {
    for (Iterator iter= resourceMappings.entrySet().iterator(); iter.hasNext();) {
      Map.Entry mapping = (Map.Entry)iter.next();
      addMapping((URI)mapping.getKey(), (URI)mapping.getValue());
    }
  }

}
