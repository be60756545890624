/*
 * Copies text to a clipboard, preferring one registered in the default Lookup and otherwise using
 * the system clipboard.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

import org.openide.util.Lookup;

public class TransferController implements ClipboardOwner {

    @Override
    public void lostOwnership(Clipboard arg0, Transferable arg1) {
    }

    public void setContentsToClipboard(String content) {
        StringSelection stringSelection = new StringSelection(content);
        // Registers this object as owner, so lostOwnership is called when the contents are
        // replaced.
        getClipboard().setContents(stringSelection, this);
    }

    private Clipboard getClipboard() {
        Clipboard clipboard = getClipBoard();
        if (clipboard == null) {
            clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        }
        return clipboard;
    }

    /**
     * Returns null when no Clipboard is registered in the Lookup, which makes getClipboard fall
     * back to the system clipboard.
     */
    Clipboard getClipBoard() {
        return Lookup.getDefault().lookup(Clipboard.class);
    }
}
