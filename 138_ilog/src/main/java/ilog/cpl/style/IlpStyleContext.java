package ilog.cpl.style;

import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpClassManager;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;
import ilog.cpl.service.internal.IlpServiceUtilities;
import ilog.cpl.style.internal.IlpStyleContextValue;

import java.io.Serializable;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

/**
 * Stores information about the way representation objects refer to business
 * objects. In this way, several styles can easily refer to the same
 * business objects or business classes in order to represent them.
 *
 */
public class IlpStyleContext implements Serializable, Cloneable {

	protected boolean shared = false;
	protected boolean persistent = true;
	protected boolean computed = false;
	protected boolean modified = false;

	/**
	 * The name given to a style that has no value.
	 */
	public static final String NO_NAME = "None";

	/**
	 * The type of this style
	 */ 
	protected int styleType = DEFAULT;
	
	/**
	 * Style types
	 */
	public static final int DEFAULT = 0;
	/**
	 * These codes are passed into style identifiers and read back in initializeFromStorage, so
	 * changing a value breaks identifiers created with the old one.
	 */
	public static final int NAMED_STYLE = 5;
	public static final int JAVA_CLASS_STYLE = 10;
	public static final int ILPCLASS_STYLE = 15;
	public static final int ATTRIBUTE_STYLE = 20;
	public static final int CLASS_STYLE = 25;
	public static final int ILPOBJECT_STYLE = 100;
	public static final int REPRESENTATION_OBJECT_STYLE = 110;
	public static final int REPRESENTATION_OBJECT_ATTRIBUTE_STYLE = 120;
	public static final int GRAPHIC_VIEW_STYLE = 130;

	protected String name;
	
	protected Class javaClass;
	// Either the business class itself or a reference to it
	protected Object ilpClass;
	// Not null for attribute styles
	protected IlpStyleContextValue attribute;
	// Not null for business object styles; either the business object itself or a reference to it
	protected Object ilpObject;
	/**
	 * Kept next to the business object so the style can still be identified, and its storage
	 * identifier built, after the object itself is no longer reachable.
	 */
	protected Object ilpObjectIdentifier;
	// Not null for representation object styles
	protected transient Object representationObject;
	protected transient IlpGraphicView graphicView;
	protected transient IlpStorageStyleIdentifier styleIdentifier;
	// In the case of a Java Style, this contains the class name
	protected transient String styleIdentifierName;

	// Cached hash code, 0 when not yet computed
	protected transient int hashCodeCache;

	/**
	 * Holds one IlpStyleContextValue per registered business object. Only used by business object
	 * styles. It is changed only in the synchronized register and retrieve methods.
	 */
	protected List allObjects;

	/**
	 * Constructor for the default style
	 */
	public IlpStyleContext() {
		styleType = DEFAULT;
		styleIdentifierName = NO_NAME;
	}

	/**
	 * Constructor for named style
	 * 
	 * @param name the name of the style
	 */
	public IlpStyleContext(String name) {
		this();
		this.styleType = NAMED_STYLE;
		this.name = name;
		// A null name still gets NO_NAME as its identifier name, while getName-independent field
		// name stays null.
		this.styleIdentifierName = name != null ? name : IlpStyleContext.NO_NAME;
	}

	/**
	 * Constructor for a Java class style
	 * 
	 * @param javaClass the javaClass for this style
	 * @param referenceQueue the reference queue for local soft refs
	 */
	public IlpStyleContext(Class javaClass, ReferenceQueue referenceQueue) {
		this();
		this.styleType = JAVA_CLASS_STYLE;
		this.javaClass = javaClass;
		this.styleIdentifierName = IlpStorageStyleIdentifier.nameFromClass(javaClass);
	}

	/**
	 * Constructor for a computed Java class style
	 * 
	 * @param javaClass the keyClass for this style
	 * @param computed if true, the style is not persistent
	 * @param referenceQueue the reference queue for local soft refs
	 */
	public IlpStyleContext(Class javaClass, boolean computed, ReferenceQueue referenceQueue) {
		// Only persistence changes here; the computed flag stays false.
		this(javaClass, referenceQueue);
		if (computed) {
			this.persistent = false;
		}
	}

	/**
	 * Constructor for a business class style
	 *
	 * @param ilpClass the business class of this style
	 * @param referenceQueue the reference queue for local soft refs
	 */
	public IlpStyleContext(IlpClass ilpClass, ReferenceQueue referenceQueue) {
		this();
		this.styleType = ILPCLASS_STYLE;
		if (ilpClass != null) {
			this.ilpClass = new IlpStyleContextValue(this, ilpClass, referenceQueue);
		} else {
			this.ilpClass = null;
		}
		this.styleIdentifierName = IlpStorageStyleIdentifier.nameFromIlpClass(ilpClass);
	}

	/**
	 * Constructor for a business attribute style
	 *
	 * @param attribute
	 * @param referenceQueue the reference queue for local soft refs
	 */
	public IlpStyleContext(IlpAttribute attribute, ReferenceQueue referenceQueue) {
		this();
		this.styleType = ATTRIBUTE_STYLE;
		if (attribute != null) {
			this.attribute = new IlpStyleContextValue(this, attribute, referenceQueue);
		} else {
			this.attribute = null;
		}
		// The business class is taken from the attribute's group only when that group is an
		// IlpClass. Otherwise ilpClass stays null and the name is built without a class.
		if (attribute != null) {
			IlpAttributeGroup aClass = attribute.getAttributeGroup();
			if (aClass instanceof IlpClass) {
				this.ilpClass = new IlpStyleContextValue(this, aClass, referenceQueue);
			} else {
				if (IlpStyleLoggers.ilog_cpl_style_context.isLoggable(Level.FINE)) {
					IlpStyleLoggers.ilog_cpl_style_context.log(Level.FINE, "Attribute {0} does not contain a link to an IlpClass",
							new Object[] { attribute.getName() });
				}
				this.ilpClass = null;
			}
		}
		// The name is computed through the getters, so it uses the values unwrapped from the
		// holders just created.
		this.styleIdentifierName = IlpStorageStyleIdentifier.nameFromAttribute(getAttribute(), getIlpClass());
	}

	/**
	 * Constructor for a business object style
	 *
	 * @param ilpObject the IlpObject
	 * @param referenceQueue the reference queue for local soft refs
	 */
	public IlpStyleContext(IlpObject ilpObject, ReferenceQueue referenceQueue) {
		this();
		this.styleType = ILPOBJECT_STYLE;
		// With a null object the name stays NO_NAME and the style has no identifier, so
		// createStyleIdentifier would fail on it.
		if (ilpObject != null) {
			this.ilpObject = new IlpStyleContextValue(this, ilpObject, referenceQueue);
			this.ilpObjectIdentifier = ilpObject.getIdentifier();
			// The business class is stored directly, not wrapped, unlike in the business class
			// constructor.
			this.ilpClass = ilpObject.getIlpClass();
			this.styleIdentifierName = IlpStorageStyleIdentifier.nameFromObject(ilpObject);
		}
	}

	/**
	 * Constructor for a representation object style
	 *
	 * @param representationObject the representation object
	 * @param referenceQueue the reference queue for local soft refs
	 */
	public IlpStyleContext(IlpRepresentationObject representationObject, ReferenceQueue referenceQueue) {
		this();
		this.styleType = REPRESENTATION_OBJECT_STYLE;
		if (representationObject != null) {
			this.representationObject = new IlpStyleContextValue(this, representationObject, referenceQueue);
			IlpObject ilpObject = representationObject.getIlpObject();
			// Stored directly, not wrapped, so the representation object style keeps its business
			// object strongly reachable.
			this.ilpObject = ilpObject;// May be null
			if (ilpObject != null) {
				this.ilpClass = ilpObject.getIlpClass();
				this.ilpObjectIdentifier = ilpObject.getIdentifier();
			}
		}
	}

	/**
	 * Constructor for a representation object style
	 *
	 * @param representationObject the representation object
	 * @param attribute not null for ROAttribute styles
	 * @param referenceQueue the reference queue for local soft refs
	 */
	public IlpStyleContext(IlpRepresentationObject representationObject, IlpAttribute attribute, ReferenceQueue referenceQueue) {
		this(representationObject, referenceQueue);
		this.styleType = REPRESENTATION_OBJECT_ATTRIBUTE_STYLE;
		if (attribute != null) {
			// The attribute is wrapped without a reference queue.
			this.attribute = new IlpStyleContextValue(this, attribute, null);
		} else {
			this.attribute = null;
		}
	}

	/**
	 * Constructor for an IlpGraphicView style
	 * 
	 * @param graphicView the graphic view
	 */  
	public IlpStyleContext(IlpGraphicView graphicView, ReferenceQueue referenceQueue) {
		this();
		this.styleType = GRAPHIC_VIEW_STYLE;
		// javaClass records the runtime class of the view, not a declared type.
		this.javaClass = (graphicView != null) ? graphicView.getClass() : null;
		this.graphicView = graphicView;
	}

	/**
	 * Constructor for a business attribute style
	 *
	 * @param attribute
	 * @param ilpClass 
	 * @param referenceQueue the reference queue for local soft refs
	 */
	public IlpStyleContext(IlpAttribute attribute, IlpClass ilpClass, ReferenceQueue referenceQueue) {
		this();
		this.styleType = ATTRIBUTE_STYLE;
		if (attribute != null) {
			this.attribute = new IlpStyleContextValue(this, attribute, referenceQueue);
		} else {
			this.attribute = null;
		}
		if (ilpClass != null) {
			this.ilpClass = new IlpStyleContextValue(this, ilpClass, referenceQueue);
		} else {
			this.ilpClass = null;
		}
		this.styleIdentifierName = IlpStorageStyleIdentifier.nameFromAttribute(attribute, ilpClass);
	}

	/**
	 * Constructor for a stored style. A reference to an active IlpContext
	 * is required to instantiate objects in relationship to the style.
	 * 
	 * @param context the business context
	 * @param styleIdentifier the stored style identifier
	 * @param referenceQueue the referenceQueue for local exemplar objects
	 */
	public IlpStyleContext(IlpContext context, IlpStorageStyleIdentifier styleIdentifier, ReferenceQueue referenceQueue) {
		this();
		initializeFromStorage(context, styleIdentifier, referenceQueue);
	}

	/**
	 * Returns a copy of this style.
	 */
	@Override
	public Object clone() {
		try {
			// Shallow copy: the clone shares the holders and the allObjects list with the
			// original.
			return (IlpStyleContext) super.clone();
		} catch (CloneNotSupportedException ex) {
			throw new InternalError();
		}
	}

	/**
	 * Returns the type of this style.
	 *
	 * @see #REPRESENTATION_OBJECT_STYLE
	 * @see #REPRESENTATION_OBJECT_ATTRIBUTE_STYLE
	 * @see #ILPOBJECT_STYLE
	 * @see #ILPCLASS_STYLE
	 * @see #ATTRIBUTE_STYLE
	 * @see #JAVA_CLASS_STYLE
	 * @see #GRAPHIC_VIEW_STYLE
	 * @see #DEFAULT
	 * @see #NAMED_STYLE
	 *
	 */
	public int getStyleType() {
		return this.styleType;
	}
	
	public void setShared(boolean shared) {
		this.shared = shared;
	}
	
	public boolean isShared() {
		return this.shared;
	}	
	
	public void setPersistence(boolean state) {
		persistent = state;
	}
	
	public boolean isPersistent() {
		return persistent;
	}
	
	public void setComputed(boolean state) {
		computed = state;
	}
	
	public boolean isComputed() {
		return computed;
	}
	public void setModified(boolean state) {
		modified = state;
	}

	public boolean isModified() {
		return modified;
	}
	/**
	 * Returns the style identifier of this style.
	 *
	 * @return The style identifier of this style.
	 */
	public IlpStorageStyleIdentifier getStyleIdentifier() {
		// A null result is not cached, so styles without an identifier call createStyleIdentifier
		// on every request.
		if (this.styleIdentifier == null) {
			this.styleIdentifier = createStyleIdentifier();
		}
		return this.styleIdentifier;
	}
	
	/**
	 * Creates the style identifier of this style.
	 *
	 * @return The style identifier of this style, or <code>null</code> for
	 * representation object and graphic view styles.
	 */
	public IlpStorageStyleIdentifier createStyleIdentifier() {
		// Business object styles need ilpObjectIdentifier. A null identifier throws
		// NullPointerException. Representation object, representation object attribute and graphic
		// view styles get no identifier and return null.
		IlpStorageStyleIdentifier string = null;
		if (styleType == ILPOBJECT_STYLE) {
			string = new IlpStorageStyleIdentifier(styleIdentifierName, styleType, ilpObjectIdentifier.getClass());
		}  else if (this.styleType == GRAPHIC_VIEW_STYLE 
				|| this.styleType == REPRESENTATION_OBJECT_ATTRIBUTE_STYLE 
				|| this.styleType == REPRESENTATION_OBJECT_STYLE) {
		} else {
			string = new IlpStorageStyleIdentifier(styleIdentifierName, styleType);
		}
		return string;
	}

	private String describeObjects() {
		IlpRepresentationObject ro = getRepresentationObject();
		IlpObject bo = getIlpObject();
		String s = "";
		if (ro != null) {
			s = ro.toString();
		}
		if (bo != null) {
			s += ". BO = " + bo.getIdentifier().toString();
		} else {
			s += ". No BO";
		}
		return s;
	}

	/**
	 * Returns the name of the style
	 *
	 * @return The name of the style.
	 */
	public String getName() {
		String result;
		switch(getStyleType()) {
		case REPRESENTATION_OBJECT_ATTRIBUTE_STYLE:
			IlpAttribute attr = getAttribute();
			result = "RO/Attr: " + describeObjects();
			if (attr != null) {
				result += ". Attr = " + attr.getName();
			} else {
				result += ". ERROR No attr!";
			}
			break;
		case REPRESENTATION_OBJECT_STYLE:
			result = "RO: " + describeObjects();
			break;
		case GRAPHIC_VIEW_STYLE:
			IlpGraphicView view = getGraphicView();
			result = "GV: ";
			if (view != null) {
				result += view.getClass().getName();
			} else {
				result += IlpStyleContext.NO_NAME;
			}
			break;
		default:
			result = this.styleIdentifierName;
		}
		return result;
	}

	/**
	 * Returns the Java class of this style.
	 *
	 * @return The Java class of this style, or <code>null</code> if such Java class
	 * does not exist or is no longer reachable.
	 */
	public Class getJavaClass() {
		return javaClass;
	}

	/**
	 * Returns the business class of this style.
	 *
	 * @return The business class of this style, or <code>null</code> if such business class
	 * does not exist or is no longer reachable.
	 */
	public IlpClass getIlpClass() {
		// The business class is held either directly or through a reference. A cleared reference
		// yields null.
		if (this.ilpClass instanceof Reference<?>) {
			return (IlpClass) ((Reference<?>) this.ilpClass).get();			
		} else {
			return (IlpClass) this.ilpClass;
		}
	}

	/**
	 * Returns the business attribute of this style.
	 *
	 * @return The business attribute of this style, or <code>null</code> is there is none,
	 * or the attribute is no longer reachable
	 */
	public IlpAttribute getAttribute() {
		if (attribute != null) {
			return (IlpAttribute) attribute.get();
		}
		return null;
	}

	/**
	 * Returns the attribute value holder of this style.
	 *
	 * @return The representation object of this style if there is one,
	 * otherwise the business object of this style
	 */
	public IlpAttributeValueHolder getAttributeValueHolder() {
		// The representation object takes precedence. The business object is used only when there
		// is no representation object or it is no longer reachable.
		IlpRepresentationObject ro = getRepresentationObject();
		if (ro != null) {
			return ro;
		} else {
			return getIlpObject();
		}
	}

	/**
	 * Returns the business object of this style.
	 *
	 * @return The business object of this style, or <code>null</code> is there is none,
	 * or the object is no longer reachable
	 */
	public IlpObject getIlpObject() {
		// A missing or cleared business object is replaced by the first still-reachable registered
		// one, so the result can change between calls as objects are collected.
		if (ilpObject == null) {
			ilpObject = retrieveBusinessObject();
		} else if (ilpObject instanceof Reference<?>) {
			if (((Reference<?>) ilpObject).get() == null) {
				ilpObject = retrieveBusinessObject();
			}
		}
		if (ilpObject instanceof Reference<?>) {
			return (IlpObject) ((Reference<?>) ilpObject).get();
		} else {
			return (IlpObject) ilpObject;
		}
	}

	/**
	 * Returns the business object identifier of this style.
	 *
	 * @return The business object identifier of this style, or <code>null</code> if such an identifier does not exist.
	 */
	public Object getIlpObjectIdentifier() {
		return this.ilpObjectIdentifier;
	}

	/**
	 * Returns the representation object of this style.
	 *
	 * @return The representation object of this style, or <code>null</code> if the
	 * representation object is no longer reachable
	 */
	public IlpRepresentationObject getRepresentationObject() {
		if (representationObject instanceof Reference<?>) {
			return (IlpRepresentationObject) ((Reference<?>) this.representationObject).get();
		} else {
			return (IlpRepresentationObject) this.representationObject;
		}
	}

	/**
	 * Returns the graphic view of this style.
	 *
	 * @return The graphic view of this style, or <code>null</code> if there is none.
	 */
	public IlpGraphicView getGraphicView() {
		return this.graphicView;
	}

	/**
	 * Sets the representation object for this style.
	 * @param ro the representation object for this style
	 */
	public void setRepresentationObject(IlpRepresentationObject ro) {
		if (ro != null) {
			this.styleType = REPRESENTATION_OBJECT_STYLE;
			// Stored directly rather than wrapped, so the style keeps the representation object
			// and its business object strongly reachable.
			this.representationObject = ro;
			IlpObject bo = ro.getIlpObject();
			// bo may be null
			if (bo != null) {
				this.ilpObject = bo;
				this.ilpObjectIdentifier = bo.getIdentifier();
				this.ilpClass = bo.getIlpClass();
			} else {
				this.ilpObject = null;
				this.ilpObjectIdentifier = null;
				this.ilpClass = null;
			}
			// The hash code depends on the representation object, so the cached value is cleared.
			this.hashCodeCache = 0;
		}
	}

	/**
	 * Sets the graphic view for this style.
	 * @param gv the graphic view
	 */
	public void setGraphicView(IlpGraphicView gv) {
		this.graphicView = gv;
		// The hash code of graphic view styles depends on the view, so the cached value is
		// cleared.
		this.hashCodeCache = 0;
	}
	
	/**
	 * Compares this instance with another object in order to determine if they represent
	 * the same style.
	 * @param o The object that should be compared to this instance.
	 * @return <code>true</code> if o is also a IlpStyleContext, is equal to
	 * this one in terms of style type and is equal in terms of actual stored
	 * value - representation object, business object, business attribute.
	 */
	@Override
	public boolean equals(Object o) {
		// Business objects, representation objects, attributes and graphic views are compared by
		// identity, not with equals. All other style types are equal as soon as type and name
		// match.
		if (this == o) {
			return true;
		}
		if (o instanceof IlpStyleContext) {
			IlpStyleContext context = (IlpStyleContext) o;
			if (styleType != context.styleType) {
				return false;
			}
			if (styleIdentifierName == null) {
				if (context.styleIdentifierName != null) {
					return false;
				}
			} else if (!styleIdentifierName.equals(context.styleIdentifierName)) {
				return false;
			}
			if (styleType == ILPOBJECT_STYLE) {
				return getIlpObject() == context.getIlpObject();
			} else if (styleType == REPRESENTATION_OBJECT_ATTRIBUTE_STYLE) {
				return getRepresentationObject() == context.getRepresentationObject() 
				&& getAttribute() == context.getAttribute();
			} else if (styleType == REPRESENTATION_OBJECT_STYLE) {
				return getRepresentationObject() == context.getRepresentationObject();
			} else if (styleType == GRAPHIC_VIEW_STYLE) {
				return getGraphicView() == context.getGraphicView();
			} else {
				return true;
			}
		} else {
			return false;
		}
	}

	/**
	 * Must stay consistent with equals: it uses only the values that equals compares. For the
	 * default case, a NAMED_STYLE named "A" gives 65 * 22567 + 5 = 1466860. Int overflow simply
	 * wraps.
	 */
	protected int initHashCode() {
		int code = 0;
		IlpRepresentationObject ro = getRepresentationObject();
		switch (styleType) {
		case IlpStyleContext.ILPOBJECT_STYLE:
			IlpObject bo = getIlpObject();
			code = 0;
			if (bo != null) {
				code += bo.hashCode() * 12347;
			}
			if (styleIdentifierName != null) {
				code = code + styleIdentifierName.hashCode() * 22567;
			}
			code += styleType;
			break;
		case IlpStyleContext.REPRESENTATION_OBJECT_ATTRIBUTE_STYLE:
			IlpAttribute attr = getAttribute();
			code = 0;
			if ((ro != null) && (attr != null)) {
				// Uses the attribute name rather than the attribute itself. Contexts that equals
				// accepts hold the same attribute, so they also hash alike.
				code = ro.hashCode() * 22567 + attr.getName().hashCode() * 22381;
			}
			break;
		case IlpStyleContext.REPRESENTATION_OBJECT_STYLE:
			code = 0;
			if (ro != null) {
				code = ro.hashCode() * 22567;
			}
			break;
		case IlpStyleContext.GRAPHIC_VIEW_STYLE:
			IlpGraphicView gv = getGraphicView();
			code = 0;
			if (gv != null) {
				code = gv.hashCode() * 33881;
			}
			break;
		default:
			code = 0;
			if (styleIdentifierName != null) {
				code = styleIdentifierName.hashCode() * 22567;
			}
			code += styleType;
			break;
		}
		return code;
	}

	/**
	 * Returns the hash code of this style. The hash code is computed from the
	 * style type and the stored values, and cached.
	 *
	 * @return The hash code of this style.
	 */
	@Override
	public int hashCode() {
		// A cached value of 0 means "not yet computed", so a style whose hash really is 0 (for
		// example a representation object style whose object is no longer reachable) is recomputed
		// on every call.
		if (hashCodeCache == 0) {
			hashCodeCache = initHashCode();
		}
		return hashCodeCache;
	} 

	/**
	 * Returns <code>true</code> whether it is possible to remove the style context
	 * from the style database.
	 */
	public boolean isStyleRemovable() {
		if (styleType == IlpStyleContext.ILPOBJECT_STYLE) {
			// A business object style can be removed only once none of its registered business
			// objects is still reachable. This call also prunes the registered list.
			IlpStyleContextValue bo = retrieveBusinessObject();
			return (bo == null);
		} else {
			return true;
		}
	}

	/**
	 * Returns the String representation of this style.
	 * @return the String representation of this style
	 */
	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append(getClass().getName()).append("["); 
		s.append("Style Type:"+styleType);
		IlpRepresentationObject ro = getRepresentationObject();
		if (styleType == REPRESENTATION_OBJECT_STYLE) {
			s.append("ro=").append((ro==null)?"null":ro.toString());
		} else if(styleType == REPRESENTATION_OBJECT_ATTRIBUTE_STYLE) {
			IlpAttribute attr = getAttribute();
			s.append("ro=").append((ro == null) ? "null" : ro.toString());
			s.append(",attr=").append((attr == null) ? "null" : attr.toString());
		} else  if(styleType == GRAPHIC_VIEW_STYLE){
			IlpGraphicView gv = getGraphicView();
			s.append("view=").append((gv == null) ? "null" : gv.toString());
		} else {
			s.append(",name:"+this.styleIdentifierName);
		}
		s.append("]");
		return s.toString();
	}

	/**
	 * Displays internal status to console for debug purpose.
	 *
	 */
	public void debug() {
		System.out.println("\nStyle name="+getName());
		System.out.println("Style type="+getStyleType());
		System.out.println("Persistent = " + isPersistent() + " - Computed = "
				+ isComputed() + " - Modified = " + isModified());
		switch (styleType) {
		case IlpStyleContext.JAVA_CLASS_STYLE:
		case IlpStyleContext.CLASS_STYLE:
			System.out.println("Java Class = "+getJavaClass());
			break;
		case IlpStyleContext.ILPCLASS_STYLE:
			System.out.println("Business Class = "+getIlpClass());
			break;			
		case IlpStyleContext.ATTRIBUTE_STYLE:
			System.out.println("Business Class = "+getIlpClass());
			System.out.println("Attribute = "+getAttribute());
				break;
		case IlpStyleContext.REPRESENTATION_OBJECT_ATTRIBUTE_STYLE:
			System.out.println("Attribute = "+getAttribute());
		// Deliberate fall-through: attribute styles also print the representation object, and both
		// then print the business object.
		case IlpStyleContext.REPRESENTATION_OBJECT_STYLE:
			System.out.println("Representation Object = "+getRepresentationObject());
		case IlpStyleContext.ILPOBJECT_STYLE:
			System.out.println("Business Object = "+getIlpObjectIdentifier() + " - " + getIlpObject());
			break;
		case IlpStyleContext.GRAPHIC_VIEW_STYLE:
			System.out.println("Graphic View = "+getGraphicView());
			break;
		}
	}

	protected void initializeFromStorage(IlpContext context, IlpStorageStyleIdentifier styleIdentifier, ReferenceQueue referenceQueue) {
		IlpClass ilpClass;

		// Kept so that getStyleIdentifier returns this identifier instead of building a new one.
		this.styleIdentifier = styleIdentifier;
		this.styleIdentifierName = styleIdentifier.getName();
		this.styleType = styleIdentifier.getStyleType();
		if (styleType == JAVA_CLASS_STYLE) {
			// NO_NAME marks a Java class style with no class to load. javaClass stays null, as it
			// also does when the class cannot be found.
			if (IlpStyleContext.NO_NAME.equals(styleIdentifierName)) {
				IlpStyleLoggers.ilog_cpl_style_context.log(Level.FINE, "Unable to complete style context for a Java class style without class name.");
			} else {
				Class javaClass = null;
				try {
					javaClass = IlpServiceUtilities.loadClass(context, styleIdentifierName);
				} catch (ClassNotFoundException e) {
					IlpStyleLoggers.ilog_cpl_style_context.log(Level.FINE, "Could not find class {0}", new Object[] { styleIdentifierName });
					IlpStyleLoggers.ilog_cpl_style_context.log(Level.FINER, e.getMessage());
				}
				this.javaClass = javaClass;
			}
		} else if (styleType == ILPCLASS_STYLE) {
			if (IlpStyleContext.NO_NAME.equals(styleIdentifierName)) {
				IlpStyleLoggers.ilog_cpl_style_context.log(Level.FINE, "Unable to complete style context for a Business class style without class name.");
			} else {
				IlpClassManager classManager = context.getClassManager();
				if (classManager != null) {
					ilpClass = classManager.getClass(styleIdentifierName);
					if (ilpClass != null) {
						if (IlpStyleLoggers.ilog_cpl_style_context.isLoggable(Level.FINEST)) {
							IlpStyleLoggers.ilog_cpl_style_context.log(Level.FINEST,
									"Converted storage style identifier to style context for IlpClass style {0}", new Object[] { styleIdentifierName });
						}
						this.ilpClass = new IlpStyleContextValue(this, ilpClass, referenceQueue);
					} else {
						if (IlpStyleLoggers.ilog_cpl_style_context.isLoggable(Level.FINE)) {
							IlpStyleLoggers.ilog_cpl_style_context.log(Level.FINE, "Unable to complete style context for unknown class {0}",
									new Object[] { styleIdentifierName });
						}
					}
				} else {
					if (IlpStyleLoggers.ilog_cpl_style_context.isLoggable(Level.FINE)) {
						IlpStyleLoggers.ilog_cpl_style_context.log(Level.FINE,
								"Unable to complete style context for IlpClass style {0} - Class manager is undefined.", new Object[] { styleIdentifierName });
					}
				}
			}
		} else if (styleType == ATTRIBUTE_STYLE) {
			String className = styleIdentifier.getAttributeClassName();
			String attributeName = styleIdentifier.getAttributeName();
			IlpClassManager classManager = context.getClassManager();
			if (classManager != null) {
				IlpAttributeGroup aClass = classManager.getClass(className);
				if (aClass != null) {
					// The class is wrapped without a reference queue. The attribute is looked up
					// only when the class is known.
					this.ilpClass = new IlpStyleContextValue(this, aClass, null);
				} else {
					this.ilpClass = null;
				}
				if (this.ilpClass != null) {
					IlpAttribute attribute = aClass.getAttribute(attributeName);
					if (attribute != null) {
						this.attribute = new IlpStyleContextValue(this, attribute, referenceQueue);
					} else {
						this.attribute = null;
					}
					if (this.attribute == null) {
						if (IlpStyleLoggers.ilog_cpl_style_context.isLoggable(Level.FINE)) {
							IlpStyleLoggers.ilog_cpl_style_context.log(Level.FINE,
									"Unable to create style context for attribute style in IlpClass {0}/ IlpAttribute {1} - Unknown attribute.", new Object[] {
											className, attributeName });
						}
					}
				} else {
					if (IlpStyleLoggers.ilog_cpl_style_context.isLoggable(Level.FINE)) {
						IlpStyleLoggers.ilog_cpl_style_context.log(Level.FINE,
								"Unable to create style context for attribute style - IlpClass {0}/ IlpAttribute {1} - Unknown business class", new Object[] {
										className, attributeName });
					}
				}
			} else {
				if (IlpStyleLoggers.ilog_cpl_style_context.isLoggable(Level.FINE)) {
					IlpStyleLoggers.ilog_cpl_style_context.log(Level.FINE,
							"Unable to complete style context for IlpClass style {0} - Class manager is undefined.", new Object[] { styleIdentifierName });
				}
			}
		} else if (styleType == ILPOBJECT_STYLE) {
			// Only the identifier is rebuilt here, from the stored name. The business object
			// itself is found later through registerBusinessObject and retrieveBusinessObject.
			this.ilpObjectIdentifier = context.getTypeConverter().createJavaInstance(styleIdentifier.getObjectIdentifierClass(), styleIdentifierName);
			if (ilpObjectIdentifier != null) {
				if (IlpStyleLoggers.ilog_cpl_style_context.isLoggable(Level.FINEST)) {
					IlpStyleLoggers.ilog_cpl_style_context.log(Level.FINEST,
							"Converted style identifier to style context for IlpObject style {0}", new Object[] { styleIdentifierName });
				}
			} else {
				if (IlpStyleLoggers.ilog_cpl_style_context.isLoggable(Level.FINE)) {
					IlpStyleLoggers.ilog_cpl_style_context.log(Level.FINE, "Unable to complete style context for object style {0}",
							new Object[] { styleIdentifier.getObjectIdentifierClass() });
				}
			}
		} else if (styleType == NAMED_STYLE) {
			name = styleIdentifierName;
		}	
	}	
	
	/**
	 * Accepts either a reference or a plain business object. Any other value, or a cleared
	 * reference, leaves the style untouched. The name derived from the object changes, so the
	 * cached identifier and hash code are cleared to be rebuilt from it.
	 */
	protected void updateBusinessObject(Object bo) {
		IlpObject ilpObject = null; 
		if (bo instanceof Reference<?>) {
			ilpObject = (IlpObject) ((Reference<?>) bo).get();
		} else if (bo instanceof IlpObject) {
			ilpObject = (IlpObject) bo;
		}
		if (ilpObject != null) {
			this.ilpObjectIdentifier = ilpObject.getIdentifier();
			this.ilpClass = ilpObject.getIlpClass();
			this.styleIdentifierName = IlpStorageStyleIdentifier.nameFromObject(ilpObject);
			this.styleIdentifier = null;
			this.hashCodeCache = 0;
		}
	}
	
	/**
	 * Registers one more business object for this style. Entries are matched by identity, so
	 * registering the same object twice adds it once. Entries whose object is no longer reachable
	 * are dropped on each call.
	 */
	public synchronized void registerBusinessObject(IlpObject bo, ReferenceQueue referenceQueue) {
		if ((bo != null) && (styleType == ILPOBJECT_STYLE)) {
			boolean found = false;
			if (allObjects == null) {
				allObjects = new ArrayList();
			} else {
				// Keep only the still reachable business objects
				Object[] array = allObjects.toArray();
				allObjects.clear();
				for (int i = 0; i < array.length; i++) {
					IlpStyleContextValue r = (IlpStyleContextValue) array[i];
					if (r != null) {
						IlpObject o = (IlpObject) r.get();
						if (o != null) {
							allObjects.add(r);
							if (o == bo) {
								found = true;
							}
						}
					}
				}
			}
			if (! found) {
				allObjects.add(new IlpStyleContextValue(this, bo, referenceQueue));
			}
			// The list is never empty here, so entry 0 becomes the current business object when
			// there is none yet or the current one has been cleared.
			if (ilpObject == null) {
				ilpObject = allObjects.get(0);
				updateBusinessObject(ilpObject);
			} else if (ilpObject instanceof Reference<?>) {
				if (((Reference<?>) ilpObject).get() == null) {
					ilpObject = allObjects.get(0);
					updateBusinessObject(ilpObject);
				}
			}
		}
	}
	
	/**
	 * Drops registered entries whose business object is no longer reachable and returns the first
	 * one still alive, or null when there is none or this is not a business object style. A
	 * non-null result also goes through updateBusinessObject, which changes the name and clears
	 * the cached identifier and hash code.
	 */
	public synchronized IlpStyleContextValue retrieveBusinessObject() {
		IlpStyleContextValue o = null;
		if ((styleType == ILPOBJECT_STYLE) && (allObjects != null)) {
			Object[] array = allObjects.toArray();
			allObjects.clear();
			for (int i = 0; i < array.length; i++) {
				IlpStyleContextValue obj = (IlpStyleContextValue) array[i];
				if (obj != null) {
					IlpObject ilpObj = (IlpObject) obj.get();
					if (ilpObj != null) {
						allObjects.add(obj);
						if (o == null) {
							o = obj;
						}
					}
				}
			}
		}
		if (o != null) {
			updateBusinessObject(o);
		}
		return o;
	}
}
