package com.nokia.oss.rulgui.ruledt.editormodel;

import com.nokia.oss.desfil.flclie.filter.ConjointFilter;
import com.nokia.oss.desfil.flclie.filter.DisjointFilter;
import com.nokia.oss.desfil.fledit.actions.AddFilterToCompositeIndexAction;
import com.nokia.oss.desfil.fledit.editormodel.DisjointFilterNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNodeView;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarm;
import com.nokia.oss.rulgui.rulcli.rulestructure.AlarmNode;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.visitors.RuleEvaluationVisitor;
import com.nokia.oss.rulgui.ruledt.actions.RemoveAlarmFromAlarmsNodeAction;
import com.nokia.oss.rulgui.ruledt.editor.AlarmNodeView;

import javax.swing.Action;
import javax.swing.JPopupMenu;

/**
 * One alarm definition of a rule under its AlarmsNodeImpl: the alarm variable's letter and the
 * alarm patterns (conjoint filters) of which any one matches.
 */
public class AlarmNodeImpl extends DisjointFilterNode implements AlarmNode {

    private AlarmsNodeImpl myParent;
    /** The alarm variable without its leading "A". */
    private String myLetter;
    private AlarmNodeView myGui;
    private boolean isEditable;

    /**
     * Creates the node of an existing alarm definition; its letter is the alarm variable without
     * the leading "A".
     */
    public AlarmNodeImpl(AlarmsNodeImpl parent, RuleAlarm alarm, DomainEntityType type, DisjointFilter filter,
                         boolean isReadOnly) {
        this(parent, alarm.getAlarmVariable().replaceFirst("A", ""), type, filter, isReadOnly);
    }

    public AlarmNodeImpl(AlarmsNodeImpl parent, String letter, DomainEntityType type, DisjointFilter filter,
                         boolean isReadOnly) {
        super(type, filter, null, isReadOnly);
        myParent = parent;
        myLetter = letter;
        // isReadOnly is the enable flag, as for the other rule nodes: true enables the actions.
        isEditable = isReadOnly;
        setFactory(new AlarmPatternNodeFactory(type, isReadOnly));
    }

    public String getLetter() {
        return myLetter;
    }

    /** The alarms node, which the superclass does not know as a composite parent. */
    public EditorTreeNode getParent() {
        return myParent;
    }

    public void accept(RuleEvaluationVisitor inVisitor) {
        inVisitor.visitAlarmNode((DisjointFilter) getFilter(), myLetter);
    }

    public EditorTreeNodeView getEditorTreeNodeView() {
        if (myGui == null) {
            myGui = new AlarmNodeView(this, myLetter);
        }
        return myGui;
    }

    /**
     * Add pattern, then remove alarm definition.
     */
    public void addItemsToPopup(JPopupMenu menu) {
        Action addPattern = new AddFilterToCompositeIndexAction(
                PropertiesHandler.getMessage(AlarmNodeImpl.class, "addPattern"), new ConjointFilter(), this);
        addPattern.setEnabled(isEditable);
        menu.add(addPattern);
        menu.add(new RemoveAlarmFromAlarmsNodeAction(
                PropertiesHandler.getMessage(AlarmNodeImpl.class, "removeEventDefinition"), this, isEditable));
        menu.add(new JPopupMenu.Separator());
    }

    /** Equal alarm definitions have the same letter and equal patterns. */
    public boolean equals(Object obj) {
        return super.equals(obj) && obj instanceof AlarmNodeImpl
                && myLetter != null && myLetter.equals(((AlarmNodeImpl) obj).myLetter);
    }

    public int hashCode() {
        return super.hashCode();
    }
}
