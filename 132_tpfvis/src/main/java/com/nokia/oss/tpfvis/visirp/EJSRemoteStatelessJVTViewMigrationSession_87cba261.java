/*
 * Forwards each remote client call on a view-migration session to a bean instance that the
 * inherited EJB container supplies. The container's pre- and post-invocation hooks bracket every
 * call. Each method runs the same sequence: take a deployed-support object from the container, and
 * pack the arguments into an Object array only when the container reports that JACC needs the EJB
 * arguments. It then calls preInvoke with the method's fixed index to get the bean, delegates to
 * the bean, and records any exception on the support object. Last, it runs postInvoke with the
 * same index and hands the support object back. The only shared state is the container; each call
 * keeps its support object, argument array and result in locals.
 */
package com.nokia.oss.tpfvis.visirp;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.nokia.oss.tpfvis.visimp.util.imp.JVTViewMigrationSessionBean;

import java.rmi.RemoteException;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.oss.EventPropertyDescriptor;
import javax.oss.ManagedEntityValue;
import javax.oss.NamedQueryResponse;
import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssIllegalStateException;
import javax.oss.OssResyncRequiredException;
import javax.oss.OssSetException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.UpdateProcedureResponse;
import javax.oss.UpdateProcedureValue;

/**
 * Delegates only and declares no fields. Each of the 33 methods passes its own index, 0 through 32
 * in declaration order, to both preInvoke and postInvoke. Overloads such as the two
 * createViewItemByValue variants are therefore told apart by index, not by name. When adding or
 * moving a method, give it an unused index and use that same number in both of its container
 * calls.
 */
public class EJSRemoteStatelessJVTViewMigrationSession_87cba261 extends EJSWrapper implements JVTViewMigrationSession {

  /**
   * Creates a wrapper with no state of its own beyond what EJSWrapper holds. The RemoteException
   * in the throws clause lets the superclass constructor raise it.
   */
  public EJSRemoteStatelessJVTViewMigrationSession_87cba261()
    throws RemoteException
  {
    super();
  }

  /**
   * Index 0. The method takes no arguments, so when the container asks for EJB arguments it gets
   * an empty array rather than null. The folder key comes back from the bean unchanged.
   */
  public FolderKey getRootFolderKey()
    throws RemoteException
  {
      // The support object belongs to this one invocation. It is taken before the try so that the
      // finally block has it on every exit from the try and can pass it to postInvoke and then
      // return it.
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);

      // Stays null unless the container reports that JACC needs the arguments, so preInvoke then
      // receives null and no array is allocated.
      Object [] o = null;
      // Initialized to null so the variable is definitely assigned on every path that reaches the
      // return. Java's definite-assignment rule requires this because a catch clause can complete
      // without assigning it.
      FolderKey _EJS_result = null;
      try {
        // Asked on every call, not cached, so the decision follows whatever the container reports
        // at the moment of this invocation.
        if (container.doesJaccNeedsEJBArguments(this)) {
            o = new Object[0];
        }
        // preInvoke uses index 0 to identify this method and returns the bean that will serve the
        // call. If it returned something other than a JVTViewMigrationSessionBean, the
        // ClassCastException would be caught by the Throwable clause and reach the client wrapped
        // in a RemoteException.
        JVTViewMigrationSessionBean beanRef = (JVTViewMigrationSessionBean)   container.preInvoke(
           this, 0, s, o);
        _EJS_result =((JVTViewMigrationSessionBean)beanRef).getRootFolderKey();
      } catch (RemoteException _ex) {
        s.setUncheckedException(_ex);
      } catch (Throwable _ex) {
        // Any other exception or error from preInvoke or the bean is recorded as unchecked on the
        // support object before it is wrapped. The support object passed to postInvoke therefore
        // carries the failure.
        s.setUncheckedException(_ex);
        // The original throwable is kept as the cause of the new RemoteException, so the client
        // can still reach it through getCause.
        throw new RemoteException("bean method raised unchecked exception", _ex);
      } finally {
        // postInvoke must receive the same index that preInvoke received, 0 here. It runs after
        // success and after each catch clause alike.
        try {
          container.postInvoke(this, 0, s);
        } finally {
          // The nested finally returns the support object to the container on every exit from the
          // outer try, even when postInvoke itself throws.
          container.putEJSDeployedSupport(s);
        }
      }
      return _EJS_result;
  }

  /**
   * Index 1, the one-argument overload. OssIllegalArgumentException is its only checked bean
   * exception. It is recorded with setCheckedException and rethrown unchanged, so the client sees
   * the bean's own exception rather than a RemoteException wrapper.
   */
  public ViewItemKey createViewItemByValue(ViewItemValue viewItemValue)
    throws RemoteException, OssIllegalArgumentException
  {
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);

      Object [] o = null;
      ViewItemKey _EJS_result = null;
      try {
        if (container.doesJaccNeedsEJBArguments(this)) {
            // Array length and element order match the bean method's parameter list, one slot per
            // parameter, so the container sees the arguments in declaration order.
            o = new Object[1];
            o[0] = viewItemValue;
        }
        JVTViewMigrationSessionBean beanRef = (JVTViewMigrationSessionBean)   container.preInvoke(
           this, 1, s, o);
        _EJS_result =((JVTViewMigrationSessionBean)beanRef).createViewItemByValue(viewItemValue);
      } catch (RemoteException _ex) {
        s.setUncheckedException(_ex);
      } catch (OssIllegalArgumentException _ex) {
        s.setCheckedException(_ex);
        throw _ex;
      } catch (Throwable _ex) {
        s.setUncheckedException(_ex);
        throw new RemoteException("bean method raised unchecked exception", _ex);
      } finally {
        try {
          container.postInvoke(this, 1, s);
        } finally {
          container.putEJSDeployedSupport(s);
        }
      }
      return _EJS_result;
  }

  /**
   * Index 2, the overload with an extra String. The parameter already uses the name s, so the
   * support object is named s1 here, because Java forbids two locals with the same name in one
   * scope.
   */
  public ViewItemKey createViewItemByValue(ViewItemValue viewItemValue, String s)
    throws OssIllegalArgumentException, RemoteException
  {
      EJSDeployedSupport s1 = container.getEJSDeployedSupport(this);

      Object [] o = null;
      ViewItemKey _EJS_result = null;
      try {
        // The same JACC check as in index 1. With it true, the array here holds two slots: the
        // value first, then the String.
        if (container.doesJaccNeedsEJBArguments(this)) {
            o = new Object[2];
            o[0] = viewItemValue;
            o[1] = s;
        }
        JVTViewMigrationSessionBean beanRef = (JVTViewMigrationSessionBean)   container.preInvoke(
           this, 2, s1, o);
        _EJS_result =((JVTViewMigrationSessionBean)beanRef).createViewItemByValue(viewItemValue, s);
      } catch (OssIllegalArgumentException _ex) {
        s1.setCheckedException(_ex);
        throw _ex;
      } catch (RemoteException _ex) {
        s1.setUncheckedException(_ex);
      } catch (Throwable _ex) {
        s1.setUncheckedException(_ex);
        throw new RemoteException("bean method raised unchecked exception", _ex);
      } finally {
        try {
          container.postInvoke(this, 2, s1);
        } finally {
          container.putEJSDeployedSupport(s1);
        }
      }
      return _EJS_result;
  }

  /**
   * Index 3. Both OssIllegalArgumentException and CreateException pass through as checked
   * exceptions, and each is recorded on the support object before it is rethrown.
   */
  public ViewItemKey makeViewItemKey(String s)
    throws OssIllegalArgumentException, CreateException, RemoteException
  {
      EJSDeployedSupport s1 = container.getEJSDeployedSupport(this);

      Object [] o = null;
      ViewItemKey _EJS_result = null;
      try {
        if (container.doesJaccNeedsEJBArguments(this)) {
            o = new Object[1];
            o[0] = s;
        }
        JVTViewMigrationSessionBean beanRef = (JVTViewMigrationSessionBean)   container.preInvoke(
           this, 3, s1, o);
        _EJS_result =((JVTViewMigrationSessionBean)beanRef).makeViewItemKey(s);
      } catch (OssIllegalArgumentException _ex) {
        s1.setCheckedException(_ex);
        throw _ex;
      } catch (CreateException _ex) {
        s1.setCheckedException(_ex);
        throw _ex;
      } catch (RemoteException _ex) {
        s1.setUncheckedException(_ex);
      } catch (Throwable _ex) {
        s1.setUncheckedException(_ex);
        throw new RemoteException("bean method raised unchecked exception", _ex);
      } finally {
        try {
          container.postInvoke(this, 3, s1);
        } finally {
          container.putEJSDeployedSupport(s1);
        }
      }
      return _EJS_result;
  }

  /**
   * Index 4. The whole String array goes into a single argument slot rather than one slot per
   * name. For three file names, o is {names, folderKey}, length 2.
   */
  public ViewItemKey[] importViewFilesToFolder(String[] s, FolderKey folderKey)
    throws RemoteException, OssIllegalArgumentException
  {
      EJSDeployedSupport s1 = container.getEJSDeployedSupport(this);

      Object [] o = null;
      ViewItemKey[] _EJS_result = null;
      try {
        if (container.doesJaccNeedsEJBArguments(this)) {
            o = new Object[2];
            o[0] = s;
            o[1] = folderKey;
        }
        JVTViewMigrationSessionBean beanRef = (JVTViewMigrationSessionBean)   container.preInvoke(
           this, 4, s1, o);
        // The returned key array comes from the bean and is passed back as is. This wrapper
        // neither checks its length against the input names nor filters it.
        _EJS_result =((JVTViewMigrationSessionBean)beanRef).importViewFilesToFolder(s, folderKey);
      } catch (RemoteException _ex) {
        s1.setUncheckedException(_ex);
      } catch (OssIllegalArgumentException _ex) {
        s1.setCheckedException(_ex);
        throw _ex;
      } catch (Throwable _ex) {
        s1.setUncheckedException(_ex);
        throw new RemoteException("bean method raised unchecked exception", _ex);
      } finally {
        try {
          container.postInvoke(this, 4, s1);
        } finally {
          container.putEJSDeployedSupport(s1);
        }
      }
      return _EJS_result;
  }

  /**
   * Index 5. Same shape as importViewFilesToFolder but with a single path string. The two are
   * separate container methods with distinct indexes, 4 and 5.
   */
  public ViewItemKey[] tryImportViewFiles(String path, FolderKey folderKey)
    throws RemoteException, OssIllegalArgumentException
  {
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);

      Object [] o = null;
      ViewItemKey[] _EJS_result = null;
      try {
        if (container.doesJaccNeedsEJBArguments(this)) {
            o = new Object[2];
            o[0] = path;
            o[1] = folderKey;
        }
        JVTViewMigrationSessionBean beanRef = (JVTViewMigrationSessionBean)   container.preInvoke(
           this, 5, s, o);
        _EJS_result =((JVTViewMigrationSessionBean)beanRef).tryImportViewFiles(path, folderKey);
      } catch (RemoteException _ex) {
        s.setUncheckedException(_ex);
      } catch (OssIllegalArgumentException _ex) {
        s.setCheckedException(_ex);
        throw _ex;
      } catch (Throwable _ex) {
        s.setUncheckedException(_ex);
        throw new RemoteException("bean method raised unchecked exception", _ex);
      } finally {
        try {
          container.postInvoke(this, 5, s);
        } finally {
          container.putEJSDeployedSupport(s);
        }
      }
      return _EJS_result;
  }

  /**
   * Index 6. The source key array and target folder fill two slots. OssIllegalArgumentException is
   * the only checked type passed through; any other bean failure is wrapped.
   */
  public ViewItemKey[] copyViewItemsByKeys(ViewItemKey[] viewItemKeys, FolderKey folderKey)
    throws RemoteException, OssIllegalArgumentException
  {
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);

      Object [] o = null;
      ViewItemKey[] _EJS_result = null;
      try {
        if (container.doesJaccNeedsEJBArguments(this)) {
            o = new Object[2];
            o[0] = viewItemKeys;
            o[1] = folderKey;
        }
        JVTViewMigrationSessionBean beanRef = (JVTViewMigrationSessionBean)   container.preInvoke(
           this, 6, s, o);
        _EJS_result =((JVTViewMigrationSessionBean)beanRef).copyViewItemsByKeys(viewItemKeys, folderKey);
      } catch (RemoteException _ex) {
        s.setUncheckedException(_ex);
      } catch (OssIllegalArgumentException _ex) {
        s.setCheckedException(_ex);
        throw _ex;
      } catch (Throwable _ex) {
        s.setUncheckedException(_ex);
        throw new RemoteException("bean method raised unchecked exception", _ex);
      } finally {
        try {
          container.postInvoke(this, 6, s);
        } finally {
          container.putEJSDeployedSupport(s);
        }
      }
      return _EJS_result;
  }

  /**
   * Index 7. Two checked types pass through unchanged, OssIllegalArgumentException and
   * ObjectNotFoundException, so the client receives distinct exception types for these two
   * failures. Everything else becomes a RemoteException.
   */
  public ViewItemValue getViewItemByKey(ViewItemKey viewItemKey, String[] s)
    throws OssIllegalArgumentException, ObjectNotFoundException, RemoteException
  {
      EJSDeployedSupport s1 = container.getEJSDeployedSupport(this);

      Object [] o = null;
      ViewItemValue _EJS_result = null;
      try {
        if (container.doesJaccNeedsEJBArguments(this)) {
            o = new Object[2];
            o[0] = viewItemKey;
            // The String array fills one slot, so for a key plus a list of five names the array
            // still has two elements.
            o[1] = s;
        }
        JVTViewMigrationSessionBean beanRef = (JVTViewMigrationSessionBean)   container.preInvoke(
           this, 7, s1, o);
        _EJS_result =((JVTViewMigrationSessionBean)beanRef).getViewItemByKey(viewItemKey, s);
      } catch (OssIllegalArgumentException _ex) {
        s1.setCheckedException(_ex);
        throw _ex;
      } catch (ObjectNotFoundException _ex) {
        s1.setCheckedException(_ex);
        throw _ex;
      } catch (RemoteException _ex) {
        s1.setUncheckedException(_ex);
      } catch (Throwable _ex) {
        s1.setUncheckedException(_ex);
        throw new RemoteException("bean method raised unchecked exception", _ex);
      } finally {
        try {
          container.postInvoke(this, 7, s1);
        } finally {
          container.putEJSDeployedSupport(s1);
        }
      }
      return _EJS_result;
  }

  /**
   * Index 8. Passes through the same checked exceptions as makeViewItemKey:
   * OssIllegalArgumentException and CreateException.
   */
  public ViewItemValue makeViewItemValue(String s)
    throws OssIllegalArgumentException, CreateException, RemoteException
  {
      EJSDeployedSupport s1 = container.getEJSDeployedSupport(this);

      Object [] o = null;
      ViewItemValue _EJS_result = null;
      try {
        if (container.doesJaccNeedsEJBArguments(this)) {
            o = new Object[1];
            o[0] = s;
        }
        JVTViewMigrationSessionBean beanRef = (JVTViewMigrationSessionBean)   container.preInvoke(
           this, 8, s1, o);
        _EJS_result =((JVTViewMigrationSessionBean)beanRef).makeViewItemValue(s);
      } catch (OssIllegalArgumentException _ex) {
        s1.setCheckedException(_ex);
        throw _ex;
      } catch (CreateException _ex) {
        s1.setCheckedException(_ex);
        throw _ex;
      } catch (RemoteException _ex) {
        s1.setUncheckedException(_ex);
      } catch (Throwable _ex) {
        s1.setUncheckedException(_ex);
        throw new RemoteException("bean method raised unchecked exception", _ex);
      } finally {
        try {
          container.postInvoke(this, 8, s1);
        } finally {
          container.putEJSDeployedSupport(s1);
        }
      }
      return _EJS_result;
  }

  /**
   * Index 9. Five checked types are rethrown unchanged, each after setCheckedException. They must
   * stay ahead of the Throwable clause. Any checked exception added to this method's throws list
   * needs its own clause here, or it will reach the client wrapped in a RemoteException.
   */
  public ViewItemValue setViewItemByValue(ViewItemValue viewItemValue)
    throws OssIllegalArgumentException, OssSetException, OssIllegalStateException, ObjectNotFoundException, OssResyncRequiredException, RemoteException
  {
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);

      Object [] o = null;
      ViewItemValue _EJS_result = null;
      try {
        if (container.doesJaccNeedsEJBArguments(this)) {
            o = new Object[1];
            o[0] = viewItemValue;
        }
        JVTViewMigrationSessionBean beanRef = (JVTViewMigrationSessionBean)   container.preInvoke(
           this, 9, s, o);
        _EJS_result =((JVTViewMigrationSessionBean)beanRef).setViewItemByValue(viewItemValue);
      } catch (OssIllegalArgumentException _ex) {
        s.setCheckedException(_ex);
        throw _ex;
      } catch (OssSetException _ex) {
        s.setCheckedException(_ex);
        throw _ex;
      } catch (OssIllegalStateException _ex) {
        s.setCheckedException(_ex);
        throw _ex;
      } catch (ObjectNotFoundException _ex) {
        s.setCheckedException(_ex);
        throw _ex;
      } catch (OssResyncRequiredException _ex) {
        // OssResyncRequiredException is passed through like the others. This method, its overload
        // and getBackgroundUrlByViewKey are the only ones that forward it.
        s.setCheckedException(_ex);
        throw _ex;
      } catch (RemoteException _ex) {
        s.setUncheckedException(_ex);
      } catch (Throwable _ex) {
        s.setUncheckedException(_ex);
        throw new RemoteException("bean method raised unchecked exception", _ex);
      } finally {
        try {
          container.postInvoke(this, 9, s);
        } finally {
          container.putEJSDeployedSupport(s);
        }
      }
      return _EJS_result;
  }

  /**
   * Index 10, the overload with an extra String. Its checked-exception handling matches index 9;
   * only the argument array grows to two slots.
   */
  public ViewItemValue setViewItemByValue(ViewItemValue viewItemValue, String s)
    throws OssIllegalArgumentException, OssSetException, OssIllegalStateException, ObjectNotFoundException, OssResyncRequiredException, RemoteException
  {
      EJSDeployedSupport s1 = container.getEJSDeployedSupport(this);

      Object [] o = null;
      ViewItemValue _EJS_result = null;
      try {
        if (container.doesJaccNeedsEJBArguments(this)) {
            o = new Object[2];
            o[0] = viewItemValue;
            o[1] = s;
        }
        JVTViewMigrationSessionBean beanRef = (JVTViewMigrationSessionBean)   container.preInvoke(
           this, 10, s1, o);
        // Both arguments go to the bean in their original order, whether or not the array above
        // was built.
        _EJS_result =((JVTViewMigrationSessionBean)beanRef).setViewItemByValue(viewItemValue, s);
      } catch (OssIllegalArgumentException _ex) {
        s1.setCheckedException(_ex);
        throw _ex;
      } catch (OssSetException _ex) {
        s1.setCheckedException(_ex);
        throw _ex;
      } catch (OssIllegalStateException _ex) {
        s1.setCheckedException(_ex);
        throw _ex;
      } catch (ObjectNotFoundException _ex) {
        s1.setCheckedException(_ex);
        throw _ex;
      } catch (OssResyncRequiredException _ex) {
        s1.setCheckedException(_ex);
        throw _ex;
      } catch (RemoteException _ex) {
        s1.setUncheckedException(_ex);
      } catch (Throwable _ex) {
        s1.setUncheckedException(_ex);
        throw new RemoteException("bean method raised unchecked exception", _ex);
      } finally {
        try {
          container.postInvoke(this, 10, s1);
        } finally {
          container.putEJSDeployedSupport(s1);
        }
      }
      return _EJS_result;
  }

  /**
   * Index 11. Returns the iterator object the bean produces without advancing it.
   * OssIllegalArgumentException and ObjectNotFoundException pass through unchanged.
   */
  public ViewItemValueIterator getViewItemsByTemplate(ViewItemValue viewItemValue, String[] s)
    throws OssIllegalArgumentException, ObjectNotFoundException, RemoteException
  {
      EJSDeployedSupport s1 = container.getEJSDeployedSupport(this);

      Object [] o = null;
      ViewItemValueIterator _EJS_result = null;
      try {
        if (container.doesJaccNeedsEJBArguments(this)) {
            o = new Object[2];
            o[0] = viewItemValue;
            o[1] = s;
        }
        JVTViewMigrationSessionBean beanRef = (JVTViewMigrationSessionBean)   container.preInvoke(
           this, 11, s1, o);
        _EJS_result =((JVTViewMigrationSessionBean)beanRef).getViewItemsByTemplate(viewItemValue, s);
      } catch (OssIllegalArgumentException _ex) {
        s1.setCheckedException(_ex);
        throw _ex;
      } catch (ObjectNotFoundException _ex) {
        s1.setCheckedException(_ex);
        throw _ex;
      } catch (RemoteException _ex) {
        s1.setUncheckedException(_ex);
      } catch (Throwable _ex) {
        s1.setUncheckedException(_ex);
        throw new RemoteException("bean method raised unchecked exception", _ex);
      } finally {
        try {
          container.postInvoke(this, 11, s1);
        } finally {
          container.putEJSDeployedSupport(s1);
        }
      }
      return _EJS_result;
  }

  /**
   * Index 12. This is the only method here that passes FinderException and
   * OssUnsupportedOperationException through as checked exceptions, alongside
   * OssIllegalArgumentException.
   */
  public ViewItemValueIterator getViewItemsByTemplates(ViewItemValue[] viewItemValue, String[] s)
    throws OssIllegalArgumentException, OssUnsupportedOperationException, FinderException, RemoteException
  {
      EJSDeployedSupport s1 = container.getEJSDeployedSupport(this);

      Object [] o = null;
      ViewItemValueIterator _EJS_result = null;
      try {
        if (container.doesJaccNeedsEJBArguments(this)) {
            o = new Object[2];
            // The template array and the name array each take one slot. For four templates and two
            // names, o is still {templates, names}.
            o[0] = viewItemValue;
            o[1] = s;
        }
        JVTViewMigrationSessionBean beanRef = (JVTViewMigrationSessionBean)   container.preInvoke(
           this, 12, s1, o);
        _EJS_result =((JVTViewMigrationSessionBean)beanRef).getViewItemsByTemplates(viewItemValue, s);
      } catch (OssIllegalArgumentException _ex) {
        s1.setCheckedException(_ex);
        throw _ex;
      } catch (OssUnsupportedOperationException _ex) {
        s1.setCheckedException(_ex);
        throw _ex;
      } catch (FinderException _ex) {
        s1.setCheckedException(_ex);
        throw _ex;
      } catch (RemoteException _ex) {
        s1.setUncheckedException(_ex);
      } catch (Throwable _ex) {
        s1.setUncheckedException(_ex);
        throw new RemoteException("bean method raised unchecked exception", _ex);
      } finally {
        try {
          container.postInvoke(this, 12, s1);
        } finally {
          container.putEJSDeployedSupport(s1);
        }
      }
      return _EJS_result;
  }

  /**
   * Index 13. Only OssIllegalArgumentException is passed through as checked. The named query value
   * and the String array fill the two argument slots.
   */
  public ViewItemValueIterator queryViewItems(NamedQueryValue namedQueryValue, String[] s)
    throws OssIllegalArgumentException, RemoteException
  {
      EJSDeployedSupport s1 = container.getEJSDeployedSupport(this);

      Object [] o = null;
      ViewItemValueIterator _EJS_result = null;
      try {
        if (container.doesJaccNeedsEJBArguments(this)) {
            o = new Object[2];
            o[0] = namedQueryValue;
            o[1] = s;
        }
        JVTViewMigrationSessionBean beanRef = (JVTViewMigrationSessionBean)   container.preInvoke(
           this, 13, s1, o);
        _EJS_result =((JVTViewMigrationSessionBean)beanRef).queryViewItems(namedQueryValue, s);
      } catch (OssIllegalArgumentException _ex) {
        s1.setCheckedException(_ex);
        throw _ex;
      } catch (RemoteException _ex) {
        s1.setUncheckedException(_ex);
      } catch (Throwable _ex) {
        s1.setUncheckedException(_ex);
        throw new RemoteException("bean method raised unchecked exception", _ex);
      } finally {
        try {
          container.postInvoke(this, 13, s1);
        } finally {
          container.putEJSDeployedSupport(s1);
        }
      }
      return _EJS_result;
  }

  /**
   * Index 14. The key array fills one slot; the bean's value array is returned as is. Any failure
   * other than OssIllegalArgumentException or RemoteException is wrapped.
   */
  public ViewItemValue[] getViewItemsByKeys(ViewItemKey[] viewItemKeys, String[] s)
    throws OssIllegalArgumentException, RemoteException
  {
      EJSDeployedSupport s1 = container.getEJSDeployedSupport(this);

      Object [] o = null;
      ViewItemValue[] _EJS_result = null;
      try {
        if (container.doesJaccNeedsEJBArguments(this)) {
            o = new Object[2];
            o[0] = viewItemKeys;
            o[1] = s;
        }
        JVTViewMigrationSessionBean beanRef = (JVTViewMigrationSessionBean)   container.preInvoke(
           this, 14, s1, o);
        _EJS_result =((JVTViewMigrationSessionBean)beanRef).getViewItemsByKeys(viewItemKeys, s);
      } catch (OssIllegalArgumentException _ex) {
        s1.setCheckedException(_ex);
        throw _ex;
      } catch (RemoteException _ex) {
        s1.setUncheckedException(_ex);
      } catch (Throwable _ex) {
        s1.setUncheckedException(_ex);
        throw new RemoteException("bean method raised unchecked exception", _ex);
      } finally {
        try {
          container.postInvoke(this, 14, s1);
        } finally {
          container.putEJSDeployedSupport(s1);
        }
      }
      return _EJS_result;
  }

  /**
   * Index 15. The parameters already take the names s and s1, so the support object is named s2
   * here. It is the only method with four arguments.
   */
  public String getBackgroundUrlByViewKey(ViewKey viewKey, long l, String s, short s1)
    throws OssIllegalArgumentException, OssResyncRequiredException, RemoteException
  {
      EJSDeployedSupport s2 = container.getEJSDeployedSupport(this);

      Object [] o = null;
      String _EJS_result = null;
      try {
        if (container.doesJaccNeedsEJBArguments(this)) {
            o = new Object[4];
            o[0] = viewKey;
            // Object arrays cannot hold primitives, so the long is boxed into a Long. For l = 42,
            // slot 1 holds a Long with value 42, while the bean call below still receives the
            // primitive 42.
            o[1] = new Long(l);
            o[2] = s;
            // The short is boxed likewise into slot 3. The bean call passes the original
            // primitive, not this boxed copy.
            o[3] = new Short(s1);
        }
        JVTViewMigrationSessionBean beanRef = (JVTViewMigrationSessionBean)   container.preInvoke(
           this, 15, s2, o);
        // Gets the string result from the bean. OssIllegalArgumentException and
        // OssResyncRequiredException are the checked types rethrown unchanged.
        _EJS_result =((JVTViewMigrationSessionBean)beanRef).getBackgroundUrlByViewKey(viewKey, l, s, s1);
      } catch (OssIllegalArgumentException _ex) {
        s2.setCheckedException(_ex);
        throw _ex;
      } catch (OssResyncRequiredException _ex) {
        s2.setCheckedException(_ex);
        throw _ex;
      } catch (RemoteException _ex) {
        s2.setUncheckedException(_ex);
      } catch (Throwable _ex) {
        s2.setUncheckedException(_ex);
        throw new RemoteException("bean method raised unchecked exception", _ex);
      } finally {
        try {
          container.postInvoke(this, 15, s2);
        } finally {
          container.putEJSDeployedSupport(s2);
        }
      }
      return _EJS_result;
  }

  /**
   * Index 16, the first of seven no-argument String[] getters, indexes 16 to 22. They differ only
   * in the bean method called and the index. None declares a checked bean exception, so a failure
   * other than RemoteException reaches the client wrapped in a RemoteException.
   */
  public String[] getEntityTypes()
    throws RemoteException
  {
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);

      Object [] o = null;
      String[] _EJS_result = null;
      try {
        if (container.doesJaccNeedsEJBArguments(this)) {
            // A zero-length array, not null, is what preInvoke receives when the container asks
            // for arguments.
            o = new Object[0];
        }
        JVTViewMigrationSessionBean beanRef = (JVTViewMigrationSessionBean)   container.preInvoke(
           this, 16, s, o);
        _EJS_result =((JVTViewMigrationSessionBean)beanRef).getEntityTypes();
      } catch (RemoteException _ex) {
        s.setUncheckedException(_ex);
      } catch (Throwable _ex) {
        s.setUncheckedException(_ex);
        throw new RemoteException("bean method raised unchecked exception", _ex);
      } finally {
        try {
          container.postInvoke(this, 16, s);
        } finally {
          container.putEJSDeployedSupport(s);
        }
      }
      return _EJS_result;
  }

  /**
   * Index 17. Follows the same pattern as index 16, with an empty argument array when one is
   * built.
   */
  public String[] getEventTypes()
    throws RemoteException
  {
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);

      Object [] o = null;
      String[] _EJS_result = null;
      try {
        if (container.doesJaccNeedsEJBArguments(this)) {
            o = new Object[0];
        }
        JVTViewMigrationSessionBean beanRef = (JVTViewMigrationSessionBean)   container.preInvoke(
           this, 17, s, o);
        _EJS_result =((JVTViewMigrationSessionBean)beanRef).getEventTypes();
      } catch (RemoteException _ex) {
        s.setUncheckedException(_ex);
      } catch (Throwable _ex) {
        s.setUncheckedException(_ex);
        throw new RemoteException("bean method raised unchecked exception", _ex);
      } finally {
        try {
          container.postInvoke(this, 17, s);
        } finally {
          container.putEJSDeployedSupport(s);
        }
      }
      return _EJS_result;
  }

  /**
   * Index 18. Another no-argument getter; a bean failure arrives at the client wrapped, with the
   * original as its cause.
   */
  public String[] getNamedQueryTypes()
    throws RemoteException
  {
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);

      Object [] o = null;
      String[] _EJS_result = null;
      try {
        if (container.doesJaccNeedsEJBArguments(this)) {
            o = new Object[0];
        }
        JVTViewMigrationSessionBean beanRef = (JVTViewMigrationSessionBean)   container.preInvoke(
           this, 18, s, o);
        _EJS_result =((JVTViewMigrationSessionBean)beanRef).getNamedQueryTypes();
      } catch (RemoteException _ex) {
        s.setUncheckedException(_ex);
      } catch (Throwable _ex) {
        s.setUncheckedException(_ex);
        throw new RemoteException("bean method raised unchecked exception", _ex);
      } finally {
        try {
          container.postInvoke(this, 18, s);
        } finally {
          container.putEJSDeployedSupport(s);
        }
      }
      return _EJS_result;
  }

  /**
   * Index 19. Another no-argument getter whose bean result is returned unchanged.
   */
  public String[] getViewItemTypes()
    throws RemoteException
  {
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);

      Object [] o = null;
      String[] _EJS_result = null;
      try {
        if (container.doesJaccNeedsEJBArguments(this)) {
            o = new Object[0];
        }
        JVTViewMigrationSessionBean beanRef = (JVTViewMigrationSessionBean)   container.preInvoke(
           this, 19, s, o);
        _EJS_result =((JVTViewMigrationSessionBean)beanRef).getViewItemTypes();
      } catch (RemoteException _ex) {
        s.setUncheckedException(_ex);
      } catch (Throwable _ex) {
        s.setUncheckedException(_ex);
        throw new RemoteException("bean method raised unchecked exception", _ex);
      } finally {
        try {
          container.postInvoke(this, 19, s);
        } finally {
          container.putEJSDeployedSupport(s);
        }
      }
      return _EJS_result;
  }

  /**
   * Index 20. Another no-argument getter with the same bracketing.
   */
  public String[] getManagedEntityTypes()
    throws RemoteException
  {
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);

      Object [] o = null;
      String[] _EJS_result = null;
      try {
        if (container.doesJaccNeedsEJBArguments(this)) {
            o = new Object[0];
        }
        JVTViewMigrationSessionBean beanRef = (JVTViewMigrationSessionBean)   container.preInvoke(
           this, 20, s, o);
        _EJS_result =((JVTViewMigrationSessionBean)beanRef).getManagedEntityTypes();
      } catch (RemoteException _ex) {
        s.setUncheckedException(_ex);
      } catch (Throwable _ex) {
        s.setUncheckedException(_ex);
        throw new RemoteException("bean method raised unchecked exception", _ex);
      } finally {
        try {
          container.postInvoke(this, 20, s);
        } finally {
          container.putEJSDeployedSupport(s);
        }
      }
      return _EJS_result;
  }

  /**
   * Index 21. Same bracketing; the returned array comes from the bean unchanged.
   */
  public String[] getSupportedOptionalOperations()
    throws RemoteException
  {
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);

      Object [] o = null;
      String[] _EJS_result = null;
      try {
        if (container.doesJaccNeedsEJBArguments(this)) {
            o = new Object[0];
        }
        JVTViewMigrationSessionBean beanRef = (JVTViewMigrationSessionBean)   container.preInvoke(
           this, 21, s, o);
        _EJS_result =((JVTViewMigrationSessionBean)beanRef).getSupportedOptionalOperations();
      } catch (RemoteException _ex) {
        s.setUncheckedException(_ex);
      } catch (Throwable _ex) {
        s.setUncheckedException(_ex);
        throw new RemoteException("bean method raised unchecked exception", _ex);
      } finally {
        try {
          container.postInvoke(this, 21, s);
        } finally {
          container.putEJSDeployedSupport(s);
        }
      }
      return _EJS_result;
  }

  /**
   * Index 22, the last of the no-argument type getters.
   */
  public String[] getUpdateProcedureTypes()
    throws RemoteException
  {
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);

      Object [] o = null;
      String[] _EJS_result = null;
      try {
        if (container.doesJaccNeedsEJBArguments(this)) {
            o = new Object[0];
        }
        JVTViewMigrationSessionBean beanRef = (JVTViewMigrationSessionBean)   container.preInvoke(
           this, 22, s, o);
        _EJS_result =((JVTViewMigrationSessionBean)beanRef).getUpdateProcedureTypes();
      } catch (RemoteException _ex) {
        s.setUncheckedException(_ex);
      } catch (Throwable _ex) {
        s.setUncheckedException(_ex);
        throw new RemoteException("bean method raised unchecked exception", _ex);
      } finally {
        try {
          container.postInvoke(this, 22, s);
        } finally {
          container.putEJSDeployedSupport(s);
        }
      }
      return _EJS_result;
  }

  /**
   * Index 23. Unlike the type getters, this no-argument method declares
   * OssIllegalArgumentException, so that exception is rethrown as is rather than wrapped. The Map
   * from the bean is returned untyped.
   */
  public Map getStateMap()
    throws OssIllegalArgumentException, RemoteException
  {
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);

      Object [] o = null;
      Map _EJS_result = null;
      try {
        if (container.doesJaccNeedsEJBArguments(this)) {
            o = new Object[0];
        }
        JVTViewMigrationSessionBean beanRef = (JVTViewMigrationSessionBean)   container.preInvoke(
           this, 23, s, o);
        _EJS_result =((JVTViewMigrationSessionBean)beanRef).getStateMap();
      } catch (OssIllegalArgumentException _ex) {
        s.setCheckedException(_ex);
        throw _ex;
      } catch (RemoteException _ex) {
        s.setUncheckedException(_ex);
      } catch (Throwable _ex) {
        s.setUncheckedException(_ex);
        throw new RemoteException("bean method raised unchecked exception", _ex);
      } finally {
        try {
          container.postInvoke(this, 23, s);
        } finally {
          container.putEJSDeployedSupport(s);
        }
      }
      return _EJS_result;
  }

  /**
   * Index 24. The single String fills one slot. OssIllegalArgumentException passes through and
   * other failures are wrapped.
   */
  public EventPropertyDescriptor getEventDescriptor(String s)
    throws OssIllegalArgumentException, RemoteException
  {
      EJSDeployedSupport s1 = container.getEJSDeployedSupport(this);

      Object [] o = null;
      EventPropertyDescriptor _EJS_result = null;
      try {
        if (container.doesJaccNeedsEJBArguments(this)) {
            o = new Object[1];
            o[0] = s;
        }
        JVTViewMigrationSessionBean beanRef = (JVTViewMigrationSessionBean)   container.preInvoke(
           this, 24, s1, o);
        _EJS_result =((JVTViewMigrationSessionBean)beanRef).getEventDescriptor(s);
      } catch (OssIllegalArgumentException _ex) {
        s1.setCheckedException(_ex);
        throw _ex;
      } catch (RemoteException _ex) {
        s1.setUncheckedException(_ex);
      } catch (Throwable _ex) {
        s1.setUncheckedException(_ex);
        throw new RemoteException("bean method raised unchecked exception", _ex);
      } finally {
        try {
          container.postInvoke(this, 24, s1);
        } finally {
          container.putEJSDeployedSupport(s1);
        }
      }
      return _EJS_result;
  }

  /**
   * Index 25. Same single-String shape as index 24, returning the managed entity value the bean
   * builds.
   */
  public ManagedEntityValue makeManagedEntityValue(String s)
    throws OssIllegalArgumentException, RemoteException
  {
      EJSDeployedSupport s1 = container.getEJSDeployedSupport(this);

      Object [] o = null;
      ManagedEntityValue _EJS_result = null;
      try {
        if (container.doesJaccNeedsEJBArguments(this)) {
            o = new Object[1];
            o[0] = s;
        }
        JVTViewMigrationSessionBean beanRef = (JVTViewMigrationSessionBean)   container.preInvoke(
           this, 25, s1, o);
        _EJS_result =((JVTViewMigrationSessionBean)beanRef).makeManagedEntityValue(s);
      } catch (OssIllegalArgumentException _ex) {
        s1.setCheckedException(_ex);
        throw _ex;
      } catch (RemoteException _ex) {
        s1.setUncheckedException(_ex);
      } catch (Throwable _ex) {
        s1.setUncheckedException(_ex);
        throw new RemoteException("bean method raised unchecked exception", _ex);
      } finally {
        try {
          container.postInvoke(this, 25, s1);
        } finally {
          container.putEJSDeployedSupport(s1);
        }
      }
      return _EJS_result;
  }

  /**
   * Index 26. The named query value fills the one slot, and the bean's response object is
   * returned.
   */
  public NamedQueryResponse query(NamedQueryValue namedQueryValue)
    throws OssIllegalArgumentException, RemoteException
  {
      EJSDeployedSupport s1 = container.getEJSDeployedSupport(this);

      Object [] o = null;
      NamedQueryResponse _EJS_result = null;
      try {
        if (container.doesJaccNeedsEJBArguments(this)) {
            o = new Object[1];
            o[0] = namedQueryValue;
        }
        JVTViewMigrationSessionBean beanRef = (JVTViewMigrationSessionBean)   container.preInvoke(
           this, 26, s1, o);
        _EJS_result =((JVTViewMigrationSessionBean)beanRef).query(namedQueryValue);
      } catch (OssIllegalArgumentException _ex) {
        s1.setCheckedException(_ex);
        throw _ex;
      } catch (RemoteException _ex) {
        s1.setUncheckedException(_ex);
      } catch (Throwable _ex) {
        s1.setUncheckedException(_ex);
        throw new RemoteException("bean method raised unchecked exception", _ex);
      } finally {
        try {
          container.postInvoke(this, 26, s1);
        } finally {
          container.putEJSDeployedSupport(s1);
        }
      }
      return _EJS_result;
  }

  /**
   * Index 27. Single String argument; only OssIllegalArgumentException is rethrown unchanged.
   */
  public NamedQueryValue makeNamedQueryValue(String s)
    throws OssIllegalArgumentException, RemoteException
  {
      EJSDeployedSupport s1 = container.getEJSDeployedSupport(this);

      Object [] o = null;
      NamedQueryValue _EJS_result = null;
      try {
        if (container.doesJaccNeedsEJBArguments(this)) {
            o = new Object[1];
            o[0] = s;
        }
        JVTViewMigrationSessionBean beanRef = (JVTViewMigrationSessionBean)   container.preInvoke(
           this, 27, s1, o);
        _EJS_result =((JVTViewMigrationSessionBean)beanRef).makeNamedQueryValue(s);
      } catch (OssIllegalArgumentException _ex) {
        s1.setCheckedException(_ex);
        throw _ex;
      } catch (RemoteException _ex) {
        s1.setUncheckedException(_ex);
      } catch (Throwable _ex) {
        s1.setUncheckedException(_ex);
        throw new RemoteException("bean method raised unchecked exception", _ex);
      } finally {
        try {
          container.postInvoke(this, 27, s1);
        } finally {
          container.putEJSDeployedSupport(s1);
        }
      }
      return _EJS_result;
  }

  /**
   * Index 28. The procedure value fills one slot, and the bean's response is returned.
   * OssIllegalArgumentException is the only checked type passed through.
   */
  public UpdateProcedureResponse update(UpdateProcedureValue updateProcedureValue)
    throws OssIllegalArgumentException, RemoteException
  {
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);

      Object [] o = null;
      UpdateProcedureResponse _EJS_result = null;
      try {
        if (container.doesJaccNeedsEJBArguments(this)) {
            o = new Object[1];
            o[0] = updateProcedureValue;
        }
        JVTViewMigrationSessionBean beanRef = (JVTViewMigrationSessionBean)   container.preInvoke(
           this, 28, s, o);
        _EJS_result =((JVTViewMigrationSessionBean)beanRef).update(updateProcedureValue);
      } catch (OssIllegalArgumentException _ex) {
        s.setCheckedException(_ex);
        throw _ex;
      } catch (RemoteException _ex) {
        s.setUncheckedException(_ex);
      } catch (Throwable _ex) {
        s.setUncheckedException(_ex);
        throw new RemoteException("bean method raised unchecked exception", _ex);
      } finally {
        try {
          container.postInvoke(this, 28, s);
        } finally {
          container.putEJSDeployedSupport(s);
        }
      }
      return _EJS_result;
  }

  /**
   * Index 29. Single String argument. It follows the same checked-exception handling as index 27.
   */
  public UpdateProcedureValue makeUpdateProcedureValue(String s)
    throws OssIllegalArgumentException, RemoteException
  {
      EJSDeployedSupport s1 = container.getEJSDeployedSupport(this);

      Object [] o = null;
      UpdateProcedureValue _EJS_result = null;
      try {
        if (container.doesJaccNeedsEJBArguments(this)) {
            o = new Object[1];
            o[0] = s;
        }
        JVTViewMigrationSessionBean beanRef = (JVTViewMigrationSessionBean)   container.preInvoke(
           this, 29, s1, o);
        _EJS_result =((JVTViewMigrationSessionBean)beanRef).makeUpdateProcedureValue(s);
      } catch (OssIllegalArgumentException _ex) {
        s1.setCheckedException(_ex);
        throw _ex;
      } catch (RemoteException _ex) {
        s1.setUncheckedException(_ex);
      } catch (Throwable _ex) {
        s1.setUncheckedException(_ex);
        throw new RemoteException("bean method raised unchecked exception", _ex);
      } finally {
        try {
          container.postInvoke(this, 29, s1);
        } finally {
          container.putEJSDeployedSupport(s1);
        }
      }
      return _EJS_result;
  }

  /**
   * Index 30. The bean method returns nothing, so no result variable is kept, but the same
   * bracketing runs. postInvoke and putEJSDeployedSupport happen after success and after failure
   * alike.
   */
  public void deleteViewItemsByKeys(ViewItemKey[] viewItemKeys)
    throws RemoteException, OssIllegalStateException, OssIllegalArgumentException
  {
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);

      Object [] o = null;
      try {
        if (container.doesJaccNeedsEJBArguments(this)) {
            o = new Object[1];
            o[0] = viewItemKeys;
        }
        JVTViewMigrationSessionBean beanRef = (JVTViewMigrationSessionBean)   container.preInvoke(
           this, 30, s, o);
        ((JVTViewMigrationSessionBean)beanRef).deleteViewItemsByKeys(viewItemKeys);
      } catch (RemoteException _ex) {
        s.setUncheckedException(_ex);
      } catch (OssIllegalStateException _ex) {
        // OssIllegalStateException is forwarded only by this method, its overload and the two
        // setViewItemByValue variants. Here it is handled before OssIllegalArgumentException; both
        // precede Throwable.
        s.setCheckedException(_ex);
        throw _ex;
      } catch (OssIllegalArgumentException _ex) {
        s.setCheckedException(_ex);
        throw _ex;
      } catch (Throwable _ex) {
        s.setUncheckedException(_ex);
        throw new RemoteException("bean method raised unchecked exception", _ex);
      } finally {
        try {
          container.postInvoke(this, 30, s);
        } finally {
          container.putEJSDeployedSupport(s);
        }
      }
  }

  /**
   * Index 31, the overload with an extra String. The support object is named s1 because the
   * parameter takes s.
   */
  public void deleteViewItemsByKeys(ViewItemKey[] viewItemKeys, String s)
    throws RemoteException, OssIllegalStateException, OssIllegalArgumentException
  {
      EJSDeployedSupport s1 = container.getEJSDeployedSupport(this);

      Object [] o = null;
      try {
        if (container.doesJaccNeedsEJBArguments(this)) {
            o = new Object[2];
            o[0] = viewItemKeys;
            o[1] = s;
        }
        JVTViewMigrationSessionBean beanRef = (JVTViewMigrationSessionBean)   container.preInvoke(
           this, 31, s1, o);
        ((JVTViewMigrationSessionBean)beanRef).deleteViewItemsByKeys(viewItemKeys, s);
      } catch (RemoteException _ex) {
        s1.setUncheckedException(_ex);
      } catch (OssIllegalStateException _ex) {
        s1.setCheckedException(_ex);
        throw _ex;
      } catch (OssIllegalArgumentException _ex) {
        s1.setCheckedException(_ex);
        throw _ex;
      } catch (Throwable _ex) {
        s1.setUncheckedException(_ex);
        throw new RemoteException("bean method raised unchecked exception", _ex);
      } finally {
        try {
          container.postInvoke(this, 31, s1);
        } finally {
          container.putEJSDeployedSupport(s1);
        }
      }
  }

  /**
   * Index 32, the last index used here. The key array and target folder fill two slots, and
   * OssIllegalArgumentException is the only checked type passed through.
   */
  public void moveViewItemsByKeys(ViewItemKey[] viewItemKeys, FolderKey folderKey)
    throws RemoteException, OssIllegalArgumentException
  {
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);

      Object [] o = null;
      try {
        if (container.doesJaccNeedsEJBArguments(this)) {
            o = new Object[2];
            o[0] = viewItemKeys;
            o[1] = folderKey;
        }
        JVTViewMigrationSessionBean beanRef = (JVTViewMigrationSessionBean)   container.preInvoke(
           this, 32, s, o);
        ((JVTViewMigrationSessionBean)beanRef).moveViewItemsByKeys(viewItemKeys, folderKey);
      } catch (RemoteException _ex) {
        s.setUncheckedException(_ex);
      } catch (OssIllegalArgumentException _ex) {
        s.setCheckedException(_ex);
        throw _ex;
      } catch (Throwable _ex) {
        // Any bean failure not caught by an earlier clause is recorded as unchecked and reaches
        // the client as a RemoteException with the original as its cause.
        s.setUncheckedException(_ex);
        throw new RemoteException("bean method raised unchecked exception", _ex);
      } finally {
        try {
          container.postInvoke(this, 32, s);
        } finally {
          container.putEJSDeployedSupport(s);
        }
      }
  }
}
