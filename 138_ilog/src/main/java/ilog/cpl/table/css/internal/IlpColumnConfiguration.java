package ilog.cpl.table.css.internal;

import ilog.cpl.table.renderer.IlpAbstractTableViewRenderer;
import ilog.cpl.table.renderer.IlpViewRenderer;

/**
 * Defines a configuration bean for a view renderer.
 */
public class IlpColumnConfiguration
        implements IlpConfigurationBean {

    /**
     * Number of columns kept in view during horizontal scrolling; reset and the constructor both
     * set it to 0.
     */
    private int fixedColumnCount;

    /**
     * Creates a new IlpColumnConfiguration.
     */
    public IlpColumnConfiguration() {
        // Defaults live in reset, so a new bean and a reset bean start from the same state.
        reset();
    }

    /**
     * Returns the fixedColumnCount of this object.
     *
     * @return Returns the fixedColumnCount.
     */
    public int getFixedColumnCount() {
        return fixedColumnCount;
    }

    /**
     * Sets the fixedColumnCount of this object to the given value.
     *
     * @param fixedColumnCount The fixedColumnCount to set.
     */
    public void setFixedColumnCount(final int fixedColumnCount) {
        this.fixedColumnCount = fixedColumnCount;
    }

    /**
     * The renderer must be an IlpViewRenderer; any other renderer type fails with a
     * ClassCastException.
     */
    public void apply(final IlpAbstractTableViewRenderer renderer) {
        ((IlpViewRenderer) renderer).setFixedColumnCount(getFixedColumnCount());
    }

    /*
     * (non-Javadoc)
     * @see ilog.cpl.table.css.internal.IlpConfigurationBean#reset()
     */
    public void reset() {
        fixedColumnCount = 0;
    }
}
