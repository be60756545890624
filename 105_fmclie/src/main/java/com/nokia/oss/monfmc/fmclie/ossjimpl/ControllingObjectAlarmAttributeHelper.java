/*
 * Reads controlling-object details from an alarm value by attribute name: getValue maps the name
 * to one of four enum constants, each of which knows how to pull its value from the alarm, and
 * returns null for names it does not know.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl;

import com.nokia.oss.fms.alairp.NokiaAlarmValue;

/**
 * This helper class is useful to get attributes/values belonging to controlling object of an alarm
 */
public class ControllingObjectAlarmAttributeHelper
{

  private ControllingObjectAlarmAttributeHelper()
  {
  }

  /**
   * Most constant names differ from their attribute names (coDN holds "controllingObjectDN"), so
   * lookup goes through value() rather than valueOf().
   */
  private enum ControllingObjectAttribute
  {
    controllingObjectClass("controllingObjectClass")
    {
      @Override
      Object getValueForAttribute(NokiaAlarmValue nokiaAlarmValue)
      {
        return nokiaAlarmValue.getControllingObjectClass();
      }
    },

    coDN("controllingObjectDN")
    {
      @Override
      Object getValueForAttribute(final NokiaAlarmValue nokiaAlarmValue)
      {
        return nokiaAlarmValue.getSender().getControllingObject().getDN();
      }
    },

    /**
     * Returns null when the sender has no controlling object, rather than dereferencing it.
     */
    coNAME("controllingObjectName")
    {
      @Override
      Object getValueForAttribute(final NokiaAlarmValue nokiaAlarmValue)
      {
        if (nokiaAlarmValue.getSender().getControllingObject() != null)
        {
          return nokiaAlarmValue.getSender().getControllingObject().getName();
        }
        return null;
      }
    },

    coGID("controllingObjectGID")
    {
      @Override
      Object getValueForAttribute(final NokiaAlarmValue nokiaAlarmValue)
      {
        return nokiaAlarmValue.getSender().getControllingObject().getId();
      }
    };

    private String attributeName;

    ControllingObjectAttribute(String attributeName)
    {
      this.attributeName = attributeName;
    }

    String value()
    {
      return attributeName;
    }

    abstract Object getValueForAttribute(final NokiaAlarmValue nokiaAlarmValue);

    /**
     * Linear scan over all constants with exact, case-sensitive matching that returns null when
     * nothing matches. attributeName must not be null, because equals is called on it.
     */
    public static ControllingObjectAttribute createControllingAttribute(String attributeName)
    {
      ControllingObjectAttribute[] values = values();
      ControllingObjectAttribute result = null;
      for (ControllingObjectAttribute coAttribute : values)
      {
        if (attributeName.equals(coAttribute.value()))
        {
          result = coAttribute;
          break;
        }
      }

      return result;
    }
  }

  /**
   * For example, "controllingObjectName" on an alarm whose sender has no controlling object gives
   * null, and so does an unknown name such as "controllingObjectdn".
   */
  public static Object getValue(final NokiaAlarmValue nokiaAlarmValue, final String attributeName)
  {
    ControllingObjectAttribute controllingObjectAttribute = ControllingObjectAttribute
        .createControllingAttribute(attributeName);

    Object value = null;
    if (controllingObjectAttribute != null)
    {
      value = controllingObjectAttribute.getValueForAttribute(nokiaAlarmValue);
    }
    return value;
  }

}
