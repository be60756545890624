// Stand-in for ilog.views.maps.IlvAltitudeProviderProperty of the graphics framework: only what this project calls.
package ilog.views.maps;

import ilog.views.IlvManager;

public class IlvAltitudeProviderProperty {

    public static IlvAltitudeProvider GetAltitudeProvider(IlvManager manager1) {
        return null;
    }
}
