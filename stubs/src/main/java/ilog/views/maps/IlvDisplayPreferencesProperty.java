// Stand-in for ilog.views.maps.IlvDisplayPreferencesProperty of the graphics framework: only what this project calls.
package ilog.views.maps;

import ilog.views.IlvManager;

public class IlvDisplayPreferencesProperty {

    public static IlvDisplayPreferences GetDisplayPreferences(IlvManager manager1) {
        return null;
    }
}
