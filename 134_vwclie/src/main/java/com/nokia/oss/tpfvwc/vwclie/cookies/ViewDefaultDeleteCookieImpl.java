/*
 * Supplies the texts and help id for the standard delete confirmation of network view nodes. The
 * message comes from the resource bundle and depends on two things: whether one or several nodes
 * are selected, and whether the first node's key marks a folder.
 */
package com.nokia.oss.tpfvwc.vwclie.cookies;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.cookies.DefaultDeleteCookie;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityKey;

import org.openide.nodes.Node;
import org.openide.util.NbBundle;

public class ViewDefaultDeleteCookieImpl implements DefaultDeleteCookie, Node.Cookie {
    private static final String HELP_ID="mofdesktop,Deleting Network View or View Folder";

    public ViewDefaultDeleteCookieImpl() {
    }

    public String getCustomMessage(Node[] nodes) {
	boolean isFolder = false;
	// Only the first node decides folder versus view, so at least one node is expected. Its key
	// must be a ViewEntityKey when present, and a node that is not a ServiceRegistryNode counts as
	// a view.
	DomainEntityKey key = getKey(nodes[0]);
	if (key != null) {
	    ViewEntityKey viewKey = (ViewEntityKey) key;
	    isFolder = viewKey.isFolder();
	}
	// Example: three selected nodes whose first is a folder give the multiple-folders message
	// filled with 3. A single view gives the single-view message filled with its display name.
	if (nodes.length == 1) {
	    if (isFolder) {
		return NbBundle.getMessage(ViewDefaultDeleteCookieImpl.class, "ViewDefaultDeleteCookieImpl.ConfirmDeleteMessageForFolder", nodes[0].getDisplayName());
	    } else {
		return NbBundle.getMessage(ViewDefaultDeleteCookieImpl.class, "ViewDefaultDeleteCookieImpl.ConfirmDeleteMessageForView", nodes[0].getDisplayName());
	    }
	} else {
	    if (isFolder) {
		return NbBundle.getMessage(ViewDefaultDeleteCookieImpl.class, "ViewDefaultDeleteCookieImpl.ConfirmDeleteMultipleItemsMessageForFolders", Integer.valueOf(nodes.length));
	    } else {
		return NbBundle.getMessage(ViewDefaultDeleteCookieImpl.class, "ViewDefaultDeleteCookieImpl.ConfirmDeleteMultipleItemsMessageForViews", Integer.valueOf(nodes.length));
	    }
	}
    }

    public String getHelpCtxID() {
	return HELP_ID;
    }

    public String getTitle(Node[] nodes) {
	return NbBundle.getMessage(ViewDefaultDeleteCookieImpl.class, "ViewDefaultDeleteCookieImpl.ConfirmDeleteTitle");
    }


    /**
     * Yields null for any node that is not a registry node, which leaves the caller treating it as
     * a plain view.
     */
    private DomainEntityKey getKey(Node node) {
	DomainEntityKey key = null;
	if (node instanceof ServiceRegistryNode) {
	    key = ((ServiceRegistryNode) node).getDomainEntityKey();
	}
	return key;
    }
}
