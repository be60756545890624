package ilog.cpl.graph.graphlayout.css;

import ilog.cpl.model.IlpRepresentationObject;
import ilog.views.IlvGraphic;
import ilog.views.graphlayout.IlvGraphLayout;
import ilog.views.graphlayout.link.shortlink.IlvShortLinkLayout;

/**
 * Parameters of an {@link ilog.views.graphlayout.link.shortlink.IlvShortLinkLayout}.
 */
public class IlpShortLinkLayoutParameters extends
        IlpAbstractLinkLayoutParameters {

    /**
     * Only the short-link settings are fields here. Link style and the origin and destination
     * point modes are held by the superclass.
     */
    private int connectorStyle;
    private int incrementalModifiedLinkReshapeMode;
    private int incrementalUnmodifiedLinkReshapeMode;

    /**
     * Resets the parameters to their default values.
     */
    public void reset() {
        // The superclass is reset first, so the defaults written below win over any it sets for
        // the same properties.
        super.reset();
        this.connectorStyle = 0;
        // Point modes and link style live in the superclass, so they are reset through its setters
        // rather than through a field here.
        super.setDestinationPointMode(0);
        this.incrementalModifiedLinkReshapeMode = 4;
        this.incrementalUnmodifiedLinkReshapeMode = 4;
        super.setLinkStyle(2);
        super.setOriginPointMode(0);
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
        // With any other layout type only the superclass parameters are applied, and no cast is
        // attempted.
        if (layout instanceof IlvShortLinkLayout) {
            IlvShortLinkLayout shortLinkLayout = (IlvShortLinkLayout) layout;
            // These parameters apply to links only; nodes and other graphics are left untouched
            // here.
            if (shortLinkLayout.getGraphModel().isLink(gr)) {
                // Each setter runs only when the layout's current value differs. A second apply
                // with the same values therefore returns false, unless the superclass reports a
                // change.
                if (shortLinkLayout.getConnectorStyle(gr) != connectorStyle) {
                    shortLinkLayout.setConnectorStyle(gr, connectorStyle);
                    changed = true;
                }
                // Link style and the point modes are read back through the inherited getters,
                // because this class keeps no fields for them.
                if (shortLinkLayout.getDestinationPointMode(gr) != getDestinationPointMode()) {
                    shortLinkLayout.setDestinationPointMode(gr, getDestinationPointMode());
                    changed = true;
                }
                if (shortLinkLayout.getIncrementalModifiedLinkReshapeMode(gr) != incrementalModifiedLinkReshapeMode) {
                    shortLinkLayout.setIncrementalModifiedLinkReshapeMode(gr, incrementalModifiedLinkReshapeMode);
                    changed = true;
                }
                if (shortLinkLayout.getIncrementalUnmodifiedLinkReshapeMode(gr) != incrementalUnmodifiedLinkReshapeMode) {
                    shortLinkLayout.setIncrementalUnmodifiedLinkReshapeMode(gr, incrementalUnmodifiedLinkReshapeMode);
                    changed = true;
                }
                if (shortLinkLayout.getLinkStyle(gr) != getLinkStyle()) {
                    shortLinkLayout.setLinkStyle(gr, getLinkStyle());
                    changed = true;
                }
                if (shortLinkLayout.getOriginPointMode(gr) != getOriginPointMode()) {
                    shortLinkLayout.setOriginPointMode(gr, getOriginPointMode());
                    changed = true;
                }
            }
        }
        return changed;
    }
    
    /**
     * Sets the type of connector between the links. 
     * This parameter allows to set the type of connector 
     * to put between the generated link and the border 
     * of the node that is connected to it.
     * @param connectorStyle   The type of connector
     */
    public void setConnectorStyle(int connectorStyle) {
        // No range check is made; any int is passed as is to the layout on the next apply.
        this.connectorStyle = connectorStyle;
    }

    /**
     * Returns the type of connector between the links. 
     * This parameter allows to get the type of connector 
     * to put between the generated link and the border 
     * of the node that is connected to it.
     * @return The type of connector
     */
    public int getConnectorStyle() {
        return connectorStyle;
    }

    /**
     * Sets the point where links should end on destination nodes. 
     * This parameter allows to set the point where links 
     * should end on destination nodes, i.e. which connection 
     * points links should use to connect to nodes. 
     * @param destinationPointMode The destination point mode
     */
    public void setDestinationPointMode(int destinationPointMode) {
        // The value is stored by the superclass, and apply reads it back with
        // getDestinationPointMode.
        super.setDestinationPointMode(destinationPointMode);
    }

    /**
     * Sets the way modified links are reshaped if the layout is incremental.
     * @param incrementalModifiedLinkReshapeMode The incremental modified link reshape mode
     */
    public void setIncrementalModifiedLinkReshapeMode(int incrementalModifiedLinkReshapeMode) {
        this.incrementalModifiedLinkReshapeMode = incrementalModifiedLinkReshapeMode;
    }

    /**
     * Gets the way modified links are reshaped if the layout is incremental.
     * @return The incremental modified link reshape mode
     */
    public int getIncrementalModifiedLinkReshapeMode() {
        return incrementalModifiedLinkReshapeMode;
    }

    /**
     * Sets the way unmodified links are reshaped if the layout is incremental.
     * @param incrementalUnmodifiedLinkReshapeMode The incremental unmodified link reshape mode
     */
    public void setIncrementalUnmodifiedLinkReshapeMode(int incrementalUnmodifiedLinkReshapeMode) {
        this.incrementalUnmodifiedLinkReshapeMode = incrementalUnmodifiedLinkReshapeMode;
    }

    /**
     * Gets the way unmodified links are reshaped if the layout is incremental.
     * @return The incremental unmodified link reshape mode
     */
    public int getIncrementalUnmodifiedLinkReshapeMode() {
        return incrementalUnmodifiedLinkReshapeMode;
    }

    /**
     * Sets the style of the links to be created. 
     * This parameter allows to set the style of the links to be created.      
     * @param linkStyle The link style
     */
    public void setLinkStyle(int linkStyle) {
        // The value is stored by the superclass, and apply reads it back with getLinkStyle.
        super.setLinkStyle(linkStyle);
    }

    /**
     * Sets the point where links should start on origin nodes.
     * This property allows to set the point where links should start 
     * on origin nodes, i.e. which connection points links should
     * use to connect nodes.
     * @param originPointMode The origin point mode
     */
    public void setOriginPointMode(int originPointMode) {
        // The value is stored by the superclass, and apply reads it back with getOriginPointMode.
        super.setOriginPointMode(originPointMode);
    }
    
}
