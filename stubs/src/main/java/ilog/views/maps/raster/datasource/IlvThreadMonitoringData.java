// Stand-in for ilog.views.maps.raster.datasource.IlvThreadMonitoringData of the graphics framework: only what this project calls.
package ilog.views.maps.raster.datasource;

import ilog.views.swing.IlvThreadedActivityMonitor;

public class IlvThreadMonitoringData {

    public IlvThreadMonitoringData() {
    }

    public IlvThreadMonitoringData(IlvThreadedActivityMonitor threadedActivityMonitor1, String string2, String string3, int n4, int n5) {
    }
}
