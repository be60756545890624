package com.jalrorio.oss.fm.ac.ruleanalyzer.irp;

import com.jalrorio.oss.fm.ac.ruleanalyzer.irp.exceptions.RuleAnalyzerException;
import com.jalrorio.oss.fm.ac.ruleanalyzer.irp.interfaces.RuleAnalyzerRemote;
import com.jalrorio.oss.fm.ac.ruleanalyzer.irp.model.AbstractRuleModel;
import com.jalrorio.oss.fm.ac.ruleanalyzer.irp.model.AnalyzerCriteria;
import com.jalrorio.oss.fm.ac.ruleanalyzer.irp.model.AnalyzerModel;
import com.jalrorio.oss.fm.ac.ruleanalyzer.irp.model.RuleActionType;
import com.jalrorio.oss.fm.ac.ruleanalyzer.irp.model.RuleEvaluation;
import com.jalrorio.oss.fm.ac.ruleanalyzer.irp.model.RuleStatus;
import com.jalrorio.oss.fm.ac.ruleanalyzer.irp.search.model.SearchCriteria;
import com.jalrorio.oss.fm.ac.ruleanalyzer.irp.search.model.SearchModel;
import com.jalrorio.oss.fm.ac.ruleanalyzer.irp.search.model.SearchType;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Stand-in for the FM services' rule analyzer bean (cell/persistent/FM.RuleAnalyzerRemote): it reads the
 * rules that the rule session stores (FM.FM_RULES, their places in FM.RULE_TREE_ITEM) from
 * jdbc/FMDataSource. A search finds rules by id, by a part of the name or of the rule's XML; the analysis
 * gives the rules with an alarm definition whose properties (alarmProperties, each with its values) take
 * the given alarm attributes' values: complete where the criteria give every property of that
 * definition, partial where some are not given. A rule is active in the mode 4 (active); its action type
 * is that of its first action.
 */
public class RuleAnalyzerBean implements RuleAnalyzerRemote {

    private static final String DATA_SOURCE = "java:comp/env/jdbc/FMDataSource";

    private static final String ROOT_PATH = "/ROOT_RULE_TREE_ITEM/";

    private static final int ACTIVE_MODE = 4;

    private static final Map<String, RuleActionType> ACTIONS = new HashMap<String, RuleActionType>();

    static {
        ACTIONS.put("compression", RuleActionType.COMPRESS_ALARM);
        ACTIONS.put("suppressionSet", RuleActionType.SUPRESS_ALARM);
        ACTIONS.put("createNewAlarm", RuleActionType.CREATE_NEW_ALARM);
        ACTIONS.put("informingDelay", RuleActionType.INFORMING_DELAY);
        ACTIONS.put("immediatelyCancel", RuleActionType.IMMEDIATELY_CANCLE);
        ACTIONS.put("filter", RuleActionType.FILTER_ALARM);
        ACTIONS.put("reclassification", RuleActionType.RECLASSIFY_ALARM);
        ACTIONS.put("autoack", RuleActionType.AUTO_ACK_ALARM);
        ACTIONS.put("ackwithcancel", RuleActionType.ACK_WITH_CANCEL_ALARM);
        ACTIONS.put("trigger", RuleActionType.TRIGGERING_RULE_ACTION);
        ACTIONS.put("togglingAlarm", RuleActionType.TOGGLE_EVENT);
        ACTIONS.put("thresholdAlarm", RuleActionType.THRESHOLD_EVENT);
        ACTIONS.put("emailfwd", RuleActionType.ALARM_FORWARD_TO_EMAIL);
        ACTIONS.put("delayedAutoClearAction", RuleActionType.DELAYED_AUTO_CLEAR);
        ACTIONS.put("forward", RuleActionType.FORWARD_ALARM);
        ACTIONS.put("textModulationAction", RuleActionType.TEXT_MODULATION);
    }

    private static final String RULES = "SELECT R_ID, R_NAME, R_DESCRIPTION, R_SCRIPT, R_MODE FROM FM.FM_RULES ORDER BY R_ID";

    private static final String TREE = "SELECT TI_ID, TI_PARENT_ID, TI_NAME, TI_RULE_ID FROM FM.RULE_TREE_ITEM";

    public List<AnalyzerModel> analyze(AnalyzerCriteria criteria) throws RuleAnalyzerException {
        List<AnalyzerModel> result = new ArrayList<AnalyzerModel>();
        for (Rule rule : readRules(criteria.isOnlyActiveRules())) {
            RuleEvaluation evaluation = rule.evaluate(criteria.getAttributeValueMap());
            if (evaluation != null) {
                AnalyzerModel model = rule.fill(new AnalyzerModel());
                model.setEvaluation(evaluation);
                result.add(model);
            }
        }
        return result;
    }

    public Collection<SearchModel> search(SearchCriteria criteria) throws RuleAnalyzerException {
        SearchType type = SearchType.getSearchType(criteria.getSearchType());
        String content = criteria.getSearchContent().trim().toLowerCase(Locale.ROOT);
        List<SearchModel> result = new ArrayList<SearchModel>();
        for (Rule rule : readRules(criteria.isOnlyActiveRules())) {
            boolean found;
            if (type == SearchType.RULE_ID) {
                found = String.valueOf(rule.id).equals(content);
            } else if (type == SearchType.RULE_NAME) {
                found = rule.name != null && rule.name.toLowerCase(Locale.ROOT).contains(content);
            } else {
                found = rule.script != null && rule.script.toLowerCase(Locale.ROOT).contains(content);
            }
            if (found) {
                result.add(rule.fill(new SearchModel()));
            }
        }
        return result;
    }

    private List<Rule> readRules(boolean onlyActive) throws RuleAnalyzerException {
        List<Rule> rules = new ArrayList<Rule>();
        try (Connection connection = getConnection(); Statement statement = connection.createStatement()) {
            Map<Long, Object[]> tree = new HashMap<Long, Object[]>();
            Map<Long, Long> treeItemOfRule = new HashMap<Long, Long>();
            try (ResultSet result = statement.executeQuery(TREE)) {
                while (result.next()) {
                    long id = result.getLong(1);
                    Long parent = result.getObject(2) == null ? null : result.getLong(2);
                    tree.put(id, new Object[] { parent, result.getString(3) });
                    if (result.getObject(4) != null) {
                        treeItemOfRule.put(result.getLong(4), id);
                    }
                }
            }
            try (ResultSet result = statement.executeQuery(RULES)) {
                while (result.next()) {
                    Rule rule = new Rule();
                    rule.id = result.getLong(1);
                    rule.name = result.getString(2);
                    rule.description = result.getString(3);
                    rule.script = result.getString(4);
                    rule.active = result.getInt(5) == ACTIVE_MODE;
                    Long treeItem = treeItemOfRule.get(rule.id);
                    rule.treeItemId = treeItem == null ? 0 : treeItem.intValue();
                    rule.path = ROOT_PATH + path(tree, treeItem, rule.name);
                    if (rule.active || !onlyActive) {
                        rules.add(rule);
                    }
                }
            }
        } catch (SQLException e) {
            throw new RuleAnalyzerException("Reading the rules failed", e);
        }
        return rules;
    }

    /** The names of the tree items from below the root (0) down to the rule's item. */
    private static String path(Map<Long, Object[]> tree, Long treeItem, String ruleName) {
        if (treeItem == null) {
            return ruleName;
        }
        StringBuilder path = new StringBuilder();
        for (Long id = treeItem; id != null && id != 0 && tree.containsKey(id); id = (Long) tree.get(id)[0]) {
            path.insert(0, path.length() == 0 ? tree.get(id)[1] : tree.get(id)[1] + "/");
        }
        return path.toString();
    }

    private Connection getConnection() throws RuleAnalyzerException {
        try {
            return ((DataSource) new InitialContext().lookup(DATA_SOURCE)).getConnection();
        } catch (NamingException | SQLException e) {
            throw new RuleAnalyzerException("The FM data source " + DATA_SOURCE + " could not be reached", e);
        }
    }

    private static class Rule {
        long id;
        String name;
        String description;
        String script;
        boolean active;
        int treeItemId;
        String path;

        <T extends AbstractRuleModel> T fill(T model) {
            model.setId(id);
            model.setName(name);
            model.setPath(path);
            model.setRuleDescription(description);
            model.setStatus(active ? RuleStatus.ACTIVE : RuleStatus.INACTIVE);
            model.setTreeItemId(treeItemId);
            model.setActionType(actionType(children(document(), "actions")));
            return model;
        }

        /**
         * Complete where an alarm definition's properties are all given and take the given values,
         * partial where the given ones do and some are not given; null where no definition matches.
         */
        RuleEvaluation evaluate(Map<String, String> alarm) {
            RuleEvaluation best = null;
            Element rule = document();
            NodeList definitions = rule == null ? null : rule.getElementsByTagNameNS("*", "alarmProperties");
            for (int i = 0; definitions != null && i < definitions.getLength() && best != RuleEvaluation.COMPLETE; i++) {
                boolean matches = false;
                boolean complete = true;
                for (Node property = definitions.item(i).getFirstChild(); property != null; property = property.getNextSibling()) {
                    if (property instanceof Element) {
                        String given = alarm.get(property.getLocalName());
                        if (given == null) {
                            complete = false;
                        } else if (hasValue((Element) property, given.trim())) {
                            matches = true;
                        } else {
                            matches = false;
                            complete = false;
                            break;
                        }
                    }
                }
                if (matches) {
                    best = complete ? RuleEvaluation.COMPLETE : RuleEvaluation.PARTIAL;
                }
            }
            return best;
        }

        /** The type of the rule's first action, by the action's element in the rule XML (rulemx.xsd). */
        private static String actionType(List<String> actions) {
            for (String action : actions) {
                RuleActionType type = ACTIONS.get(action);
                if (type != null) {
                    return type.getValue();
                }
            }
            return null;
        }

        private static boolean hasValue(Element property, String given) {
            NodeList values = property.getElementsByTagNameNS("*", "value");
            for (int i = 0; i < values.getLength(); i++) {
                if (values.item(i).getTextContent().trim().equalsIgnoreCase(given)) {
                    return true;
                }
            }
            return false;
        }

        private static List<String> children(Element rule, String name) {
            List<String> names = new ArrayList<String>();
            NodeList parents = rule == null ? null : rule.getElementsByTagNameNS("*", name);
            if (parents != null && parents.getLength() > 0) {
                for (Node child = parents.item(0).getFirstChild(); child != null; child = child.getNextSibling()) {
                    if (child instanceof Element) {
                        names.add(child.getLocalName());
                    }
                }
            }
            return names;
        }

        private Element document() {
            if (script == null || script.trim().isEmpty()) {
                return null;
            }
            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                return factory.newDocumentBuilder().parse(new InputSource(new StringReader(script.trim())))
                        .getDocumentElement();
            } catch (Exception e) {
                return null;
            }
        }
    }
}
