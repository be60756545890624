package ilog.cpl.graphic;

import ilog.cpl.css.internal.IlpCSSConstants;
import ilog.cpl.graphic.css.internal.IlpCSSGraphicView;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpRepresentationObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * This <code>IlpGraphicRendererContext</code> contains information about a graphic. To display a 2D graphic, you can
 * create a custom IlpGraphicRendererProvider with an
 * {@link IlpGraphicRendererProvider#render(javax.swing.JComponent,Object,IlpGraphicRendererContext,IlpRect) render} and
 * {@link IlpGraphicRendererProvider#getPreferredSize(Object) getPreferredSize} method.
 * <p>
 * Generally, a renderer exists for a certain graphic type. Hence, when the render of a specified 2D graphic is invoked,
 * a {@link #isSelected } method is provided to determine whether the graphic is selected or not. This way, when the
 * <code>isSelected</code> method returns <code>true</code>, you have a chance to change the way the graphic is
 * displayed.
 * <p>
 * This class is also used in conjunction with an {@link IlpGraphicStyleManager#applyStyle applyStyle} method. In fact,
 * the <code>IlpGraphicRendererContext</code> is used to identify the set of style rules that apply to that context. In
 * other words, you can associate style rules with a renderer.
 * <p>
 * The <code>IlpGraphicRendererContext</code> can also copy a set of properties from the context so that they can be
 * used by the graphic renderer.
 * 
 */

public class IlpGraphicRendererContext {

    /**
     * Created only when the first non-null value is set, and set back to null when the last key is
     * removed. So a context never holds an empty map, and equals can treat null as "no
     * properties".
     */
    private Map<Object, Object> properties;

    private boolean selected;

    private boolean focused;

    private boolean expanded;

    private boolean showChildren;

    /**
     * Set once by the constructors. It may be one of the shared static arrays below, which
     * getPseudoClasses returns as-is, so writing into it would change every context that uses that
     * array.
     */
    private String[] pseudoClassNames;

    // packagePrivate
    static final String[] selectedPseudoClasses = { "selected" }; //$NON-NLS-1$

    static final String[] focusPseudoClasses = { "focus" }; //$NON-NLS-1$

    static final String[] expandedPseudoClasses = { "expanded" }; //$NON-NLS-1$

    /**
     * Names always appear in the order selected, focus, expanded, though equals does not depend on
     * that order.
     */
    static final String[] selectedFocusPseudoClasses = { "selected", "focus" }; //$NON-NLS-1$ //$NON-NLS-2$

    static final String[] selectedExpandedPseudoClasses = { "selected", //$NON-NLS-1$
            "expanded" }; //$NON-NLS-1$

    static final String[] focusExpandedPseudoClasses = { "focus", "expanded" }; //$NON-NLS-1$ //$NON-NLS-2$

    static final String[] selectedFocusExpandedPseudoClasses = { "selected", //$NON-NLS-1$
            "focus", "expanded" }; //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * Constructor with given parameters.
     * 
     * @param selected
     *            a boolean, <code>true</code> if the graphic must be rendered in a selected mode, <code>false</code>
     *            otherwise.
     * @param expanded
     *            a boolean, <code>true</code> if the graphic to render is expanded, <code>false</code> otherwise.
     * @param focus
     *            a boolean, <code>true</code> if the graphic to render has the focus, <code>false</code> otherwise.
     * @param children
     *            a boolean, <code>true</code> if the graphic displays its children, <code>false</code> otherwise.
     */
    public IlpGraphicRendererContext(boolean selected, boolean expanded,
            boolean focus, boolean children) {
        this.selected = selected;
        this.focused = focus;
        this.expanded = expanded;
        this.showChildren = children;
        // The flags must be assigned before this call because identifyPseudoClasses reads them.
        // With no view, only the state names are used.
        this.pseudoClassNames = computePseudoClasses(null, null, null);
    }

    /**
     * Constructor with given parameters.
     * 
     * @param view
     *            the view, used to retrieve additional pseudo classes
     * @param representationObject
     *            the represented object
     * @param attribute
     *            the represented attribute, or <code>null</code>
     * @param selected
     *            a boolean, <code>true</code> if the graphic must be rendered in a selected mode, <code>false</code>
     *            otherwise.
     * @param expanded
     *            a boolean, <code>true</code> if the graphic to render is expanded, <code>false</code> otherwise.
     * @param focus
     *            a boolean, <code>true</code> if the graphic to render has the focus, <code>false</code> otherwise.
     * @param children
     *            a boolean, <code>true</code> if the graphic displays its children, <code>false</code> otherwise.
     */
    public IlpGraphicRendererContext(IlpGraphicView view,
            IlpRepresentationObject representationObject,
            IlpAttribute attribute, boolean selected, boolean expanded,
            boolean focus, boolean children) {
        this.selected = selected;
        this.focused = focus;
        this.expanded = expanded;
        this.showChildren = children;
        // Same order rule as the other constructor. Here a CSS view can append its own names after
        // the state names.
        this.pseudoClassNames = computePseudoClasses(view,
                representationObject, attribute);
    }

    /**
     * Whether the way to display the graphic has to be changed to show that it is selected.
     * 
     * @return a boolean, <code>true</code> if the render knows the graphic is currently selected. <code>false</code>
     *         otherwise.
     */
    public boolean isSelected() {
        return (this.selected);
    }

    /**
     * Whether the graphic has the focus.
     * 
     * @return a boolean, <code>true</code> if the graphic to display has the focus. <code>false</code> otherwise.
     */
    public boolean hasFocus() {
        return (this.focused);
    }

    /**
     * Whether the graphic contains expanded children. This only makes sense for graphics with children.
     * 
     * @return a boolean, <code>true</code> if the graphic is expanded. <code>false</code> otherwise.
     */
    public boolean isExpanded() {
        return this.expanded;
    }

    /**
     * Whether the graphic displays its children. For example, if a collapsed cable has been created in the view, it has
     * subcables with cores, but these children are never shown.
     * 
     * @return a boolean, <code>true</code> if the graphic displays its children, <code>false</code> otherwise.
     */
    public boolean displayChildren() {
        return this.showChildren;
    }

    /**
     * Gets a property associated with this context.
     * 
     * @param key
     *            a java Object, the key to the property.
     * 
     * @return the property or <code>null</code> if none exists for the key.
     */
    public Object getProperty(Object key) {
        if (properties != null) {
            return properties.get(key);
        }
        return null;
    }

    /**
     * Sets a property associated with this context.
     * 
     * @param key
     *            a Java Object, the key to the property.
     * @param value
     *            a Java Object, the value of the property to set.
     */
    public void setProperty(Object key, Object value) {
        // A null value means removal, so hasProperty returns false for a key last set to null.
        if (value != null) {
            if (properties == null) {
                // The synchronized wrapper guards single get, put and remove calls only.
                properties = Collections
                        .synchronizedMap(new HashMap<Object, Object>());
            }
            properties.put(key, value);
        } else {
            if (properties != null) {
                properties.remove(key);
                if (properties.size() == 0) {
                    properties = null;
                }
            }
        }
    }

    /**
     * Whether the renderer context has a property given its key.
     * 
     * @return a boolean, <code>true</code> if a property exits for the given key.
     * @param key
     *            a java Object, the key to the property.
     */
    public boolean hasProperty(Object key) {
        if (properties != null) {
            return properties.containsKey(key);
        }
        return false;
    }

    /**
     * @return A String representation of the IlpGraphicRendererContext. For debug only.
     */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(this.getClass().getName() + " ["); //$NON-NLS-1$
        buf.append((this.selected ? "selected=true;" : "selected=false;")); //$NON-NLS-1$ //$NON-NLS-2$
        buf.append((this.focused ? "focus=true;" : "focus=false;")); //$NON-NLS-1$ //$NON-NLS-2$
        buf.append((this.expanded ? "expanded=true;" : "expanded=false;")); //$NON-NLS-1$ //$NON-NLS-2$
        buf.append((this.showChildren ? "showChildren=true]" //$NON-NLS-1$
                : "showChildren=false]")); //$NON-NLS-1$
        return buf.toString();
    }

    @Override
    public int hashCode() {
        int h = (selected ? 1 : 0) | (focused ? 2 : 0) | (expanded ? 4 : 0)
                | (showChildren ? 8 : 0);
        if (pseudoClassNames != null) {
            h = 31 * h + pseudoClassNames.length;
        }
        if (properties != null) {
            h = 31 * h + properties.hashCode();
        }
        return h;
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        }

        // Two contexts are equal when their four flags match, their pseudo-class arrays hold the
        // same names and their property values match.
        if (other instanceof IlpGraphicRendererContext) {
            IlpGraphicRendererContext that = (IlpGraphicRendererContext) other;
            if ((this.selected == that.selected)
                    && (this.focused == that.focused)
                    && (this.expanded == that.expanded)
                    && (this.showChildren == that.showChildren)) {
                if (this.pseudoClassNames != null) {
                    if (that.pseudoClassNames == null) {
                        return false;
                    } else {
                        // When the lengths match, every name here must occur in the other array.
                        // Order is ignored, so {selected, focus} equals {focus, selected}.
                        if (this.pseudoClassNames.length != that.pseudoClassNames.length) {
                            return false;
                        } else {
                            for (int i = 0; i < pseudoClassNames.length; i++) {
                                boolean found = false;
                                String val = pseudoClassNames[i];
                                for (int j = 0; j < that.pseudoClassNames.length
                                        && !found; j++) {
                                    found = val.equals(that.pseudoClassNames[j]);
                                }
                                if (!found) {
                                    return false;
                                }
                            }
                        }
                    }
                } else {
                    if (that.pseudoClassNames != null) {
                        return false;
                    }
                }

                // No properties here is equal only to no properties there.
                if (this.properties == null) {
                    return this.properties == that.properties;
                } else {
                    // Stored values are never null, so a key missing from the other map yields
                    // null and fails the comparison. A null map or one of another size on the other
                    // side falls through to false.
                    if (that.properties != null
                            && that.properties.size() == this.properties.size()) {
                        Iterator<Entry<Object, Object>> it = this.properties
                                .entrySet().iterator();
                        while (it.hasNext()) {
                            Entry<Object, Object> next = it.next();
                            Object key = next.getKey();
                            Object value = next.getValue();
                            Object otherValue = that.properties.get(key);
                            if (value != null) {
                                if (!value.equals(otherValue)) {
                                    return false;
                                }
                            } else {
                                if (otherValue != null) {
                                    return false;
                                }
                            }
                        }
                        return true;
                    }
                }
            }

        }

        return false;
    }

    /*
     * Now translate internal state into pseudo classes.
     */
    @SuppressWarnings("null")
    protected String[] identifyPseudoClasses() {
        // Maps the three flags to one of eight fixed arrays, e.g. selected and expanded without
        // focus gives {selected, expanded}. showChildren has no pseudo class. This method is
        // called from the constructors, so an override runs before subclass fields are
        // initialized.
        String pseudoClasses[] = IlpCSSConstants.EMPTY_STRING_ARRAY;

        if (isSelected()) {
            if (hasFocus()) {
                if (isExpanded()) {
                    pseudoClasses = selectedFocusExpandedPseudoClasses;
                } else {
                    pseudoClasses = selectedFocusPseudoClasses;
                }
            } else {
                if (isExpanded()) {
                    pseudoClasses = selectedExpandedPseudoClasses;
                } else {
                    pseudoClasses = selectedPseudoClasses;
                }
            }
        } else if (hasFocus()) {
            if (isExpanded()) {
                pseudoClasses = focusExpandedPseudoClasses;
            } else {
                pseudoClasses = focusPseudoClasses;
            }
        } else if (isExpanded()) {
            pseudoClasses = expandedPseudoClasses;
        }

        return pseudoClasses;
    }

    private String[] computePseudoClasses(IlpGraphicView view,
            IlpRepresentationObject representationObject, IlpAttribute attribute) {
        // Initialize by states.
        String[] pseudoClasses = identifyPseudoClasses();
        // Only an IlpCSSGraphicView contributes dynamic names, and they are appended after the
        // state names. For example, selected with focus plus a one-name list gives a three-element
        // array.
        if (view instanceof IlpCSSGraphicView) {
            // Retrieve dynamic pseudo classes
            List list = ((IlpCSSGraphicView) view).getPseudoClasses(
                    representationObject, attribute);
            // An empty list keeps the shared array. A non-empty one gets a fresh array, so the
            // static arrays are never written.
            if (!list.isEmpty()) {
                int size = pseudoClasses.length;
                int newSize = size + list.size();
                String[] tmp = new String[newSize];

                // Nothing to copy when no state flag is set.
                if (size > 0) {
                    System.arraycopy(pseudoClasses, 0, tmp, 0, size);
                }

                int i = size;
                int j = 0;
                while (i < newSize) {
                    // The view's list must hold Strings, or this cast throws ClassCastException.
                    tmp[i] = (String) list.get(j);
                    i++;
                    j++;
                }
                pseudoClasses = tmp;
            }

        }
        return pseudoClasses;
    }

    /**
     * Returns the pseudo classes list. By default, it is possible to identify the current state of the object: focus,
     * selected and expanded. The view can retrieve some extra-state using the IlpCSSGraphicView interface
     * ({@link IlpCSSGraphicView#getPseudoClasses(IlpRepresentationObject, IlpAttribute)}).
     * 
     * @return Returns the pseudo classes list.
     */
    public String[] getPseudoClasses() {
        return pseudoClassNames;
    }

    /**
     * Utility method to get the style attribute for the given object on the given view.
     * 
     * @param propertyName
     *            the name of the style property
     * @param view
     *            the view
     * @param representationObject
     *            the represented object
     * 
     * @return the Object
     */
    public Object getPropertyValue(String propertyName,
            IlpGraphicView view, IlpRepresentationObject representationObject) {
        // Pseudo classes are recomputed on every call from this context's flags and the view's
        // names for the object. Returns null for a null object or a view that is not CSS-based.
        if ((representationObject != null) && (view instanceof IlpCSSGraphicView)) {
            return ((IlpCSSGraphicView) view).getViewCSSContext()
                    .getPropertyValue(propertyName,
                    representationObject, computePseudoClasses(view,
                            representationObject, null));
        }
        return null;
    }

    /**
     * Utility method to get the style attribute for the given object on the given view.
     * 
     * @param propertyName
     *            the name of the style property
     * @param view
     *            the view
     * @param representationObject
     *            the represented object
     * @param attribute
     *            the represented attribute, or <code>null</code>
     * 
     * @return the Object
     */
    public Object getPropertyValue(String propertyName,
            IlpGraphicView view, IlpRepresentationObject representationObject,
            IlpAttribute attribute) {
        if (representationObject != null) {
            // A null attribute means the whole object, handled by the object-level overload.
            if (attribute == null) {
                return getPropertyValue(propertyName, view,
                        representationObject);
            }
            if (view instanceof IlpCSSGraphicView) {
                return ((IlpCSSGraphicView) view).getViewCSSContext()
                        .getPropertyValue(propertyName,
                        representationObject, attribute, computePseudoClasses(
                                view, representationObject, attribute));
            }
        }
        return null;
    }

    /**
     * Utility method to get the style attribute for the given representation object on the given view.
     * 
     * @param propertyName
     *            the name of the style property
     * @param view
     *            the view
     * @param clazz
     *            the class of the represented object
     * @param attribute
     *            the attribute
     * 
     * @return the Object
     */
    public Object getPropertyValue(String propertyName,
            IlpGraphicView view, IlpClass clazz, IlpAttribute attribute) {
        // This is a class-level lookup with no object, so the view is asked for pseudo classes
        // with a null object and attribute. A null attribute returns null.
        if ((attribute != null) && (view instanceof IlpCSSGraphicView)) {
            return ((IlpCSSGraphicView) view).getViewCSSContext()
                    .getPropertyValue(propertyName, clazz, attribute,
                    computePseudoClasses(view, null, null));
        }
        return null;
    }
}
