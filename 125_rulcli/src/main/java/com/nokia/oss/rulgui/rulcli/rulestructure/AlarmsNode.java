package com.nokia.oss.rulgui.rulcli.rulestructure;

import com.nokia.oss.desfil.fledit.editormodel.DisjointFilterNode;

/**
 * This interface define the functionality of a Node that
 * holds the alarms.
 */
public interface AlarmsNode
{
    /**
     * Returns one DisjointFilterNode per alarm, unlike the single-node sections in RuleNode.
     */
    DisjointFilterNode[] getAlarms();

}
