// Stand-in for ilog.views.maps.label.IlvMapLabelerProperty of the graphics framework: only what this project calls.
package ilog.views.maps.label;

import ilog.views.IlvManager;

public class IlvMapLabelerProperty {

    public static IlvMapLabeler GetMapLabeler(IlvManager manager1) {
        return null;
    }
}
