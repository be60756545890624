/*
 * Aspect for a rule tree item's general data: key, implementation type, name, parent folder and
 * rule id, each with a getter and setter, plus a read-only package id. The string constants name
 * these fields, and TIER_2_ATTRIBUTES groups the name, parent folder and key.
 */
package com.nokia.oss.rulgui.rulcli.rule;

import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

public interface RuleGeneralAspect extends Aspect {
    String ASPECT_NAME = "RULCLI_RuleGeneralAspect";
    String KEY = "key";
    String IMPLEMENTATION_TYPE = "implementationType";
    String NAME = "name";
    String PARENT_FOLDER = "parentFolder";
    /**
     * The value is "fkRuleId", unlike the other constants, whose values match their accessor
     * names.
     */
    String RULE_ID = "fkRuleId";

    /**
     * this holds all ai which come as part of notification for creation
     *
     */
    String[] TIER_2_ATTRIBUTES = {   NAME           ,
                                     PARENT_FOLDER  ,
                                     KEY            ,
                                    };

    long getKey();

    void setKey(long key);

    String getImplementationType();

    void setImplementationType(String folderType);

    String getName();

    void setName(String folderName);

    DomainEntity getParentFolder();

    void setParentFolder(DomainEntity parent);

    long getRuleId();

    void setRuleId(long ruleId);

    /**
     * The package id has no setter and no name constant in this aspect.
     */
    int getPackageId();

}
