package com.nokia.oss.rulgui.rulcli.util;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.rulejb.rulirp.RuleValue;
import com.nokia.oss.rulgui.rulcli.model.RuleDomainEntityBody;
import com.nokia.oss.rulgui.rulcli.rule.RuleEntityKey;
import com.nokia.oss.rulgui.rulcli.rule.RuleGeneralAspect;
import com.nokia.oss.rulgui.rulcli.session.SessionManager;
import com.nokia.oss.rulgui.rulcli.visitors.RuleActionVisitor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.nodes.Node;

/**
 * Helper methods for rule actions, rule regular expressions and rule tree paths
 */
public class RulesHelper {

    private static final Logger LOGGER = Logger.getLogger(RulesHelper.class.getName());

    /**
     * Escapes the "(", "." and ")" special characters for use in regular expressions
     *
     * @param text
     * 
     * @return text after conversion
     */
    public static String prefixSpecialCharacter(String text) {
        // Only ".", "(" and ")" are escaped; braces stay so that the {n} placeholders can still be
        // replaced in getRegExpression. For example "Ack (x)." becomes "Ack \(x\)\.".
        String textToReturn = text;
        textToReturn = textToReturn.replaceAll("\\.", "\\\\.");
        textToReturn = textToReturn.replaceAll("\\(", "\\\\(");
        textToReturn = textToReturn.replaceAll("\\)", "\\\\)");
        return textToReturn;
    }

    /**
     * @param displayText
     * @param regExprText
     * @return The string array with all the values
     */
    public static String[] getRuleActionValues(final String displayText, final String regExprText) {

        String[] theValues = null;
        final Pattern pattern = Pattern.compile(regExprText);
        final Matcher matcher = pattern.matcher(displayText);

        final List<String> ruleValsList = new ArrayList<String>();

        // find() lets the match start anywhere in the text; only the "$" added by getRegExpression
        // ties it to the end.
        if (matcher.find()) {
            LOGGER.log(Level.FINE, "groupCount = " + matcher.groupCount());

            // Groups are numbered from 1; a group that did not take part in the match adds null.
            for (int i = 1; i <= matcher.groupCount(); i++) {
                ruleValsList.add(matcher.group(i));
            }
            theValues = new String[0];
            theValues = ruleValsList.toArray(theValues);
            // The pattern needs at least one capturing group, or this index throws
            // ArrayIndexOutOfBoundsException. A null first group becomes "Anull".
            theValues[0] = "A" + theValues[0];
            LOGGER.log(Level.FINE, "theValues = " + Arrays.toString(theValues));

            return theValues;
        } else {
            LOGGER.log(Level.INFO, "Pattern mismatch... \nPattern =" + regExprText);
            LOGGER.log(Level.INFO, "Text =" + displayText);
            throw new IllegalArgumentException("Invalid text.");
        }
    }

    /**
     * Gets the rule values of the given nodes together with their parent paths
     * 
     * @return RuleValue[] for the given nodes
     * @param nodes
     * @throws AgentException
     * @throws EntityDeletedException
     * 
     */
    public RuleValue[] getAllRulesFromDB(final Node[] nodes) throws AgentException, EntityDeletedException {

        // Parallel arrays: index i holds the key and the parent path of nodes[i].
        RuleEntityKey[] ruleEntityKey = new RuleEntityKey[nodes.length];
        String[] parentPath = new String[nodes.length];

        for (int i = 0; i < nodes.length; i++) {

            // Every node must be a ServiceRegistryNode, otherwise a ClassCastException is thrown.
            ServiceRegistryNode srNode = (ServiceRegistryNode) nodes[i];
            DomainEntity myDomainEntity = srNode.getDomainEntity();
            DomainEntityBody myRuleEntityBody = this.getRuleDomainEntityBody(myDomainEntity);
            RuleGeneralAspect treeItem = getAspectBody(myRuleEntityBody);
            parentPath[i] = findPathFromRoot(treeItem);
            ruleEntityKey[i] = (RuleEntityKey) srNode.getDomainEntityKey();

        }

        return SessionManager.getCRuleSession().getRuleTreeItemsWithValuesByKeys(ruleEntityKey, parentPath);
    }

    /**
     * @param actionProperty
     * @param arguments
     * @return Real expression as per the action property and the list of arguments
     */
    public static String getRegExpression(final String actionProperty, final String[] arguments) {
        String regExpText = PropertiesHandler.getMessage(RuleActionVisitor.class, actionProperty);
        regExpText = RulesHelper.prefixSpecialCharacter(regExpText);
        for (int i = 0; i < arguments.length; i++) {
            // Each argument is inserted as regex text and used as a replacement string, so "$" and
            // "\" in an argument are interpreted by replaceAll. For example "Delay {0} s" with
            // argument "(\\d+)" gives "Delay (\d+) s$".
            regExpText = regExpText.replaceAll("\\{" + i + "\\}", arguments[i]);
        }
        return regExpText + "$"; // $ anchors the match at the end of the text
    }

    /**
     * @param myDomainEntity
     * @return instance of RuleDomainEntityBody created using the myDomainEntity and
     *         the Key
     */
    public DomainEntityBody getRuleDomainEntityBody(final DomainEntity myDomainEntity) {
        // "RULCLI_Rule" is the same entity type name that findPathFromRoot uses for parent
        // lookups.
        return new RuleDomainEntityBody("RULCLI_Rule", myDomainEntity.getKey());
    }

    /**
     * @param myRuleEntityBody
     * @return instance of RuleGeneralAspect (Retrieves the body based on the given
     *         aspect name)
     * @throws EntityDeletedException
     * @throws AgentException
     */
    public RuleGeneralAspect getAspectBody(final DomainEntityBody myRuleEntityBody)
            throws AgentException, EntityDeletedException {
        return (RuleGeneralAspect) myRuleEntityBody.getAspect("RULCLI_RuleGeneralAspect");
    }

    /**
     * Finds the path from root for the given treeItem i.e; Entity
     * 
     * @param treeItem
     * @return path from root for the treeItem
     * @throws EntityDeletedException
     * @throws AgentException
     */
    public String findPathFromRoot(final RuleGeneralAspect treeItem) throws EntityDeletedException, AgentException {
        StringBuilder builder = new StringBuilder();

        RuleGeneralAspect current = treeItem;
        DomainEntity parent = null;

        // Collects the names of ancestors only, never the item itself. For rule X in folder F
        // under root R the result is "R/F/", and for the root itself the result is "".
        while (current.getParentFolder() != null) {
            parent = DomainEntity.instance("RULCLI_Rule", current.getParentFolder().getKey());

            // Pinned before reading the aspect; the finally block unpins even if getAspect throws.
            Pin pin = parent.pin();
            try {
                current = (RuleGeneralAspect) parent.getAspect("RULCLI_RuleGeneralAspect", pin);

                builder.insert(0, current.getName() + "/");
            } finally {
                parent.unpin(pin);
            }
        }

        return builder.toString();
    }


    /**
     * Method to display the error message in popup
     * 
     * @param string
     * @param severity
     */
    public void notifyError(String string, int severity) {
        // severity is a NotifyDescriptor message-type constant, for example
        // NotifyDescriptor.ERROR_MESSAGE.
        NotifyDescriptor notifyDescriptor = new NotifyDescriptor.Message(string, severity);
        DialogDisplayer.getDefault().notify(notifyDescriptor);

    }

}
