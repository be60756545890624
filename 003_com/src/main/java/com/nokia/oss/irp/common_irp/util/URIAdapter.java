/*
 * Shortens a proxy URI for messages: drops the first segment, prefixes "../" and appends
 * "#fragment", so a/b/c.xml#//x becomes ../b/c.xml#//x.
 */
package com.nokia.oss.irp.common_irp.util;

import org.eclipse.emf.common.util.URI;

public class URIAdapter {
    public static String beautifyProxyURI(URI proxyUri) {
        String result = "../";
        if (proxyUri.segmentCount() > 1) {
            for (int i = 1; i < proxyUri.segmentCount(); i++) {
                result += proxyUri.segment(i);
                if (i < proxyUri.segmentCount() - 1) {
                    result += "/";
                }
            }
            result += "#" + proxyUri.fragment();
        } else {
            result = proxyUri.toString();
        }
        return result;
    }
}
