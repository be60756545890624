/*
 * Describes one entry of a file system layer, backed by a FileObject whose attributes supply
 * values such as the description. Subclasses supply the kind and state. From the file the class
 * derives the name, folder path, display string, equality and an enode path. On first request it
 * builds a read-only property sheet by reflection over its own getters, and it can create and
 * cache the Java object that a .instance file declares. Listeners live in a PropertyChangeSupport
 * created on first registration, and subclasses notify them through the protected fire helpers.
 */
package com.nokia.oss.desmdl.mdlcor.impl;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import org.openide.ErrorManager;
import org.openide.cookies.InstanceCookie;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.Repository;
import org.openide.loaders.DataObject;
import org.openide.nodes.Node;
import org.openide.nodes.PropertySupport;
import org.openide.nodes.Sheet;
import org.openide.util.NbBundle;

/**
 * Base class for all External MDL Info objects. Attributes are read
 * from the backing file object.
 */
public abstract class AbstractInfo implements Comparable
{
    public static final String DESCRIPTION = "description";
    public static final String INSTANCE_CLASS = "instanceClass";

    private FileObject myFile;
    /**
     * Object made by instantiate(); null until the first successful call, then returned by every
     * later call.
     */
    private Object myInstance;
    /**
     * Cached sheet: built once, so later calls return the same array even if hasState() has
     * changed since.
     */
    private Node.PropertySet[] myProperties;
    /**
     * Stays null until a listener method is first called; the fire helpers treat null as having no
     * listeners.
     */
    private PropertyChangeSupport myChangeSupport;

    protected AbstractInfo(FileObject file)
    {
        myFile = file;
    }

    public Node.PropertySet[] getPropertySets()
    throws ModelException
    {
        if (myProperties == null)
        {
            // The property set is created once, on the first call.
            Sheet.Set propertySet = Sheet.createPropertiesSet();
            defineProperties(propertySet);
            myProperties = new Node.PropertySet[] { propertySet };
        }

        return myProperties;    
    }

    public boolean isAttributeDefined(String name)
    {
        // A missing attribute reads as null, so any non-null value counts as defined, whatever its
        // type.
        return myFile.getAttribute(name) != null;
    }

    public String getAttribute(String name)
    {
        return (String) myFile.getAttribute(name);
    }

    /**
     * By convention, any file with the instance extension has a 
     * Java representation.
     */
    public boolean isInstantiable()
    {
        // Tests the name with its extension: Foo.instance is instantiable, while Foo.settings is
        // not.
        return getFile().getNameExt().endsWith(".instance");
    }

    public Object instantiate()
    throws LookupException
    {
        // Only the first call, or a call after one that produced null, reaches the lookup.
        if (myInstance == null)
        {
            if (!isInstantiable())
            {
                String message = NbBundle.getMessage(
                        AbstractInfo.class, "AbstractInfo.NoInstance");
                throw new LookupException(message, new Object[] { getName() });
            }

            myInstance = lookup(getFile().getPath());
        }

        return myInstance;
    }
    
    public FileObject getFile()
    {
        return myFile;
    }

    public String getName()
    {
        return myFile.getName();
    }

    public String toString()
    {
        // For example, kind Agent and name Foo give Agent::Foo.
        return getKind() + "::" + getName();
    }

    /**
    Default sorting algorithm is based on the toString() method.
    */
    public int compareTo(Object object)
    {
        // Orders by the kind::name strings, so Agent::A sorts before Agent::B; a null argument
        // throws NullPointerException.
        return toString().compareTo(object.toString());
    }

    /**
    Default equality definition is file path equality.
    */
    public boolean equals(Object object)
    {
        boolean equal = this == object;

        if (!equal && object instanceof AbstractInfo)
        {
            AbstractInfo info = (AbstractInfo) object;
            // Infos built over different FileObject instances are equal when their paths match,
            // and hashCode uses the same path so the two stay consistent.
            equal = myFile.getPath().equals(info.myFile.getPath());
        }

        return equal;
    }

    public int hashCode()
    {
        return myFile.getPath().hashCode();
    }

    public String getDescription()
    {
        return getAttribute(DESCRIPTION);
    }

    public abstract String getKind();

    public String getPath()
    {
        // Returns the parent folder by cutting off the last path element and the slash before it.
        // Agents/Foo.instance splits into Agents and Foo.instance, lastIndexOf gives 7, and
        // substring(0, 6) yields Agents. The path must contain at least one slash.
        String path = myFile.getPath();
        String[] elements = path.split("/");
        int last = elements.length-1;
        return path.substring(0, path.lastIndexOf(elements[last])-1);
    }

    public abstract String getState();

    public boolean hasState()
    {
        return getState() != null;
    }

    public String getEnodePath()
    {
        // Builds kind/name, plus /state when a state exists, for example Agent/Foo/Active.
        StringBuffer path = new StringBuffer(getKind());
        path.append('/');
        path.append(getName());

        if (hasState())
        {
            path.append('/');
            path.append(getState());
        }

        return path.toString();
    }

    public AbstractInfo[] getChildren()
    {
        return new AbstractInfo[0];
    }

    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        if (myChangeSupport == null)
        {
            myChangeSupport = new PropertyChangeSupport(this);
        }

        myChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        if (myChangeSupport == null)
        {
            // Creating the support here means a removal made before any add needs no null check;
            // removing a listener that was never added leaves the support unchanged.
            myChangeSupport = new PropertyChangeSupport(this);
        }

        myChangeSupport.removePropertyChangeListener(listener);
    }

    public void addPropertyChangeListener(String property,
                                          PropertyChangeListener listener)
    {
        if (myChangeSupport == null)
        {
            myChangeSupport = new PropertyChangeSupport(this);
        }

        myChangeSupport.addPropertyChangeListener(property, listener);
    }

    public void removePropertyChangeListener(String property,
                                             PropertyChangeListener listener)
    {
        if (myChangeSupport == null)
        {
            myChangeSupport = new PropertyChangeSupport(this);
        }

        myChangeSupport.removePropertyChangeListener(property, listener);
    }

    protected void verifyAttributeExists(String name)
    throws LookupException
    {
        // The message arguments carry both the file path and the name of the missing attribute.
        if (!isAttributeDefined(name))
        {
            String details = NbBundle.getMessage(AbstractInfo.class,
                    "AbstractInfo.MissingInfoAttribute");
            Object[] args = { myFile.getPath(), name };
            throw new LookupException(details, args);
        }
    }

    protected void firePropertyChange(PropertyChangeEvent event)
    {
        // With no support yet, no listener was ever added, so there is nothing to notify.
        if (myChangeSupport != null)
        {
            myChangeSupport.firePropertyChange(event);
        }
    }

    protected void firePropertyChange(String property, Object oldValue, Object newValue)
    {
        if (myChangeSupport != null)
        {
            myChangeSupport.firePropertyChange(property, oldValue, newValue);
        }
    }

    protected void firePropertyChange(String property, boolean oldFlag, boolean newFlag)
    {
        if (myChangeSupport != null)
        {
            // PropertyChangeSupport sends no event when the old and new flags are equal.
            myChangeSupport.firePropertyChange(property, oldFlag, newFlag);
        }
    }

    protected void defineProperties(Sheet.Set propertySet)
    throws ModelException
    {
        // Each entry binds a display name to a no-argument getter on this object, found by
        // reflection.
        addPropertyToSet(propertySet, "name", "getName", String.class);
        addPropertyToSet(propertySet, "kind", "getKind", String.class);
        addPropertyToSet(propertySet, "description", "getDescription", String.class);
        addPropertyToSet(propertySet, "path", "getPath", String.class);
        addPropertyToSet(propertySet, "hasState", "hasState", Boolean.class);
        
        // The state row is added only if hasState() is true when the sheet is first built.
        if (hasState())
        {
            addPropertyToSet(propertySet, "state", "getState", String.class);
        }

        addPropertyToSet(propertySet, "instantiable", "isInstantiable", Boolean.class);
    }
    
    protected void addPropertyToSet(Sheet.Set propertySet, String name, String getter, Class clazz)
    {
        try
        {
            // The null setter makes the property read-only. A getter that does not exist raises
            // NoSuchMethodException, which is logged as informational, and the property is left
            // out.
            Node.Property property = new PropertySupport.Reflection(this, clazz, getter, null);
            property.setName(name);
            propertySet.put(property);
        }
        catch (NoSuchMethodException  e)
        {
            ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
        }
   }

    /**
     * Creates the instance declared by the file at the given path.
     * @throws LookupException, if the file does not exist or the
     *   instance cannot be created.
     */
    private Object lookup(String path)
    throws LookupException
    {
        try
        {
            FileObject file = Repository.getDefault().getDefaultFileSystem().findResource(path);

            if (file == null)
            {
                String details = NbBundle.getMessage(AbstractInfo.class,
                        "AbstractInfo.FileLookupFailed");
                Object[] args = { path };
                throw new LookupException(details, args);
            }

            DataObject dataObject = DataObject.find(file);
            // A file with no instance cookie gives null here. The exception that follows is caught
            // below, as are the not-found exception above and any failure during creation, and
            // each is rethrown as a FileInitFailed LookupException with the cause attached.
            InstanceCookie cookie =
                    dataObject.getCookie(InstanceCookie.class);
            return cookie.instanceCreate();
        }
        catch (Exception e)
        {
            String details = NbBundle.getMessage(AbstractInfo.class,
                    "AbstractInfo.FileInitFailed");
            Object[] args = { path };
            throw new LookupException(details, args, e);
        }
    }
}
