/*
 * Holds the positioning section: a position class and a converter class. Each is set either as a
 * configuration object or through a class-name setter that wraps the name in a new configuration.
 * apply uses only the converter part, installing it or clearing the renderer's converter. writeCSS
 * writes both class names into a Positioning block.
 */
package ilog.cpl.graphic.views.config.internal;

import ilog.cpl.graph.css.renderer.IlpPositioningRenderer;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * The PositionPolicyConfiguration class is used to handle
 * the PositionPolicy configuration.
 */
public class IlpPositionPolicyConfiguration{
    /**
     * Used only by writeCSS; apply does not read it.
     */
    protected IlpPositionConfiguration position;
    /**
     * When null, apply removes any converter from the renderer.
     */
    protected IlpPositionConverterConfiguration positionConverter;

    /**
     * Gets the position information.
     */
    public IlpPositionConfiguration getPositionConfiguration()
    {
        return position;
    }
    /**
     * Sets the position information.
     */
    public void setPositionConfiguration(IlpPositionConfiguration c)
    {
        position = c;
    }

    /**
     * Gets the position converter information.
     */
    public IlpPositionConverterConfiguration getPositionConverterConfiguration()
    {
        return positionConverter;
    }

    /**
     * Sets the position converter information.
     */
    public void setPositionConverterConfiguration(IlpPositionConverterConfiguration c)
    {
        positionConverter = c;
    }

    /**
     * Always returns null; a name set through setPositionClass is reachable through
     * getPositionConfiguration().getClassName().
     */
    public String getPositionClass()
    {
        return null;
    }

    /**
     * Sets the position information.
     */
    public void setPositionClass(String s)
    {
        // Each call replaces the stored configuration with a new object, so any earlier position
        // configuration is dropped.
        IlpPositionConfiguration configuration = new IlpPositionConfiguration();
        configuration.setClassName(s);
        setPositionConfiguration(configuration);
    }

    /**
     * Always returns null; a name set through setConverterClass is reachable through
     * getPositionConverterConfiguration().getClassName().
     */
    public String getConverterClass()
    {
        return null;
    }

    /**
     * Sets the position converter information.
     */
    public void setConverterClass(String s)
    {
        IlpPositionConverterConfiguration converter = new IlpPositionConverterConfiguration();
        converter.setClassName(s);
        setPositionConverterConfiguration(converter);
    }

    /**
     * Applying a policy without a converter configuration clears a converter installed earlier, so
     * the renderer always ends up matching this configuration.
     */
    public void apply(IlpPositioningRenderer r){
        if (positionConverter != null){
            positionConverter.apply(r);
        }else{
            IlpPositionConverterConfiguration.applyNull(r);
        }
    }

    public static void applyNull(IlpPositioningRenderer r){
        IlpPositionConverterConfiguration.applyNull(r);
    }

    /**
     * Each line is written only when its configuration object exists; a configuration whose class
     * name is null writes the text "null" in quotes.
     */
    public void writeCSS(PrintWriter out) throws IOException{
        out.println();
        out.println("Positioning {");
        if (position != null){
            out.println("  positionClass: \"" + position.getClassName() + "\";");
        }
        if (positionConverter != null){
            out.println("  converterClass: \"" + positionConverter.getClassName() + "\";");
        }
        out.println("}");
    }
}
