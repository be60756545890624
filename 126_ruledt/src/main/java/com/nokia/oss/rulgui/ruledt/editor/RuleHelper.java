/*
 * Opens a rule, given its numeric key, either in an editor or in the rule explorer, and reports
 * failures to the user. Each public entry point builds a DomainEntity from a key string made of
 * the RuleValue class name, a slash and the number. It then posts the UI work to the Swing event
 * thread. Deleted entities and agent failures are logged and shown in an information dialog
 * instead of being thrown.
 */
package com.nokia.oss.rulgui.ruledt.editor;

import com.nokia.oss.desexp.explor.FindInExplorerAction;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desser.serreg.MenuUtils;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.rulejb.rulirp.RuleValue;
import com.nokia.oss.rulgui.rulcli.model.RuleEntityKeyImp;
import com.nokia.oss.rulgui.rulcli.rule.RuleGeneralAspect;
import com.nokia.oss.rulgui.ruledt.util.RuleNotificationDisplayer;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.SwingUtilities;

import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

public class RuleHelper {

    /**
     * Message templates logged together with the caught exception.
     */
    private static final String AGENT_EXCEPTION_OCCURED = "AgentException occured {0} ";

    private static final String ENTITY_DELETED_EXCEPTION_OCCURED = "EntityDeletedException occured {0}";

    private static final String DIALOGBOXNAME = "Information";

    private static final Logger LOGGER = Logger.getLogger(RuleHelper.class
            .getName());

    /**
     * The entity and its service registry node are built on the caller's thread; only the explorer
     * lookup is posted to the event thread.
     */
    public void findRuleInRuleExplorer(long ruleKey) {
        final DomainEntity ruleEntity = fetchRuleEntity(ruleKey);
        ServiceRegistryNode node = getServiceRegistryNode(ruleEntity);

        final Node[] context = new Node[] { node };

        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                findInExplorerTask(ruleEntity, context);
            }
        });
    }

    /**
     * Reads the rule name to build the find action, then runs it against a lookup that holds only
     * the given nodes.
     */
    void findInExplorerTask(DomainEntity ruleEntity, Node[] context) {
        try {
            FindInExplorerAction findAction = createFindInExplorerAction(ruleEntity);

            // Get the context aware instance

            Action openExplorerAction = findAction
                    .createContextAwareInstance(getLookup(context));

            MenuUtils.executeAction(openExplorerAction, context);
        } catch (EntityDeletedException entityDeletedException) {
            handleEntityDeletedException(entityDeletedException);
        } catch (AgentException agentException) {
            handleAgentException(agentException);
        }
    }

    private void handleAgentException(AgentException agentException) {
        logException(Level.WARNING, agentException, AGENT_EXCEPTION_OCCURED);
        showWarningDialog("Connection to remote service failed.\n Check logs for more.");
    }

    private void handleEntityDeletedException(
            EntityDeletedException entityDeletedException) {
        logException(Level.WARNING, entityDeletedException,
                ENTITY_DELETED_EXCEPTION_OCCURED);
        // The deleted-entity text lists both a deletion and a lost server connection as possible
        // causes.
        showWarningDialog(getWarningMessage());
    }

    void logException(Level level, Exception exception, String message) {
        LOGGER.log(level, message, exception);
    }

    Lookup getLookup(final Node[] context) {
        return Lookups.fixed(context);
    }

    ServiceRegistryNode getServiceRegistryNode(DomainEntity ruleEntity) {
        return new ServiceRegistryNode(ruleEntity);
    }

    void showWarningDialog(String message) {
        RuleNotificationDisplayer displayer = new RuleNotificationDisplayer();
        displayer.showInfoDialog(DIALOGBOXNAME, message);
    }

    private String getWarningMessage() {
        StringBuilder messageBuilder = new StringBuilder();

        messageBuilder
                .append("Selected rule could not be found due to one of the following reasons:\n");

        messageBuilder.append("1)Rule might have been deleted\n");
        messageBuilder.append("2)Unable to connect to server\n\n");
        messageBuilder.append("Please check logs for more details");

        return messageBuilder.toString();
    }

    public void openRuleInRuleEditor(long ruleKey) {
        final DomainEntity ruleEntity = fetchRuleEntity(ruleKey);

        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                openInRuleEditorTask(ruleEntity);
            }
        });
    }

    /**
     * Runs on the event thread; on failure the exception is logged here and again by the handler.
     */
    void openInRuleEditorTask(DomainEntity ruleEntity) {
        try {
            // Reads the display name to check that the entity still exists before choosing an
            // editor; a deleted entity throws here.
            ruleEntity.getDisplayName();
            openRuleEditor(ruleEntity);
        } catch (EntityDeletedException entityDeletedException) {
            logException(Level.WARNING, entityDeletedException,
                    ENTITY_DELETED_EXCEPTION_OCCURED);
            handleEntityDeletedException(entityDeletedException);
        } catch (AgentException agentException) {
            logException(Level.WARNING, agentException, AGENT_EXCEPTION_OCCURED);
            handleAgentException(agentException);
        }
    }

    private void openRuleEditor(DomainEntity ruleEntity)
            throws EntityDeletedException, AgentException {

        Pin pin = null;

        try {
            pin = ruleEntity.pin();
            String ruleMode = (String) ruleEntity.getAttributeValue("mode");

            // An active rule opens in RuleOpenTool; any other mode opens in the editable
            // RuleEditorTool.
            if (ruleMode.equals("active")) {
                RuleOpenTool.open(ruleEntity);
            } else {
                RuleEditorTool.open(ruleEntity);
            }

        } finally {
            if (null != pin) {
                ruleEntity.unpin(pin);
            }
        }
    }

    /**
     * The entity is pinned only while its general aspect is read, and it is unpinned even if that
     * read throws.
     */
    private FindInExplorerAction createFindInExplorerAction(
            DomainEntity ruleEntity) throws EntityDeletedException,
            AgentException {
        Pin pin = null;
        String name = null;
        try {
            pin = ruleEntity.pin();
            RuleGeneralAspect ruleGeneralAspect = (RuleGeneralAspect) ruleEntity
                    .getAspect("RULCLI_RuleGeneralAspect", pin);
            name = ruleGeneralAspect.getName();
        } finally {
            if (pin != null) {
                ruleEntity.unpin(pin);
            }
        }
        // The find action searches the rule folder's children in the rule explorer by this name.
        return getFindInExplorerAction(name);
    }

    FindInExplorerAction getFindInExplorerAction(String name) {
        return new FindInExplorerAction("RuleNameAction", name,
                "RULCLI_RuleFolder#children",
                "com_nokia_oss_rulgui_rulcli_rule_explorer");
    }

    private DomainEntity fetchRuleEntity(long ruleKey) {
        DomainEntityKey ruleEntityKey = createRuleKey(ruleKey);
        DomainEntity ruleEntity = getRuleDomainEntityInstance(ruleEntityKey);

        return ruleEntity;
    }

    DomainEntity getRuleDomainEntityInstance(DomainEntityKey ruleEntityKey) {
        return DomainEntity.instance("RULCLI_Rule", ruleEntityKey);
    }

    /**
     * For key 42 the identifier is the RuleValue class name followed by "/42".
     */
    private DomainEntityKey createRuleKey(long ruleKey) {
        StringBuilder ruleKeyIdentifier = new StringBuilder();
        ruleKeyIdentifier.append(RuleValue.class.getName());
        ruleKeyIdentifier.append("/");
        ruleKeyIdentifier.append(ruleKey);
        return RuleEntityKeyImp.instance(ruleKeyIdentifier.toString());
    }
}
