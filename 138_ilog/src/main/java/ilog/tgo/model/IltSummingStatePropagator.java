package ilog.tgo.model;

import java.util.Enumeration;

/**
 * IltSummingStatePropagator is an implementation of the state propagator interface
 * that sums the alarm counts of the children of a container.
 * 
 */
public class IltSummingStatePropagator implements IltStatePropagator {

	public IltSummingStatePropagator() {
	}

	/**
	 * Returns a new instance of the IltObjectState class
	 */
	public IltObjectState createObjectState(IltContainer container) {
		// Each call returns a new state, so computeState always starts from zero counts.
		return new IltAlarmObjectState();
	}

	/**
	 * Compute of the new state of the given
	 * container, by summing the new and acknowledged alarms of its children.
	 * @param container holding the new state
	 */
	public void computeState(IltContainer container) {
		IltChildrenModel childrens = container.getDetailObjects();
		if (childrens == null)
			return;
		// The container's state is rebuilt from scratch rather than updated. For example, children
		// with 2 and 3 new alarms of one severity give the container 5.
		IltObjectState newstate = createObjectState(container);
		IltAlarm.State newcstate = (IltAlarm.State) newstate.getAlarmState();

		// Recomputing state of the containers based on state of the children
		int count = childrens.getChildCount();
		for (int i = 0; i < count; i++) {
			IltStateHolder dobject = childrens.getChild(i);
			if (dobject.getObjectState() != null) {
				IltAlarm.State astate = (IltAlarm.State) dobject.getObjectState().getAlarmState();
				// Children with no state, or with no alarms, contribute nothing.
				if (astate != null && astate.getAlarmCount() > 0) {
					for (Enumeration severities = IltAlarm.Severity.metainfo.elements(); severities.hasMoreElements();) {
						IltAlarm.Severity severity = (IltAlarm.Severity) severities.nextElement();
						int number_new = astate.getNewAlarmCount(severity);
						if (number_new > 0) {
							newcstate.setNewAlarmCount(severity, newcstate.getNewAlarmCount(severity) + number_new);
						}
						int number_ack = astate.getAcknowledgedAlarmCount(severity);
						if (number_ack > 0) {
							newcstate.setAcknowledgedAlarmCount(severity, newcstate.getAcknowledgedAlarmCount(severity) + number_ack);
						}
					}
				}
			}
		}
		// The new state replaces the container's state only after all children have been summed.
		container.setObjectState(newstate);
	}

	/**
	 * Compute incrementally the new state of the given
	 * container, by summing the new and acknowledged alarms of its children, increased or decreased
	 * by the changes of state of the child passed in the Event set.  
	 * @param container holding the new state
	 * @param event describing the changes of state
	 */
	public void computeStateIncrementally(IltContainer container, IltStateChangedEvent event) {
		IltObjectState oldstate = event.getOldState();
		IltObjectState newstate = event.getNewState();
		IltAlarm.State oldcstate = oldstate != null ? (IltAlarm.State) oldstate.getAlarmState() : null;
		IltAlarm.State newcstate = newstate != null ? (IltAlarm.State) newstate.getAlarmState() : null;

		// Changes where neither the old nor the new state has any alarms are skipped. The
		// container must already hold an object state with an alarm state.
		if ((oldcstate != null && oldcstate.getAlarmCount() > 0) || (newcstate != null && newcstate.getAlarmCount() > 0)) {
			IltAlarm.State containerState = (IltAlarm.State) container.getObjectState().getAlarmState();

			for (Enumeration severities = IltAlarm.Severity.metainfo.elements(); severities.hasMoreElements();) {
				IltAlarm.Severity severity = (IltAlarm.Severity) severities.nextElement();

				// New alarms before and after
				int number_new_before = oldcstate != null ? oldcstate.getNewAlarmCount(severity) : 0;
				int number_new_after = newcstate != null ? newcstate.getNewAlarmCount(severity) : 0;
				// For example, a child going from 2 new and 0 acknowledged alarms to 0 new and 1
				// acknowledged adds -2 to the container's new count and +1 to its acknowledged
				// count.
				int number_new = number_new_after - number_new_before;
				// add the delta
				if (number_new != 0)
					containerState.setNewAlarmCount(severity, containerState.getNewAlarmCount(severity) + number_new);

				// Acknowledged alarms before and after
				int number_ack_before = oldcstate != null ? oldcstate.getAcknowledgedAlarmCount(severity) : 0;
				int number_ack_after = newcstate != null ? newcstate.getAcknowledgedAlarmCount(severity) : 0;
				int number_ack = number_ack_after - number_ack_before;
				// add the delta
				if (number_ack != 0)
					containerState.setAcknowledgedAlarmCount(severity, containerState.getAcknowledgedAlarmCount(severity) + number_ack);
			}
		}
	}

}
