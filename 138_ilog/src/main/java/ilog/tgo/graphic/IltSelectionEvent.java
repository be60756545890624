/*
 * Reports that a composite graphic was selected or deselected. The graphic is the event source,
 * and the IltObject is found from it on demand. A series flag, false at creation, can only be set
 * from inside this package.
 */
package ilog.tgo.graphic;

import ilog.tgo.model.IltObject;

import java.util.EventObject;

// --------------------------------------------------------------------------

/**
 * The event informing about a newly selected graphic.
 */
public class IltSelectionEvent extends EventObject {

    private boolean graphicSelected;

    private boolean partOfSeries;

    public IltSelectionEvent(IltCompositeGraphic graphic,
                             boolean graphicSelected) {
        super(graphic);
        this.graphicSelected = graphicSelected;
        this.partOfSeries = false;
    }

    public IltCompositeGraphic getGraphic() {
        return (IltCompositeGraphic) getSource();
    }

    /**
     * Resolved through IltObject.FromGraphic on every call, not stored.
     */
    public IltObject getObject() {
        return IltObject.FromGraphic(getGraphic());
    }

    public boolean isGraphicSelected() {
        return this.graphicSelected;
    }

    /**
     * Package-private, so only code in ilog.tgo.graphic can mark an event as part of a series.
     */
    void setPartOfSeries(boolean partOfSeries) {
        this.partOfSeries = partOfSeries;
    }

    public boolean isPartOfSeries() {
        return this.partOfSeries;
    }

}
// End of the IltSelectionEvent class.
