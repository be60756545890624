package com.nokia.oss.tpfvis.visirp;

import javax.oss.Event;

/**
 * The ViewStateRecalculationEvent JMS event is sent periodically to provoke
 * a recalculation of the View State related to a set of entities. The interval
 * is configurable during runtime.
 *
 * Note: There are no attributes for this event.
 */
public interface ViewStateRecalculationEvent extends Event
{
}
