package ilog.util;

/**
 * Implements the enumeration pattern. The use of this class should be 
 * the following pattern:
 * <pre>
 * import ilog.util.*;
 *
 * public final class IlAlignment extends IlEnum {
 *      public final static IlEnumInfo metainfo = 
 *              new IlEnumInfo(IlAlignment.class, true); 
 *      public static final IlAlignment
 *           Left   = new IlAlignment("Left"),
 *           Center = new IlAlignment("Center"),
 *           Right  = new IlAlignment("Right");
 *           // etc
 *      public IlAlignment(String name) {
 *          setName(name);
 *          metainfo.addElement(this);
 *      }
 *      protected IlAlignment() {}
 * }
 * </pre>
 * <p>
 * The class IlEnumInfo keeps the information of the entire set of
 * exported values. Since some users may need a <i>predictable</i>
 * enumeration of the items of a given enumeration, the method
 * <code>elements</code> of IlEnumInfo can be overridden to change its
 * semantics.
 * <p>
 * <b>Implementation notes:</b> the implementation is not thread-safe. 
 * 
 * @see IlEnumInfo
 */
public abstract class IlEnum {
    /**
     * The Info metaclass of this class. Note that the information for the
     * class items are always handled by <code>IlEnumInfo</code>, and not
     * by this class. This is only to ensure that any subclassing will
     * work.
     * @see IlEnumInfo
     */
    public final static IlEnumInfo metainfo = new IlEnumInfo(IlEnum.class);
    
    String name;
    /**
     * Returns the name of this item.
     */
    public String getName() {
        return name;
    }
    /**
     * Sets the name of this item. This method should be never called directly,
     * except by the constructors of the subclasses. 
     */
    protected void setName(String name) {
        this.name = name;
    }

    /**
     * Empty constructor. Subclasses usually provide a public constructor
     * that sets the name and calls <code>metainfo.addElement(this)</code>
     * as the last statement.
     */      
    protected IlEnum() {}

    /**
     * Returns the item associated with the pair (class of this,enum label).
     * If such an item already exists, it is returned instead of this object.
     * Otherwise, the method returns this object (which is added in the
     * global table).
     */
    public IlEnum intern() {
        // The lookup uses the runtime class, so a subclass instance is interned in its own class's
        // Info, not in IlEnum's. FromClass may run that class's static initialization.
        Class cl = getClass();
        IlEnumInfo info = IlEnumInfo.FromClass(cl);
        // A null Info means the class has no Info registered, even after trying to initialize it.
        if (info == null)
            throw new Error("IlEnum.intern: missing IlEnumInfo for class " +
                            cl.getName());
        // A null name makes the Hashtable lookup throw NullPointerException.
        IlEnum e = info.get(name);
        if (e != null)
            return e;
        else {
            // This cannot hit the duplicate-name Error, because get just returned null for the
            // same name.
            info.addElement(this);
            return this;
        }
    }
    
    /**
     * Returns the item name.
     * This can be overridden to return another representation of this item.
     */
    public String toString() {
        // This is null until setName has been called.
        return getName();
    }
}
