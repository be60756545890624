// Stand-in for ilog.views.maps.IlvFeatureAttributeProperty of the graphics framework: only what this project calls.
package ilog.views.maps;

public class IlvFeatureAttributeProperty {

    public Object copy() {
        return null;
    }
}
