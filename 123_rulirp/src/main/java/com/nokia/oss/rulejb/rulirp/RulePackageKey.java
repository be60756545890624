/*
 * Marker subtype of RuleTreeItemKey with no members, used to type package keys.
 */
package com.nokia.oss.rulejb.rulirp;

public interface RulePackageKey extends RuleTreeItemKey {

}
