package ilog.tgo.resource.css.internal;

import ilog.cpl.util.internal.IlpActiveValue;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.css.internal.beans.objects.IltCSSBean;

/**
 * Defines an customizable object entity for CSS Settings.
 */
public class IltObjectCSSEntity
        implements IltSettingsCSSEntity {

    private String name;
    private String fullName;
    private String cssClass;
    private String cssType;
    private Object object;
    /**
     * Null when the five-argument constructor is used; createBean then throws instead of returning
     * a bean.
     */
    private IlpActiveValue beanFactory;

    /**
     * Creates a new Object CSS Entity.
     *
     * @param object    The Java object associated with this entity, it can be a type enumeration associated with a type decoration,
     *                  or a state associated with a decoration.
     * @param name      It's the last part of the CSS <code>fullName</code>, usually the same.
     * @param fullName  It is specific to the hierarchy of the instance, it is similar to the path of the instance with
     *                  a unicity guarantee.
     * @param cssClass  the CSS Class associated with this entity.
     * @param cssType   the CSS type associated with this entity.
     */
    public IltObjectCSSEntity(Object object,
                              String name,
                              String fullName,
                              String cssClass,
                              String cssType) {
        this.object = object;
        this.name = name;
        this.fullName = fullName;
        this.cssClass = cssClass;
        this.cssType = cssType;
    }

    /**
     * Creates a new Object CSS Entity.
     * @param object The Java object associated with this entity, it can be a type enumeration associated with a type decoration,
     * or a state associated with a decoration.
     * @param name It's the last part of the CSS <code>fullName</code>, usually the same.
     * @param fullName It is specific to the hierarchy of the instance, it is similar to the path of the instance with
     * a unicity guarantee.
     * @param cssClass The CSS Class associated with this entity.
     * @param cssType The CSS type associated with this entity.
     * @param beanFactory The bean factory used to create bean used to customize this object.
     */
    public IltObjectCSSEntity(Object object,
                              String name,
                              String fullName,
                              String cssClass,
                              String cssType,
                              IlpActiveValue beanFactory) {
        // Chains to the five-argument constructor so the other fields are assigned in one place;
        // the factory is then set on top.
        this(object, name, fullName, cssClass, cssType);
        this.beanFactory = beanFactory;
    }

    /**
     * Returns the Java object associated with this entity.
     * (e.g. a zoom decoration enumeration associated to a decoration)
     *
     * @return The Java object associated with this entity.
     */
    public Object getObject() {
        return this.object;
    }

    /**
     * Gets the name of this entity.
     *
     * @return The short name of this entity, usually the same at the fullName.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Gets the full name of this entity.
     *
     * @return The full name of this entity.
     */
    public String getFullName() {
        return this.fullName;
    }

    /**
     * Gets the CSS class name of this entity.
     *
     * @return The CSS class name of this entity.
     */
    public String getCSSClass() {
        return this.cssClass;
    }

    /**
     * Gets the CSS type name of this entity
     *
     * @return The CSS type name of this entity.
     */
    public String getCSSType() {
        return this.cssType;
    }

    /**
     * Return a customization bean associated to this entity.
     * This bean contains default values for customization of this object.
     * <p>
     * This method can throw a <code>RuntimeException</code> if a bean factory is not specified in the constructor.
     *
     * @return The customization bean associated to this entity.
     */
    public IltCSSBean createBean() {
        if (this.beanFactory != null) {
            // The factory receives the defaults of the look and feel current at call time, not at
            // construction. The cast throws ClassCastException if the factory yields anything but
            // an IltCSSBean.
            return (IltCSSBean) this.beanFactory.createValue(IltSettings.getLookAndFeel().getDefaults());
        } else {
            // Unchecked, so callers are not forced to handle it; entities that need beans must be
            // built with the six-argument constructor.
            throw new RuntimeException("Bean factory is not specified for this type.");
        }
    }

    /**
     * @see Object#toString()
     */
    public String toString() {
        // The format is cssType[.cssClass](fullName), e.g.
        // "setting.ilog.tgo.model.IltLink.Type(Link.Type.X)". The class part is skipped only for
        // null; the empty class from IltSettingsCSSUtil gives "setting.(...)".
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.cssType);
        if (this.cssClass != null) {
            buffer.append(".");
            buffer.append(this.cssClass);
        }
        buffer.append("(");
        buffer.append(this.fullName);
        buffer.append(")");
        return buffer.toString();
    }

}
