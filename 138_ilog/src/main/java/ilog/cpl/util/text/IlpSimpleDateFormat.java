package ilog.cpl.util.text;

import java.text.SimpleDateFormat;

/**
 * Bean wrapper for <code>java.text.SimpleDateFormat</code>.
 */
public class IlpSimpleDateFormat extends SimpleDateFormat {

    // ==========================================================
    // Properties
    // ==========================================================

    /**
     * Set the pattern to be used by this <code>IlpSimpleDateFormat</code>.
     * The pattern must follow the syntax specified by the 
     * <code>java.text.SimpleDateFormat</code> class.
     * 
     * @param pattern    The pattern of this <code>IlpSimpleDateFormat</code>
     */
    public void setPattern(String pattern) {
        // A null pattern is ignored, so the pattern already in place is kept.
        if (null != pattern) {
            applyPattern(pattern);
        }
    }

    /**
     * Get the pattern used by this IlpSimpleDateFormat.
     * 
     * @return  The pattern of this <code>IlpSimpleDateFormat</code>
     */
    public String getPattern() {
        // Returns the pattern as rebuilt by toPattern, not necessarily the exact string passed to
        // setPattern.
        return toPattern();
    }
}
