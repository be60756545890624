package ilog.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * An IlEnumInfo object handles all the introspective information of
 * a class that does extend the <code>{@link ilog.util.IlEnum}</code>
 * class.
 * Each created instance is registered globally and can be retrieved
 * with the method <code>FromClass</code>.
 * <p>
 * in an IlEnum subclass, there should be an IlEnumInfo object that
 * describes all the items of the subclass. The general pattern is:
 * <pre>
 * class MyEnum extends IlEnum {
 *     public static final IlEnumInfo metainfo = new IlEnumInfo(MyEnum.class);
 *     // ...
 * }
 * </pre>
 * @see IlEnum
 */
public class IlEnumInfo {
    private final static boolean debug = false;

    private Class definingClass;
    /**
     * Returns the class for which this Info was created.
     *
     * @see #FromClass
     */
    public Class getDefiningClass() { return definingClass; }

    /**
     * Global registry of every Info that finished construction. Lookups scan it linearly and
     * compare classes by identity.
     */
    private static Vector allInfos = new Vector();

     /**
      * Returns an enumeration of all the IlEnumInfo's available by the system
      * Note that the enumeration items are not ordered.
      */
    public static Enumeration AllEnumInfos() {
	return allInfos.elements();
    }


    /**
     * Returns the IlEnumInfo object for the given class, or null if
     * none is registered for it.
     * If no Info is found at first, the class is initialized by reading
     * one of its static fields, and the lookup is done again.
     * Doing that might have several consequences:
     * <ol>
     * <li>this method may throw an exception (up from the class loader)</li>
     * <li>this may cause a lot of loads (eg for subclasses)</li>
     * <li>this may throw an Error (eg because there are two arising enum members)</li>
     * </ol>
     */
    public static IlEnumInfo FromClass(Class cl) {
	int i, len = allInfos.size();
	IlEnumInfo e;
	for (i = 0; i < len; i++) {
	    e = (IlEnumInfo) allInfos.elementAt(i);
	    if (e.getDefiningClass() == cl)
		return e;
	}
	// Reading a static field forces the class initialization,
	// which registers its Info.
	try {
	    // getFields returns only public fields, inherited ones included. The declaring-class test
	    // makes the read initialize cl itself rather than a superclass.
	    Field[] fields = cl.getFields();
	    int length = fields.length;
	    for (i = 0; i < length; i++) {
		Field f = fields[i];
		int mod = f.getModifiers();
		if (!Modifier.isStatic(mod))
		    continue;
		if (f.getDeclaringClass() == cl) {
		    // Reading one static field is enough to run cl's static initializer, which constructs
		    // and registers its Info.
		    f.get(null);
		    break;
		}
	    }
	} catch (IllegalAccessException ex) {
	    // An access failure is only printed, and the second lookup may then return null.
	    ex.printStackTrace();
	}
	// Re-read the size, because initialization may have appended one or more Infos.
	len = allInfos.size();
	
	for (i = 0; i < len; i++) {
	    e = (IlEnumInfo) allInfos.elementAt(i);
	    if (e.getDefiningClass() == cl) {
		return e;
	    }
	}
	// This is reached when cl has no own public static field, or when its initialization registers
	// no Info, as for IlEnum itself.
	return null;
    }
    /**
     * Elements of a enumeration. It can be overriden in 
     * order to redefine another appearance of the enumeration. It may
     * be also be overriden to provide a predictable behaviour of the
     * Enum (for example to respect the order of declaration). 
     */
    public Enumeration elements() {
	// Order follows the Hashtable, not the declaration order.
	return table.elements();
    }
    /**
     * Indicates if the specific namedObject is an item of this enumeration
     */
    public boolean has(String namedObject) {
	return table.get(namedObject) != null;
    }
    /**
     * Retrieves an object by its name. Returns null if no
     * such object exists.
     */
    public IlEnum get(String name) {
	return (IlEnum) table.get(name);
    }
    /**
     * The number of items of this enumeration
     */
    public int size() { return table.size(); }
    
    /**
     * Adds an item to this enumeration
     */
    public void addElement(IlEnum object) {
	// A repeated name is an Error rather than a replacement. The table may be shared with
	// ancestors, so names must be unique across the whole shared hierarchy.
	if (get(object.getName()) != null) {
	    String msg = "an enumeration item `" + object.getName() +
		"' in class " + definingClass.getName() +
		" already exists";
	    System.out.println("ilog.util.IlEnumInfo: " + msg);
	    throw new Error(msg);
	}
	// The key is the name at insertion time. removeElement looks up by the current name, so an
	// item must keep its name while it is registered.
	table.put(object.getName(), object);
    }

    /**
     * Removes an item from this enumeration
     * @see #addElement
     */
    public void removeElement(IlEnum object) {
	table.remove(object.getName());
    }

    /**
     * This may be the same object as a superclass Info's table. It stays null for IlEnum itself.
     */
    private Hashtable table;

    /**
     * Creates the Info of the given class, which must inherit from
     * IlEnum.
     *
     * If populate is set to true, all the public static fields of the given
     * class that are still null and can hold an instance of the class
     * are initialized with a new item named after the field.
     */
    public IlEnumInfo(Class cl, boolean populate, boolean closed) {
        definingClass = cl;
	if (!IlEnum.class.isAssignableFrom(definingClass))
	    throw new Error("Class " + definingClass +
                            " should inherit from IlEnum.");
        // IlEnum's own Info gets no table and is never added to allInfos.
        if (definingClass == IlEnum.class) return;
	Class superClass = cl;
	// The walk stops at the first closed ancestor Info or at the direct subclass of IlEnum.
	// Example: C extends B extends A extends IlEnum, with only B closed, gives C B's table. With
	// none closed, C gets A's table. FromClass here may initialize those ancestors.
	if (! closed) {
            /* Walks over the superclasses to find
              a class that holds an enumeration.
            */
	    while ((superClass.getSuperclass() != IlEnum.class) &&
		   ((superClass == definingClass) ||
		    !(FromClass(superClass).closed)))
		    superClass = superClass.getSuperclass();
	}
        this.closed = closed;
	// A shared table makes this class's items visible through the ancestor's Info as well.
	table = (definingClass == superClass)?
            new Hashtable() : FromClass(superClass).table;
        try {
            if (populate) {
                Field f[] = definingClass.getFields();
                int length = f.length;
                for (int i=0; i<length; i++) {
                    Field ff = f[i];
                    int mod = ff.getModifiers();
                    // Only public static fields whose type lies between superClass and
                    // definingClass qualify, so a new definingClass instance can be stored in
                    // them.
                    if (!Modifier.isStatic(mod) ||
                        !Modifier.isPublic(mod) ||
                        !superClass.isAssignableFrom(ff.getType()) ||
                        !ff.getType().isAssignableFrom(definingClass))
                        continue;
                    // We check if the field has been initialized
                    Object obj = ff.get(null);
                    // Fields that already hold a value are left as they are. Only null ones
                    // receive a generated item named after the field.
                    if (obj == null) {
                        // We create the object and set it to the field
                        String s = ff.getName();
                        if (has(s))
                            throw new Error("IlEnum class " +
                                            definingClass.getName() +
                                            " already has an item " +
                                            "named `" + s + "'");
                        // This needs an accessible no-argument constructor. Otherwise the
                        // exception is printed, population stops, and the Info is still
                        // registered.
                        IlEnum referent = (IlEnum) definingClass.newInstance();
                        // The name is set directly, so an overridden setName is not called.
                        referent.name = s;
                        // Registering before the field is set means a duplicate Error leaves the
                        // field null.
                        addElement(referent);
                        ff.set(null, referent);
                    }
                }
            }
        }
	catch (IllegalAccessException ex) { ex.printStackTrace(); }
        catch (InstantiationException ex) { ex.printStackTrace(); }
	// Registration comes last, so an Info whose constructor threw an Error is never findable.
	allInfos.addElement(this);
    }
    private boolean closed;

    /**
     * Calls IlEnumInfo(cl, populate, false);
     * @see IlEnumInfo(Class, boolean, boolean)
     */
    public IlEnumInfo(Class cl, boolean populate) {
        // Not closed: the table may be shared with a superclass Info.
        this(cl, populate, false);
    }
    /**
     * calls IlEnumInfo(cl, true);
     * @see IlEnumInfo(Class, boolean)
     */
    public IlEnumInfo(Class cl) {
	// Populates public static fields by default.
	this(cl, true);
    }

    /**
     * Displays the definingClass name in string format
     */
    public String toString() {
	return getClass().getName() + "[class=" +
	    definingClass.getName() + "]";
    }
}
