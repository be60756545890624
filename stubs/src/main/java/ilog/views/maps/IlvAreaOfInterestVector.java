// Stand-in for ilog.views.maps.IlvAreaOfInterestVector of the graphics framework: only what this project calls.
package ilog.views.maps;

public class IlvAreaOfInterestVector {

    public void removeElement(IlvAreaOfInterest areaOfInterest1) {
    }

    public Object toArray() {
        return null;
    }
}
