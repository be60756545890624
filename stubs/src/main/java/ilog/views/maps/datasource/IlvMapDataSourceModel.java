// Stand-in for ilog.views.maps.datasource.IlvMapDataSourceModel of the graphics framework: only what this project calls.
package ilog.views.maps.datasource;

import java.util.Enumeration;

public class IlvMapDataSourceModel {

    public void insert(IlvMapDataSource mapDataSource1) {
    }

    public void remove(IlvMapDataSource mapDataSource1) {
    }

    public Enumeration getEnumeration() {
        return null;
    }
}
