// Stand-in for ilog.views.maps.theme.IlvMapStyleController of the graphics framework: only what this project calls.
package ilog.views.maps.theme;

import ilog.views.IlvManagerView;
import ilog.views.maps.beans.IlvMapLayer;

public class IlvMapStyleController {

    public void removeTheme(IlvMapLayer mapLayer1, IlvMapDynamicStyle mapDynamicStyle2) {
    }

    public Object getThemes(IlvMapLayer mapLayer1) {
        return null;
    }

    public void setView(IlvManagerView managerView1) {
    }

    public void updateCurrentTheme() {
    }
}
