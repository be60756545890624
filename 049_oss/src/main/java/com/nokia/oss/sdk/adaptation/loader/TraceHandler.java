/*
 * Receives loader progress messages, optionally together with a resource set to report.
 */
package com.nokia.oss.sdk.adaptation.loader;

import org.eclipse.emf.ecore.resource.ResourceSet;

public interface TraceHandler {
    void trace(String msg);

    void trace(String string, ResourceSet resourceSet);

}
