package com.nokia.oss.rulgui.rulcli.rulestructure;

import com.nokia.oss.desfil.fledit.editormodel.DisjointFilterNode;

/**
 * This interface defines the functionality of the top node of a
 * ruletree.
 */
public interface RuleNode
{
    /**
     * Alarms have their own node type; the other three sections are single filter nodes.
     */
    AlarmsNode getAlarmsNode();

    DisjointFilterNode getRelationsNode();

    DisjointFilterNode getActionsNode();

    DisjointFilterNode getSchedulingsNode();
}
