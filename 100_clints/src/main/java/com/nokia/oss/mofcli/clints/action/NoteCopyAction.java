/*
 * Copies the note description text of each selected registry node to a clipboard as plain text. A
 * Clipboard registered in the global Lookup is preferred, and the system clipboard is used only
 * when none is registered. The action is enabled only when exactly one node is selected, and
 * performAction skips any node that is not a ServiceRegistryNode.
 */
package com.nokia.oss.mofcli.clints.action;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.actions.O2MLNodeAction;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

public class NoteCopyAction extends O2MLNodeAction {

    private static final String HELP_ID = "Copying a Note of a Managed Object Help";

    public static NoteCopyAction instance() {
        return new NoteCopyAction();
    }

    public String getName() {
        return NbBundle.getMessage(NoteCopyAction.class, "NoteCopyAction.DisplayName");
    }

    public HelpCtx getHelpCtx() {
        return new HelpCtx(HELP_ID);
    }

    public boolean enable(Node[] nodes) {
        return nodes.length == 1;
    }

    protected void performAction(Node[] selectedNodes) {
        for (Node node : selectedNodes) {
            if (node instanceof ServiceRegistryNode) {
                ServiceRegistryNode srNode = (ServiceRegistryNode) node;
                DomainEntity entity = srNode.getDomainEntity();
                // The attribute value is turned into text with toString, so a non-string value is
                // copied in its string form.
                String notesDescription = entity.getAttributeValue("noteDescription").toString();
                // No owner is passed, so nothing is told when other contents later replace this
                // text.
                getClipboard().setContents(new StringSelection(notesDescription), null);
            }
        }
    }

    static Clipboard getClipboard() {
        Clipboard c = Lookup.getDefault().lookup(Clipboard.class);
        // With no Clipboard found in the Lookup, the platform's system clipboard is used.
        if (c == null) {
            c = Toolkit.getDefaultToolkit().getSystemClipboard();
        }
        return c;
    }

    protected DomainEntityKey makeKey(ClassDef classDef, String[] strings) {
        return null;
    }

    protected DomainEntityType getType() {
        return null;
    }

}
