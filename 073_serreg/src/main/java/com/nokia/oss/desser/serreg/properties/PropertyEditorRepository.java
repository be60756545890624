/*
 * Resolves which java.beans PropertyEditor to use for a model attribute or type by reading a class
 * name stored in the "propertyEditorClass" attribute of entries in the default NetBeans file
 * system. An attribute lookup tries the attribute's own entry, then its unit's entry, then its
 * type's entry. A type lookup ends with the JavaBeans PropertyEditorManager and throws
 * IllegalArgumentException when nothing is found. Resolved classes are cached per attribute or
 * type in one shared map, but every call returns a newly created editor instance.
 */
package com.nokia.oss.desser.serreg.properties;

import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.TypeMetadata;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.Repository;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * The PropertyEditorRepository class is used to lookup the property editor
 * registered for a type or a type/parameter pair.  An editor for a 
 * parameter will be returned if there is one, else an editor for the type
 * of the parameter will be returned.
 */
public class PropertyEditorRepository
{
    /**
     * Formatted with the type name and then the attribute name, so type "Counter" and attribute
     * "limit" give "Nokia/Metadata/Types/Counter/limit/propertyEditor".
     */
    private static final String PROPERTY_EDITOR_ATTRIBUTE_PATH = 
        "Nokia/Metadata/Types/{0}/{1}/propertyEditor";
    private static final String PROPERTY_EDITOR_TYPE_PATH = 
        "Nokia/Metadata/Types/{0}/propertyEditor";
    /**
     * Formatted with the attribute's unit string; it is checked only in attribute lookups, between
     * the attribute entry and the type entry.
     */
    private static final String PROPERTY_EDITOR_UNIT_PATH = 
        "Nokia/Metadata/Units/{0}/propertyEditor";
    /**
     * Name of the file attribute on each entry that holds the fully qualified editor class name.
     */
    private static final String PROPERTY_EDITOR_CLASS_ATTRIBUTE = 
        "propertyEditorClass";

    /**
     * Maps an AttributeType or TypeMetadata key to its resolved editor Class, and every read and
     * write happens while synchronized on this map. A failed lookup throws before put, so only
     * non-null classes are stored and a failed key is searched again on the next call.
     */
    private static Map theEditorClassCache = new HashMap();

    /**
     * Passes the attribute's own type metadata, which supplies the name and value class used in
     * instantiation error messages.
     */
    public static PropertyEditor findEditor( AttributeType attributeType ) {
        return findEditor(attributeType, attributeType.getTypeMetadata());
    }

    /**
     * Skips the attribute and unit entries and caches the result under the type key alone.
     */
    public static PropertyEditor findEditor(TypeMetadata type) {
        return findEditor(null, type);
    }

    /**
     * The attribute key is checked before the type key. When the attribute has no entry yet, the
     * attribute-specific lookup runs even if its type has one.
     */
    private static PropertyEditor findEditor(AttributeType attribute, TypeMetadata type) {

        Class editorClass = null;
        // The lock is held across the file system search and class loading, so concurrent first
        // lookups of different keys wait for each other. An exception thrown inside leaves the map
        // unchanged.
        synchronized(theEditorClassCache) {

            if (attribute != null) {
                editorClass = 
                    (Class) theEditorClassCache.get(attribute);
            }
            else {
                editorClass = 
                    (Class) theEditorClassCache.get(type);
            }

            if (editorClass == null) {

                if (attribute != null) {
                    editorClass = loadEditorClass(attribute);
                    theEditorClassCache.put(attribute, editorClass);
                }
                else {
                    editorClass = loadEditorClass(type);
                    theEditorClassCache.put(type, editorClass);
                }
            }
        }

        // Creation runs outside the lock and yields a fresh editor on every call, so callers never
        // share editor state; type is dereferenced here and must not be null.
        return instantiateEditor
            (type.getName(), type.getValueClass(), editorClass);
    }

    private static PropertyEditor instantiateEditor
        (String typeName,
         Class valueClass,
         Class editorClass)
    {
        PropertyEditor editor = null;
        try {
            // Requires an accessible no-argument constructor. Both failures below become an
            // IllegalArgumentException whose localized message names the type and its value class,
            // and the message is annotated on the ErrorManager before the exception is thrown.
            editor = (PropertyEditor) editorClass.newInstance();
        }
        catch (InstantiationException e) {
            Object[] args = new Object[] { typeName, valueClass.getName() };
            String message = 
                NbBundle.getMessage
                (PropertyEditorRepository.class, 
                 "PropertyEditorRepository.instantiationFailed", 
                 args);
            IllegalArgumentException illegalArgumentException = 
                new IllegalArgumentException(message, e);
            ErrorManager.getDefault().annotate
                (illegalArgumentException, message);
            throw illegalArgumentException;
        }
        catch (IllegalAccessException e) {
            Object[] args = new Object[] { typeName, valueClass.getName() };
            String message = 
                NbBundle.getMessage
                (PropertyEditorRepository.class, 
                 "PropertyEditorRepository.accessFailed", 
                 args);
            IllegalArgumentException illegalArgumentException = 
                new IllegalArgumentException(message, e);
            ErrorManager.getDefault().annotate
                (illegalArgumentException, message);
            throw illegalArgumentException;
        }
        return editor;
    }

    private static Class loadEditorClass(AttributeType attribute)
    {
        Class editorClass = null;

        Object[] pathArgs = new Object[] { 
            attribute.getTypeMetadata().getName(), 
            attribute.getName() };
        String path = MessageFormat.format
            (PROPERTY_EDITOR_ATTRIBUTE_PATH, pathArgs);

        // Any exception here, such as a class name the lookup ClassLoader cannot load, is only
        // reported at INFORMATIONAL level and treated like a missing entry, so the search falls
        // through to the unit and then the type.
        try {
            FileObject file = Repository.getDefault().getDefaultFileSystem().findResource(path);
            if (file != null) {
                String className = (String) file.getAttribute(PROPERTY_EDITOR_CLASS_ATTRIBUTE);
                // The ClassLoader is taken from the global Lookup, not from this class.
                ClassLoader loader = Lookup.getDefault().lookup(ClassLoader.class);
                editorClass = loader.loadClass(className);
                if (getLogger().isLoggable(Level.FINE)) {
                    getLogger().log(Level.FINE, "PropertyEditorRepository: " +
                                    "Found editor class for " + attribute.getName() +
                                    " under " + path + " class " + className + ".");
                }
            }
            else {
                if (getLogger().isLoggable(Level.FINE)) {
                    getLogger().log(Level.FINE, "PropertyEditorRepository: " +
                        "No editor found for " + attribute.getName() +
                        " under " + path);
                }
            }
        }
        catch (Exception e) {
            ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
        }

        // Order matters: a unit-level editor takes precedence over the type's editor, and the type
        // step comes last because it throws when it finds nothing.
        if (editorClass == null) {
            editorClass = loadEditorClass(attribute.getUnit());
        }
        if (editorClass == null) {
            editorClass = loadEditorClass(attribute.getTypeMetadata());
        }
        return editorClass;
    }

    /**
     * Looks up only the unit entry and returns null, without throwing, when there is no entry or
     * loading fails, so the caller can continue to the type step.
     */
    private static Class loadEditorClass(String unit)
    {
        Class editorClass = null;

        Object[] pathArgs = new Object[] { unit };
        String path = MessageFormat.format
            (PROPERTY_EDITOR_UNIT_PATH, pathArgs);

        try {
            FileObject file = Repository.getDefault().
                getDefaultFileSystem().findResource(path);
            if (file != null) {
                String className = (String) file.getAttribute(PROPERTY_EDITOR_CLASS_ATTRIBUTE);
                ClassLoader loader = Lookup.getDefault().lookup(ClassLoader.class);
                editorClass = loader.loadClass(className);
                if (getLogger().isLoggable(Level.FINE)) {
                    getLogger().log(Level.FINE, "PropertyEditorRepository: " +
                                    "Found editor class for " + unit +
                                    " under " + path + " class " + className + ".");
                }
            }
            else {
                if (getLogger().isLoggable(Level.FINE)) {
                    getLogger().log(Level.FINE, "PropertyEditorRepository: " +
                        "No editor found for " + unit +
                        " under " + path);
                }
            }
        }
        catch (Exception e) {
            ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
        }
        return editorClass;
    }

    /**
     * Ends every type search, first with the file system entry and then with
     * PropertyEditorManager; if both yield nothing it throws, so its return value is never null.
     */
    private static Class loadEditorClass(TypeMetadata type)
    {
        Class editorClass = null;

        Object[] pathArgs = new Object[] { type.getName() };
        String path = MessageFormat.format
            (PROPERTY_EDITOR_TYPE_PATH, pathArgs);

        try {
            FileObject file = Repository.getDefault().getDefaultFileSystem().findResource(path);
            if (file != null) {
                String className = (String) file.getAttribute(PROPERTY_EDITOR_CLASS_ATTRIBUTE);
                ClassLoader loader = Lookup.getDefault().lookup(ClassLoader.class);
                editorClass = loader.loadClass(className);
                if (getLogger().isLoggable(Level.FINE)) {
                    getLogger().log(Level.FINE, "PropertyEditorRepository: " +
                                    "Found editor class for " + type.getName() +
                                    " under " + path + " class " + className + ".");
                }
            }
            else {
                if (getLogger().isLoggable(Level.FINE)) {
                    getLogger().log(Level.FINE, "PropertyEditorRepository: " +
                        "No editor found for " + type.getName() +
                        " under " + path);
                }
            }
        }
        catch (Exception e) {
            ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
        }

        if (editorClass == null) {
            editorClass = findPropertyEditorManagerClass(type);
        }

        // The message names the type, its value class and the type path that was searched, for
        // example "Nokia/Metadata/Types/Counter/propertyEditor".
        if (editorClass == null) {
            Object[] args = new Object[] { 
                type.getName(), type.getValueClass().getName(), path };
            String message = 
                NbBundle.getMessage
                (PropertyEditorRepository.class, 
                 "PropertyEditorRepository.noEditorFound", 
                 args);
            IllegalArgumentException e = new IllegalArgumentException(message);
            ErrorManager.getDefault().annotate(e, message);
            throw e;
        }

        return editorClass;
    }

    /**
     * Only the class of the editor that PropertyEditorManager returns is kept. instantiateEditor
     * later builds new instances of it, which requires that class to have an accessible
     * no-argument constructor.
     */
    private static Class findPropertyEditorManagerClass(TypeMetadata type)
    {
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().log(Level.FINER, "Using default system editor for " + type.getName());
        }

        Class editorClass = null;
        PropertyEditor editor = PropertyEditorManager.findEditor(type.getValueClass());
        if (editor != null) {
            editorClass = editor.getClass();
        }

        return editorClass;
    }

    /**
     * Named after the package, so one logging level covers every class in it. FINE records found
     * and missing entries, and FINER records the fallback to the system editor.
     */
    private static Logger getLogger() {
        return Logger.getLogger(PropertyEditorRepository.class.getPackage().getName());
    }
}
