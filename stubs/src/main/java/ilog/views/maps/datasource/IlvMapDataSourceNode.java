// Stand-in for ilog.views.maps.datasource.IlvMapDataSourceNode of the graphics framework: only what this project calls.
package ilog.views.maps.datasource;

public class IlvMapDataSourceNode {

    public IlvMapDataSource getDataSource() {
        return null;
    }
}
