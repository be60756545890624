// Stand-in for ilog.views.maps.theme.IlvMapStyleControllerProperty of the graphics framework: only what this project calls.
package ilog.views.maps.theme;

import ilog.views.IlvManager;

public class IlvMapStyleControllerProperty {

    public static IlvMapStyleController GetMapStyleController(IlvManager manager1) {
        return null;
    }
}
