package ilog.tgo.model.state.event;

import java.util.EventListener;

/**
 * An object that implement this interface may monitor IltAlarmSystem objects.
 */
public interface IltAlarmSystemListener extends EventListener {
	/**
	 * Called for SeverityAdded events; severityRemoved is called for SeverityRemoved events.
	 */
	public void severityAdded(IltAlarmSystemEvent evt);
	public void severityRemoved(IltAlarmSystemEvent evt);
}
