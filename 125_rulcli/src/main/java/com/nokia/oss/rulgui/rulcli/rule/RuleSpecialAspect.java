/*
 * Aspect for a rule's own content: id, type, package, name, version, change log, mode,
 * description, script and the Rule object, with string constants naming the fields. The rule id
 * and name have no setters, the other values do, and setting the rule content may throw
 * AgentException.
 */
package com.nokia.oss.rulgui.rulcli.rule;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.Rule;

public interface RuleSpecialAspect extends Aspect {
    String ASPECT_NAME    = "RULCLI_RuleSpecialAspect";
    String RULE_ID  = "ruleId";
    String RULE_TYPE= "ruleType";
    String RULE_PACKAGE_ID  = "rulePackageId";
    String RULE_NAME= "ruleName";
    String VERSION  = "version";
    String CHANGE_LOG  = "changeLog";
    String MODE     = "mode";
    String DESCRIPTION  = "description";
    String RULE_SCRIPT  = "script";
    String RULE_CONTENT = "ruleContent";


    int getRuleId() throws AgentException;

    /**
     * The rule type accessors declare no AgentException, unlike the id, package id, name, version,
     * change log and mode getters.
     */
    int getRuleType();
    void setRuleType(int type);

    int getRulePackageId() throws AgentException;
    void setPackageId(int packageId);

    String getRuleName() throws AgentException;

    String getVersion() throws AgentException;
    void setVersion(String version);

    String getChangeLog() throws AgentException;
    void setChangeLog(String string);

    String getMode() throws AgentException;
    void setMode(String mode);

    String getDescription();
    void setDescription(String string);

    String getRuleScript();
    void setRuleScript(String string);

    Rule getRuleContent();
    void setRuleContent(Rule ruleContent) throws AgentException;
}
