package ilog.cpl.graph.graphlayout.css;

import ilog.cpl.model.IlpRepresentationObject;
import ilog.views.IlvGraphic;
import ilog.views.graphlayout.IlvGraphLayout;
import ilog.views.graphlayout.uniformlengthedges.IlvUniformLengthEdgesLayout;

/**
 * Parameters of an {@link ilog.views.graphlayout.uniformlengthedges.IlvUniformLengthEdgesLayout}.
 */
public class IlpUniformLengthEdgesLayoutParameters extends
        IlpGraphLayoutParameters {

    /**
     * This is applied per link; the reset value is -1.0f.
     */
    private float preferredLength;

    /**
     * Resets the parameters to their default values.
     */
    public void reset() {
        super.reset();
        // The superclass is reset first, then this field is set back to -1.0f.
        this.preferredLength = -1.0f;
    }

    /**
     * Applies these parameters to the given graphic in the given layout. 
     * @param layout The {@link ilog.views.graphlayout.IlvGraphLayout}
     * @param ro The representation object 
     * @param gr The corresponding diagram link
     * @return <code>true</code> if any parameter has changed; 
     *         <code>false</code> otherwise.
     */
    public boolean apply(IlvGraphLayout layout,
                         IlpRepresentationObject ro,
                         IlvGraphic gr) {
        // The superclass result is kept, so a change made there still returns true even when
        // nothing below differs.
        boolean changed = super.apply(layout, ro, gr);
        if (layout instanceof IlvUniformLengthEdgesLayout) {
            IlvUniformLengthEdgesLayout uniformLengthEdgesLayout = (IlvUniformLengthEdgesLayout) layout;
            // Only links receive a preferred length; nodes pass through unchanged.
            if (uniformLengthEdgesLayout.getGraphModel().isLink(gr)) {
                uniformLengthEdgesLayout.getPreferredLength(gr);
                // This is an exact float comparison. A NaN value never compares equal, so it would
                // be set and reported as changed on every apply.
                if (uniformLengthEdgesLayout.getPreferredLength(gr) != preferredLength) {
                    uniformLengthEdgesLayout.setPreferredLength(gr, preferredLength);
                    changed = true;
                }
            }
        }
        return changed;
    }
    
    /**
     * Sets the preferred length. 
     * This parameter allows to set the preferred length of the links.
     * @param preferredLength The preferred length
     */
    public void setPreferredLength(float preferredLength) {
        this.preferredLength = preferredLength;
    }

    /**
     * Returns the preferred length. 
     * This parameter allows to set the preferred length of the links.
     * @return The preferred length
     */
    public float getPreferredLength() {
        return preferredLength;
    }
    
}
