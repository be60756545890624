package ilog.cpl.css;

/**
 * Provides a convenient global way of styling objects.
 */
public interface IlpStyleSheetCustomization {
    /**
     * Returns the debug mask used each time the style sheet associated with this
     * object is parsed.
     * @return The current debug mask for the style sheet associated with this
     * object.
     */
    public int
    getStyleSheetDebugMask();
}
