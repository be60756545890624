// Stand-in for ilog.views.maps.IlvAreasOfInterestProperty of the graphics framework: only what this project calls.
package ilog.views.maps;

import ilog.views.IlvManager;

public class IlvAreasOfInterestProperty {

    public static IlvAreaOfInterestVector GetAreasOfInterest(IlvManager manager1) {
        return null;
    }
}
