package com.nokia.oss.rulgui.rulcli.util;

import com.nokia.oss.desexp.explor.DomainEntityFilter;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.rulgui.rulcli.actions.CreateNewCRuleAction;
import com.nokia.oss.rulgui.rulcli.rule.RuleEntityKey;

/**
 * RuleEntityFilter is a Filter class which extends
 * DomainEntityFilter class
 * 
 * The extended class allows to override the base class filering functionality
 * with rule actions
 */
public class RuleEntityFilter extends DomainEntityFilter {
    private boolean isEnabled;

    public RuleEntityFilter(boolean enable) {
        isEnabled = enable;
    }

    /**
     * @return the localized description of this filter
     */
    public String getDescription() {
        return PropertiesHandler.getMessage(CreateNewCRuleAction.class, "RuleFilter.Description");
    }

    /**
     * Accepts a single rule folder entity; when not enabled the folder must
     * also have a parent folder.
     */
    protected boolean acceptEntities(DomainEntity[] entities) {
        // Only a single-entity selection can be accepted; an empty or multi-entity selection is
        // rejected.
        boolean isAccepted = entities.length == 1;

        if (isAccepted) {
            DomainEntityKey key = entities[0].getKey();
            DomainEntity obj = (DomainEntity) entities[0].getAttributeValue("parentFolder");
            isAccepted = key instanceof RuleEntityKey;
            if (isAccepted) {
                // When the filter is disabled, an entity without a parentFolder (the root folder)
                // is rejected.
                if (!isEnabled) {
                    isAccepted = (obj != null);
                }
                // isRule() true means a rule rather than a folder, so only folders pass.
                isAccepted = isAccepted && !((RuleEntityKey) key).isRule();
            }
        }
        return isAccepted;
    }
}
