package com.nokia.oss.rulgui.ruledt.editormodel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.desfil.flclie.filter.CompositeFilter;
import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.flclie.filter.ConjointFilter;
import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.fledit.editormodel.CompositeFilterNode;
import com.nokia.oss.desfil.fledit.editormodel.DisjointFilterNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.mofmet.metaif.impl.MetadataSession;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.FMRuleStringConstants;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.Rule;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarm;
import com.nokia.oss.rulgui.rulcli.session.SessionManager;
import com.nokia.oss.rulgui.rulcli.visitors.RuleEvaluationVisitor;

import java.beans.PropertyEditorManager;
import java.beans.PropertyEditorSupport;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import javax.naming.Context;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.netbeans.core.startup.MainLookup;
import org.openide.util.lookup.Lookups;

/**
 * The rule editor's model of a stored rule as Edit rule builds it: the rule session (the JNDI and
 * container stand-ins) reads the rule's script, the editor nodes turn its parts into conditions on
 * the domain model's rule editor types (RULGUI_*, declared by the metadata repository bean, 116), the
 * editor's views take each condition's values, and saving reads the rule back from those conditions.
 */
class RuleNodeImplTest {

    /** The text editor that the platform registers for strings in the program (the JDK's own is not exported). */
    public static class StringEditor extends PropertyEditorSupport {
    }

    @BeforeAll
    static void domainModel() throws Exception {
        // the rule bean's own naming environment (its data source, not read here) in the container stand-in
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        System.setProperty("jdbc.FMDataSource.url", System.getProperty("rules.test.db.url", "jdbc:postgresql://127.0.0.1:5432/rules"));
        // the managed-object metadata that the metadata module's installer loads at the start (the
        // managed-object client's agents wait for it)
        new MetadataSession().initializeMetadata();
        // The program's default lookup holds the Services folder of the layers (070: the domain model).
        MainLookup.moduleLookupReady(Lookups.forPath("Services"));
    }

    @Test
    void aSuppressionRuleBecomesConditionsOnTheEditorTypesAndIsReadBackOnSave() throws Exception {
        Rule rule = SessionManager.getCRuleSession().getRuleContent(FMRuleStringConstants.SUPPRESSION_XML
            .replaceFirst("<value>0</value>", "<value>7401</value>").replaceFirst("<value>0</value>", "<value>7402</value>"));

        RuleNodeImpl node = new RuleNodeImpl(rule, true);
        // the editor's views, which edit each condition's values, as the opened editor shows them
        SwingUtilities.invokeAndWait(() -> {
            PropertyEditorManager.registerEditor(String.class, StringEditor.class);
            views(node);
        });

        List<String> events = new ArrayList<String>();
        for (CompositeFilterNode event : node.getAlarmsNode().getAlarms()) {
            for (Filter pattern : ((CompositeFilter) event.getFilter()).getFilters()) {
                for (Filter condition : ((ConjointFilter) pattern).getFilters()) {
                    events.add(((AlarmNodeImpl) event).getLetter() + ": " + describe((ConditionFilter) condition));
                }
            }
        }
        Rule saved = new RuleEvaluationVisitor(rule).getRuleContent(node);
        TreeSet<String> savedEvents = new TreeSet<String>();
        for (Object alarm : saved.getAlarms().getAlarmSet()) {
            savedEvents.add(((RuleAlarm) alarm).getAlarmVariable());
        }
        assertEquals("[A: RULGUI_Alarms.alarmNumber equal 7401, B: RULGUI_Alarms.alarmNumber equal 7402]"
            + " / RULGUI_Relations.moRelation equal / RULGUI_Actions.suppressAlarm equal"
            + " / saved: [AA, AB], 1 relation group, 1 action",
            new TreeSet<String>(events) + " / " + describe(node.getRelationsNode()) + " / " + describe(node.getActionsNode())
            + " / saved: " + savedEvents + ", " + saved.getRelations().getRelationsGroupSet().size() + " relation group, "
            + saved.getActions().getActionSet().size() + " action");
    }

    private static void views(EditorTreeNode node) {
        node.getEditorTreeNodeView();
        if (!node.isLeaf()) {
            for (EditorTreeNode child : node.getChildren()) {
                views(child);
            }
        }
    }

    private static String describe(DisjointFilterNode node) {
        ConditionFilter condition = (ConditionFilter) ((CompositeFilter) node.getFilter()).getFilters()[0];
        return condition.getAttribute().getAspectType().getDomainEntityType().getName() + "." + condition.getAttribute().getName()
            + " " + condition.getOperator().getName();
    }

    private static String describe(ConditionFilter condition) {
        return condition.getAttribute().getAspectType().getDomainEntityType().getName() + "." + condition.getAttribute().getName()
            + " " + condition.getOperator().getName() + " " + condition.getParameters(0);
    }
}
