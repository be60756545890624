/*
 * Adds no members; it types the RuleTreeItemKey instances used as folder targets.
 */
package com.nokia.oss.rulejb.rulirp;

public interface RuleFolderKey extends RuleTreeItemKey {

}
