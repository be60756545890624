// Stand-in for part of NetBeans' zeroadmin module (served by no registry): copies the user's configuration folder to and from a ConfigConnection.
package org.netbeans.modules.zeroadmin.actions;

import java.beans.PropertyVetoException;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Properties;

import org.netbeans.core.WindowSystem;
import org.netbeans.core.windows.actions.ResetWindowsAction;
import org.netbeans.modules.zeroadmin.ConfigConnection;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.filesystems.LocalFileSystem;
import org.openide.util.Lookup;
import org.openide.util.NbCollections;

/**
 * The configuration is the folder {@code config} of the user directory (system property
 * netbeans.user), written as properties text: each file's relative path, its content in Base64.
 */
final class UserConfig {

    private UserConfig() {
    }

    static ConfigConnection connection() throws IOException {
        ConfigConnection connection = Lookup.getDefault().lookup(ConfigConnection.class);
        if (connection == null) {
            throw new IOException("No ConfigConnection is registered");
        }
        if (!connection.isConnected()) {
            connection.init();
        }
        return connection;
    }

    /** The window system's layout is written to the configuration first, so that it goes with it. */
    static char[] read() throws IOException {
        WindowSystem windowSystem = Lookup.getDefault().lookup(WindowSystem.class);
        if (windowSystem != null) {
            windowSystem.save();
        }
        Properties files = new Properties();
        File root = configFolder();
        if (root.isDirectory()) {
            collect(root, "", files);
        }
        StringWriter text = new StringWriter();
        files.store(text, null);
        return text.toString().toCharArray();
    }

    /**
     * Replaces the user's configuration by {@code data} and clears every CacheManager. The system file system
     * deletes its own files first, so that it keeps no stale folder of them, then sees the written files; their
     * attributes ({@code .nbattrs}, which it keeps in memory) it takes from a file system that reads them afresh.
     */
    static void write(char[] data) throws IOException {
        Properties files = new Properties();
        files.load(new StringReader(new String(data)));
        FileObject config = FileUtil.getConfigRoot();
        for (FileObject child : config.getChildren()) {
            child.revert();
        }
        File root = configFolder();
        delete(root);
        for (String name : files.stringPropertyNames()) {
            File file = new File(root, name);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), Base64.getDecoder().decode(files.getProperty(name)));
        }
        config.getFileSystem().refresh(true);
        LocalFileSystem written = new LocalFileSystem();
        try {
            written.setRootDirectory(root);
        } catch (PropertyVetoException e) {
            throw new IOException(e);
        }
        for (FileObject file : NbCollections.iterable(written.getRoot().getChildren(true))) {
            FileObject target = config.getFileObject(file.getPath());
            if (target != null) {
                FileUtil.copyAttributes(file, target);
            }
        }
        for (CacheManager cache : Lookup.getDefault().lookupAll(CacheManager.class)) {
            cache.clearCache();
        }
    }

    /**
     * Replaces the user's configuration by {@code data} (an empty one for null), then the running window
     * system's layout by the one it holds: reloaded where it holds one, else the default.
     */
    static void apply(char[] data) throws IOException {
        write(data == null ? new char[0] : data);
        boolean layout = new File(configFolder(), "Windows2Local").isDirectory();
        (layout ? ResetWindowsAction.reload() : ResetWindowsAction.reset()).actionPerformed(null);
    }

    private static File configFolder() throws IOException {
        String user = System.getProperty("netbeans.user");
        if (user == null) {
            throw new IOException("netbeans.user is not set");
        }
        return new File(user, "config");
    }

    private static void collect(File folder, String prefix, Properties files) throws IOException {
        for (File file : folder.listFiles()) {
            if (file.isDirectory()) {
                collect(file, prefix + file.getName() + "/", files);
            } else {
                files.setProperty(prefix + file.getName(), Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath())));
            }
        }
    }

    private static void delete(File file) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
                Files.delete(child.toPath());
            }
        }
    }
}
