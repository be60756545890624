package com.nokia.oss.rulejb.unirul;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.rulejb.rulirp.RulePackageValue;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValue;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValueIterator;
import com.nokia.oss.rulejb.rulirp.RuleValue;
import com.nokia.oss.rulejb.unirul.acs.RequestToACLocal;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.ObjectNotFoundException;
import javax.jms.JMSException;
import javax.naming.NamingException;
import javax.oss.OssIllegalArgumentException;

/**
 * Builds space-separated ACS command strings and sends each one through RequestToACLocal to the
 * server id of the owning package.
 */
public class ACSMessagingUtility
{
  // Member variables
  private RequestToACLocal myBean = null;
  /**
   * When false, sendToACS drops every command without an error, but the package server lookup
   * still runs.
   */
  private boolean acsAvailable = false;
  private JVTRuleSessionBean mySession = null;
  private Logger traceLogger = null;

  /**
   * Constructor that stores the given RequestToACLocal reference.
   * 
   * @param acsOK
   *          true if this affected RuleJBean should try to send to ACS.
   * @param session
   *          parent session of given beans.
   * @param requestBean
   *          the RequestTACLocal session bean to be used for ACS communication.
   * @param traceLog
   *          the trace logger to be used.
   * @throws NamingException
   *           exception thrown with JNDI
   * @throws CreateException
   *           if the presently constructed ACSMessagingUtility cannot be
   *           created.
   */

  public ACSMessagingUtility(boolean acsOK, JVTRuleSessionBean session,
      RequestToACLocal requestBean, Logger traceLog) throws NamingException,
      CreateException
  {
    myBean = requestBean;
    acsAvailable = acsOK;
    mySession = session;
    traceLogger = traceLog;
  }

  /**
   * Method to insert Rule or Rule Package in ACS.
   * 
   * @param item
   *          represntation of item to be updated by ACS
   * @param ruleType
   *          indicates the type of rule: 1 for a single rule, 2 for a rule
   *          package
   * @throws NamingException
   *           exception thrown with JNDI
   * @throws JMSException
   *           if send fails
   * @throws OssIllegalArgumentException
   *           if no package server can be retrieved to publish the JMS message.
   */
  public void insertToACS(RuleTreeItemValue item, int ruleType)
      throws NamingException, JMSException, OssIllegalArgumentException
  {
    String acsCommand = null;

    // A ruleType other than 1 or 2 sends nothing. With package 12 and rule 34, type 1 sends "lr 12
    // 34" and type 2 sends "lrp 12".
    if (ruleType == 1)
    {
      acsCommand = "lr" + " "
          + item.getFkPackageId() + " " + item.getFkRuleId();
      sendToACS(acsCommand, retrievePackageServer(item));
    }
    else if (ruleType == 2)
    {
      acsCommand = "lrp" + " "
          + item.getFkPackageId();
      sendToACS(acsCommand, retrievePackageServer(item));
    }
  }

  /**
   * Method to update Rule in ACS.
   * 
   * @param item
   *          represntation of item to be updated by ACS
   * 
   * @param changedAttributes
   *          must not be null and can be empty.
   * @throws NamingException
   *           exception thrown with JNDI
   * @throws JMSException
   *           if send fails
   * @throws OssIllegalArgumentException
   *           if no package server can be retrieved to publish the JMS message.
   */

  public void updateInACS(RuleTreeItemValue item, Map changedAttributes)
      throws NamingException, JMSException, OssIllegalArgumentException
  {
    // Items whose key type is not RuleValue are ignored, and changedAttributes is then not read.
    if (item.getKey().getType().equals(RuleValue.class.getName()))
    {
      updateCRuleValueAttributes(item, changedAttributes);
    }
  }

  /**
   * Method to update Rule Schedule Mode in ACS.
   * 
   * @param item
   *          represntation of item to be updated by ACS
   * 
   * @param changedAttributes
   *          must not be null and can be empty.
   * @throws NamingException
   *           exception thrown with JNDI
   * @throws JMSException
   *           if send fails
   * @throws OssIllegalArgumentException
   *           if no package server can be retrieved to publish the JMS message.
   */

  public void updateScheduleChangeModeInACS(RuleTreeItemValue item,
      Map changedAttributes) throws NamingException, JMSException,
      OssIllegalArgumentException
  {
    if (item.getKey().getType().equals(RuleValue.class.getName()))
    {
      // Only a "mode" key triggers a command; any other changed attribute is ignored here.
      if (changedAttributes.containsKey("mode"))
      {
        updateCRuleScheduleMode(item);
      }
    }
  }

  /**
   * Method to update Rule Schedule Mode in ACS.
   * 
   * @param item
   *          represntation of item to be updated by ACS
   */
  private void updateCRuleScheduleMode(RuleTreeItemValue item)
      throws NamingException, JMSException, OssIllegalArgumentException
  {
    // This method always sends "scm", whatever the mode, unlike updateCRuleMode.
    int numericalMode = getNumericalMode(item);
    String acsCommand = "scm" + " "
        + ((RuleValue) item).getRulePackageId() + " " + item.getFkRuleId()
        + " " + String.valueOf(numericalMode);
    sendToACS(acsCommand, retrievePackageServer(item));

  }

  /**
   * Method to update Rule in ACS.
   * 
   * @param item
   *          represntation of item to be updated by ACS
   * @param changedAttributes
   *          must not be null and can be empty.
   */
  private void updateCRuleValueAttributes(RuleTreeItemValue item, Map changedAttributes)
      throws NamingException, JMSException, OssIllegalArgumentException
  {
    traceLogger.log(Level.DEBUG, "Updating Rule Attribute" + changedAttributes);
    // If both "mode" and "script" changed, two separate commands are sent, mode first.
    if (changedAttributes.containsKey("mode"))
    {
      traceLogger.log(Level.DEBUG, "Mode change in acsuitility " + item);
      updateCRuleMode(item);
    }
    if (changedAttributes.containsKey("script"))
    {
      updateCRuleScript(item);
    }
  }

  /**
   * Method to update Rule mode in ACS.
   * 
   * @param item
   *          represntation of item to be updated by ACS
   */
  private void updateCRuleMode(RuleTreeItemValue item) throws NamingException,
      JMSException, OssIllegalArgumentException
  {
    String acsCommand;
    int numericalMode = getNumericalMode(item);
    // Modes 6 and 7 (transient, dormant) use "scm"; every other mode uses "cm". An active rule 9
    // in package 5 sends "cm 5 9 4", and an unknown mode sends "cm 5 9 0".
    if(numericalMode == 6 || numericalMode == 7)
    {
    	 acsCommand = "scm" + " "
         + ((RuleValue) item).getRulePackageId() + " " + item.getFkRuleId()
         + " " + String.valueOf(numericalMode);
    }
    else
    {
	    acsCommand = "cm" + " "
	        + ((RuleValue) item).getRulePackageId() + " " + item.getFkRuleId()
	        + " " + String.valueOf(numericalMode);
    }
    traceLogger.log(Level.DEBUG, "Before sendToACS ");
    sendToACS(acsCommand, retrievePackageServer(item));
  }

  /**
   * Maps the mode string to 1 through 7, and any other string to 0. The item must be a RuleValue,
   * or the cast throws ClassCastException.
   */
  private int getNumericalMode(RuleTreeItemValue item)
  {
    int numericalMode = 0;
    RuleValue ruleValue = (RuleValue) item;
    if (ruleValue.getMode().equals("invalid"))
      numericalMode = 1;
    if (ruleValue.getMode().equals("offlineTesting"))
      numericalMode = 2;
    if (ruleValue.getMode().equals("onlineTesting"))
      numericalMode = 3;
    if (ruleValue.getMode().equals("active"))
      numericalMode = 4;
    if (ruleValue.getMode().equals("inactive"))
      numericalMode = 5;
    if (ruleValue.getMode().equals("transient"))
      numericalMode = 6;
    if (ruleValue.getMode().equals("dormant"))
      numericalMode = 7;
    return numericalMode;
  }

  /**
   * Method to update Rule script in ACS.
   * 
   * @param item
   *          represntation of item to be updated by ACS
   */
  private void updateCRuleScript(RuleTreeItemValue item) throws NamingException,
      JMSException, OssIllegalArgumentException
  {
    String acsCommand = "cs" + " "
        + ((RuleValue) item).getRulePackageId() + " " + item.getFkRuleId();
    sendToACS(acsCommand, retrievePackageServer(item));
  }

  /**
   * Method to delete Rule or Rule Package from ACS.
   * 
   * @param item
   *          represntation of item to be updated by ACS
   * @throws NamingException
   *           exception thrown with JNDI
   * @throws JMSException
   *           if send fails
   * @throws OssIllegalArgumentException
   *           if no package server can be retrieved to publish the JMS message.
   */
  public void deleteFromACS(RuleTreeItemValue item) throws NamingException,
      JMSException, OssIllegalArgumentException
  {
    String acsCommand = null;
    // The two checks are independent. A RuleValue whose rulePackageId is not populated sends
    // nothing.
    if (item.getKey().getType().equals(RulePackageValue.class.getName()))
    {
      acsCommand = "urp" + " "
          + item.getFkPackageId();
      sendToACS(acsCommand, retrievePackageServer(item));
    }

    if (item.getKey().getType().equals(RuleValue.class.getName())
        && item.isPopulated("rulePackageId"))
    {
      acsCommand = "ur" + " "
          + ((RuleValue) item).getRulePackageId() + " " + item.getFkRuleId();
      sendToACS(acsCommand, retrievePackageServer(item));
    }
  }

  /**
   * Method to delete batch of Rules from ACS. The rules are grouped by their
   * package and one unload command is sent per package.
   * 
   * @param rulesToBeDeleted
   *          represntation of items to be deleted by ACS
   * @throws NamingException
   *           exception thrown with JNDI
   * @throws JMSException
   *           if send fails
   * @throws OssIllegalArgumentException
   *           thrown if trying to unload rules from ACS with RuleTreeItemValue
   *           that has no key or an empty key type in the method
   *           retrievePackageServer(...)
   */
  public void unloadRulesFromACS(RuleTreeItemValue[] rulesToBeDeleted)
      throws NamingException, JMSException, OssIllegalArgumentException
  {
    // Maps a package id (Integer) to the set of rules to unload from that package.
    HashMap packages = new HashMap();
    RuleTreeItemValue item = null;
    Integer packageId = null;

    // Null entries are skipped, and items that are not rules are never grouped.
    for (int i = 0; i < rulesToBeDeleted.length; i++)
    {
      item = rulesToBeDeleted[i];
      if (item != null)
      {
        if (item.getKey().getType().equals(RuleValue.class.getName()))
        {
          // The package id is parsed through its string form, so a value outside the int range
          // throws NumberFormatException.
          packageId = Integer.valueOf(String.valueOf(((RuleValue) item)
              .getRulePackageId()));
          if (packages.keySet().contains(packageId) == false)
          {
            // A HashSet, so an item that appears twice (by equals) is listed only once in the
            // command.
            packages.put(packageId, new HashSet());
          }

          ((HashSet) packages.get(packageId)).add(item);
        }
      }
    }

    // An empty or all-null array, or one without rules, sends nothing.
    if (!packages.isEmpty())
    {

      Iterator packageIterator = packages.keySet().iterator();
      Object packageKey = null;
      Iterator itemIterator = null;

      // HashMap order is unspecified, so neither the order of packages nor the order of rules
      // within a package is fixed. Rules 3 and 7 in package 12 give "ur 12 3 7" or "ur 12 7 3".
      while (packageIterator.hasNext())
      {

        StringBuffer acsCommand = new StringBuffer();
        StringBuffer itemString = new StringBuffer();
        packageKey = packageIterator.next();
        itemIterator = ((HashSet) packages.get(packageKey)).iterator();

        while (itemIterator.hasNext())
        {
          itemString.append(" ");
          itemString
              .append(((RuleTreeItemValue) itemIterator.next()).getFkRuleId());
        }
        acsCommand.append("ur");
        acsCommand.append(" ");
        acsCommand.append(((Integer) packageKey).intValue());
        acsCommand.append(itemString.toString());

        // the package server of a rule in this package decides where its unload
        // command is sent to.

        sendToACS(acsCommand.toString(),
            retrievePackageServer((RuleTreeItemValue) ((HashSet) packages
                .get(packageKey)).iterator().next()));

      }
    }

  }

  /**
   * Returns the package server for a given rulePackage or a rule belonging to a
   * package. If no package is found for a rule, a default server id is
   * returned.
   * 
   * @param item
   *          the rule or package for which we want to retrieve the package
   *          server.
   * @return the package server for the given package or rule.
   * @throws OssIllegalArgumentException
   *           item is null, item.getKey() is null or item.getKey().getType is
   *           null. It is not possible to retrieve the package server of the
   *           given item if any of the three previous conditions occur.
   */
  private long retrievePackageServer(RuleTreeItemValue item)
      throws OssIllegalArgumentException
  {
    // Used when the rule's package cannot be found, or when the type is neither a package nor a
    // rule.
    long serverId = 1L;
    if (item == null)
    {
      String msg = "Package server cannot be retrieved for null object.";
      traceLogger.logp(Level.MAJOR, this.getClass().getName(),
          "retrievePackageServer", msg);
      throw new OssIllegalArgumentException(msg);
    }
    if (item.getKey() == null)
    {
      String msg = "Package server cannot be retrieved for an object without key.";
      traceLogger.logp(Level.MAJOR, this.getClass().getName(),
          "retrievePackageServer", msg);
      throw new OssIllegalArgumentException(msg);
    }
    if (item.getKey().getType() == null)
    {
      String msg = "Package server cannot be retrieved for an object without type.";
      traceLogger.logp(Level.MAJOR, this.getClass().getName(),
          "retrievePackageServer", msg);
      throw new OssIllegalArgumentException(msg);
    }

    if (item.getKey().getType().equals(RulePackageValue.class.getName()))
    {
      // A package item carries its own server id, so no lookup is needed.
      serverId = ((RulePackageValue) item).getPackageServer();
    }
    if (item.getKey().getType().equals(RuleValue.class.getName()))
    {
      String msg = "No Package found for rule "
          + item.getKey().getPrimaryRuleTreeItemKey();

      // Every lookup failure below is logged and swallowed, leaving serverId at 1.
      try
      {
        // locate package that owns this particular rule.
        RuleTreeItemValue template = mySession
            .makeRuleTreeItemValue(RulePackageValue.class.getName());
        ((RulePackageValue) template).setPackageId(((RuleValue) item)
            .getRulePackageId());

        String[] attributes =
        {
          "key"
        };

        RuleTreeItemValueIterator iterator = mySession
            .getRuleTreeItemsByTemplate(template, attributes);
        // Only the first match is fetched, on the basis that a package id selects a single
        // package.
        RuleTreeItemValue[] rules = iterator.getNextRuleTreeItemValues(1);

        String[] attr =
        {
          "packageServer"
        };
        // With no matching package, the default server id stays in place.
        if (rules != null && rules.length > 0)
        {
          RuleTreeItemValue rulePackage = mySession.getRuleTreeItemByKey(
              rules[0].getKey(), attr, false);
          serverId = ((RulePackageValue) rulePackage).getPackageServer();
        }

      }
      catch (EJBException e)
      {
        traceLogger.log(Level.MAJOR, msg);
        traceLogger.info(e.getMessage());
      }
      catch (OssIllegalArgumentException e)
      {
        traceLogger.log(Level.MAJOR, msg);
        traceLogger.info(e.getMessage());
      }
      catch (CreateException e)
      {
        traceLogger.log(Level.MAJOR, msg);
        traceLogger.info(e.getMessage());
      }
      catch (ObjectNotFoundException e)
      {
        // Only the exception text is logged here, without the MAJOR "No Package found" message.
        traceLogger.info(e.getMessage());
      }
      catch (RemoteException e)
      {
        traceLogger.info(e.getMessage());
      }
    }
    return serverId;
  }

  /**
   * Method to send the given request to the given ACS instance.
   * 
   * @param request
   *          string that represents the ACS rule request.
   * @param serverId
   *          the id of the TCS instance to be contacted.
   * @throws JMSException
   *           if send fails
   * @throws NamingException
   *           exception thrown with JNDI
   */
  private void sendToACS(String request, long serverId) throws NamingException,
      JMSException
  {
    // Nothing is sent, and no error is raised, unless this utility was constructed with acsOK set
    // to true.
    if (acsAvailable)
    {
      traceLogger.logp(Level.DEBUG, this.getClass().getName(), "sendToACS",
          "Trying to send request to ACS: " + request);
      traceLogger.log(Level.DEBUG, "the message sent to the T3 is " + request);
      myBean.send(request, serverId);
    }
  }
}
