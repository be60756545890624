package ilog.util;

/**
 * These int constants must stay in step with the parallel tables in IlFillStyleEditor.
 */
public class IlFillStyle{
    /**
     * Style for no fill.
     */
    public static final int NO_FILL = 0;

    /**
     * Style for filling with a solid color.
     */
    public static final int SOLID_COLOR = 1;

    /**
     * Style for filling with a linear gradient color.
     */
    public static final int LINEAR_GRADIENT = 2;

    /**
     * Style for filling with a radial gradient color.
     */
    public static final int RADIAL_GRADIENT = 3;

    /**
     * Style for filling with a texture.
     */
    public static final int TEXTURE = 4;

    /**
     * Style for filling with a pattern.
     */
    public static final int PATTERN = 5;


    /**
     * The private constructor means this class only holds constants.
     */
    private IlFillStyle(){
    }
}
