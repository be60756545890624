package ilog.tgo.model;

import ilog.cpl.IlpSystem;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpDefaultClass;
import ilog.cpl.model.IlpModelLoggers;
import ilog.cpl.model.IlpObject;
import ilog.cpl.style.IlpStyleManager;
import ilog.tgo.attacher.IltAttacherInfo;
import ilog.tgo.attacher.IltAttacherInfoController;
import ilog.tgo.graphic.internal.IltClassLegend;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.mapper.IltObjectMapper;
import ilog.tgo.mapper.attribute.IltMapAttributeStrategy;
import ilog.tgo.mapper.attribute.IltObjectSystemMapper;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;

/**
 * This class extends IlpClass for TGO objects.
 */
public class IltObjectInfo
        extends IlpDefaultClass {

    private Class definingClass;
    private String description;
    private Constructor instanceConstructor;
    private Map defaultValues;
    private IltObjectInfo parentInfo;
    /**
     * Registry of every IltObjectInfo constructed. Each constructor appends to it, and no method
     * here removes an entry.
     */
    private static Vector allInfos;
    private IltMapAttributeStrategy mapAttributeStrategy;
    private IltObjectMapper objectMapper;
    private IltObjectSystemMapper objectSystemMapper;
    private IltAttacherInfoController attacherInfoController;

    static {
        Trace.BeginInit(IltObjectInfo.class);
        allInfos = new Vector();
        Trace.EndInit(IltObjectInfo.class);
    }

    /**
     * Returns an Enumeration on all IltObjectInfo's in the system
     */
    public static Enumeration AllObjectInfos() {
        return allInfos.elements();
    }

    /**
     * Returns the IltObjectInfo for a given class. If not found and "create"
     * is true, a message is printed and a new IltObjectInfo is created.
     */
    public static IltObjectInfo FromClass(Class classToSearch, boolean create) {
        // Linear scan matching by Class identity. The same class name loaded by two class loaders
        // gives two separate entries.
        int size = allInfos.size();
        for (int i = 0; i < size; ++i) {
            IltObjectInfo objectInfo = (IltObjectInfo) allInfos.elementAt(i);
            if (objectInfo.getDefiningClass() == classToSearch) {
                return objectInfo;
            }
        }

        if (!create) {
            return null;
        }

// the class may not have registered its object info yet:
// first try if this is because the static initializers have not been called
// (which will happen if the Class.forName() has not been called)
        String className = classToSearch.getName();
        // Runs the class's static initializers, which are expected to construct and register its
        // info, for example through a static metainfo field.
        ilog.tgo.util.internal.IltForceClassInit.LoadInit(className);

// try again...
        IltObjectInfo res = FromClass(classToSearch, false);
        if (res != null) {
            return res;
        }

// this is an error...
// collect information on the fly to be able to help the developer...
        System.out.println("ilog.tgo.model.IltObject.IltObjectInfo: missing IltObjectInfo for class " + className
                + ", try adding");
        System.out.println("  public static IltObjectInfo metainfo = new IltObjectInfo(" + className + ".class,\"" + className + "\");");

        // The constructor registers the new info, so the message appears only on the first lookup
        // for a given class.
        return new IltObjectInfo(classToSearch, className);
    }
// Construction

    /**
     * Creates the object info and adds it to the list of all object infos.
     *
     * @param definingClass Class The class object describing the class
     * name
     * @param description Name of the IltObject subclass
     */
    public IltObjectInfo(Class definingClass, String description) {
        // The IlpClass name is the Java class name; the description is kept separately and may
        // differ.
        super(definingClass.getName());
        this.definingClass = definingClass;
        this.description = description;
        // The info is registered before the parent is resolved, so it is already listed while the
        // superclass info is looked up or created.
        allInfos.addElement(this);
        // Resolving the parent here adds this info to the superclass info's subclasses and makes
        // it the IlpClass superclass. If the superclass has no info yet, one is created and the
        // message is printed.
        getParent();	// initialize the class hierarchy
    }

    /**
     * Returns the Java class object describing this object info
     */
    public Class getDefiningClass() {
        return definingClass;
    }

    /**
     * Name of this class of object
     */
    public String getDescription() {
        return description;
    }

    /**
     * Returns the IltObjectInfo from which this object info derives
     */
    public IltObjectInfo getParent() {
        // The parent is resolved lazily and cached. IltObject is the root and always has a null
        // parent.
        if (parentInfo == null) {
            parentInfo = (definingClass == IltObject.class) ? null : FromClass(definingClass.getSuperclass(), true); // force class init for proper class hierarchy
            if (parentInfo != null) {
                // parentInfo is assigned before setSuperClass is called. That call checks against
                // getParent(), which now returns the cached value without recursing.
                parentInfo.addSubClass(this);
                setSuperClass(parentInfo);
            }
        }
        return parentInfo;
    }

    /**
     * <p>
     * Creates a new instance for the declaring class
     * </p>
     *
     * @param data A user object.
     */
    public IlpObject newInstance(Object data, boolean ownerSignal) {
        return newInstance(this, data, ownerSignal);
    }

    /**
     * <p>
     * Creates a new instance for the declaring class, using its public
     * constructor taking an <code>IlpClass</code> and an <code>Object</code>.
     * Returns <code>null</code> if the declaring class is abstract or the
     * instance can not be created.
     * </p>
     *
     * @param ilpClass The class of the object to create.
     * @param data A user object.
     * @see IlpObject
     */
    public IlpObject newInstance(IlpClass ilpClass, Object data, boolean ownerSignal) {
        // Abstract classes return null without trying reflection.
        if (!Modifier.isAbstract(definingClass.getModifiers())) {
            try {
                // The constructor is looked up once and cached. getConstructor finds only a public
                // (IlpClass, Object) constructor.
                if (instanceConstructor == null) {
                    Class[] types = new Class[]{IlpClass.class, Object.class};
                    instanceConstructor = definingClass.getConstructor(types);
                }
                // ilpClass may differ from this info, so an instance of this Java class can carry
                // another IlpClass.
                Object[] values = new Object[]{ilpClass, data};
                return (IlpObject) instanceConstructor.newInstance(values);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
// Class structure

    /**
     * Sets the superclass for the IlpClass. The superclass must be the same
     * object that getParent() returns, otherwise an
     * IllegalArgumentException is thrown.
     */
    public void setSuperClass(IlpClass superClass) {
        // Identity check. For IltObject itself, only null is accepted.
        if (superClass != getParent()) {
            throw new IllegalArgumentException();
        }
        super.setSuperClass(superClass);
    }

    /**
     * Removes an attribute group. If the group is the super class then
     * IllegalArgumentException is thrown.
     */
    public void removeAttributeGroup(IlpAttributeGroup group) {
        // Makes sure parentInfo is resolved before it is compared.
        getParent();
        // The superclass is held among the attribute groups, and removing it would cut the
        // inheritance link.
        if (parentInfo == group && group != null) {
            throw new IllegalArgumentException("Superclass can not be removed from attribute group list.");
        } else {
            super.removeAttributeGroup(group);
        }
    }
// Attributes

    /**
     * Adds the given attribute and stores its default value in this
     * IltObjectInfo. The attribute is added only if no attribute with the same
     * name already exists in the class hierarchy; otherwise the request is
     * ignored.
     */
    public void addAttribute(IlpAttribute attribute, Object defaultValue) {
        if (attribute != null) {
            // If the name already exists, the given default value is dropped too.
            if (getAttribute(attribute.getName()) == null) {
                super.addAttribute(attribute);
                storeDefaultValue(attribute, defaultValue);
            } else if (IlpModelLoggers.ilog_cpl_model_class.isLoggable(Level.FINE)) {
                IlpModelLoggers.ilog_cpl_model_class.log(Level.FINE, "Attribute {0} already exists in this class hierarchy. Ignoring request to add attribute.",
                        new Object[]{attribute.getName()});
            }
        } else {
            IlpModelLoggers.ilog_cpl_model_class.log(Level.FINEST, "Attribute is invalid");
        }
    }

    private void storeDefaultValue(IlpAttribute attribute, Object defValue) {
        // VALUE_NOT_SET clears a stored default, so getDefaultValue falls back to the attribute's
        // own default.
        if (defValue == IlpAttributeValueHolder.VALUE_NOT_SET) {
            if (defaultValues != null) {
                defaultValues.remove(attribute);
            }
        } else {
            if (defaultValues == null) {
                // The map is created lazily. Its keys are attribute objects, not names.
                defaultValues = new HashMap();
            }
            defaultValues.put(attribute, defValue);
        }
    }

    /**
     * <p>Returns the default value for an attribute.</p>
     * <p>This method first retrieves the <code>defaultValue</code> that was
     * passed to this object info and is stored in this object info.
     * If it is not stored for this object info it returns the attribute default
     * value.</p>
     *
     * @param attribute the attribute for which we want the default value.
     * @return the attribute default value for this object info.
     */
    public Object getDefaultValue(IlpAttribute attribute) {
        Object value = null;
        if (defaultValues != null) {
            value = defaultValues.get(attribute);
        }
        // A stored null is treated as absent and falls back to the attribute's default.
        return value != null ? value : attribute.getDefaultValue();
    }

    /**
     * Sets the default values stored in this object info on the given
     * IlpObject, for the attributes that have no value yet.
     */
    public void initializeDefaultValues(IlpObject object) {
        // Only defaults stored on this info are applied, not those of parent infos. Values the
        // object already has are kept.
        if (defaultValues != null) {
            Iterator keys = defaultValues.entrySet().iterator();
            while (keys.hasNext()) {
                Map.Entry entry = (Map.Entry) keys.next();
                IlpAttribute attribute = (IlpAttribute) entry.getKey();
                Object value = entry.getValue();
                if (!object.hasAttributeValue(attribute)) {
                    object.setAttributeValue(attribute, value);
                }
            }
        }
    }

    /**
     * Sets the object mapper for this object info.
     */
    public void setObjectMapper(IltObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    /**
     * Returns the object mapper for this class. It may be null if not defined
     */
    public IltObjectMapper getObjectMapper() {
        // The mapper is inherited from the nearest ancestor that set one. The result is null if
        // none did, up to the root.
        if (objectMapper == null) {
            return (getParent() == null ? null : getParent().getObjectMapper());
        }
        return objectMapper;
    }

    /**
     * Returns the object system mapper for this class (always not null). read
     * only
     */
    public IltObjectSystemMapper getObjectSystemMapper() {
        // Created lazily for each info and never taken from the parent.
        if (objectSystemMapper == null) {
            objectSystemMapper = new IltObjectSystemMapper();
        }
        return objectSystemMapper;
    }

    /**
     * Returns the attacher info controller, creating it on first use.
     */
    public IltAttacherInfoController getAttacherInfoController() {
        if (attacherInfoController == null) {
            initAttacherInfos();
        }
        return attacherInfoController;
    }

    /**
     * Initializes the attacher information for each graphic representation
     * style, based on the parent's attacher information.
     */
    private void initAttacherInfos() {
        // create the controller
        attacherInfoController = new IltAttacherInfoController();

        // init symbolic attacher info
        IltObjectInfo parentInfo = getParent();
        // Each style's info is seeded from the parent's info for the same style. This builds the
        // parent's controller first, recursively up to the root, which gets blank infos.
        IltAttacherInfo info = new IltAttacherInfo();
        if (parentInfo != null) {
            info.initDefaultInfo(parentInfo.getAttacherInfo(IltGraphicRepresentationStyle.Symbolic));
        }
        attacherInfoController.setAttacherInfo(IltGraphicRepresentationStyle.Symbolic, info);

        // init logical attacher info object
        info = new IltAttacherInfo();
        if (parentInfo != null) {
            info.initDefaultInfo(parentInfo.getAttacherInfo(IltGraphicRepresentationStyle.Logical));
        }
        attacherInfoController.setAttacherInfo(IltGraphicRepresentationStyle.Logical, info);

        // init tiny attacher info
        info = new IltAttacherInfo();
        if (parentInfo != null) {
            info.initDefaultInfo(parentInfo.getAttacherInfo(IltGraphicRepresentationStyle.Tiny));
        }
        attacherInfoController.setAttacherInfo(IltGraphicRepresentationStyle.Tiny, info);
    }

    /**
     * Returns the ilog.tgo.attacher.IltAttacherInfo for the specified graphic
     * representation style (symbolic, tiny or logical).
     */
    public IltAttacherInfo getAttacherInfo(IltGraphicRepresentationStyle style) {
        return getAttacherInfoController().getAttacherInfo(style);
    }

    /**
     * Sets the ilog.tgo.attacher.IltAttacherInfo for the specified graphic
     * representation style (symbolic, tiny or logical).
     */
    public void setAttacherInfo(IltGraphicRepresentationStyle style, IltAttacherInfo attacherInfo) {
        getAttacherInfoController().setAttacherInfo(style, attacherInfo);
    }

    /**
     * Sets the map attribute strategy associated with this class
     */
    public void setMapAttributeStrategy(IltMapAttributeStrategy strategy) {
        mapAttributeStrategy = strategy;
    }

    /**
     * Returns the map attribute strategy associated with this class
     */
    public IltMapAttributeStrategy getMapAttributeStrategy() {
        // The strategy is inherited from the nearest ancestor that set one. The result is null if
        // none did.
        if (mapAttributeStrategy == null) {
            return (getParent() == null ? null : getParent().getMapAttributeStrategy());
        }
        return mapAttributeStrategy;
    }

    /**
     * Returns the legend associated with this class (it may be null if 
     * no legend is associated).
     */
    public IltClassLegend getLegend() {
        // The style registered for this class in the default context's style manager must be an
        // IltClassLegend, or null, or the cast fails.
        IlpStyleManager sm = (IlpStyleManager)IlpSystem.GetDefaultContext().getService(IlpStyleManager.class);
        return (IltClassLegend)sm.getStyle(this);
    }
}
