package com.nokia.oss.mofcli.client.properties;

import com.nokia.oss.desexp.explor.EntityTreeView;

import javax.swing.tree.TreePath;

/**
 * View for MOFCLI_MofObject tree. It replaces the path showing behaviour
 * of its superclass.
 */

public class DistinguishedNameTreeView
	extends EntityTreeView {

    /**
     * calling of the superclass. Don't move the selection completely to the
     * leaf -- leave the leaf one level up in the tree.
     */
    protected void showPath(TreePath path) {
        // The parent path is passed on, so the chosen leaf stays one level down. A path with no
        // parent passes null.
        super.showPath(path.getParentPath());
    }

}
