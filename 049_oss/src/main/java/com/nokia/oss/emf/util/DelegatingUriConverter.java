/*
 * Forwards the option-taking stream, delete, existence, attribute and content-description calls of
 * EMF's URIConverter, plus the handler lookups, to a single converter given at construction.
 * Arguments and results pass through unchanged. URIConverter members not written here stay
 * abstract for subclasses, so a subclass can change URI resolution while all I/O still goes
 * through the wrapped converter.
 */
package com.nokia.oss.emf.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ContentHandler;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.resource.URIHandler;

/**
 * Hands the members of URIConverter that take options (the form EMF calls now) to the converter
 * being wrapped; subclasses give normalize and the option-less streams.
 */
public abstract class DelegatingUriConverter implements URIConverter {

  /**
   * Fixed for the object's life; a null here surfaces only as a NullPointerException on the first
   * forwarded call.
   */
  private final URIConverter delegatee;

  protected DelegatingUriConverter(URIConverter delegatee) {
    this.delegatee = delegatee;
  }

  public InputStream createInputStream(URI uri, Map<?, ?> options) throws IOException {
    return delegatee.createInputStream(uri, options);
  }

  public OutputStream createOutputStream(URI uri, Map<?, ?> options) throws IOException {
    return delegatee.createOutputStream(uri, options);
  }

  public void delete(URI uri, Map<?, ?> options) throws IOException {
    delegatee.delete(uri, options);
  }

  public Map<String, ?> contentDescription(URI uri, Map<?, ?> options) throws IOException {
    return delegatee.contentDescription(uri, options);
  }

  public boolean exists(URI uri, Map<?, ?> options) {
    return delegatee.exists(uri, options);
  }

  public Map<String, ?> getAttributes(URI uri, Map<?, ?> options) {
    return delegatee.getAttributes(uri, options);
  }

  public void setAttributes(URI uri, Map<String, ?> attributes, Map<?, ?> options) throws IOException {
    delegatee.setAttributes(uri, attributes, options);
  }

  public EList<URIHandler> getURIHandlers() {
    return delegatee.getURIHandlers();
  }

  public URIHandler getURIHandler(URI uri) {
    return delegatee.getURIHandler(uri);
  }

  public EList<ContentHandler> getContentHandlers() {
    return delegatee.getContentHandlers();
  }
}
