// Stand-in for NetBeans' org.netbeans.api.registry.Context (registry module, served by no registry): settings stored under a path of the system file system.
package org.netbeans.api.registry;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.cookies.InstanceCookie;
import org.openide.filesystems.FileAttributeEvent;
import org.openide.filesystems.FileChangeAdapter;
import org.openide.filesystems.FileEvent;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileRenameEvent;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataObject;
import org.openide.util.Lookup;

/**
 * A folder of the system file system (the layers merged with the user's configuration). Its
 * subfolders are subcontexts; its files are bindings, named by the file name without extension.
 * A binding written here is the serialized object in {@code <name>.ser}; a binding of the layer
 * (e.g. {@code .instance}) gives the object of its instance cookie.
 */
public final class Context {

    private static final Logger LOG = Logger.getLogger(Context.class.getName());

    private final FileObject folder;

    private Context(FileObject folder) {
        this.folder = folder;
    }

    /** The root context. */
    public static Context getDefault() {
        return new Context(FileUtil.getConfigRoot());
    }

    public String getContextName() {
        return folder.getNameExt();
    }

    /** The subcontext at this relative path ("a/b"), or null when there is none. */
    public Context getSubcontext(String path) {
        FileObject sub = folder.getFileObject(trim(path));
        return sub != null && sub.isFolder() ? new Context(sub) : null;
    }

    /** The subcontext at this relative path, made with its parents when missing. */
    public Context createSubcontext(String path) throws ContextException {
        try {
            return new Context(FileUtil.createFolder(folder, trim(path)));
        } catch (IOException e) {
            throw new ContextException(this, "Cannot create " + path + " in " + folder.getPath(), e);
        }
    }

    public Collection<String> getBindingNames() {
        List<String> names = new ArrayList<String>();
        for (FileObject file : folder.getChildren()) {
            if (file.isData() && !names.contains(file.getName())) {
                names.add(file.getName());
            }
        }
        return names;
    }

    /** Bindings and subcontexts in folder order; a subcontext's name ends in "/". */
    public List<String> getOrderedNames() {
        List<String> names = new ArrayList<String>();
        for (FileObject file : ordered()) {
            names.add(file.isFolder() ? file.getNameExt() + "/" : file.getName());
        }
        return names;
    }

    /** The bound objects and subcontexts (as Context) in folder order. */
    public List<Object> getOrderedObjects() {
        List<Object> objects = new ArrayList<Object>();
        for (FileObject file : ordered()) {
            Object object = file.isFolder() ? new Context(file) : read(file);
            if (object != null) {
                objects.add(object);
            }
        }
        return objects;
    }

    /** The object bound to this name, or defaultValue when there is none or it cannot be read. */
    public Object getObject(String bindingName, Object defaultValue) {
        FileObject file = binding(bindingName);
        Object object = file == null ? null : read(file);
        return object == null ? defaultValue : object;
    }

    /** Binds the object to this name, replacing what was bound; null removes the binding. */
    public void putObject(String bindingName, Object value) {
        try {
            FileObject file = binding(bindingName);
            while (file != null) {
                file.delete();
                file = binding(bindingName);
            }
            if (value != null) {
                FileObject data = folder.createData(bindingName, "ser");
                OutputStream out = data.getOutputStream();
                try {
                    ObjectOutputStream objects = new ObjectOutputStream(out);
                    objects.writeObject(value);
                    objects.flush();
                } finally {
                    out.close();
                }
            }
        } catch (IOException e) {
            LOG.log(Level.WARNING, "Cannot write " + bindingName + " in " + folder.getPath(), e);
        }
    }

    public boolean getBoolean(String bindingName, boolean defaultValue) {
        Object value = getObject(bindingName, null);
        return value instanceof Boolean ? ((Boolean) value).booleanValue() : defaultValue;
    }

    public void putBoolean(String bindingName, boolean value) {
        putObject(bindingName, Boolean.valueOf(value));
    }

    /** An attribute of the binding, or of this context when bindingName is null. */
    public String getAttribute(String bindingName, String attributeName, String defaultValue) {
        FileObject file = bindingName == null ? folder : binding(bindingName);
        Object value = file == null ? null : file.getAttribute(attributeName);
        return value == null ? defaultValue : value.toString();
    }

    public void addContextListener(final ContextListener listener) {
        folder.addFileChangeListener(new FileChangeAdapter() {
            @Override
            public void fileFolderCreated(FileEvent fe) {
                listener.subcontextChanged(new SubcontextEvent(Context.this, fe.getFile().getNameExt()));
            }

            @Override
            public void fileDataCreated(FileEvent fe) {
                changed(fe.getFile());
            }

            @Override
            public void fileChanged(FileEvent fe) {
                changed(fe.getFile());
            }

            @Override
            public void fileDeleted(FileEvent fe) {
                changed(fe.getFile());
            }

            @Override
            public void fileRenamed(FileRenameEvent fe) {
                changed(fe.getFile());
            }

            @Override
            public void fileAttributeChanged(FileAttributeEvent fe) {
                listener.attributeChanged(new AttributeEvent(Context.this, fe.getName()));
            }

            private void changed(FileObject file) {
                if (file.isFolder()) {
                    listener.subcontextChanged(new SubcontextEvent(Context.this, file.getNameExt()));
                } else {
                    listener.bindingChanged(new BindingEvent(Context.this, file.getName()));
                }
            }
        });
    }

    private FileObject binding(String bindingName) {
        for (FileObject file : folder.getChildren()) {
            if (file.isData() && file.getName().equals(bindingName)) {
                return file;
            }
        }
        return null;
    }

    private List<FileObject> ordered() {
        return FileUtil.getOrder(Arrays.asList(folder.getChildren()), false);
    }

    private static Object read(FileObject file) {
        try {
            if ("ser".equals(file.getExt())) {
                InputStream in = file.getInputStream();
                try {
                    return new ObjectInputStream(in) {
                        @Override
                        protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                            ClassLoader loader = Lookup.getDefault().lookup(ClassLoader.class);
                            return loader == null ? super.resolveClass(desc) : Class.forName(desc.getName(), false, loader);
                        }
                    }.readObject();
                } finally {
                    in.close();
                }
            }
            InstanceCookie cookie = DataObject.find(file).getLookup().lookup(InstanceCookie.class);
            return cookie == null ? null : cookie.instanceCreate();
        } catch (IOException e) {
            LOG.log(Level.WARNING, "Cannot read " + file.getPath(), e);
        } catch (ClassNotFoundException e) {
            LOG.log(Level.WARNING, "Cannot read " + file.getPath(), e);
        }
        return null;
    }

    private static String trim(String path) {
        String p = path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }
}
