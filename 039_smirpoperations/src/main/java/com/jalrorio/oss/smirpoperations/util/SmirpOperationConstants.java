/*
 * Pairs each constant with a fixed string read back through getValue; several values, such as
 * those of COMPONENT_NAME and TARGET_ELEMENT, differ from the constant names.
 */
package com.jalrorio.oss.smirpoperations.util;

public enum SmirpOperationConstants {
	ADAPTATION_ID("adaptation_id"),
	ADAPTATION_RELEASE("adaptation_release"),
	OPERATION_ID("operation_id"),

	SESSION_ID("session_id"),
	AGENT_FQDN("agent_fqdn"),
	COMPONENT_NAME("MOFD_TOPOLOGY_UPLOAD"),
	CLIENT_IP("client_ip"),
	TARGET_ELEMENT("APP_Server"),
	MEDIATION_ID("mediationId"),
	USER_ID("userId"),
	DISPLAY_NAME("displayName"),
	OPERATION_TYPE("operation"),
	UPLOAD_TYPE("type"),
	ERROR_MESSAGE("messageIfInvalid"),
	SDN_LIST("sdnList"),
	SDN("sdn"),
	SDN_DEPTH("depth"),
	SMIRP_UPLOAD("upload"),
	SELF_OPERATION("selfOperation"),

	TOPOLOGY_UPLOAD("topology"),
	CONFIGURATION("configuration"),
	CONFIGURATION_WITH_ATTACHEMENTS("configuration_with_attachments"),
	MEASUREMENT("measurement"),
	ACTIVE_FAULTS("active_faults"),
	ACKNOWLEDGED_FAULTS("acknowledged_faults"),
	TROUBLE_SHOOTING_DATA_UPLOAD("troubleshooting_data"),
	TROUBLE_SHOOTING_DATA_UPLOAD_BASIC("troubleshooting_data_basic"),
	TROUBLE_SHOOTING_DATA_UPLOAD_EMERGENCY("troubleshooting_data_emergency"),
	TROUBLE_SHOOTING_DATA_UPLOAD_DIAGNOSTIC("troubleshooting_data_diagnostic"),
	TROUBLE_SHOOTING_DATA_UPLOAD_STANDARD("troubleshooting_data_standard"),
	/**
	 * The stored text is "unknow", so code matching on strings must compare against getValue
	 * rather than the constant's name.
	 */
	UNKNOWN("unknow"),
	OPERATION_STATUS_ID("operation_status_id"),
	OPERATION_LOG_ID("operation_log_id"),
	VALID_NODES("valid"),
	/**
	 * Mixed-case value; string comparisons are case-sensitive, so "invalid" would not match.
	 */
	INVALID_NODES("inValid");

	/**
	 * Assigned only in the constructor, so each constant's value stays fixed.
	 */
	private String smirpConstant;

    private SmirpOperationConstants(String constant) {
  	 smirpConstant = constant;
    }

    /**
     * TOPOLOGY_UPLOAD.getValue() returns "topology", while name() returns "TOPOLOGY_UPLOAD".
     */
    public String getValue(){
  	 return smirpConstant;
    }
}
