package com.nokia.oss.monfmt.fmtevl.setting;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.util.AbstractOption;
import com.nokia.oss.monfmc.fmclie.util.ModuleSetting;

import java.beans.IntrospectionException;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;

/**
* Class holding the user property
*/
public class WSIncludeChildObjectsOption extends AbstractOption implements HelpCtx.Provider {

  /**
  Prefix for name.
  */
  public static final String PREFIX = "WsIncludeChildObject";

  /**
  Property name for Warning Alarms Include Child objects flag.
  */
  private static final String[] PROPERTIES = {"com.nokia.oss.monfmt.fmtevl.wsIncludeChildObjects#java.lang.Boolean"};

  /**
   * The default flag value.
   */
  private static final Boolean DEFAULT_INCLUDE_CHILD_OBJECTS_STATUS = Boolean.FALSE;

  /**
   * Singleton instance.
   */
  private static WSIncludeChildObjectsOption theWSIncludeChildObjectsOption;

  /**
   * Constructor.
   */
  public WSIncludeChildObjectsOption() {
    // Registers a single Boolean property under PREFIX.
    super(PROPERTIES, PREFIX);
  }

  /**
   * Return a node containing this bean as its property.
   */
  public static Node nodeInstance() throws IntrospectionException {
    return getDefault().createBeanNode();
  }

  /**
   * Return the singleton instance.
   */
  public static synchronized WSIncludeChildObjectsOption getDefault() {
    // Lazy creation under the class lock, so callers of getDefault share one instance.
    if (theWSIncludeChildObjectsOption == null) {
      theWSIncludeChildObjectsOption = new WSIncludeChildObjectsOption();
    }
    return theWSIncludeChildObjectsOption;
  }

  /**
  *  Allows to get the help context for the Option Window.
  */
  public HelpCtx getHelpCtx() {
    return new HelpCtx("mondtools,WS Include Child Objects Help");
  }

  /**
   * Indicates the child objects inclusion status.
   */
  public boolean getWsIncludeChildObjects() {
    // Reads FALSE while nothing has been stored.
    Boolean alarmStatus = ModuleSetting.getDefault().
        getBooleanProperty("com.nokia.oss.monfmt.fmtevl.wsIncludeChildObjects#java.lang.Boolean",
                           DEFAULT_INCLUDE_CHILD_OBJECTS_STATUS);
    return alarmStatus.booleanValue();
  }

  /**
   * Sets the child objects inclusion status.
   */
  public void setWsIncludeChildObjects(boolean includeChildObjs) {
    // Stored at once, with no pause and no restart notice, unlike the numeric options.
    ModuleSetting.getDefault().setToolProperty("com.nokia.oss.monfmt.fmtevl.wsIncludeChildObjects#java.lang.Boolean",
                                               includeChildObjs);
  }

  @Override
  public void setValue(String includeChildObjs) {
    // Boolean.valueOf is true only for "true" in any letter case. Any other text, or null, stores
    // false.
    setWsIncludeChildObjects(Boolean.valueOf(includeChildObjs).booleanValue());
  }

  @Override
  public String getValue() {
    return Boolean.toString(getWsIncludeChildObjects());
  }

  /**
   * A flag has no range, so every value passes and there is no validation error to notify.
   */
  @Override
  public void validate(long i) throws AgentException {
  }

  @Override
  public void notifyValidateError() throws AgentException {
  }

  @Override
  public String getInfoMessage() {
    // Empty text because this option carries no restart notice.
    return "";
  }
}
