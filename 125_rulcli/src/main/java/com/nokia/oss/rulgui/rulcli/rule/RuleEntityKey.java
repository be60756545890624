/*
 * Abstract key for rule tree entities that exposes a numeric item key, a type string, and checks
 * for folder, rule or package.
 */
package com.nokia.oss.rulgui.rulcli.rule;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;

public abstract class RuleEntityKey extends DomainEntityKey {

    public abstract long getItemKey();
    public abstract boolean isFolder();
    public abstract boolean isRule();
    public abstract boolean isPackage();
    public abstract String getType();

}
