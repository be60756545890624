package com.nokia.oss.fm.fmbasic;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a
 * create method for each non-abstract class of the model. <!-- end-user-doc -->
 * @see com.nokia.oss.fm.fmbasic.FmbasicPackage
 * @generated
 */
public interface FmbasicFactory extends EFactory {

  static class InitHelper {

    private static FmbasicFactory initOn() {
      java.lang.String initClassNamePrp = "com.nokia.oss.fm.fmbasic.impl.FmbasicFactoryImpl";
      try {
        return (FmbasicFactory) Class.forName(initClassNamePrp).getMethod("init", new java.lang.Class[] {})
            .invoke(null, new java.lang.Object[] {});
      }
      catch (Exception e) {
        throw new java.lang.RuntimeException("Cannot invoke static init() on class " + initClassNamePrp, e);
      }
    }

  }

  FmbasicFactory eINSTANCE = InitHelper.initOn();

  /**
   * Returns a new object of class '<em>Supported Features</em>'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return a new object of class '<em>Supported Features</em>'.
   */
  SupportedFeatures createSupportedFeatures();

  /**
   * Returns a new object of class '<em>NE Reset Rule</em>'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return a new object of class '<em>NE Reset Rule</em>'.
   */
  NeResetRule createNeResetRule();

  /**
   * Returns a new object of class '<em>Agent Reset Rule</em>'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return a new object of class '<em>Agent Reset Rule</em>'.
   */
  AgentResetRule createAgentResetRule();

  /**
   * Returns a new object of class '<em>Rule</em>'. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Rule</em>'.
   */
  Rule createRule();

  /**
   * Returns a new object of class '<em>Synchronization Trigger Rule</em>'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return a new object of class '<em>Synchronization Trigger Rule</em>'.
   */
  SynchronizationTriggerRule createSynchronizationTriggerRule();

  /**
   * Returns a new object of class '<em>Heartbeat Alarm Rule</em>'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return a new object of class '<em>Heartbeat Alarm Rule</em>'.
   */
  HeartbeatAlarmRule createHeartbeatAlarmRule();

  /**
   * Returns a new object of class '<em>Alarm Description</em>'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return a new object of class '<em>Alarm Description</em>'.
   */
  AlarmDescription createAlarmDescription();

  /**
   * Returns a new object of class '<em>FM Basic Adaptation</em>'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return a new object of class '<em>FM Basic Adaptation</em>'.
   */
  FMBasicAdaptation createFMBasicAdaptation();

  /**
   * Returns a new object of class '<em>Agent Data</em>'. <!-- begin-user-doc
   * --> <!-- end-user-doc -->
   * @return a new object of class '<em>Agent Data</em>'.
   */
  AgentData createAgentData();

  /**
   * Returns a new object of class '<em>Containment Root Class</em>'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return a new object of class '<em>Containment Root Class</em>'.
   */
  ContainmentRootClass createContainmentRootClass();

  /**
   * Returns a new object of class '<em>Unknown Status Indicator</em>'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return a new object of class '<em>Unknown Status Indicator</em>'.
   */
  UnknownStatusIndicator createUnknownStatusIndicator();

  /**
   * Returns the package supported by this factory. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the package supported by this factory.
   */
  FmbasicPackage getFmbasicPackage();

}
