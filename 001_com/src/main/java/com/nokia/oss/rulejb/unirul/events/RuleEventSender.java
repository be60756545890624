/*
 * Remote component interface for the rule event sender; it declares no business methods of its
 * own.
 */
package com.nokia.oss.rulejb.unirul.events;

import javax.ejb.EJBObject;

public abstract interface RuleEventSender extends EJBObject
{
}
