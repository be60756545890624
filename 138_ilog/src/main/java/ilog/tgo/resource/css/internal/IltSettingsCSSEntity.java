package ilog.tgo.resource.css.internal;

/**
 * iltSettings entity. This class is used internally in the
 * implementation of IltSettings. But it may be used by application for
 * advanced customization purpose.
 * Application must not implement this interface.
 */

public interface IltSettingsCSSEntity {
    /**
     * Returns the CSS class to which this object belongs to.
     * The name returned here must include the hierarchy above the class name,
     * e.g. <code>Object.LogicalType.Subnetwork</code>, or
     * <code>Link.Type.Link</code>.
     * @return The CSS class name.
     */
    public String getCSSClass();

    /**
     * Get the CSS Type of this object, this type should be set to "setting"
     * that will be the type of objects that are using the settings subject
     * model as their subject.
     *
     * @return The CSS Type associated with this settings.
     */
    public String getCSSType();
}
