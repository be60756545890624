/*
 * Constants for network view permission checks: the action names read, view, modify, delete and
 * create, a GLOBAL marker, and the network view scope type and object names.
 */
package com.nokia.oss.tpfvis.viewscope;

public interface NetworkViewScopeConstants
{
  static final String NETWORK_VIEW_READ = "read";
  static final String NETWORK_VIEW_VIEW = "view";
  static final String NETWORK_VIEW_MODIFY = "modify";
  static final String NETWORK_VIEW_DELETE = "delete";
  static final String NETWORK_VIEW_CREATE = "create";
  static final String NETWORK_VIEW_GLOBAL = "GLOBAL";

  static final String NETWORK_VIEW_SCOPE_TYPE = "networkView";
  static final String NETWORK_VIEW_OBJECT_NAME = "NetworkView";
}
