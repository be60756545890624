package com.nokia.oss.fm.fmbasic;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains
 * accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each operation of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.nokia.oss.fm.fmbasic.FmbasicFactory
 * @generated
 */
public interface FmbasicPackage extends EPackage {

  static class InitHelper {

    private static FmbasicPackage initOn() {
      java.lang.String initClassNamePrp = "com.nokia.oss.fm.fmbasic.impl.FmbasicPackageImpl";
      try {
        return (FmbasicPackage) Class.forName(initClassNamePrp).getMethod("init", new java.lang.Class[] {}).invoke(
            null, new java.lang.Object[] {});
      }
      catch (Exception e) {
        throw new java.lang.RuntimeException("Cannot invoke static init() on class " + initClassNamePrp, e);
      }
    }

  }

  static interface Literals {

    EClass SUPPORTED_FEATURES = FmbasicPackage.eINSTANCE.getSupportedFeatures();

    EAttribute SUPPORTED_FEATURES__ALARM_SYNCHRONIZATION_SUPPORTED = FmbasicPackage.eINSTANCE
        .getSupportedFeatures_AlarmSynchronizationSupported();

    EAttribute SUPPORTED_FEATURES__ACK_SYNCHRONIZATION_SUPPORTED = FmbasicPackage.eINSTANCE
        .getSupportedFeatures_AckSynchronizationSupported();

    EAttribute SUPPORTED_FEATURES__COOPERATIVE_ACKNOWLEDGEMENT_SUPPORTED = FmbasicPackage.eINSTANCE
        .getSupportedFeatures_CooperativeAcknowledgementSupported();

    EAttribute SUPPORTED_FEATURES__MANUAL_CANCEL_FORWARDING_SUPPORTED = FmbasicPackage.eINSTANCE
        .getSupportedFeatures_ManualCancelForwardingSupported();

    EClass NE_RESET_RULE = FmbasicPackage.eINSTANCE.getNeResetRule();

    EAttribute NE_RESET_RULE__MIN_SPECIFIC_PROBLEM = FmbasicPackage.eINSTANCE.getNeResetRule_MinSpecificProblem();

    EAttribute NE_RESET_RULE__MAX_SPECIFIC_PROBLEM = FmbasicPackage.eINSTANCE.getNeResetRule_MaxSpecificProblem();

    EClass AGENT_RESET_RULE = FmbasicPackage.eINSTANCE.getAgentResetRule();

    EAttribute AGENT_RESET_RULE__MIN_SPECIFIC_PROBLEM = FmbasicPackage.eINSTANCE.getAgentResetRule_MinSpecificProblem();

    EAttribute AGENT_RESET_RULE__MAX_SPECIFIC_PROBLEM = FmbasicPackage.eINSTANCE.getAgentResetRule_MaxSpecificProblem();

    EClass RULE = FmbasicPackage.eINSTANCE.getRule();

    EAttribute RULE__SPECIFIC_PROBLEM = FmbasicPackage.eINSTANCE.getRule_SpecificProblem();

    EClass SYNCHRONIZATION_TRIGGER_RULE = FmbasicPackage.eINSTANCE.getSynchronizationTriggerRule();

    EClass HEARTBEAT_ALARM_RULE = FmbasicPackage.eINSTANCE.getHeartbeatAlarmRule();

    EAttribute HEARTBEAT_ALARM_RULE__HEARTBEAT_INTERVAL = FmbasicPackage.eINSTANCE.getHeartbeatAlarmRule_HeartbeatInterval();

    EClass ALARM_DESCRIPTION = FmbasicPackage.eINSTANCE.getAlarmDescription();

    EAttribute ALARM_DESCRIPTION__SPECIFIC_PROBLEM = FmbasicPackage.eINSTANCE.getAlarmDescription_SpecificProblem();

    EAttribute ALARM_DESCRIPTION__ALARM_TEXT = FmbasicPackage.eINSTANCE.getAlarmDescription_AlarmText();

    EAttribute ALARM_DESCRIPTION__PROBABLE_CAUSE = FmbasicPackage.eINSTANCE.getAlarmDescription_ProbableCause();

    EAttribute ALARM_DESCRIPTION__ALARM_TYPE = FmbasicPackage.eINSTANCE.getAlarmDescription_AlarmType();

    EAttribute ALARM_DESCRIPTION__MEANING = FmbasicPackage.eINSTANCE.getAlarmDescription_Meaning();

    EAttribute ALARM_DESCRIPTION__EFFECT = FmbasicPackage.eINSTANCE.getAlarmDescription_Effect();

    EAttribute ALARM_DESCRIPTION__SUPPLEMENTARY_INFORMATION_FIELDS = FmbasicPackage.eINSTANCE
        .getAlarmDescription_SupplementaryInformationFields();

    EAttribute ALARM_DESCRIPTION__INSTRUCTIONS = FmbasicPackage.eINSTANCE.getAlarmDescription_Instructions();

    EAttribute ALARM_DESCRIPTION__CANCELLING = FmbasicPackage.eINSTANCE.getAlarmDescription_Cancelling();

    EAttribute ALARM_DESCRIPTION__PERCEIVED_SEVERITY_INFO = FmbasicPackage.eINSTANCE
        .getAlarmDescription_PerceivedSeverityInfo();

    EClass FM_BASIC_ADAPTATION = FmbasicPackage.eINSTANCE.getFMBasicAdaptation();

    EReference FM_BASIC_ADAPTATION__RULES = FmbasicPackage.eINSTANCE.getFMBasicAdaptation_Rules();

    EReference FM_BASIC_ADAPTATION__SUPPORTED_FEATURES = FmbasicPackage.eINSTANCE
        .getFMBasicAdaptation_SupportedFeatures();

    EReference FM_BASIC_ADAPTATION__AGENT_DATA = FmbasicPackage.eINSTANCE.getFMBasicAdaptation_AgentData();

    EReference FM_BASIC_ADAPTATION__UNKNOWN_STATUS_INDICATOR = FmbasicPackage.eINSTANCE
        .getFMBasicAdaptation_UnknownStatusIndicator();

    EClass AGENT_DATA = FmbasicPackage.eINSTANCE.getAgentData();

    EAttribute AGENT_DATA__AGENT_CLASS = FmbasicPackage.eINSTANCE.getAgentData_AgentClass();

    EAttribute AGENT_DATA__AGENT_VERSION = FmbasicPackage.eINSTANCE.getAgentData_AgentVersion();

    EAttribute AGENT_DATA__ADAPTATION_ID = FmbasicPackage.eINSTANCE.getAgentData_AdaptationID();

    EAttribute AGENT_DATA__ADAPTATION_RELEASE = FmbasicPackage.eINSTANCE.getAgentData_AdaptationRelease();

    EReference AGENT_DATA__CONTAINMENT_ROOT_CLASS = FmbasicPackage.eINSTANCE.getAgentData_ContainmentRootClass();

    EClass CONTAINMENT_ROOT_CLASS = FmbasicPackage.eINSTANCE.getContainmentRootClass();

    EAttribute CONTAINMENT_ROOT_CLASS__ADAPTATION_ID = FmbasicPackage.eINSTANCE.getContainmentRootClass_AdaptationID();

    EAttribute CONTAINMENT_ROOT_CLASS__ADAPTATION_RELEASE = FmbasicPackage.eINSTANCE
        .getContainmentRootClass_AdaptationRelease();

    EAttribute CONTAINMENT_ROOT_CLASS__CLASS_NAME = FmbasicPackage.eINSTANCE.getContainmentRootClass_ClassName();

    EClass UNKNOWN_STATUS_INDICATOR = FmbasicPackage.eINSTANCE.getUnknownStatusIndicator();

    EAttribute UNKNOWN_STATUS_INDICATOR__SPECIFIC_PROBLEM = FmbasicPackage.eINSTANCE
        .getUnknownStatusIndicator_SpecificProblem();

  }

  java.lang.String eNAME = "fmbasic";

  java.lang.String eNS_URI = "http:///com/nokia/oss/fm/fmbasic.ecore";

  java.lang.String eNS_PREFIX = "com.nokia.oss.fm.fmbasic";

  FmbasicPackage eINSTANCE = InitHelper.initOn();

  int SUPPORTED_FEATURES = 0;

  int SUPPORTED_FEATURES__ALARM_SYNCHRONIZATION_SUPPORTED = 0;

  int SUPPORTED_FEATURES__ACK_SYNCHRONIZATION_SUPPORTED = 1;

  int SUPPORTED_FEATURES__COOPERATIVE_ACKNOWLEDGEMENT_SUPPORTED = 2;

  int SUPPORTED_FEATURES__MANUAL_CANCEL_FORWARDING_SUPPORTED = 3;

  int SUPPORTED_FEATURES_FEATURE_COUNT = 4;

  int RULE = 3;

  int RULE__ANNOTATIONS = 0;

  int RULE__ID = 1;

  int RULE__PRESENTATION = 2;

  int RULE__DESCRIPTION = 3;

  int RULE__SPECIFIC_PROBLEM = 4;

  int RULE_FEATURE_COUNT = 5;

  int NE_RESET_RULE = 1;

  int NE_RESET_RULE__ANNOTATIONS = RULE__ANNOTATIONS;

  int NE_RESET_RULE__ID = RULE__ID;

  int NE_RESET_RULE__PRESENTATION = RULE__PRESENTATION;

  int NE_RESET_RULE__DESCRIPTION = RULE__DESCRIPTION;

  int NE_RESET_RULE__SPECIFIC_PROBLEM = RULE__SPECIFIC_PROBLEM;

  int NE_RESET_RULE__MIN_SPECIFIC_PROBLEM = RULE_FEATURE_COUNT + 0;

  int NE_RESET_RULE__MAX_SPECIFIC_PROBLEM = RULE_FEATURE_COUNT + 1;

  int NE_RESET_RULE_FEATURE_COUNT = RULE_FEATURE_COUNT + 2;

  int AGENT_RESET_RULE = 2;

  int AGENT_RESET_RULE__ANNOTATIONS = RULE__ANNOTATIONS;

  int AGENT_RESET_RULE__ID = RULE__ID;

  int AGENT_RESET_RULE__PRESENTATION = RULE__PRESENTATION;

  int AGENT_RESET_RULE__DESCRIPTION = RULE__DESCRIPTION;

  int AGENT_RESET_RULE__SPECIFIC_PROBLEM = RULE__SPECIFIC_PROBLEM;

  int AGENT_RESET_RULE__MIN_SPECIFIC_PROBLEM = RULE_FEATURE_COUNT + 0;

  int AGENT_RESET_RULE__MAX_SPECIFIC_PROBLEM = RULE_FEATURE_COUNT + 1;

  int AGENT_RESET_RULE_FEATURE_COUNT = RULE_FEATURE_COUNT + 2;

  int SYNCHRONIZATION_TRIGGER_RULE = 4;

  int SYNCHRONIZATION_TRIGGER_RULE__ANNOTATIONS = RULE__ANNOTATIONS;

  int SYNCHRONIZATION_TRIGGER_RULE__ID = RULE__ID;

  int SYNCHRONIZATION_TRIGGER_RULE__PRESENTATION = RULE__PRESENTATION;

  int SYNCHRONIZATION_TRIGGER_RULE__DESCRIPTION = RULE__DESCRIPTION;

  int SYNCHRONIZATION_TRIGGER_RULE__SPECIFIC_PROBLEM = RULE__SPECIFIC_PROBLEM;

  int SYNCHRONIZATION_TRIGGER_RULE_FEATURE_COUNT = RULE_FEATURE_COUNT + 0;

  int HEARTBEAT_ALARM_RULE = 5;

  int HEARTBEAT_ALARM_RULE__ANNOTATIONS = RULE__ANNOTATIONS;

  int HEARTBEAT_ALARM_RULE__ID = RULE__ID;

  int HEARTBEAT_ALARM_RULE__PRESENTATION = RULE__PRESENTATION;

  int HEARTBEAT_ALARM_RULE__DESCRIPTION = RULE__DESCRIPTION;

  int HEARTBEAT_ALARM_RULE__SPECIFIC_PROBLEM = RULE__SPECIFIC_PROBLEM;

  int HEARTBEAT_ALARM_RULE__HEARTBEAT_INTERVAL = RULE_FEATURE_COUNT + 0;

  int HEARTBEAT_ALARM_RULE_FEATURE_COUNT = RULE_FEATURE_COUNT + 1;

  int ALARM_DESCRIPTION = 6;

  int ALARM_DESCRIPTION__ANNOTATIONS = 0;

  int ALARM_DESCRIPTION__PATCH_LEVEL = 1;

  int ALARM_DESCRIPTION__ADAPTATION = 2;

  int ALARM_DESCRIPTION__SPECIFIC_PROBLEM = 3;

  int ALARM_DESCRIPTION__ALARM_TEXT = 4;

  int ALARM_DESCRIPTION__PROBABLE_CAUSE = 5;

  int ALARM_DESCRIPTION__ALARM_TYPE = 6;

  int ALARM_DESCRIPTION__MEANING = 7;

  int ALARM_DESCRIPTION__EFFECT = 8;

  int ALARM_DESCRIPTION__SUPPLEMENTARY_INFORMATION_FIELDS = 9;

  int ALARM_DESCRIPTION__INSTRUCTIONS = 10;

  int ALARM_DESCRIPTION__CANCELLING = 11;

  int ALARM_DESCRIPTION__PERCEIVED_SEVERITY_INFO = 12;

  int ALARM_DESCRIPTION_FEATURE_COUNT = 13;

  int FM_BASIC_ADAPTATION = 7;

  int FM_BASIC_ADAPTATION__ANNOTATIONS = 0;

  int FM_BASIC_ADAPTATION__PATCH_LEVEL = 1;

  int FM_BASIC_ADAPTATION__ADAPTATION = 2;

  int FM_BASIC_ADAPTATION__RULES = 3;

  int FM_BASIC_ADAPTATION__SUPPORTED_FEATURES = 4;

  int FM_BASIC_ADAPTATION__AGENT_DATA = 5;

  int FM_BASIC_ADAPTATION__UNKNOWN_STATUS_INDICATOR = 6;

  int FM_BASIC_ADAPTATION_FEATURE_COUNT = 7;

  int AGENT_DATA = 8;

  int AGENT_DATA__AGENT_CLASS = 0;

  int AGENT_DATA__AGENT_VERSION = 1;

  int AGENT_DATA__ADAPTATION_ID = 2;

  int AGENT_DATA__ADAPTATION_RELEASE = 3;

  int AGENT_DATA__CONTAINMENT_ROOT_CLASS = 4;

  int AGENT_DATA_FEATURE_COUNT = 5;

  int CONTAINMENT_ROOT_CLASS = 9;

  int CONTAINMENT_ROOT_CLASS__ADAPTATION_ID = 0;

  int CONTAINMENT_ROOT_CLASS__ADAPTATION_RELEASE = 1;

  int CONTAINMENT_ROOT_CLASS__CLASS_NAME = 2;

  int CONTAINMENT_ROOT_CLASS_FEATURE_COUNT = 3;

  int UNKNOWN_STATUS_INDICATOR = 10;

  int UNKNOWN_STATUS_INDICATOR__SPECIFIC_PROBLEM = 0;

  int UNKNOWN_STATUS_INDICATOR_FEATURE_COUNT = 1;

  /**
   * Returns the meta object for class
   * '{@link com.nokia.oss.fm.fmbasic.SupportedFeatures <em>Supported Features</em>}'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for class '<em>Supported Features</em>'.
   * @see com.nokia.oss.fm.fmbasic.SupportedFeatures
   * @generated
   */
  EClass getSupportedFeatures();

  /**
   * Returns the meta object for the attribute '
   * {@link com.nokia.oss.fm.fmbasic.SupportedFeatures#getAlarmSynchronizationSupported
   * <em>Alarm Synchronization Supported</em>}'. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '
   *         <em>Alarm Synchronization Supported</em>'.
   * @see com.nokia.oss.fm.fmbasic.SupportedFeatures#getAlarmSynchronizationSupported()
   * @see #getSupportedFeatures()
   * @generated
   */
  EAttribute getSupportedFeatures_AlarmSynchronizationSupported();

  /**
   * Returns the meta object for the attribute '
   * {@link com.nokia.oss.fm.fmbasic.SupportedFeatures#getAckSynchronizationSupported
   * <em>Ack Synchronization Supported</em>}'. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '
   *         <em>Ack Synchronization Supported</em>'.
   * @see com.nokia.oss.fm.fmbasic.SupportedFeatures#getAckSynchronizationSupported()
   * @see #getSupportedFeatures()
   * @generated
   */
  EAttribute getSupportedFeatures_AckSynchronizationSupported();

  /**
   * Returns the meta object for the attribute '
   * {@link com.nokia.oss.fm.fmbasic.SupportedFeatures#getCooperativeAcknowledgementSupported
   * <em>Cooperative Acknowledgement Supported</em>}'. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '
   *         <em>Cooperative Acknowledgement Supported</em>'.
   * @see com.nokia.oss.fm.fmbasic.SupportedFeatures#getCooperativeAcknowledgementSupported()
   * @see #getSupportedFeatures()
   * @generated
   */
  EAttribute getSupportedFeatures_CooperativeAcknowledgementSupported();

  /**
   * Returns the meta object for the attribute '
   * {@link com.nokia.oss.fm.fmbasic.SupportedFeatures#getManualCancelForwardingSupported
   * <em>Manual Cancel Forwarding Supported</em>}'. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '
   *         <em>Manual Cancel Forwarding Supported</em>'.
   * @see com.nokia.oss.fm.fmbasic.SupportedFeatures#getManualCancelForwardingSupported()
   * @see #getSupportedFeatures()
   * @generated
   */
  EAttribute getSupportedFeatures_ManualCancelForwardingSupported();

  /**
   * Returns the meta object for class
   * '{@link com.nokia.oss.fm.fmbasic.NeResetRule <em>NE Reset Rule</em>}'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for class '<em>NE Reset Rule</em>'.
   * @see com.nokia.oss.fm.fmbasic.NeResetRule
   * @generated
   */
  EClass getNeResetRule();

  /**
   * Returns the meta object for the attribute '
   * {@link com.nokia.oss.fm.fmbasic.NeResetRule#getMinSpecificProblem
   * <em>Min Specific Problem</em>}'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return the meta object for the attribute '<em>Min Specific Problem</em>'.
   * @see com.nokia.oss.fm.fmbasic.NeResetRule#getMinSpecificProblem()
   * @see #getNeResetRule()
   * @generated
   */
  EAttribute getNeResetRule_MinSpecificProblem();

  /**
   * Returns the meta object for the attribute '
   * {@link com.nokia.oss.fm.fmbasic.NeResetRule#getMaxSpecificProblem
   * <em>Max Specific Problem</em>}'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return the meta object for the attribute '<em>Max Specific Problem</em>'.
   * @see com.nokia.oss.fm.fmbasic.NeResetRule#getMaxSpecificProblem()
   * @see #getNeResetRule()
   * @generated
   */
  EAttribute getNeResetRule_MaxSpecificProblem();

  /**
   * Returns the meta object for class
   * '{@link com.nokia.oss.fm.fmbasic.AgentResetRule <em>Agent Reset Rule</em>}'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for class '<em>Agent Reset Rule</em>'.
   * @see com.nokia.oss.fm.fmbasic.AgentResetRule
   * @generated
   */
  EClass getAgentResetRule();

  /**
   * Returns the meta object for the attribute '
   * {@link com.nokia.oss.fm.fmbasic.AgentResetRule#getMinSpecificProblem
   * <em>Min Specific Problem</em>}'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return the meta object for the attribute '<em>Min Specific Problem</em>'.
   * @see com.nokia.oss.fm.fmbasic.AgentResetRule#getMinSpecificProblem()
   * @see #getAgentResetRule()
   * @generated
   */
  EAttribute getAgentResetRule_MinSpecificProblem();

  /**
   * Returns the meta object for the attribute '
   * {@link com.nokia.oss.fm.fmbasic.AgentResetRule#getMaxSpecificProblem
   * <em>Max Specific Problem</em>}'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return the meta object for the attribute '<em>Max Specific Problem</em>'.
   * @see com.nokia.oss.fm.fmbasic.AgentResetRule#getMaxSpecificProblem()
   * @see #getAgentResetRule()
   * @generated
   */
  EAttribute getAgentResetRule_MaxSpecificProblem();

  /**
   * Returns the meta object for class
   * '{@link com.nokia.oss.fm.fmbasic.Rule <em>Rule</em>}'. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for class '<em>Rule</em>'.
   * @see com.nokia.oss.fm.fmbasic.Rule
   * @generated
   */
  EClass getRule();

  /**
   * Returns the meta object for the attribute '
   * {@link com.nokia.oss.fm.fmbasic.Rule#getSpecificProblem
   * <em>Specific Problem</em>}'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return the meta object for the attribute '<em>Specific Problem</em>'.
   * @see com.nokia.oss.fm.fmbasic.Rule#getSpecificProblem()
   * @see #getRule()
   * @generated
   */
  EAttribute getRule_SpecificProblem();

  /**
   * Returns the meta object for class
   * '{@link com.nokia.oss.fm.fmbasic.SynchronizationTriggerRule
   * <em>Synchronization Trigger Rule</em>}'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return the meta object for class '<em>Synchronization Trigger Rule</em>'.
   * @see com.nokia.oss.fm.fmbasic.SynchronizationTriggerRule
   * @generated
   */
  EClass getSynchronizationTriggerRule();

  /**
   * Returns the meta object for class
   * '{@link com.nokia.oss.fm.fmbasic.HeartbeatAlarmRule <em>Heartbeat Alarm Rule</em>}'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for class '<em>Heartbeat Alarm Rule</em>'.
   * @see com.nokia.oss.fm.fmbasic.HeartbeatAlarmRule
   * @generated
   */
  EClass getHeartbeatAlarmRule();

  /**
   * Returns the meta object for the attribute '
   * {@link com.nokia.oss.fm.fmbasic.HeartbeatAlarmRule#getHeartbeatInterval
   * <em>Heartbeat Interval</em>}'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return the meta object for the attribute '<em>Heartbeat Interval</em>'.
   * @see com.nokia.oss.fm.fmbasic.HeartbeatAlarmRule#getHeartbeatInterval()
   * @see #getHeartbeatAlarmRule()
   * @generated
   */
  EAttribute getHeartbeatAlarmRule_HeartbeatInterval();

  /**
   * Returns the meta object for class
   * '{@link com.nokia.oss.fm.fmbasic.AlarmDescription
   * <em>Alarm Description</em>}'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return the meta object for class '<em>Alarm Description</em>'.
   * @see com.nokia.oss.fm.fmbasic.AlarmDescription
   * @generated
   */
  EClass getAlarmDescription();

  /**
   * Returns the meta object for the attribute '
   * {@link com.nokia.oss.fm.fmbasic.AlarmDescription#getSpecificProblem
   * <em>Specific Problem</em>}'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return the meta object for the attribute '<em>Specific Problem</em>'.
   * @see com.nokia.oss.fm.fmbasic.AlarmDescription#getSpecificProblem()
   * @see #getAlarmDescription()
   * @generated
   */
  EAttribute getAlarmDescription_SpecificProblem();

  /**
   * Returns the meta object for the attribute '
   * {@link com.nokia.oss.fm.fmbasic.AlarmDescription#getAlarmText
   * <em>Alarm Text</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Alarm Text</em>'.
   * @see com.nokia.oss.fm.fmbasic.AlarmDescription#getAlarmText()
   * @see #getAlarmDescription()
   * @generated
   */
  EAttribute getAlarmDescription_AlarmText();

  /**
   * Returns the meta object for the attribute '
   * {@link com.nokia.oss.fm.fmbasic.AlarmDescription#getProbableCause
   * <em>Probable Cause</em>}'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return the meta object for the attribute '<em>Probable Cause</em>'.
   * @see com.nokia.oss.fm.fmbasic.AlarmDescription#getProbableCause()
   * @see #getAlarmDescription()
   * @generated
   */
  EAttribute getAlarmDescription_ProbableCause();

  /**
   * Returns the meta object for the attribute '
   * {@link com.nokia.oss.fm.fmbasic.AlarmDescription#getAlarmType
   * <em>Alarm Type</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Alarm Type</em>'.
   * @see com.nokia.oss.fm.fmbasic.AlarmDescription#getAlarmType()
   * @see #getAlarmDescription()
   * @generated
   */
  EAttribute getAlarmDescription_AlarmType();

  /**
   * Returns the meta object for the attribute '
   * {@link com.nokia.oss.fm.fmbasic.AlarmDescription#getMeaning
   * <em>Meaning</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Meaning</em>'.
   * @see com.nokia.oss.fm.fmbasic.AlarmDescription#getMeaning()
   * @see #getAlarmDescription()
   * @generated
   */
  EAttribute getAlarmDescription_Meaning();

  /**
   * Returns the meta object for the attribute '
   * {@link com.nokia.oss.fm.fmbasic.AlarmDescription#getEffect
   * <em>Effect</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Effect</em>'.
   * @see com.nokia.oss.fm.fmbasic.AlarmDescription#getEffect()
   * @see #getAlarmDescription()
   * @generated
   */
  EAttribute getAlarmDescription_Effect();

  /**
   * Returns the meta object for the attribute '
   * {@link com.nokia.oss.fm.fmbasic.AlarmDescription#getSupplementaryInformationFields
   * <em>Supplementary Information Fields</em>}'. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '
   *         <em>Supplementary Information Fields</em>'.
   * @see com.nokia.oss.fm.fmbasic.AlarmDescription#getSupplementaryInformationFields()
   * @see #getAlarmDescription()
   * @generated
   */
  EAttribute getAlarmDescription_SupplementaryInformationFields();

  /**
   * Returns the meta object for the attribute '
   * {@link com.nokia.oss.fm.fmbasic.AlarmDescription#getInstructions
   * <em>Instructions</em>}'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return the meta object for the attribute '<em>Instructions</em>'.
   * @see com.nokia.oss.fm.fmbasic.AlarmDescription#getInstructions()
   * @see #getAlarmDescription()
   * @generated
   */
  EAttribute getAlarmDescription_Instructions();

  /**
   * Returns the meta object for the attribute '
   * {@link com.nokia.oss.fm.fmbasic.AlarmDescription#getCancelling
   * <em>Cancelling</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Cancelling</em>'.
   * @see com.nokia.oss.fm.fmbasic.AlarmDescription#getCancelling()
   * @see #getAlarmDescription()
   * @generated
   */
  EAttribute getAlarmDescription_Cancelling();

  /**
   * Returns the meta object for the attribute '
   * {@link com.nokia.oss.fm.fmbasic.AlarmDescription#getPerceivedSeverityInfo
   * <em>Perceived Severity Info</em>}'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return the meta object for the attribute '
   *         <em>Perceived Severity Info</em>'.
   * @see com.nokia.oss.fm.fmbasic.AlarmDescription#getPerceivedSeverityInfo()
   * @see #getAlarmDescription()
   * @generated
   */
  EAttribute getAlarmDescription_PerceivedSeverityInfo();

  /**
   * Returns the meta object for class
   * '{@link com.nokia.oss.fm.fmbasic.FMBasicAdaptation
   * <em>FM Basic Adaptation</em>}'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return the meta object for class '<em>FM Basic Adaptation</em>'.
   * @see com.nokia.oss.fm.fmbasic.FMBasicAdaptation
   * @generated
   */
  EClass getFMBasicAdaptation();

  /**
   * Returns the meta object for the reference list '
   * {@link com.nokia.oss.fm.fmbasic.FMBasicAdaptation#getRules
   * <em>Rules</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for the reference list '<em>Rules</em>'.
   * @see com.nokia.oss.fm.fmbasic.FMBasicAdaptation#getRules()
   * @see #getFMBasicAdaptation()
   * @generated
   */
  EReference getFMBasicAdaptation_Rules();

  /**
   * Returns the meta object for the reference '
   * {@link com.nokia.oss.fm.fmbasic.FMBasicAdaptation#getSupportedFeatures
   * <em>Supported Features</em>}'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return the meta object for the reference '<em>Supported Features</em>'.
   * @see com.nokia.oss.fm.fmbasic.FMBasicAdaptation#getSupportedFeatures()
   * @see #getFMBasicAdaptation()
   * @generated
   */
  EReference getFMBasicAdaptation_SupportedFeatures();

  /**
   * Returns the meta object for the reference '
   * {@link com.nokia.oss.fm.fmbasic.FMBasicAdaptation#getAgentData
   * <em>Agent Data</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for the reference '<em>Agent Data</em>'.
   * @see com.nokia.oss.fm.fmbasic.FMBasicAdaptation#getAgentData()
   * @see #getFMBasicAdaptation()
   * @generated
   */
  EReference getFMBasicAdaptation_AgentData();

  /**
   * Returns the meta object for the reference '
   * {@link com.nokia.oss.fm.fmbasic.FMBasicAdaptation#getUnknownStatusIndicator
   * <em>Unknown Status Indicator</em>}'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return the meta object for the reference '
   *         <em>Unknown Status Indicator</em>'.
   * @see com.nokia.oss.fm.fmbasic.FMBasicAdaptation#getUnknownStatusIndicator()
   * @see #getFMBasicAdaptation()
   * @generated
   */
  EReference getFMBasicAdaptation_UnknownStatusIndicator();

  /**
   * Returns the meta object for class
   * '{@link com.nokia.oss.fm.fmbasic.AgentData <em>Agent Data</em>}'. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for class '<em>Agent Data</em>'.
   * @see com.nokia.oss.fm.fmbasic.AgentData
   * @generated
   */
  EClass getAgentData();

  /**
   * Returns the meta object for the attribute '
   * {@link com.nokia.oss.fm.fmbasic.AgentData#getAgentClass
   * <em>Agent Class</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Agent Class</em>'.
   * @see com.nokia.oss.fm.fmbasic.AgentData#getAgentClass()
   * @see #getAgentData()
   * @generated
   */
  EAttribute getAgentData_AgentClass();

  /**
   * Returns the meta object for the attribute '
   * {@link com.nokia.oss.fm.fmbasic.AgentData#getAgentVersion
   * <em>Agent Version</em>}'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return the meta object for the attribute '<em>Agent Version</em>'.
   * @see com.nokia.oss.fm.fmbasic.AgentData#getAgentVersion()
   * @see #getAgentData()
   * @generated
   */
  EAttribute getAgentData_AgentVersion();

  /**
   * Returns the meta object for the attribute '
   * {@link com.nokia.oss.fm.fmbasic.AgentData#getAdaptationID
   * <em>Adaptation ID</em>}'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return the meta object for the attribute '<em>Adaptation ID</em>'.
   * @see com.nokia.oss.fm.fmbasic.AgentData#getAdaptationID()
   * @see #getAgentData()
   * @generated
   */
  EAttribute getAgentData_AdaptationID();

  /**
   * Returns the meta object for the attribute '
   * {@link com.nokia.oss.fm.fmbasic.AgentData#getAdaptationRelease
   * <em>Adaptation Release</em>}'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return the meta object for the attribute '<em>Adaptation Release</em>'.
   * @see com.nokia.oss.fm.fmbasic.AgentData#getAdaptationRelease()
   * @see #getAgentData()
   * @generated
   */
  EAttribute getAgentData_AdaptationRelease();

  /**
   * Returns the meta object for the containment reference list '
   * {@link com.nokia.oss.fm.fmbasic.AgentData#getContainmentRootClass
   * <em>Containment Root Class</em>}'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return the meta object for the containment reference list '
   *         <em>Containment Root Class</em>'.
   * @see com.nokia.oss.fm.fmbasic.AgentData#getContainmentRootClass()
   * @see #getAgentData()
   * @generated
   */
  EReference getAgentData_ContainmentRootClass();

  /**
   * Returns the meta object for class
   * '{@link com.nokia.oss.fm.fmbasic.ContainmentRootClass <em>Containment Root Class</em>}'
   * . <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for class '<em>Containment Root Class</em>'.
   * @see com.nokia.oss.fm.fmbasic.ContainmentRootClass
   * @generated
   */
  EClass getContainmentRootClass();

  /**
   * Returns the meta object for the attribute '
   * {@link com.nokia.oss.fm.fmbasic.ContainmentRootClass#getAdaptationID
   * <em>Adaptation ID</em>}'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return the meta object for the attribute '<em>Adaptation ID</em>'.
   * @see com.nokia.oss.fm.fmbasic.ContainmentRootClass#getAdaptationID()
   * @see #getContainmentRootClass()
   * @generated
   */
  EAttribute getContainmentRootClass_AdaptationID();

  /**
   * Returns the meta object for the attribute '
   * {@link com.nokia.oss.fm.fmbasic.ContainmentRootClass#getAdaptationRelease
   * <em>Adaptation Release</em>}'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return the meta object for the attribute '<em>Adaptation Release</em>'.
   * @see com.nokia.oss.fm.fmbasic.ContainmentRootClass#getAdaptationRelease()
   * @see #getContainmentRootClass()
   * @generated
   */
  EAttribute getContainmentRootClass_AdaptationRelease();

  /**
   * Returns the meta object for the attribute '
   * {@link com.nokia.oss.fm.fmbasic.ContainmentRootClass#getClassName
   * <em>Class Name</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Class Name</em>'.
   * @see com.nokia.oss.fm.fmbasic.ContainmentRootClass#getClassName()
   * @see #getContainmentRootClass()
   * @generated
   */
  EAttribute getContainmentRootClass_ClassName();

  /**
   * Returns the meta object for class
   * '{@link com.nokia.oss.fm.fmbasic.UnknownStatusIndicator
   * <em>Unknown Status Indicator</em>}'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return the meta object for class '<em>Unknown Status Indicator</em>'.
   * @see com.nokia.oss.fm.fmbasic.UnknownStatusIndicator
   * @generated
   */
  EClass getUnknownStatusIndicator();

  /**
   * Returns the meta object for the attribute '
   * {@link com.nokia.oss.fm.fmbasic.UnknownStatusIndicator#getSpecificProblem
   * <em>Specific Problem</em>}'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return the meta object for the attribute '<em>Specific Problem</em>'.
   * @see com.nokia.oss.fm.fmbasic.UnknownStatusIndicator#getSpecificProblem()
   * @see #getUnknownStatusIndicator()
   * @generated
   */
  EAttribute getUnknownStatusIndicator_SpecificProblem();

  /**
   * Returns the factory that creates the instances of the model. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * @return the factory that creates the instances of the model.
   * @generated
   */
  FmbasicFactory getFmbasicFactory();

}
