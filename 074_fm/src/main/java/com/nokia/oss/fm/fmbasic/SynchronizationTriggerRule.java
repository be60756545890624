package com.nokia.oss.fm.fmbasic;

/**
 * @model A synchronization trigger rule defines the rule that causes a cold
 *        synchronization. When all alarms with this specific problem(s) have
 *        been cleared a cold synchronization is triggered.
 */
public interface SynchronizationTriggerRule extends Rule {
}
