/*
 * Marker subtype of RuleTreeItemKey taken by the session's rule lock methods.
 */
package com.nokia.oss.rulejb.rulirp;

public interface RuleKey extends RuleTreeItemKey {

}
