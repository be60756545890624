// Stand-in for ilog.views.maps.datasource.IlvMapDataSourceProperty of the graphics framework: only what this project calls.
package ilog.views.maps.datasource;

import ilog.views.IlvManager;

public class IlvMapDataSourceProperty {

    public static IlvMapDataSourceModel GetMapDataSourceModel(IlvManager manager1) {
        return null;
    }
}
