package com.nokia.oss.rulejb.unirul;

/**
 * Listing of rule types.
 */
public interface RuleTypes {

    /** Rule Type AC_RULE. */
    final int AC_RULE = 0;

    /** Rule Type Alarm Classifier. */
    final int ARCHKF_CLASSIFIER_RULE_TYPE = 1;

    /** Rule Type Alarm Classifier. */
    public static final String ARCHKF_CLASSIFIER_RULE_ID = "reclassification";

    /** Rule Type Alarm Filter. */
    final int ARCHKF_FILTER_RULE_TYPE = 2;

    /** Rule Type Alarm Filter. */
    public static final String ARCHKF_FILTER_RULE_ID = "filter";

    /** Rule Type Alarm Trigger. */
    final int ARCHKF_TRIGGER_RULE_TYPE = 3;

    /** Rule Type Alarm Trigger. */
    public static final String ARCHKF_TRIGGER_RULE_ID = "trigger";

    /** Rule Type Auto Acknowledge. */
    final int ARCHKF_AUTO_ACK_RULE_TYPE = 5;

    /** Rule Type Auto Acknowledge. */
    public static final String ARCHKF_AUTO_ACK_RULE_ID = "autoack";

    /** Rule Type Acknowledge with Cancellations. */
    final int ARCHKF_ACK_WITH_CANCEL_RULE_TYPE = 8;

    /** Rule Type Acknowledge with Cancellations. */
    public static final String ARCHKF_ACK_WITH_CANCEL_RULE_ID = "ackwithcancel";

    /** Rule Type Email forwarding. */
    final int ARCHKF_EMAIL_FORWARDING_RULE_TYPE = 25;

    /** Rule Type Email forwarding. */
    public static final String ARCHKF_EMAIL_FORWARDING_RULE_ID = "emailfwd";

}
