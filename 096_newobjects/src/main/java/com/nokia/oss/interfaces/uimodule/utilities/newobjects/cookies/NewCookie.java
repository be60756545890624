/*
 * Node capability that NewAction looks up and calls createNew on.
 */
package com.nokia.oss.interfaces.uimodule.utilities.newobjects.cookies;

import org.openide.nodes.Node;

public interface NewCookie extends Node.Cookie {
    public void createNew();
}
