/*
 * Node cookie that returns a custom message and title for an array of nodes, plus a help ID.
 */
package com.nokia.oss.desser.serreg.cookies;

import org.openide.nodes.Node;

public interface DefaultDeleteCookie extends Node.Cookie {
	public String getCustomMessage(Node[] nodes);
	public String getTitle(Node[] nodes);
	public String getHelpCtxID();
}
