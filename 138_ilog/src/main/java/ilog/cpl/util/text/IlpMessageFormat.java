package ilog.cpl.util.text;

import java.text.MessageFormat;

/**
 * Bean wrapper for <code>java.text.MessageFormat</code>.
 */
public class IlpMessageFormat extends MessageFormat {

    // ==========================================================
    // Construction
    // ==========================================================
    public IlpMessageFormat() {
        // MessageFormat has no no-argument constructor. Starting from an empty pattern gives bean
        // tools an instance whose pattern is set later through setPattern.
        super("");
    }

    // ==========================================================
    // Properties
    // ==========================================================

    /**
     * Set the pattern to be used by this <code>IlpMessageFormat</code>.
     * The pattern must follow the syntax specified by the 
     * <code>java.text.MessageFormat</code> class.
     * 
     * @param pattern    The pattern of this <code>IlpMessageFormat</code>
     */
    public void setPattern(String pattern) {
        // A null pattern is ignored and the current pattern stays in place.
        if (null != pattern) {
            applyPattern(pattern);
        }
    }

    /**
     * Get the pattern used by this IlpMessageFormat.
     * 
     * @return  The pattern of this <code>IlpMessageFormat</code>
     */
    public String getPattern() {
        // Returns the pattern as rebuilt by toPattern, not necessarily the exact string that was
        // set.
        return toPattern();
    }
}
