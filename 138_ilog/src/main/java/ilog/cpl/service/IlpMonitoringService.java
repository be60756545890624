package ilog.cpl.service;

import ilog.views.swing.IlvThreadedActivityMonitor;

/**
 * This service represents the monitoring capabilities of a context.
 * <p>Technically, it encapsulates a <code>{@link ilog.views.swing.IlvThreadedActivityMonitor}</code>.
 */
public interface IlpMonitoringService extends IlpService{

    /**
     * @return The activity monitor.
     */
    IlvThreadedActivityMonitor getActivityMonitor();
    
}
