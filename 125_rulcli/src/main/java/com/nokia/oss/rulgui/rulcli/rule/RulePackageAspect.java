/*
 * Read-only aspect for rule package data: id, version, change log, creation time and owner, with
 * string constants naming those fields. Most getters may throw AgentException, while
 * getDescription has no constant and declares no exception.
 */
package com.nokia.oss.rulgui.rulcli.rule;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;

import java.util.Date;

public interface RulePackageAspect extends Aspect {
    String ASPECT_NAME    = "RULCLI_RulePackageAspect";

    String PACKAGE_ID   = "packageId";
    String VERSION      = "packageVersion";
    String CHANGE_LOG   = "packageChangeLog";
    String CREATION_TIME= "packageCreationTime";
    String OWNER        = "packageOwner";

    int getPackageId() throws AgentException;
    String getVersion() throws AgentException;
    String getChangeLog() throws AgentException;
    String getDescription();
    Date getCreationTime() throws AgentException;
    String getOwner() throws AgentException;
}
