/*
 * Exposes each operation of JVTRuleSession to remote callers by forwarding it to a
 * JVTRuleSessionBean supplied by the container, with every call wrapped in the same bracket. Each
 * method takes an EJSDeployedSupport from the container, packs its arguments into an Object array
 * only when the container asks, calls preInvoke with the method's fixed index to get the bean,
 * then calls the bean method of the same name. Exceptions are recorded on the support object:
 * declared checked ones are rethrown unchanged, and anything unmatched is rethrown inside a
 * RemoteException. A finally block always calls postInvoke with the same index and then hands the
 * support object back. No state is shared between calls beyond the inherited container field.
 */
package com.nokia.oss.rulejb.rulirp;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.Rule;
import com.nokia.oss.rulejb.rulrgt.NotImplementedException;
import com.nokia.oss.rulejb.rulrgt.ToBeImplementedException;
import com.nokia.oss.rulejb.unirul.JVTRuleSessionBean;

import java.io.IOException;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.ObjectNotFoundException;
import javax.naming.NamingException;
import javax.oss.EventPropertyDescriptor;
import javax.oss.ManagedEntityValue;
import javax.oss.ManagedEntityValueIterator;
import javax.oss.NamedQueryResponse;
import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssIllegalStateException;
import javax.oss.OssResyncRequiredException;
import javax.oss.OssSetException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.UpdateProcedureResponse;
import javax.oss.UpdateProcedureValue;

import org.xml.sax.SAXException;

/**
 * Declares no fields of its own: container comes from EJSWrapper, and each EJSDeployedSupport
 * lives only for the duration of one method call.
 */
public class EJSRemoteStatelessJVTRuleSession_360c4e11 extends EJSWrapper implements JVTRuleSession
{
  /**
   * The body only delegates to the EJSWrapper constructor; RemoteException appears in the
   * signature to match the remote contract, not because anything here throws it.
   */
  public EJSRemoteStatelessJVTRuleSession_360c4e11 ()
    throws RemoteException
  {
    super();
  }

  /**
   * Uses index 0. Each method passes one index to both preInvoke and postInvoke, and no two
   * methods here share an index, so a copied method body must have both numbers changed together.
   * result starts as false, and that is the value returned if the bean call does not complete and
   * no exception leaves the method.
   */
  public boolean isRuleLockedByKey (RuleKey key) throws RemoteException, OssIllegalArgumentException
  {
    // Taken before the try block so the finally block can always give it back through
    // putEJSDeployedSupport, whether the bean returns or throws.
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    boolean result = false;
    Object[] args = null;
    try
    {
      // The array is built only when this check is true; otherwise args stays null and preInvoke
      // receives null. With one parameter the array has length 1, holding the key at position 0.
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[1];
        args[0] = key;
      }
      // preInvoke yields the bean instance for this call, and the cast lets the wrapper call the
      // bean method directly. If preInvoke itself throws, the bean is never reached and the same
      // catch clauses handle that exception.
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 0, s, args);
      result = target.isRuleLockedByKey(key);
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      // Recorded as unchecked, but this branch has no throw of its own. Unless
      // setUncheckedException throws, control goes on through the finally block and the method
      // returns result as it stood, here false.
      s.setUncheckedException(remoteEx);
    }
    catch (OssIllegalArgumentException illegalArgEx)
    {
      // Marking the exception as checked before rethrowing it unchanged lets the caller receive
      // the bean's own exception object and type, not a wrapper.
      s.setCheckedException(illegalArgEx);
      throw illegalArgEx;
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      // The original Throwable becomes the cause of the new RemoteException, so a caller can still
      // reach it through getCause.
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      // The nested try/finally makes putEJSDeployedSupport run even when postInvoke throws;
      // without it, a failing postInvoke would leave s never returned.
      try
      {
        container.postInvoke(this, 0, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
    return result;
  }

  /**
   * Uses index 1. With no parameters, the requested argument array is empty rather than null, so
   * preInvoke can tell a parameterless method from a call where arguments were not collected.
   */
  public RuleFolderKey getRootFolderKey ()
    throws EJBException, RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    RuleFolderKey result = null;
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[0];
      }
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 1, s, args);
      result = target.getRootFolderKey();
    }
    catch (EJBException ejbEx)
    {
      // EJBException is a RuntimeException, yet it gets its own clause: it is recorded as
      // unchecked here and, unlike the catch-all, not wrapped in a new RemoteException by this
      // method.
      s.setUncheckedException(ejbEx);
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 1, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
    // null when the bean call did not complete and no exception was thrown out of the method.
    return result;
  }

  /**
   * Uses index 2. This one-argument overload and the two-argument overload below call bean methods
   * with the same name, but each keeps its own index, 2 and 3, so the container can tell them
   * apart.
   */
  public RuleTreeItemKey createRuleTreeItemByValue (RuleTreeItemValue value)
    throws RemoteException, OssIllegalArgumentException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    RuleTreeItemKey result = null;
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[1];
        args[0] = value;
      }
      // Index 2 must match the postInvoke call in the finally block below.
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 2, s, args);
      result = target.createRuleTreeItemByValue(value);
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (OssIllegalArgumentException illegalArgEx)
    {
      s.setCheckedException(illegalArgEx);
      throw illegalArgEx;
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 2, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
    return result;
  }

  /**
   * Uses index 3. The extra boolean reaches the bean unchanged; it is boxed only for the optional
   * argument array.
   */
  public RuleTreeItemKey createRuleTreeItemByValue (RuleTreeItemValue value, boolean flag)
    throws RemoteException, OssIllegalArgumentException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    RuleTreeItemKey result = null;
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[2];
        args[0] = value;
        // An Object array cannot hold a primitive, so flag is boxed: a call with flag true yields
        // args of length 2 holding value and a Boolean wrapping true.
        args[1] = new Boolean(flag);
      }
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 3, s, args);
      result = target.createRuleTreeItemByValue(value, flag);
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (OssIllegalArgumentException illegalArgEx)
    {
      s.setCheckedException(illegalArgEx);
      throw illegalArgEx;
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 3, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
    return result;
  }

  /**
   * Uses index 4. Both declared checked types, OssIllegalArgumentException and CreateException,
   * are rethrown unchanged. Any other non-remote exception from makeRuleTreeItemKey ends in the
   * Throwable clause and arrives wrapped.
   */
  public RuleTreeItemKey makeRuleTreeItemKey (String type)
    throws OssIllegalArgumentException, CreateException, RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    RuleTreeItemKey result = null;
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[1];
        args[0] = type;
      }
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 4, s, args);
      result = target.makeRuleTreeItemKey(type);
    }
    catch (OssIllegalArgumentException illegalArgEx)
    {
      s.setCheckedException(illegalArgEx);
      throw illegalArgEx;
    }
    catch (CreateException createEx)
    {
      // A CreateException from the bean is passed to the caller as the same object once it is
      // recorded as checked.
      s.setCheckedException(createEx);
      throw createEx;
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 4, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
    return result;
  }

  /**
   * Uses index 5. args holds the keys array itself at position 0, not its elements, so copying
   * three keys still produces a two-element argument array: the keys array and folderKey.
   */
  public RuleTreeItemKey[] copyRuleTreeItemsByKeys (RuleTreeItemKey[] keys, RuleFolderKey folderKey)
    throws RemoteException, OssIllegalArgumentException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    RuleTreeItemKey[] result = null;
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[2];
        args[0] = keys;
        args[1] = folderKey;
      }
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 5, s, args);
      // The array the bean returns is handed back as is; if the call never completes, result keeps
      // its initial null.
      result = target.copyRuleTreeItemsByKeys(keys, folderKey);
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (OssIllegalArgumentException illegalArgEx)
    {
      s.setCheckedException(illegalArgEx);
      throw illegalArgEx;
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 5, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
    return result;
  }

  /**
   * Uses index 6. Three parameters give a three-element argument array in declaration order: key,
   * attributeNames, then the boxed flag.
   */
  public RuleTreeItemValue getRuleTreeItemByKey (RuleTreeItemKey key, String[] attributeNames, boolean flag)
    throws OssIllegalArgumentException, ObjectNotFoundException, EJBException, RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    RuleTreeItemValue result = null;
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[3];
        args[0] = key;
        args[1] = attributeNames;
        // Boxing is needed only here; the bean call on the next lines receives the primitive flag
        // directly.
        args[2] = new Boolean(flag);
      }
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 6, s, args);
      result = target.getRuleTreeItemByKey(key, attributeNames, flag);
    }
    catch (OssIllegalArgumentException illegalArgEx)
    {
      s.setCheckedException(illegalArgEx);
      throw illegalArgEx;
    }
    catch (ObjectNotFoundException notFoundEx)
    {
      // ObjectNotFoundException is declared, so it reaches the caller unchanged and is not turned
      // into a RemoteException.
      s.setCheckedException(notFoundEx);
      throw notFoundEx;
    }
    catch (EJBException ejbEx)
    {
      // Recorded as unchecked with no rethrow in this clause, the same handling that
      // getRootFolderKey gives EJBException.
      s.setUncheckedException(ejbEx);
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 6, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
    return result;
  }

  /**
   * Uses index 7. The catch clauses appear in a different order from makeRuleTreeItemKey, with
   * RemoteException between the two checked types, but each clause matches its own type, so the
   * handling is the same.
   */
  public RuleTreeItemValue makeRuleTreeItemValue (String type)
    throws OssIllegalArgumentException, RemoteException, CreateException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    RuleTreeItemValue result = null;
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[1];
        args[0] = type;
      }
      // A bad type name surfaces either as OssIllegalArgumentException or as CreateException, both
      // of which are rethrown below as they are.
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 7, s, args);
      result = target.makeRuleTreeItemValue(type);
    }
    catch (OssIllegalArgumentException illegalArgEx)
    {
      s.setCheckedException(illegalArgEx);
      throw illegalArgEx;
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (CreateException createEx)
    {
      s.setCheckedException(createEx);
      throw createEx;
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 7, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
    return result;
  }

  /**
   * Uses index 8. Returns the iterator the bean builds for a single template value. An
   * ObjectNotFoundException is passed through unchanged as a checked exception.
   */
  public RuleTreeItemValueIterator getRuleTreeItemsByTemplate (RuleTreeItemValue value, String[] attributeNames)
    throws OssIllegalArgumentException, ObjectNotFoundException, RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    RuleTreeItemValueIterator result = null;
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[2];
        args[0] = value;
        args[1] = attributeNames;
      }
      // The template value and attribute names go to preInvoke only inside args; the bean itself
      // receives them on the next line.
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 8, s, args);
      result = target.getRuleTreeItemsByTemplate(value, attributeNames);
    }
    catch (OssIllegalArgumentException illegalArgEx)
    {
      s.setCheckedException(illegalArgEx);
      throw illegalArgEx;
    }
    catch (ObjectNotFoundException notFoundEx)
    {
      s.setCheckedException(notFoundEx);
      throw notFoundEx;
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 8, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
    return result;
  }

  /**
   * Uses index 9. Same bracket as the single-template variant, except that
   * OssUnsupportedOperationException is also passed through as checked, and EJBException is only
   * recorded.
   */
  public RuleTreeItemValueIterator getRuleTreeItemsByTemplates (RuleTreeItemValue[] values, String[] attributeNames)
    throws OssIllegalArgumentException, OssUnsupportedOperationException, EJBException, RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    RuleTreeItemValueIterator result = null;
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[2];
        args[0] = values;
        args[1] = attributeNames;
      }
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 9, s, args);
      result = target.getRuleTreeItemsByTemplates(values, attributeNames);
    }
    catch (OssIllegalArgumentException illegalArgEx)
    {
      s.setCheckedException(illegalArgEx);
      throw illegalArgEx;
    }
    catch (OssUnsupportedOperationException unsupportedEx)
    {
      // Rethrown unchanged, so a caller can catch OssUnsupportedOperationException itself instead
      // of inspecting a RemoteException cause.
      s.setCheckedException(unsupportedEx);
      throw unsupportedEx;
    }
    catch (EJBException ejbEx)
    {
      s.setUncheckedException(ejbEx);
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 9, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
    return result;
  }

  /**
   * Uses index 10. The NamedQueryValue and attribute names are forwarded unchanged, and the bean's
   * iterator is returned unchanged. Only OssIllegalArgumentException is treated as checked.
   */
  public RuleTreeItemValueIterator queryRuleTreeItems (NamedQueryValue query, String[] attributeNames)
    throws OssIllegalArgumentException, RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    RuleTreeItemValueIterator result = null;
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[2];
        args[0] = query;
        args[1] = attributeNames;
      }
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 10, s, args);
      result = target.queryRuleTreeItems(query, attributeNames);
    }
    catch (OssIllegalArgumentException illegalArgEx)
    {
      s.setCheckedException(illegalArgEx);
      throw illegalArgEx;
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 10, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
    return result;
  }

  /**
   * Uses index 11. Takes the same arguments as getRuleTreeItemsByTemplate and has the same
   * exception handling, but returns an array instead of an iterator.
   */
  public RuleTreeItemValue[] getRuleTreeItemArrayByTemplate (RuleTreeItemValue value, String[] attributeNames)
    throws OssIllegalArgumentException, ObjectNotFoundException, RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    RuleTreeItemValue[] result = null;
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[2];
        args[0] = value;
        args[1] = attributeNames;
      }
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 11, s, args);
      result = target.getRuleTreeItemArrayByTemplate(value, attributeNames);
    }
    catch (OssIllegalArgumentException illegalArgEx)
    {
      s.setCheckedException(illegalArgEx);
      throw illegalArgEx;
    }
    catch (ObjectNotFoundException notFoundEx)
    {
      s.setCheckedException(notFoundEx);
      throw notFoundEx;
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 11, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
    return result;
  }

  /**
   * Uses index 12. Three declared checked types are rethrown unchanged:
   * OssIllegalArgumentException, OssUnsupportedOperationException and ObjectNotFoundException. A
   * call with an empty keys array still goes through the full preInvoke/postInvoke bracket.
   */
  public RuleTreeItemValue[] getRuleTreeItemsByKeys (RuleTreeItemKey[] keys, String[] attributeNames)
    throws OssIllegalArgumentException, OssUnsupportedOperationException, ObjectNotFoundException, RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    RuleTreeItemValue[] result = null;
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[2];
        args[0] = keys;
        args[1] = attributeNames;
      }
      // Index 12 must be kept in step with the postInvoke call in the finally block of this
      // method.
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 12, s, args);
      result = target.getRuleTreeItemsByKeys(keys, attributeNames);
    }
    catch (OssIllegalArgumentException illegalArgEx)
    {
      s.setCheckedException(illegalArgEx);
      throw illegalArgEx;
    }
    catch (OssUnsupportedOperationException unsupportedEx)
    {
      s.setCheckedException(unsupportedEx);
      throw unsupportedEx;
    }
    catch (ObjectNotFoundException notFoundEx)
    {
      s.setCheckedException(notFoundEx);
      throw notFoundEx;
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 12, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
    return result;
  }

  /**
   * Uses index 13. Returns RuleValue elements, not RuleTreeItemValue ones. RemoteException and
   * EJBException are recorded as unchecked without a rethrow in their own clauses.
   */
  public RuleValue[] getRuleTreeItemsWithValuesByKeys (RuleTreeItemKey[] keys, String[] attributeNames)
    throws RemoteException, OssIllegalArgumentException, ObjectNotFoundException, EJBException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    RuleValue[] result = null;
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[2];
        args[0] = keys;
        args[1] = attributeNames;
      }
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 13, s, args);
      result = target.getRuleTreeItemsWithValuesByKeys(keys, attributeNames);
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (OssIllegalArgumentException illegalArgEx)
    {
      s.setCheckedException(illegalArgEx);
      throw illegalArgEx;
    }
    catch (ObjectNotFoundException notFoundEx)
    {
      s.setCheckedException(notFoundEx);
      throw notFoundEx;
    }
    catch (EJBException ejbEx)
    {
      // This clause follows ObjectNotFoundException and precedes Throwable; as the supertype of
      // EJBException, Throwable has to come after it.
      s.setUncheckedException(ejbEx);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 13, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
    return result;
  }

  /**
   * Uses index 14. RemoteException is the only declared exception, so every other exception the
   * bean raises ends in the catch-all and reaches the caller as a RemoteException.
   */
  public Rule getRuleContent (String name) throws RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    Rule result = null;
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[1];
        args[0] = name;
      }
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 14, s, args);
      result = target.getRuleContent(name);
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 14, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
    return result;
  }

  /**
   * Uses index 15. Five parameters map to argument positions 0 to 4 in declaration order, with
   * rule at position 4. NotImplementedException is passed through as checked.
   */
  public String getXMLString (String first, String second, String third, String fourth, Rule rule)
    throws RemoteException, NotImplementedException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    String result = null;
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[5];
        args[0] = first;
        args[1] = second;
        args[2] = third;
        args[3] = fourth;
        args[4] = rule;
      }
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 15, s, args);
      result = target.getXMLString(first, second, third, fourth, rule);
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (NotImplementedException notImplEx)
    {
      s.setCheckedException(notImplEx);
      // Rethrown as the same object, so a caller can tell an unsupported conversion apart from a
      // transport failure.
      throw notImplEx;
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 15, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
    return result;
  }

  /**
   * Uses index 16. Indices 16 to 23 belong to eight parameterless String[] getters whose bodies
   * differ only in the index and the bean method called. A change to the bracket therefore has to
   * be repeated in all eight.
   */
  public String[] getEntityTypes () throws RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    String[] result = null;
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        // An empty array, not null, when arguments are requested, the same as for every
        // parameterless method here.
        args = new Object[0];
      }
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 16, s, args);
      result = target.getEntityTypes();
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 16, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
    return result;
  }

  /**
   * Uses index 17. The bean's array is returned unchanged, or null if the call did not complete.
   */
  public String[] getPreferenceFilteringTargets () throws RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    String[] result = null;
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[0];
      }
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 17, s, args);
      result = target.getPreferenceFilteringTargets();
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 17, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
    return result;
  }

  /**
   * Uses index 18. Only RemoteException is declared; anything else from the bean is wrapped.
   */
  public String[] getRuleTreeItemTypes () throws RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    String[] result = null;
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[0];
      }
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 18, s, args);
      result = target.getRuleTreeItemTypes();
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 18, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
    return result;
  }

  /**
   * Uses index 19. Same bracket as the other parameterless getters.
   */
  public String[] getEventTypes () throws RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    String[] result = null;
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[0];
      }
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 19, s, args);
      result = target.getEventTypes();
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 19, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
    return result;
  }

  /**
   * Uses index 20. Same bracket as the other parameterless getters.
   */
  public String[] getManagedEntityTypes () throws RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    String[] result = null;
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[0];
      }
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 20, s, args);
      result = target.getManagedEntityTypes();
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 20, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
    return result;
  }

  /**
   * Uses index 21. Same bracket as the other parameterless getters.
   */
  public String[] getNamedQueryTypes () throws RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    String[] result = null;
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[0];
      }
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 21, s, args);
      result = target.getNamedQueryTypes();
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 21, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
    return result;
  }

  /**
   * Uses index 22. Same bracket as the other parameterless getters.
   */
  public String[] getSupportedOptionalOperations () throws RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    String[] result = null;
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[0];
      }
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 22, s, args);
      result = target.getSupportedOptionalOperations();
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 22, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
    return result;
  }

  /**
   * Uses index 23, the last of the parameterless getters.
   */
  public String[] getUpdateProcedureTypes () throws RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    String[] result = null;
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[0];
      }
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 23, s, args);
      result = target.getUpdateProcedureTypes();
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 23, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
    return result;
  }

  /**
   * Uses index 24. A single eventType string is forwarded. OssIllegalArgumentException is the one
   * exception passed through as checked.
   */
  public EventPropertyDescriptor getEventDescriptor (String eventType)
    throws OssIllegalArgumentException, RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    EventPropertyDescriptor result = null;
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[1];
        args[0] = eventType;
      }
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 24, s, args);
      result = target.getEventDescriptor(eventType);
    }
    catch (OssIllegalArgumentException illegalArgEx)
    {
      s.setCheckedException(illegalArgEx);
      throw illegalArgEx;
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 24, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
    return result;
  }

  /**
   * Uses index 25. A single type string is forwarded and the bean's ManagedEntityValue is returned
   * unchanged.
   */
  public ManagedEntityValue makeManagedEntityValue (String type)
    throws OssIllegalArgumentException, RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    ManagedEntityValue result = null;
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[1];
        args[0] = type;
      }
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 25, s, args);
      result = target.makeManagedEntityValue(type);
    }
    catch (OssIllegalArgumentException illegalArgEx)
    {
      s.setCheckedException(illegalArgEx);
      throw illegalArgEx;
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 25, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
    return result;
  }

  /**
   * Uses index 26. The single query argument is forwarded, with the usual handling:
   * OssIllegalArgumentException is rethrown, RemoteException is recorded, and the rest is wrapped.
   */
  public NamedQueryResponse query (NamedQueryValue query)
    throws OssIllegalArgumentException, RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    ManagedEntityValueIterator result = null;
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[1];
        args[0] = query;
      }
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 26, s, args);
      result = target.query(query);
    }
    catch (OssIllegalArgumentException illegalArgEx)
    {
      s.setCheckedException(illegalArgEx);
      throw illegalArgEx;
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 26, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
    return result;
  }

  /**
   * Uses index 27. A single type string is forwarded, and OssIllegalArgumentException is passed
   * through.
   */
  public NamedQueryValue makeNamedQueryValue (String type)
    throws OssIllegalArgumentException, RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    NamedQueryValue result = null;
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[1];
        args[0] = type;
      }
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 27, s, args);
      result = target.makeNamedQueryValue(type);
    }
    catch (OssIllegalArgumentException illegalArgEx)
    {
      s.setCheckedException(illegalArgEx);
      throw illegalArgEx;
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 27, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
    return result;
  }

  /**
   * Uses index 28. The UpdateProcedureValue goes to the bean unchanged and the response comes back
   * unchanged. Only OssIllegalArgumentException is treated as checked.
   */
  public UpdateProcedureResponse update (UpdateProcedureValue value)
    throws OssIllegalArgumentException, RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    UpdateProcedureResponse result = null;
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[1];
        args[0] = value;
      }
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 28, s, args);
      result = target.update(value);
    }
    catch (OssIllegalArgumentException illegalArgEx)
    {
      s.setCheckedException(illegalArgEx);
      throw illegalArgEx;
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 28, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
    return result;
  }

  /**
   * Uses index 29. Same single-string bracket as the other make methods.
   */
  public UpdateProcedureValue makeUpdateProcedureValue (String type)
    throws OssIllegalArgumentException, RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    UpdateProcedureValue result = null;
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[1];
        args[0] = type;
      }
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 29, s, args);
      result = target.makeUpdateProcedureValue(type);
    }
    catch (OssIllegalArgumentException illegalArgEx)
    {
      s.setCheckedException(illegalArgEx);
      throw illegalArgEx;
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 29, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
    return result;
  }

  /**
   * Uses index 30. Void methods keep no result variable, so when an exception is only recorded and
   * not thrown, the method simply ends after the finally block. NamingException and
   * OssIllegalStateException are passed through as checked here.
   */
  public void deleteRuleTreeItemsByKeys (RuleTreeItemKey[] keys)
    throws EJBException, OssIllegalStateException, OssIllegalArgumentException, NamingException, RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[1];
        args[0] = keys;
      }
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 30, s, args);
      target.deleteRuleTreeItemsByKeys(keys);
    }
    catch (EJBException ejbEx)
    {
      // Recorded as unchecked without a rethrow in this clause; in a void method nothing is
      // returned afterwards.
      s.setUncheckedException(ejbEx);
    }
    catch (OssIllegalStateException illegalStateEx)
    {
      s.setCheckedException(illegalStateEx);
      throw illegalStateEx;
    }
    catch (OssIllegalArgumentException illegalArgEx)
    {
      s.setCheckedException(illegalArgEx);
      throw illegalArgEx;
    }
    catch (NamingException namingEx)
    {
      s.setCheckedException(namingEx);
      // A naming failure inside the bean reaches the caller as the original NamingException, not
      // as a wrapped RemoteException.
      throw namingEx;
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 30, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
  }

  /**
   * Uses index 31. The keys array and the target folder key are forwarded together.
   * OssIllegalArgumentException is rethrown, and EJBException and RemoteException are recorded.
   */
  public void moveRuleTreeItemsByKeys (RuleTreeItemKey[] keys, RuleFolderKey folderKey)
    throws OssIllegalArgumentException, EJBException, RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[2];
        args[0] = keys;
        args[1] = folderKey;
      }
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 31, s, args);
      target.moveRuleTreeItemsByKeys(keys, folderKey);
    }
    catch (OssIllegalArgumentException illegalArgEx)
    {
      s.setCheckedException(illegalArgEx);
      throw illegalArgEx;
    }
    catch (EJBException ejbEx)
    {
      s.setUncheckedException(ejbEx);
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 31, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
  }

  /**
   * Uses index 32. The RuleValue is forwarded unchanged. OssIllegalArgumentException is the only
   * exception passed through as checked.
   */
  public void sendRuleValueChangeMessage (RuleValue value)
    throws OssIllegalArgumentException, RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[1];
        args[0] = value;
      }
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 32, s, args);
      target.sendRuleValueChangeMessage(value);
    }
    catch (OssIllegalArgumentException illegalArgEx)
    {
      s.setCheckedException(illegalArgEx);
      throw illegalArgEx;
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 32, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
  }

  /**
   * Uses index 33. Declares ten exception types. Each one except RemoteException has its own
   * checked clause that rethrows it unchanged, including SAXException and IOException, so XML and
   * I/O failures from the bean keep their own types.
   */
  public void setRuleTreeItemByValue (RuleTreeItemValue value)
    throws OssIllegalArgumentException, OssSetException, OssIllegalStateException, ObjectNotFoundException, RemoteException, OssResyncRequiredException, SAXException, ToBeImplementedException, NotImplementedException, IOException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[1];
        args[0] = value;
      }
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 33, s, args);
      // Any exception type listed in this signature but not given its own clause above the
      // catch-all would be wrapped, so a new declared type needs a matching clause.
      target.setRuleTreeItemByValue(value);
    }
    catch (OssIllegalArgumentException illegalArgEx)
    {
      s.setCheckedException(illegalArgEx);
      throw illegalArgEx;
    }
    catch (OssSetException setEx)
    {
      s.setCheckedException(setEx);
      throw setEx;
    }
    catch (OssIllegalStateException illegalStateEx)
    {
      s.setCheckedException(illegalStateEx);
      throw illegalStateEx;
    }
    catch (ObjectNotFoundException notFoundEx)
    {
      s.setCheckedException(notFoundEx);
      throw notFoundEx;
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (OssResyncRequiredException e)
    {
      s.setCheckedException(e);
      throw e;
    }
    catch (org.xml.sax.SAXException saxEx)
    {
      s.setCheckedException(saxEx);
      throw saxEx;
    }
    catch (com.nokia.oss.rulejb.rulrgt.ToBeImplementedException toBeImplEx)
    {
      s.setCheckedException(toBeImplEx);
      throw toBeImplEx;
    }
    catch (NotImplementedException notImplEx)
    {
      s.setCheckedException(notImplEx);
      throw notImplEx;
    }
    catch (java.io.IOException ioEx)
    {
      s.setCheckedException(ioEx);
      // IOException is passed through here but has no clause in setScheduleChangeModeByValue,
      // where it would arrive wrapped in a RemoteException.
      throw ioEx;
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 33, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
  }

  /**
   * Uses index 34. Handles exceptions the same way as setRuleTreeItemByValue, minus IOException,
   * which is neither declared nor caught specifically.
   */
  public void setScheduleChangeModeByValue (RuleTreeItemValue value)
    throws OssIllegalArgumentException, OssSetException, OssIllegalStateException, ObjectNotFoundException, RemoteException, OssResyncRequiredException, SAXException, ToBeImplementedException, NotImplementedException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[1];
        args[0] = value;
      }
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 34, s, args);
      target.setScheduleChangeModeByValue(value);
    }
    catch (OssIllegalArgumentException illegalArgEx)
    {
      s.setCheckedException(illegalArgEx);
      throw illegalArgEx;
    }
    catch (OssSetException setEx)
    {
      s.setCheckedException(setEx);
      throw setEx;
    }
    catch (OssIllegalStateException illegalStateEx)
    {
      s.setCheckedException(illegalStateEx);
      throw illegalStateEx;
    }
    catch (ObjectNotFoundException notFoundEx)
    {
      s.setCheckedException(notFoundEx);
      throw notFoundEx;
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (OssResyncRequiredException e)
    {
      s.setCheckedException(e);
      throw e;
    }
    catch (org.xml.sax.SAXException saxEx)
    {
      s.setCheckedException(saxEx);
      throw saxEx;
    }
    catch (com.nokia.oss.rulejb.rulrgt.ToBeImplementedException toBeImplEx)
    {
      s.setCheckedException(toBeImplEx);
      throw toBeImplEx;
    }
    catch (NotImplementedException notImplEx)
    {
      s.setCheckedException(notImplEx);
      throw notImplEx;
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 34, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
  }

  /**
   * Uses index 35, the highest index in this class. A RemoteException is only recorded, while
   * OssIllegalStateException is rethrown unchanged.
   */
  public void unlockRuleByKey (RuleKey key) throws RemoteException, OssIllegalStateException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[1];
        args[0] = key;
      }
      JVTRuleSessionBean target = (JVTRuleSessionBean)container.preInvoke(this, 35, s, args);
      target.unlockRuleByKey(key);
    }
    catch (java.rmi.RemoteException remoteEx)
    {
      s.setUncheckedException(remoteEx);
    }
    catch (OssIllegalStateException illegalStateEx)
    {
      s.setCheckedException(illegalStateEx);
      // Rethrown as the same object, so a caller can catch the state error directly.
      throw illegalStateEx;
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 35, s);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
  }
}
