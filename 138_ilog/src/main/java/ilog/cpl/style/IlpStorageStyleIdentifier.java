package ilog.cpl.style;

import ilog.cpl.IlpSystem;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpObject;
import ilog.cpl.service.IlpContext;
import ilog.cpl.util.IlpTypeConverter;
import ilog.views.util.IlvClassLoaderUtil;

import java.util.StringTokenizer;
import java.util.logging.Level;

/**
 * Container class that holds an object used to identify a style in the persistent
 * storage the style is loaded from and where it will be stored if the style's changes are to be persisted.
 * The <code>IlpStorageStyleIdentifier</code> specifies the type of objects the style is associated with
 * (Attribute, IlpClass, Java Class, Instance) as well as the identifying objects themselves.
 */
public class IlpStorageStyleIdentifier {

	/////////////////////////////////////////////////////////////////////////
    // Enumerated values associated with this style identifier
	////////////////////////////////////////////////////////////////////////

	/**
	 * The type of this style identifier.
	 * @see #getStyleType()
	 * @see #equals(Object)
	 * @see #hashCode()
	 */
	protected int styleType = 0;
	/**
	 * The name of this style identifier.
	 * <br>This field has different semantics depending on the type of this style identifier.
	 * @see #getName()
	 * @see #getType()
	 * @see #IlpStorageStyleIdentifier(String, int)
	 * @see #equals(Object)
	 * @see #hashCode()
	 */
	protected String name;


	/**
	 * The Java class of the object identifier of the style.
	 * <br>This field is compared only for styles whose <code>styleType</code> is <code>ILPOBJECT_STYLE</code>.
	 * @see #getObjectIdentifierClass()
	 * @see #IlpStorageStyleIdentifier(String, int, Class)
	 * @see #equals(Object)
	 */
	protected Class ilpObjectIdentifierClass;
	/**
	 * The hash code cache.
	 * @see #hashCode()
	 */
	protected int hashCodeCache;

	/**
	 * Constant that indicates that this style identifier is the top-level root style context.
	 */
	public static final int DEFAULT = 0;
	/**
	 * Constant that indicates a named style context.
	 */
	public static final int NAMED_STYLE = 5;
	/**
	 * Constant that indicates a Java class-based style context.
	 */
	public static final int JAVA_CLASS_STYLE = 10;
	/**
	 * Constant that indicates an IlpClass-based style context.
	 */
	public static final int ILPCLASS_STYLE = 15;
	/**
	 * Constant that indicates an attribute-based style context.
	 */
	public static final int ATTRIBUTE_STYLE = 20;
	/**
	 * Constant that indicates a class-based style context.
	 */
	public static final int CLASS_STYLE = 25;
	/**
	 * Constant that indicates an instance-based style context.
	 */
	public static final int ILPOBJECT_STYLE = 100;

	/** 
	 * Constant used for the name parameter for the root style context.
	 */
	public static final String NO_NAME = "None";

	/**
	 * Constant used for the type parameter for a named style context.
	 */
	public static final String NAME = "Name";

	/**
	 * Constant used for the type parameter for Java class style context.
	 */
	public static final String JAVA_CLASS = "JavaClass";

	/**
	 * Constant used for the type parameter for IlpClass style context.
	 */
	public static final String ILP_CLASS = "IlpClass";

	/**
	 * Constant used for the type parameter for IlpObject style context.
	 */
	public static final String ILP_OBJECT = "IlpObject";

	/**
	 * Constant used for the type parameter for Attribute-based style context.
	 */
	public static final String ATTRIBUTE = "Attribute";

	/**
	 * Constant used to separate attribute name from attribute class name
	 * in the style context name, for attribute-based style contexts.
	 */
	public static final String ATTRIBUTE_SEPARATOR = "/";

	/**
	 * Constructor for this class.
	 */
	public IlpStorageStyleIdentifier() {
		// The root identifier uses the name "None". getType() maps it back to "None", and the
		// string constructor maps that to DEFAULT.
		styleType = DEFAULT;
		name = NO_NAME;
	}

	/**
	 * Constructor for a named style identifier.
	 * @param name the name for the resulting style identifier
	 */
	public IlpStorageStyleIdentifier(String name) {
		styleType = NAMED_STYLE;
		this.name = name;
	}

	/**
	 * Constructor for an attribute style identifier.
	 * @param attr the attribute for the resulting style identifier
	 * @param cls the IlpClass owning the attribute
	 */
	public IlpStorageStyleIdentifier(IlpAttribute attr,
	                                 IlpClass     cls) {
		styleType = ATTRIBUTE_STYLE;
		// Example: attribute "color" of class "Node" gives the name "Node/color".
		// getAttributeClassName and getAttributeName split on this separator.
		name = nameFromAttribute(attr, cls);
	}

	/**
	 * Constructor for a Java class style identifier.
	 * @param cls the Java class for the resulting style identifier
	 */
	public IlpStorageStyleIdentifier(Class cls) {
		styleType = JAVA_CLASS_STYLE;
		name = nameFromClass(cls);
	}

	/**
	 * Constructor for an IlpClass style identifier.
	 * @param cls the IlpClass for the resulting style identifier
	 */
	public IlpStorageStyleIdentifier(IlpClass cls) {
		styleType = ILPCLASS_STYLE;
		name = nameFromIlpClass(cls);
	}

	/**
	 * Constructor for an IlpObject style identifier.
	 * @param obj the IlpObject for the resulting style identifier
	 */
	public IlpStorageStyleIdentifier(IlpObject obj) {
		// The identifier class stays null when the object or its identifier is null. equals
		// compares it for this type.
		styleType = ILPOBJECT_STYLE;
		name = nameFromObject(obj);
		if (obj != null) {
			Object id = obj.getIdentifier();
			if (id != null) {
				ilpObjectIdentifierClass = id.getClass();
			}
		}
	}

	/**
	 * Constructs a style identifier object.
	 * @param name the style identifier as declared in the style file
	 * @param type the type of the style identifer
	 */
	public IlpStorageStyleIdentifier(String name, String type) {
		this(name, type, (String) null);
	}

	/**
	 * Constructs a style identifier object.
	 * @param name the name of this style identifier
	 * @param type the type of this identifier
	 * @param classname the Java type of the object identifer, used when the style's identifier is an IlpObject,
	 *        or <code>null</code> otherwise.
	 */
	public IlpStorageStyleIdentifier(String name, String type, String classname) {
		this.name = name;
		// Matching is exact and case-sensitive, and type must not be null. Any unrecognised
		// string, including "None", yields DEFAULT.
		if (type.equals(NAME)) {
			styleType = NAMED_STYLE;
		}
		else if (type.equals(JAVA_CLASS)) {
			styleType = JAVA_CLASS_STYLE;
		}
		else if (type.equals(ILP_CLASS)) {
			styleType = ILPCLASS_STYLE;
		}
		else if (type.equals(ATTRIBUTE)) {
			styleType = ATTRIBUTE_STYLE;
		}
		else if (type.equals(ILP_OBJECT)) {
			styleType = ILPOBJECT_STYLE;
			// String is the identifier class when no class name is given, and it is kept when the
			// named class cannot be loaded.
			this.ilpObjectIdentifierClass = String.class;
			if (classname != null) {
				try {
					this.ilpObjectIdentifierClass = IlvClassLoaderUtil.forName(getClass(), classname);
				}
				catch (Exception e) {
					if (IlpStyleLoggers.ilog_cpl_style.isLoggable(Level.FINE)) {
						IlpStyleLoggers.ilog_cpl_style.log(Level.FINE,
						                                   "Unable to resolve Java class {0} for identifier of IlpObject style {1}",
						                                   new Object [] { classname, name });
					}
					// A class that cannot be resolved does not abort construction. The identifier
					// is still built with String as its class.
					e.printStackTrace();
				}
			}
		}
		else {
			this.styleType = DEFAULT;
		}
		// Zero marks the hash code as not yet computed.
		hashCodeCache = 0;
	}

	/**
	 * Constructs a style identifier object without an object identifier class.
	 * @param name the name of this style identifier
	 * @param styleType the type of this style
	 */
	public IlpStorageStyleIdentifier(String name, int styleType) {
		this(name, styleType, (Class)null);
	}

	/**
	 * Constructs a style identifier object.
	 * @param name the name of this style identifier
	 * @param styleType the type of this identifier
	 * @param oidClass the Java type of the object identifier, used when the style's identifier is an IlpObject,
	 *        or <code>null</code> otherwise.
	 */
	public IlpStorageStyleIdentifier(String name, int styleType, Class oidClass) {
		this.name = name;
		this.styleType = styleType;
		// The type is stored as given. An integer outside the declared constants is reported as
		// "None" by getType().
		this.ilpObjectIdentifierClass = oidClass;
	}

	// Accessors
	/**
	 * Return the name of this style identifier.
	 */
	public String getName() {
		// A null name is reported as "None" here, but equals and hashCode use the raw field. A
		// null name therefore differs from "None".
		return name == null ? NO_NAME : name;
	}

	/**
	 * Return the string type of this style identifier.
	 * This corresponds to one of the distinct enumeration values declared for this class.
	 */
	public String getType() {
		// DEFAULT and any unlisted integer both map to "None".
		String type = NO_NAME;
		if (styleType == NAMED_STYLE) {
			type = NAME;
		}
		else if (styleType == JAVA_CLASS_STYLE) {
			type = JAVA_CLASS;
		}
		else if (styleType == ILPCLASS_STYLE) {
			type = ILP_CLASS;
		}
		else if (styleType == ATTRIBUTE_STYLE) {
			type = ATTRIBUTE;
		}
		else if (styleType == ILPOBJECT_STYLE) {
			type = ILP_OBJECT;
		}
		return type;
	}

	/**
	 * Return the style type of this style identifier.
	 * This corresponds to one of the distinct integer values declared for this class.
	 */
	public int getStyleType() {
		return this.styleType;
	}

	/**
	 * Return the Java class of the object identifier for an IlpObject style.
	 */
	public Class getObjectIdentifierClass() {
		return this.ilpObjectIdentifierClass;
	}

	/**
	 * Return the attribute name, if the style identifier is associated with an attribute.
	 * Parses the name of the style identifier: attribute-based style names are of the
	 * form 'ClassName/AtributeName'.
	 */
	public String getAttributeName() {
		String attribute = null;
		if (styleType == ATTRIBUTE_STYLE) {
			// The name must contain the separator with text on both sides; otherwise nextToken
			// throws NoSuchElementException. Example: "Node/color" gives "color". Empty tokens are
			// skipped, and only the second token is returned.
			StringTokenizer st = new StringTokenizer(name, ATTRIBUTE_SEPARATOR);
			String cls = st.nextToken();
			attribute = st.nextToken();
		}
		return attribute;
	}

	/**
	 * Return the class name of the attribute, if the style identifier is associated with an attribute.
	 * Parses the name of the style identifier: attribute-based style names are of the
	 * form 'ClassName/AtributeName'.
	 */
	public String getAttributeClassName() {
		String clsName = null;
		if (styleType == ATTRIBUTE_STYLE) {
			StringTokenizer st = new StringTokenizer(name, ATTRIBUTE_SEPARATOR);
			// Only the first token is returned, so "Node/color" gives "Node". The result is null
			// for every non-attribute type.
			clsName = st.nextToken();
		}
		return clsName;
	}

	/**
	 * Creates the style context corresponding to this identifier.
	 * An instance style context is created for IlpObject styles.
	 */
	public IlpStyleContext getStyleContext(IlpContext ctx) {
		// Only IlpObject identifiers get an instance style context. Every other type, DEFAULT
		// included, gets a plain style context.
		switch (styleType) {
			case ILPOBJECT_STYLE:
				return new IlpInstanceStyleContext(ctx, this, null);
			default:
				return new IlpStyleContext(ctx, this, null);
		}
	}

	// Comparison
	/**
	 * Tests this style identifier against another one.
	 * <br>The comparison is performed on the fields <code>styleType</code>
	 * and <code>name</code>, and on <code>ilpObjectIdentifierClass</code>
	 * for IlpObject styles.
	 * @param other The other style identifier object to compare this one to.
	 * @return <code>true</code> if all fields are equal, <code>false</code> otherwise.
	 * @see #hashCode()
	 */
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other instanceof IlpStorageStyleIdentifier) {
			IlpStorageStyleIdentifier ssi = (IlpStorageStyleIdentifier) other;
			if (styleType != ssi.styleType) {
				return false;
			}
			if (name == null) {
				if (ssi.name != null) {
					return false;
				}
			}
			else if (!name.equals(ssi.name)) {
				return false;
			}
			// The identifier class is compared only for IlpObject styles. Other types are equal on
			// type and name alone, whatever class they hold.
			if (styleType == ILPOBJECT_STYLE) {
				if (ilpObjectIdentifierClass == null) {
					if (ssi.ilpObjectIdentifierClass != null) {
						return false;
					}
				}
				else if (!ilpObjectIdentifierClass.equals(ssi.ilpObjectIdentifierClass)) {
					return false;
				}
			}
			return true;
		}
		
		return false;
	}

	/**
	 * Returns the hash code for this object, based on the name and the style type.
	 * The hash code is cached in the <code>hashCodeCache</code> field.
	 * @see #equals(Object)
	 */
	public int hashCode() {
		// Name and style type must not change after the first call, or the cached value no longer
		// matches equals. A hash that is genuinely 0 is recomputed on every call. Example: name
		// "A" (hash 65) with ATTRIBUTE_STYLE gives 65 * 22567 + 20 = 1466875. Larger values wrap
		// on int overflow. The identifier class is left out, which stays consistent with equals.
		if (hashCodeCache == 0) {
			hashCodeCache = ((name != null ? name.hashCode() * 22567 : 0)
			                 + styleType);
		}
		return hashCodeCache;
	}

	/**
	 * Returns a string representation of this object.
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("IlpStorageStyleIdentifier:[");
		buf.append("Name:" + name);
		buf.append(" Style Type:" + styleType);
		if (ilpObjectIdentifierClass != null) {
			buf.append(" Object ID Class:" + ilpObjectIdentifierClass.getName());
		}
		buf.append("]");
		return buf.toString();
	}

	// Static helper methods
	/**
	 * @param cls the Java class for which a name should be computed
	 * @return the normalized name of the Java class
	 * @see #IlpStorageStyleIdentifier(Class)
	 */
	static String nameFromClass(Class cls) {
		if (cls != null) {
			return cls.getName();
		}
		else {
			return NO_NAME;
		}
	}

	static String nameFromIlpClass(IlpClass cls) {
		if (cls != null) {
			return cls.getName();
		}
		else {
			return NO_NAME;
		}
	}

	static String nameFromAttribute(IlpAttribute attr,
	                                  IlpClass attrOwner) {
		String name;
		if (attrOwner != null) {
			if (attr != null) {
				// Example: owner "Node" with a null attribute gives "Node/NULL".
				name = attrOwner.getName() + ATTRIBUTE_SEPARATOR + attr.getName();
			}
			else {
				name = attrOwner.getName() + ATTRIBUTE_SEPARATOR + "NULL";
			}
		}
		else {
			if (IlpStyleLoggers.ilog_cpl_style.isLoggable(Level.FINEST)) {
				if (attr != null) {
					IlpStyleLoggers.ilog_cpl_style.log(Level.FINEST,
					                                   "Creating storage style identifier for attribute {0} without an IlpClass",
					                                   new Object [] { attr.getName() });
				}
				else {
					IlpStyleLoggers.ilog_cpl_style.log(Level.FINEST,
					                                   "Creating storage style identifier for attribute NULL without an IlpClass");
				}
			}
			// Without an owner, the name uses "None" as its class part, for example "None/color".
			name = NO_NAME;
			if (attr != null) {
				name = NO_NAME + ATTRIBUTE_SEPARATOR + attr.getName();
			}
			else {
				name = NO_NAME + ATTRIBUTE_SEPARATOR + "NULL";
			}
		}
		return name;
	}

	static String nameFromObject(IlpObject obj) {
		// "None" is kept when the object, its identifier or the type converter is missing. All
		// such objects therefore get the same name.
		String name = NO_NAME;
		if (obj != null) {
			Object oid = obj.getIdentifier();
			if (oid != null) {
				IlpTypeConverter typecvt = IlpSystem.GetDefaultContext().getTypeConverter();
				if (typecvt != null) {
					// The name is the converter's string form of the identifier. Identifiers that
					// convert to the same string give equal names.
					name = typecvt.createStringValue((Class) null, oid);
				}
			}
		}
		return name;
	}
}
