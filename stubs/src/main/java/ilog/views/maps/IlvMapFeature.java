// Stand-in for ilog.views.maps.IlvMapFeature of the graphics framework: only what this project calls.
package ilog.views.maps;

public class IlvMapFeature {

    public IlvFeatureAttributeProperty getAttributes() {
        return null;
    }
}
