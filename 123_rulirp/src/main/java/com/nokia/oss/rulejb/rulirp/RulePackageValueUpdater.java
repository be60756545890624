/*
 * Sets a package's int id through a single setter and no getter.
 */
package com.nokia.oss.rulejb.rulirp;

public interface RulePackageValueUpdater
{
    public void setPackageId(int rulePackageId);
}
