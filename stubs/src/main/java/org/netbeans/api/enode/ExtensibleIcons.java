// Stand-in for NetBeans' org.netbeans.api.enode.ExtensibleIcons (enode module, served by no registry): icons of layer folders.
package org.netbeans.api.enode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.ImageIcon;

import org.netbeans.spi.enode.NbIcon;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileStateInvalidException;
import org.openide.filesystems.FileUtil;

/**
 * The icons registered under {@code ExtensibleNode/Icons/<path>/<size>/} in the layer: each image
 * file there is an icon of that size, named by its file name without extension. The folder
 * attributes {@code defaultIcon} (an icon name) and {@code defaultSize} (an integer) name the
 * default icon and size. Several paths are searched in order; the first that holds a name wins.
 */
public final class ExtensibleIcons {

    private static final String ICONS = "ExtensibleNode/Icons/";

    private static final int SIZE = 16;

    private final String[] paths;

    private ExtensibleIcons(String[] paths) {
        this.paths = paths == null ? new String[0] : paths;
    }

    /** The icons of {@code path}; with {@code hierarchical} its parent folders are searched too. */
    public static ExtensibleIcons getInstance(String path, boolean hierarchical) {
        return new ExtensibleIcons(ExtensibleActions.paths(path, hierarchical));
    }

    public static ExtensibleIcons getInstance(String[] paths) {
        return new ExtensibleIcons(paths);
    }

    /** The icon of this name and size, described by its name; the unknown icon when there is none. */
    public ImageIcon getIcon(String name, int size) {
        FileObject file = findFile(name, size);
        if (file == null) {
            return NbIcon.unknownIcon(size);
        }
        return NbIcon.loadIcon(file.toURL(), size, name);
    }

    public ImageIcon getDefaultIcon(int size) {
        Object name = folderAttribute("defaultIcon");
        return name == null ? NbIcon.unknownIcon(size) : getIcon(name.toString(), size);
    }

    public int getDefaultSize() {
        Object size = folderAttribute("defaultSize");
        if (size instanceof Number) {
            return ((Number) size).intValue();
        }
        return size == null ? SIZE : Integer.parseInt(size.toString().trim());
    }

    public String[] getAllIconNames(int size) {
        List<String> names = new ArrayList<String>();
        for (String path : paths) {
            FileObject folder = FileUtil.getConfigFile(ExtensibleActions.folderPath(ICONS, path) + "/" + size);
            if (folder != null) {
                for (FileObject file : FileUtil.getOrder(Arrays.asList(folder.getChildren()), false)) {
                    if (file.isData() && !names.contains(file.getName())) {
                        names.add(file.getName());
                    }
                }
            }
        }
        return names.toArray(new String[names.size()]);
    }

    /** The localized name of the icon's file, or the name itself. */
    public String getIconDisplayName(String name) {
        FileObject file = findFile(name, 0);
        if (file == null) {
            return name;
        }
        try {
            return file.getFileSystem().getDecorator().annotateName(name, Collections.singleton(file));
        } catch (FileStateInvalidException e) {
            return name;
        }
    }

    /** The file extension of the default icon, else of the first icon of the default size; null if none. */
    public String getIconExtension() {
        int size = getDefaultSize();
        Object name = folderAttribute("defaultIcon");
        FileObject file = name == null ? null : findFile(name.toString(), size);
        String[] names = getAllIconNames(size);
        if (file == null && names.length > 0) {
            file = findFile(names[0], size);
        }
        return file == null ? null : file.getExt();
    }

    /** The file of the icon at this size, or at any size when size is 0. */
    private FileObject findFile(String name, int size) {
        for (String path : paths) {
            FileObject folder = FileUtil.getConfigFile(ExtensibleActions.folderPath(ICONS, path));
            if (folder != null && name != null) {
                for (FileObject sizeFolder : folder.getChildren()) {
                    if (size == 0 || sizeFolder.getNameExt().equals(String.valueOf(size))) {
                        for (FileObject file : sizeFolder.getChildren()) {
                            if (file.isData() && file.getName().equals(name)) {
                                return file;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    private Object folderAttribute(String attribute) {
        for (String path : paths) {
            FileObject folder = FileUtil.getConfigFile(ExtensibleActions.folderPath(ICONS, path));
            Object value = folder == null ? null : folder.getAttribute(attribute);
            if (value != null) {
                return value;
            }
        }
        return null;
    }
}
