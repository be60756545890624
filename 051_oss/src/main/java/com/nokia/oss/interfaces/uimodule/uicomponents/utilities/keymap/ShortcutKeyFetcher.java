package com.nokia.oss.interfaces.uimodule.uicomponents.utilities.keymap;

import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.util.Utilities;

/**
 * Finds the shortcut bound to an action in the layer's Shortcuts folder (and the keymap of the
 * NetBeans profile) and gives it as text, for example "Ctrl+N".
 */
public class ShortcutKeyFetcher {
    private static final String[] FOLDERS = { "Shortcuts", "Keymaps/NetBeans" };

    /**
     * The shortcut of the action class, "" where none is bound.
     */
    public String getShortcutKeyText(String actionClassName) {
        String instanceName = actionClassName.replace('.', '-');
        for (String folderName : FOLDERS) {
            FileObject folder = FileUtil.getConfigFile(folderName);
            if (folder == null) {
                continue;
            }
            for (FileObject binding : folder.getChildren()) {
                if (instanceName.equals(boundInstanceName(binding))) {
                    KeyStroke key = Utilities.stringToKey(binding.getName());
                    if (key != null) {
                        return toText(key);
                    }
                }
            }
        }
        return "";
    }

    /** The instance file name (without extension) that a binding points at. */
    private static String boundInstanceName(FileObject binding) {
        Object original = binding.getAttribute("originalFile");
        String target = original != null ? original.toString() : binding.getNameExt();
        int slash = target.lastIndexOf('/');
        String name = target.substring(slash + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    private static String toText(KeyStroke key) {
        String modifiers = KeyEvent.getModifiersExText(key.getModifiers());
        String keyText = KeyEvent.getKeyText(key.getKeyCode());
        return modifiers.length() == 0 ? keyText : modifiers + "+" + keyText;
    }
}
