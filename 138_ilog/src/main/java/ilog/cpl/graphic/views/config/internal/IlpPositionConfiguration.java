package ilog.cpl.graphic.views.config.internal;

/**
 * The PositionConfiguration class is used to handle
 * the Position configuration.
 */
public class IlpPositionConfiguration{
    /**
     * Holds only the class name as given. Nothing checks that it names a loadable class.
     */
    protected String classname;

    /**
     * Gets the class name of the position.
     */
    public String getClassName() { return classname; }
    /**
     * Sets the class name of the position.
     */
    public void setClassName(String s){ classname = s; }
}
