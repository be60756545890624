/*
 * Builds and caches the styles of one graphic view, keeping a local style map in front of a shared
 * style manager taken from the context's IlpStyleManager service. Requests for a representation
 * object, an attribute, a business object or a class become style contexts and go to the inherited
 * getStyle(IlpStyleContext). When a style is prepared, prepareStyle dispatches on the context's
 * type code to a routine that appends an ordered chain of computed default styles: usually the
 * shared manager's style first, then local parent styles such as super classes, value types and
 * generic Java class styles. It then stores the style in the local map, and postCreateStyle sets
 * its search strategy and binds representation-object styles to this view. recustomizeStyles
 * reapplies the view's CSS interpretation to these styles.
 */
package ilog.cpl.graphic;

import ilog.cpl.css.internal.IlpCSSContext;
import ilog.cpl.css.internal.IlpCustomizableCSSModel;
import ilog.cpl.graphic.css.internal.IlpCSSGraphicView;
import ilog.cpl.graphic.css.internal.IlpGraphicViewStylesCSSModel;
import ilog.cpl.graphic.css.internal.IlpViewCSSContext;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;
import ilog.cpl.style.IlpDefaultStyleManager;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleContext;
import ilog.cpl.style.IlpStyleLoggers;
import ilog.cpl.style.IlpStyleManager;
import ilog.cpl.style.internal.IlpStyleBreadthFirstSearchStrategy;
import ilog.cpl.style.internal.IlpStyleMixedBreadthSearchStrategy;

import java.util.logging.Level;

/**
 * An extension of IlpDefaultStyleManager that manages only styles for a specific view. Existing styles are searched
 * first on the current styleManager, then on the parent styleManager. The parent style manager is the
 * IlpStyleManager service of the context.
 * 
 * The IlpGraphicViewStyleManager create style by applying the following strategies: - create local styles, without
 * computedParent - compute parents using ComputedStyles inheritance mechanism:
 *
 * <p>
 * RepresentationObject/Attribute_ (for instance from the style context rule)
 * ComputedParent( IlpObject/Attribute if any ) ComputedParent( IlpClass/Attribute if any ) ComputedParent(
 * JavaClass/Attribute ) ComputedParent( IlpAttribute ) ComputedParent( IlpObject if any )
 * ComputedParent(IlpClass if any) ComputedParent(JavaClass) ...Parent JavaClass ComputedParent( defaultStyle )
 * </p>
 */
public class IlpDefaultGraphicViewStyleManager extends IlpDefaultStyleManager implements IlpGraphicViewStyleManager {

    /**
     * Shared parent manager, looked up once in the constructor. Every lookup through it checks for
     * null first, so a context without that service leaves only local styles and chains without a
     * shared link.
     */
    private IlpStyleManager defaultStyleManager;
    /**
     * Style context of this view from the inherited styles map. It supplies the view for getView,
     * the view-level style returned by getStyle(), and the view that postCreateStyle binds
     * representation-object styles to.
     */
    private IlpStyleContext styleContext;

    /**
     * The view is not kept in a field; only its style context is, so getView always reads the view
     * back through that context.
     */
    public IlpDefaultGraphicViewStyleManager(IlpContext context, IlpGraphicView view) {

        super(context);

        // May yield null when the context has no IlpStyleManager service; each later use of this
        // field tolerates that.
        defaultStyleManager = (IlpStyleManager) context.getService(IlpStyleManager.class);
        // Uses the inherited styles map, which exists only after super(context) has run, so these
        // two steps cannot be swapped.
        styleContext = styles.getStyleContext(view);
    }

    public IlpStyleManager getDefaultStyleManager() {
        return defaultStyleManager;
    }

    public IlpGraphicView getView() {
        return styleContext.getGraphicView();
    }

    /**
     * Cleans the local state through the base class first and then the manager obtained from the
     * context service, so calling this affects more than this view's styles.
     */
    @Override
    public void cleanup() {
        super.cleanup();
        if (defaultStyleManager != null) {
            defaultStyleManager.cleanup();
        }
    }

    /**
     * View-level style, resolved from the stored view context; prepareROStyle appends it as the
     * first default of every representation-object style it prepares.
     */
    public IlpStyle getStyle() {
        return getStyle(styleContext);
    }

    /**
     * Returns null for a null attribute. An attribute whose group is an IlpClass goes straight to
     * the base lookup with that class, calling super and so skipping the override below; any other
     * attribute gets a context holding the attribute and a null class.
     */
    @Override
    public IlpStyle getStyle(IlpAttribute attribute) {
        IlpStyle style = null;

        if (attribute != null) {
            IlpAttributeGroup attributeGroup = attribute.getAttributeGroup();

            if (attributeGroup instanceof IlpClass) {
                style = super.getStyle(attribute, (IlpClass) attributeGroup);
            } else {
                style = getStyle(styles.getStyleContext(attribute, null));
            }
        }

        return style;
    }

    /*
     * (non-Javadoc)
     * 
     * @see ilog.cpl.style.IlpStyleManager#getStyle(ilog.cpl.model.IlpAttribute, ilog.cpl.model.IlpClass)
     */
    @Override
    public IlpStyle getStyle(IlpAttribute attribute, IlpClass ic) {
        // Returns null unless both the attribute and the class are non-null. When the attribute
        // belongs to a class, the given class ic is passed on, and it may be a subclass of the
        // attribute's own class; otherwise an attribute-only context with a null class is used.
        IlpStyle style = null;

        if (attribute != null && ic != null) {
            if (attribute.getAttributeGroup() instanceof IlpClass) {
                style = super.getStyle(attribute, ic);
            } else {
                style = getStyle(styles.getStyleContext(attribute, null));
            }
        }

        return style;
    }

    /*
     * (non-Javadoc)
     * 
     * @see ilog.cpl.graphic.IlpGraphicViewStyleManager#getStyle(ilog.cpl.model.IlpRepresentationObject)
     */
    public IlpStyle getStyle(IlpRepresentationObject ro) {
        // A null representation object is logged at FINE and answered with null instead of
        // building a context.
        IlpStyle style = null;

        if (ro == null) {
            IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINE, "Asked for RO style with null RO param"); //$NON-NLS-1$
            return style;
        }

        style = getStyle(styles.getStyleContext(ro));

        return style;
    }

    /*
     * (non-Javadoc)
     * 
     * @see ilog.cpl.graphic.IlpGraphicViewStyleManager#getStyle(ilog.cpl.model.IlpRepresentationObject, ilog.cpl.model.IlpAttribute)
     */
    public IlpStyle getStyle(IlpRepresentationObject ro, IlpAttribute attribute) {
        // Resolution order: a null object gives null; a null attribute falls back to the plain
        // object style; an attribute outside the object's group gives null. For example, asking
        // for an object with attribute group G and an attribute not in G logs at FINE and returns
        // null.
        IlpStyle style = null;

        if (ro == null) {
            IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINE, "Asked for RO/attribute style with null RO param"); //$NON-NLS-1$
            return style;
        }

        if (attribute == null) {
            IlpStyleLoggers.ilog_cpl_style_manager.log(
                    Level.FINE,
                    "Asked for RO/attribute style with null attribute param. " //$NON-NLS-1$
                            + "Defaulting to pure RO style"); //$NON-NLS-1$

            style = getStyle(ro);
            return style;
        }

        // An object with no attribute group also takes the else branch. This keeps
        // object/attribute contexts from being created for attributes the object does not carry.
        if (ro.getAttributeGroup() != null && ro.getAttributeGroup().hasAttribute(attribute)) {
            style = getStyle(styles.getStyleContext(ro, attribute));
        } else {
            IlpStyleLoggers.ilog_cpl_style_manager
                    .log(Level.FINE, "Asked for RO/attribute style but attribute is not part of RO's attribute group."); //$NON-NLS-1$
        }
        return style;
    }

    /*
     * (non-Javadoc)
     * 
     * @see ilog.cpl.graphic.IlpGraphicViewStyleManager#removeStyle(ilog.cpl.model.IlpRepresentationObject)
     */
    public boolean removeStyle(IlpRepresentationObject ro) {
        // A null object is logged and reported as not removed. Otherwise the per-attribute styles
        // go first and the object's own style last.
        if (ro == null) {
            IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINE, "Asked for RO style with null RO param"); //$NON-NLS-1$
            return false;
        }

        IlpStyleContext context = null;
        IlpStyle style = null;

        // Remove the styles for each attribute (ro_attribute styles) of the object.
        if (ro.getAttributeGroup() != null) {
            // For an object whose group has attributes a and b, this makes two removals, one for
            // each object/attribute context, before the object removal below; their results are
            // discarded.
            for (IlpAttribute attribute : ro.getAttributeGroup().getAttributes()) {
                removeStyle(styles.getStyleContext(ro, attribute));
            }
        }
        // Only this last removal decides the result, so true means the object's own style was
        // removed, whatever happened to its attribute styles.
        return (removeStyle(styles.getStyleContext(ro)));
    }

    /*
     * (non-Javadoc)
     * 
     * @see ilog.cpl.style.IlpDefaultStyleManager#getExistingStyle(ilog.cpl.style.IlpStyleContext)
     */
    @Override
    public IlpStyle getExistingStyle(IlpStyleContext styleContext) {
        // A null context gives null at once, without asking either manager.
        if (styleContext == null) {
            return null;
        }

        // The local map is searched first, so a style prepared for this view hides the shared one.
        // A style found only in the shared manager is returned without this method adding it to
        // the local map.
        IlpStyle style = super.getExistingStyle(styleContext);
        if (style == null && defaultStyleManager != null) {
            style = defaultStyleManager.getExistingStyle(styleContext);
        }

        return style;
    }

    /**
     * Prepares the style according to its type.
     * 
     * @param style
     * @return the prepared style
     */
    @Override
    protected IlpStyle prepareStyle(IlpStyle style, IlpStyleContext context) {
        // The type code read from the context decides which preparation runs. Codes outside the
        // eight cases are logged at FINE and leave the style as it came; such a style is still
        // cached below if it is non-null.
        int styleType = context.getStyleType();
        switch (styleType) {
        case 20:
            style = prepareBizAttributeStyle(context, style);
            break;
        case 10:
            style = prepareJavaClassStyle(context, style);
            break;
        case 100:
            style = prepareBizObjectStyle(context, style);
            break;
        case 15:
            style = prepareBizClassStyle(context, style);
            break;
        case 130:
            style = prepareGraphicViewStyle(context, style);
            break;
        case 120:
            style = prepareROAttributeStyle(context, style);
            break;
        case 110:
            style = prepareROStyle(context, style);
            break;
        case 5:
            style = prepareNamedStyle(context, style);
            break;
        default:
            IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINE, "Unknown style type {0}", new Object[] { // $NON-NLS-1$
                        Integer.valueOf(styleType)
                    });
            break;

        }
        // Put the style in the Styles map after the prepare method
        if (style != null && !styles.containsKey(context)) {
            // Caching happens only for a non-null style whose context is not yet a key, so
            // preparing the same context twice stores it once. this.context is the inherited
            // application context; the parameter named context hides it.
            style.setAppContext(this.context);
            style.getContext().setShared(false);
            styles.put(style);
            // The level check avoids building the argument array when FINEST is disabled; the
            // other isLoggable guards below serve the same purpose.
            if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINEST)) {
                IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINEST, "Add style {0} to cache.", new Object[] { style
                    .getContext().getName() }); // $NON-NLS-1$
            }
        }

        return style;

    }

    /**
     * Prepares a named {@link IlpStyle}. Computed default is retrieved from default style manager
     *
     * @param style
     *            The style to create.
     */
    protected IlpStyle prepareNamedStyle(IlpStyleContext context, IlpStyle style) {

        // Retrieving additional default styles
        if (style.getComputedDefaultStyles().isEmpty() && defaultStyleManager != null) {
            // Runs only while the style has no computed defaults, so a second preparation does not
            // append the shared named style again. The shared style is fetched by the context's
            // name; if there is none, or no shared manager, the style is returned with no default.
            IlpStyle computedDefaultStyle = defaultStyleManager.getStyle(context.getName());
            if (computedDefaultStyle != null) {
                style.appendComputedDefaultStyle(computedDefaultStyle);

                if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINEST)) {
                    IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINEST, "Appended Named style: {0}", new Object[] { //$NON-NLS-1$
                                computedDefaultStyle.getContext().getName()
                            });
                }
            } else {
                if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINE)) {
                    IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINE, //
                                // $NON-NLS-1$
                                "WARNING: Could not find named style {0}", new Object[] { //$NON-NLS-1$
                                context.getName()
                            });
                }
            }

        }

        return style;
    }

    /**
     * Prepares a JavaClassStyle. Computed default is traverse parent hierarchy of the java class. Parent style uses
     * first parent that describe style exactly. If parent has style registered thru getStyle methods, this style also
     * appears in the parent chain.
     *
     * @param context
     * @param style
     */
    @Override
    protected IlpStyle prepareJavaClassStyle(IlpStyleContext context, IlpStyle style) {

        // Retrieving additional default styles
        if (style.getComputedDefaultStyles().isEmpty()) {
            // Only a style with no defaults yet is extended, and only when the context carries a
            // Java class. The chain is the shared style of the same class first, then the local
            // style of its superclass.
            Class javaClass = context.getJavaClass();
            if (javaClass != null) {
                Class javaClassParent = null;

                // Using the shared default style manager
                if (defaultStyleManager != null) {

                    // The shared manager's style for this exact class becomes the first default,
                    // so it takes precedence over the local superclass style appended afterwards.
                    IlpStyle computedDefaultStyle = defaultStyleManager.getStyle(javaClass);
                    if (computedDefaultStyle != null) {
                        style.appendComputedDefaultStyle(computedDefaultStyle);

                        if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINEST)) {
                            IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINEST,
                                    "Appended Shared Java class style: {0}", new Object[] { //$NON-NLS-1$
                                            computedDefaultStyle.getContext().getName()
                                    });
                        }
                    } else {
                        if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINE)) {
                            IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINE, //
                                        // $NON-NLS-1$
                                        "WARNING: Could not find shared style for Java class {0}", new Object[] { //$NON-NLS-1$
                                        javaClass.getName()
                                    });
                        }

                    }
                }

                // getSuperclass is null for Object, for interfaces and for primitive types, which
                // ends the climb with only the shared default appended.
                javaClassParent = javaClass.getSuperclass();
                if (javaClassParent != null) {
                    // Invoke getStyle to construct even the parent style
                    if (!IlpDefaultStyleManager.JAVACLASS_STYLES_BLACK_LIST.contains(javaClassParent)) {
                        // Reached only when the superclass is not on the base class's black list.
                        // Calling getStyle on this manager makes the parent a local style whose
                        // own preparation can append its superclass in turn; for class C extending
                        // B, C's defaults become shared C then local B, and B's chain goes on from
                        // there.
                        IlpStyle parentStyle = getStyle(javaClassParent);
                        if (parentStyle != null) {
                            style.appendComputedDefaultStyle(parentStyle);

                            if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINEST)) {
                                IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINEST,
                                        "Appended default Local Java class style: {0}", new Object[] { //$NON-NLS-1$
                                                parentStyle.getContext().getName()
                                        });
                            }
                        } else {
                            if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINE)) {
                                IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINE,
                                        "WARNING: Could not find style for java class parent {0}", new Object[] { // $NON-NLS-1$
                                                javaClass.getSuperclass().getName()
                                        });
                            }
                        }
                    }
                }
            }
        }

        return style;
    }

    /**
     * Prepares an {@link IlpStyle} for a biz class. Traverses from the super class until finds the non-null defaultStyle
     * is used or to null when specified in the root class hierarchy
     *
     */
    @Override
    protected IlpStyle prepareBizClassStyle(IlpStyleContext context, IlpStyle style) {

        // Context upgrade: a style whose context has no IlpClass takes the request's context when
        // the request has one, and a style with no context at all always takes it.
        IlpClass ilpClass = context.getIlpClass();

        // updates the style context by using a more precise one part of the request
        IlpStyleContext styleCtx = style.getContext();
        if (styleCtx != null) {
            if (styleCtx.getIlpClass() == null && ilpClass != null) {
                style.setContext(context);
            }
        } else {
            // context without primary key
            style.setContext(context);
        }

        // retrieve the default styles
        if (ilpClass != null && style.getComputedDefaultStyles().isEmpty()) {
            // retrieve the shared style
            IlpClass superClass = null;
            // Defaults are added only for a class request on a style without defaults. The order
            // is shared style for the class, then the local super-class style, or for a root class
            // the local IlpObject Java class style.
            IlpStyle computedDefaultStyle = null;

            if (defaultStyleManager != null) {
                // Asks the shared manager for the same business class, so any shared customisation
                // of it comes before the local inheritance chain.
                computedDefaultStyle = defaultStyleManager.getStyle(ilpClass);

                if (computedDefaultStyle != null) {
                    style.appendComputedDefaultStyle(computedDefaultStyle);

                    if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINEST)) {
                        IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINEST,
                                "Appended Shared business class style: {0}", new Object[] { //$NON-NLS-1$
                                    ilpClass.getName()
                                });
                    }
                } else {
                    if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINE)) {
                        IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINE,
                                "WARNING: Could not find shared style for business class {0}", new Object[] { // $NON-NLS-1$
                                    ilpClass.getName()
                                });
                    }
                }
            }

            // retrieve the local style
            superClass = ilpClass.getSuperClass();
            if (superClass != null) {
                // Local lookup through this manager, so the super class's own preparation repeats
                // these steps. For class B with super class A, where A has no super class: B gets
                // shared B then local A, and A gets shared A then the IlpObject style.
                computedDefaultStyle = getStyle(superClass);

                if (computedDefaultStyle != null) {
                    style.appendComputedDefaultStyle(computedDefaultStyle);

                    if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINEST)) {
                        IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINEST,
                                "Appended default local business class style: {0}", new Object[] { //$NON-NLS-1$
                                    superClass.getName()
                                });
                    }
                } else {
                    if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINE)) {
                        IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINE,
                                "WARNING: Could not find local style for business class parent {0}", new Object[] { // $NON-NLS-1$
                                    superClass.getName()
                                });
                    }
                }
            } else {
                // A root class has no business parent, so it is linked to the Java class style of
                // IlpObject; this is where business-class chains join Java-class styles.
                IlpStyle attributeStyle = getStyle(IlpObject.class);
                if (attributeStyle != null) {
                    style.appendComputedDefaultStyle(attributeStyle);

                    if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINEST)) {
                        IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINEST, //$NON-NLS-1$
                                "Appended local IlpObject Java class style"); //$NON-NLS-1$
                    }
                } else {
                    IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINE, //
                            // $NON-NLS-1$
                            "WARNING: Could not find local style for IlpObject java class."); //$NON-NLS-1$
                }
            }
        }

        return style;
    }

    /**
     * Prepare an {@link IlpStyle} for a biz class property
     */
    @Override
    protected IlpStyle prepareBizAttributeStyle(IlpStyleContext context, IlpStyle style) {

        // Same context upgrade as for classes: a style whose context lacks an attribute takes the
        // request's context when it has one.
        IlpAttribute attribute = context.getAttribute();

        // update the style context with a more precise one
        IlpStyleContext styleCtx = style.getContext();
        if (styleCtx != null) {
            if (styleCtx.getAttribute() == null && attribute != null) {
                style.setContext(context);
            }
        } else {
            // context without primary key
            style.setContext(context);
        }

        // Defaults are added only for an attribute request on a style without defaults. The order
        // is shared attribute/class style, then either one local parent attribute style with an
        // early return, or the value-class style followed by the IlpAttribute style.
        if (attribute != null && style.getComputedDefaultStyles().isEmpty()) {
            IlpClass ilpClass = context.getIlpClass();
            IlpStyle computedDefaultStyle = null;

            if (ilpClass != null) {
                // retrive the style from the shared style manager
                if (defaultStyleManager != null) {
                    // retrieve defaultStyleManager style based on context
                    computedDefaultStyle = defaultStyleManager.getStyle(attribute, ilpClass);

                    if (computedDefaultStyle != null) {
                        style.appendComputedDefaultStyle(computedDefaultStyle);

                        if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINEST)) {
                            IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINEST,
                                    "Appended SHARED attribute {0} style from class {1}.", new Object[] {
                                            attribute.getName(), // $NON-NLS-1$
                                            ilpClass.getName()
                                    });
                        }
                    } else {
                        if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINE)) {
                            IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINE,
                                    "WARNING: Could not find SHARED style for attribute {0} from class {1}.", // //$NON-NLS-1$
                                    new Object[] { attribute.getName(), ilpClass.getName() });
                        }
                    }
                }

                // retrieve style from class's super class
                IlpClass parentClass = ilpClass.getSuperClass();
                // Looks up through the super class only when it also has the attribute, so the
                // chain follows the class that still carries it.
                if (parentClass != null && parentClass.hasAttribute(attribute)) {
                    // Goes through this class's two-argument getStyle, which needs the attribute's
                    // group to be an IlpClass before it asks the base lookup with the parent
                    // class.
                    computedDefaultStyle = getStyle(attribute, parentClass);

                    if (computedDefaultStyle != null) {
                        style.appendComputedDefaultStyle(computedDefaultStyle);
                        if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINEST)) {
                            IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINEST,
                                    "Appended attribute {0} style from class {1}.", new Object[] {
                                            attribute.getName(), // $NON-NLS-1$
                                            parentClass.getName()
                                    });
                        }
                        // Early return: once a parent attribute style is linked, the value-class
                        // and IlpAttribute defaults are left to that parent's own chain. For
                        // attribute a declared in A and requested for subclass B, (a,B) gets
                        // shared (a,B) then local (a,A), and (a,A) ends with the value class and
                        // IlpAttribute styles.
                        return style;
                    } else {
                        // log a message
                        if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINE)) {
                            IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINE,
                                    "WARNING: Could not find style for attribute {0} from class {1}.", new Object[] {
                                    // $NON-NLS-1$
                                            attribute.getName(), parentClass.getName() });
                        }
                    }
                }

                // retrieve style from attribute's class, if different from ilpClass
                IlpAttributeGroup attributeGroup = attribute.getAttributeGroup();
                // Tried only when the attribute's group is a class other than ilpClass, since the
                // pair with ilpClass is the one being prepared; this covers a declaring class that
                // is not the direct super class.
                if (attributeGroup instanceof IlpClass && !attributeGroup.equals(ilpClass)) {
                    computedDefaultStyle = getStyle(attribute, (IlpClass) attributeGroup);

                    if (computedDefaultStyle != null) {
                        style.appendComputedDefaultStyle(computedDefaultStyle);
                        if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINEST)) {
                            IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINEST,
                                    "Appended attribute {0} style from class {1}.", new Object[] {
                                            attribute.getName(), // $NON-NLS-1$
                                            attributeGroup.getName()
                                    });
                        }
                        // Same early return as above: the declaring class's attribute style
                        // already carries the generic defaults further up.
                        return style;
                    } else {
                        // log a message
                        if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINE)) {
                            IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINE,
                                    "WARNING: Could not find style for attribute {0} from class {1}.", new Object[] {
                                    // $NON-NLS-1$
                                            attribute.getName(), attributeGroup.getName() });
                        }
                    }
                }
            }

            // retrieve style from the attribute valueClass
            Class valueTypeClass = attribute.getValueClass();
            // Reached when the request had no class or neither local parent lookup returned a
            // style. The Java type of the attribute's values supplies the next default, if it is
            // defined.
            if (valueTypeClass != null) {
                computedDefaultStyle = getStyle(valueTypeClass);
                if (computedDefaultStyle != null) {
                    style.appendComputedDefaultStyle(computedDefaultStyle);
                    if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINEST)) {
                        IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINEST,
                                "Appended default value type class: {0}", new Object[] { // $NON-NLS-1$
                                    computedDefaultStyle.getContext().getName()
                                });
                    }
                } else {
                    if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINE)) {
                        IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINE, //
                                // $NON-NLS-1$
                                "WARNING: Could not find style for value type {0}", new Object[] { //$NON-NLS-1$
                                    valueTypeClass.getName()
                                });
                    }
                }
            }

            // finally using the IlpAttribute style
            IlpStyle attributeStyle = getStyle(IlpAttribute.class);
            // The generic IlpAttribute Java class style is always appended last, after the
            // value-type style, so it has the lowest precedence in this chain.
            if (attributeStyle != null) {
                style.appendComputedDefaultStyle(attributeStyle);

                if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINEST)) {
                    IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINEST, //$NON-NLS-1$
                            "Appended default IlpAttribute java class style"); //$NON-NLS-1$
                }
            } else {
                IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINE, //
                        // $NON-NLS-1$
                        "WARNING: Could not find style for IlpAttribute java class."); //$NON-NLS-1$
            }
        }
        return style;
    }

    /**
     * Prepares an {@link IlpStyle} for a biz instance
     */
    @Override
    protected IlpStyle prepareBizObjectStyle(IlpStyleContext context, IlpStyle style) {

        // A null context or null style is returned unchanged. A style that already has a context
        // keeps it, and that kept context is the one the business object is registered under.
        if (context != null && style != null) {
            if (style.getContext() == null) {
                style.setContext(context);
            }
            IlpStyleContext instanceCtx = style.getContext();

            // Registers the object against the style's context on every preparation, including
            // when the defaults below are skipped.
            styles.registerBusinessObject(instanceCtx, context.getIlpObject());

            // Defaults are the shared style for this object first, then the local style of its
            // business class.
            if (style.getComputedDefaultStyles().isEmpty()) {
                IlpStyle computedDefaultStyle = null;
                if (defaultStyleManager != null) {
                    computedDefaultStyle = defaultStyleManager.getStyle(context.getIlpObject());

                    if (computedDefaultStyle != null) {
                        style.appendComputedDefaultStyle(computedDefaultStyle);

                        if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINEST)) {
                            IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINEST,
                                    "Appended Shared business object style: {0}", new Object[] { //$NON-NLS-1$
                                            context.getName()
                                    });
                        }
                    } else {
                        IlpStyleLoggers.ilog_cpl_style_manager.log(
                                Level.FINE,
                                "WARNING: Could not find shared style for business object {0}", new Object[] { // $NON-NLS-1$
                                    context.getName()
                                });
                    }
                }

                IlpClass ilpClass = context.getIlpClass();
                if (ilpClass != null) {
                    // Local class style through this manager, so the class chain from
                    // prepareBizClassStyle continues behind the instance; a context without a
                    // class leaves only the shared default, if any.
                    computedDefaultStyle = getStyle(ilpClass);
                    if (computedDefaultStyle != null) {
                        style.appendComputedDefaultStyle(computedDefaultStyle);
                        if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINEST)) {
                            IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINEST,
                                    "Created instance style {0} with parent LOCAL {1}", new Object[] {
                                            style.getContext().getName(), computedDefaultStyle.getContext().getName() });
                        }
                    } else {
                        if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINE)) {
                            IlpStyleLoggers.ilog_cpl_style_manager
                                    .log(Level.FINE,
                                            "WARNING: Failed to get LOCAL parent style for instance style {0} could not create", //$NON-NLS-1$
                                            new Object[] { style.getContext().getName() });
                        }
                    }
                }
            }
        }
        return style;
    }

    /**
     * Prepares a representation object style
     */
    protected IlpStyle prepareROStyle(IlpStyleContext context, IlpStyle roStyle) {
        // Retrieving additional default styles
        if (context.getRepresentationObject() != null && roStyle.getComputedDefaultStyles().isEmpty()) {
            // First parent is the view style
            roStyle.appendComputedDefaultStyle(getStyle());
            // The view style was appended just above, so the business object's local style becomes
            // the second default. The method does nothing when the context has no representation
            // object or the style already has defaults.
            IlpObject object = context.getIlpObject();
            IlpStyle styleParent = null;

            if (object != null) {
                // A representation object style is based on the
                // business object style
                styleParent = getStyle(object);

                if (styleParent != null) {
                    roStyle.appendComputedDefaultStyle(styleParent);
                    if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINEST)) {
                        IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINEST,
                                "Second default is LOCAL business object style: {0}", new Object[] { // $NON-NLS-1$
                                    styleParent.getContext().getName()
                                });
                    }
                } else {
                    if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINE)) {
                        IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINE, // $NON-NLS-1$
                                "Could not retrieve the LOCAL style for object: {0}", new Object[] { // $NON-NLS-1$
                                    object.getIdentifier()
                                });
                    }
                }
            } else {
                // Without a business object the view style stays the only default.
                if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINE)) {
                    IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINE,
                            "Could not retrieve style for unknown Business object."); //$NON-NLS-1$
                }
            }
        }
        return roStyle;
    }

    /**
     * Prepares a representation object attribute style
     */
    protected IlpStyle prepareROAttributeStyle(IlpStyleContext context, IlpStyle roStyle) {
        // A style that already has defaults is returned as is, so the chain below is built only
        // once.
        if (!roStyle.getComputedDefaultStyles().isEmpty()) {
            return roStyle;
        }
        IlpAttribute attribute = context.getAttribute();
        // May be null. The two-argument getStyle then returns null, and the attribute-only lookup
        // below is used instead.
        IlpClass ilpClass = context.getIlpClass();

        if (attribute != null) {
            // Ensures that attribute is part of current object before
            // creation the style
            IlpAttributeValueHolder ro = context.getRepresentationObject();
            if (ro != null) {
                // Builds defaults only when the object's attribute group contains the attribute;
                // an object without a group or the attribute leaves the style without defaults.
                if (ro.getAttributeGroup() != null && ro.getAttributeGroup().hasAttribute(attribute)) {
                    // Construct the attribute style, first from the the
                    // LOCAL attribute's class or its parent
                    IlpStyle attributeStyle = getStyle(attribute, ilpClass);

                    // On success this single attribute style is the whole chain, and it already
                    // carries the value-type and IlpAttribute links from its own preparation.
                    if (attributeStyle != null) {
                        roStyle.appendComputedDefaultStyle(attributeStyle);

                        if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINEST)) {
                            IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINEST,
                                    "First default is attribute style: {0} in class {1}", new Object[] { //$NON-NLS-1$
                                        attributeStyle.getContext().getName(),
                                        ilpClass.getName()
                                    });
                        }
                    } else {
                        // second tries attribute's class
                        attributeStyle = getStyle(attribute);

                        if (attributeStyle != null) {
                            roStyle.appendComputedDefaultStyle(attributeStyle);
                            if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINEST)) {
                                IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINEST,
                                        "First default is attribute style: {0}", new Object[] {// $NON-NLS-1$
                                            attributeStyle.getContext().getName()
                                        });
                            }
                        } else {
                            // Reached when neither attribute lookup succeeds; the value-type and
                            // IlpAttribute styles are then appended directly onto the
                            // object/attribute style.
                            if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINER)) {
                                IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINER, //$NON-NLS-1$
                                        "Could not retrieve the style for attribute: {0} " + //$NON-NLS-1$
                                                "and class: {1}", new Object[] {attribute.getName(),// $NON-NLS-1$
                                                ilpClass != null ? ilpClass.getName() : null });
                            }

                            // Append the valueType style
                            Class valueTypeClass = attribute.getValueClass();
                            // An attribute without a value class is logged at FINEST and skips
                            // straight to the IlpAttribute style.
                            if (valueTypeClass != null) {
                                IlpStyle valueTypeStyle = getStyle(valueTypeClass);
                                if (valueTypeStyle != null) {
                                    roStyle.appendComputedDefaultStyle(valueTypeStyle);
                                    if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINEST)) {
                                        IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINEST,
                                                "Appended default value type class: {0}", new Object[] { // $NON-NLS-1$
                                                    valueTypeClass
                                                });
                                    }
                                } else {
                                    IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINE, //
                                            "Could not find style for value type {0}", new Object[] { //$NON-NLS-1$
                                                valueTypeClass.getName()
                                            });
                                }
                            } else {
                                IlpStyleLoggers.ilog_cpl_style_manager
                                        .log(Level.FINEST, //
                                                "Attribute {0} value class is not defined", new Object[] {
                                                // $NON-NLS-1$
                                                attribute.getName() });

                            }

                            // Third tries IlpAttribute class
                            IlpStyle attributeClassStyle = getStyle(IlpAttribute.class);
                            // Always appended last when found, so the generic attribute style
                            // ranks below the value-type style.
                            if (attributeClassStyle != null) {
                                roStyle.appendComputedDefaultStyle(attributeClassStyle);
                                if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINEST)) {
                                    IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINEST,
                                            "Appended default IlpAttribute java class style");//$NON-NLS-1$
                                }
                            } else {
                                IlpStyleLoggers.ilog_cpl_style_manager
                                        .log(Level.FINE, //
                                                "Could not find style for IlpAttribute java class." //$NON-NLS-1$
                                        );
                            }
                        }

                        // Logged after either branch, whether or not any default was appended.
                        if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINEST)) {
                            IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINEST,
                                    "Created representation object attribute style: {0}", new Object[] {// $NON-NLS-1$
                                        context.getName()
                                    });
                        }
                    }
                } else {
                    if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINE)) {
                        IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINE,
                                "Attribute {0} is not part of this object's attribute group.", // //$NON-NLS-1$
                                new Object[] { attribute.getName() });
                    }
                }
            }
        }
        return roStyle;
    }

    /**
     * Prepares a graphic view style
     */
    protected IlpStyle prepareGraphicViewStyle(IlpStyleContext context, IlpStyle viewStyle) {

        // Retrieving additional default styles
        if (viewStyle.getComputedDefaultStyles().isEmpty()) {
            // The view context must carry a view here, since its graphic component class is read
            // without a null check.
            Class defaultGraphicClass = context.getGraphicView().getGraphicComponentClass();

            // The view's only default is the style of that Java class, prepared locally with its
            // superclass chain.
            IlpStyle defaultStyle = getStyle(defaultGraphicClass);
            if (defaultStyle != null) {
                viewStyle.appendComputedDefaultStyle(defaultStyle);
            } else {
                if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINE)) {
                    IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINE,
                            "Could not retrieve the style for class: {0}", new Object[] { // $NON-NLS-1$
                                defaultGraphicClass
                            });
                }

            }
        }
        return viewStyle;
    }

    @Override
    protected IlpStyle postCreateStyle(IlpStyle style, IlpStyleContext context) {
        // The base class's post-processing runs first. A null result is returned without setting a
        // strategy.
        IlpStyle resultStyle = super.postCreateStyle(style, context);
        if (resultStyle != null) {

            // Code 110, which the switch sends to prepareROStyle, gets the mixed breadth strategy
            // and is bound to this manager's view.
            if (context.getStyleType() == 110) {
                resultStyle.setSearchStrategy(IlpStyleMixedBreadthSearchStrategy.GetStrategy());
                styles.setGraphicView(resultStyle.getContext(), styleContext.getGraphicView());
            } else if (context.getStyleType() == 120) {
                // Code 120, sent to prepareROAttributeStyle, gets breadth-first search and is also
                // bound to this view; all other types get breadth-first search with no view
                // binding.
                resultStyle.setSearchStrategy(IlpStyleBreadthFirstSearchStrategy.GetStrategy());
                styles.setGraphicView(resultStyle.getContext(), styleContext.getGraphicView());
            } else {
                // set breadth first strategy for the other styles
                resultStyle.setSearchStrategy(IlpStyleBreadthFirstSearchStrategy.GetStrategy());
            }
        }

        return resultStyle;
    }

    /*
     * (non-Javadoc)
     * @see ilog.cpl.graphic.IlpGraphicViewStyleManager#recustomizeStyles()
     */
    @Override
    public void recustomizeStyles() {
        // Does nothing unless the view implements IlpCSSGraphicView and has a CSS context
        // installed.
        IlpGraphicView view = getView();

        IlpViewCSSContext ctx = null;
        if (view instanceof IlpCSSGraphicView) {
            ctx = ((IlpCSSGraphicView) view).getViewCSSContext();
        }

        // If a CSS context has been installed
        if (ctx != null) {
            // A new model wrapping this manager is built on each call. The view CSS context must
            // also implement IlpCSSContext, or the cast on the next line throws
            // ClassCastException.
            IlpCustomizableCSSModel model = new IlpGraphicViewStylesCSSModel(this, ctx);

            // synchronize the styles to the new stylesheet
            model.customizeAll(((IlpCSSContext) ctx).getInterpretation());
        }
    }

}
