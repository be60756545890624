/*
 * Holds three integer link settings: origin point mode, destination point mode and link style.
 * Public getters read them. The setters are package-private, so only code in this package can
 * change the values.
 */
package ilog.cpl.graph.graphlayout.css;

public abstract class IlpAbstractLinkLayoutParameters
    extends IlpGraphLayoutParameters {
    
    // private fields
    private int destinationPointMode;
    private int linkStyle;
    private int originPointMode;
    
    public int getDestinationPointMode() {
        return destinationPointMode;
    }
    
    public int getLinkStyle() {
        return linkStyle;
    }

    public int getOriginPointMode() {
        return originPointMode;
    }
    
    void setDestinationPointMode(int i) {
        this.destinationPointMode = i;
    }

    void setLinkStyle(int i) {
        this.linkStyle = i;
    }

    void setOriginPointMode(int i) {
        this.originPointMode = i;
    }
}
