package ilog.cpl.util.text;

import java.text.DecimalFormat;

/**
 * Bean wrapper for <code>java.text.DecimalFormat</code>.
 */
public class IlpDecimalFormat extends DecimalFormat {

    // ==========================================================
    // Properties
    // ==========================================================

    /**
     * Set the pattern to be used by this <code>IlpDecimalFormat</code>.
     * The pattern must follow the syntax specified by the 
     * <code>java.text.DecimalFormat</code> class.
     * 
     * @param pattern    The pattern of this <code>IlpDecimalFormat</code>
     */
    public void setPattern(String pattern) {
        // A null pattern is ignored and the current pattern stays in place. This way a bean editor
        // that passes null does not reach applyPattern with it.
        if (null != pattern) {
            applyPattern(pattern);
        }
    }

    /**
     * Get the pattern used by this IlpDecimalFormat.
     * 
     * @return  The pattern of this <code>IlpDecimalFormat</code>
     */
    public String getPattern() {
        // Returns the pattern as rebuilt by toPattern, which may not be the same string that was
        // given to setPattern.
        return toPattern();
    }
}
