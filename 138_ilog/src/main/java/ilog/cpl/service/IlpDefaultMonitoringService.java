package ilog.cpl.service;

import ilog.views.swing.IlvThreadedActivityMonitor;

/**
 * The default monitor service used in the Custom Presentation Layer if a
 * user-defined monitor service is not specified.
 * 
 */
public class IlpDefaultMonitoringService implements IlpMonitoringService {

  public IlvThreadedActivityMonitor getActivityMonitor() {
    // Created on first request and reused by later calls.
    if (_monitor == null) {
      _monitor = new IlvThreadedActivityMonitor();
    }
    return _monitor;
  }
  private IlvThreadedActivityMonitor _monitor;
}
