/*
 * Local EJB interface giving callers in the same container access to view items: lookup by one
 * key, by many keys or by a template value, each limited to the named attributes, plus insert,
 * save, move into a folder and delete. Each method declares its own mix of checked exceptions from
 * argument checks, naming lookups, database access and EJB finders.
 */
package com.nokia.oss.tpfvis.visimp;

import com.nokia.oss.ods.odsdaf.DBAccessFrameworkException;
import com.nokia.oss.tpfvis.visirp.FolderKey;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;
import com.nokia.oss.tpfvis.visirp.ViewItemValueIterator;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalObject;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.jms.JMSException;
import javax.naming.NamingException;
import javax.oss.OssIllegalArgumentException;

public interface ViewServicesLocal extends EJBLocalObject
{
  public abstract ViewItemValue[] queryByKeys(ViewItemKey[] keys, String[] attrNames)
    throws OssIllegalArgumentException, NamingException, DBAccessFrameworkException;

  /**
   * The single-key lookup declares FinderException and ObjectNotFoundException, which the array
   * form does not.
   */
  public abstract ViewItemValue queryByKey(ViewItemKey key, String[] attrNames)
    throws OssIllegalArgumentException, FinderException, ObjectNotFoundException, DBAccessFrameworkException, NamingException;

  /**
   * Template queries return an iterator instead of a filled array.
   */
  public abstract ViewItemValueIterator queryByTemplate(ViewItemValue template, String[] attrNames)
    throws OssIllegalArgumentException, DBAccessFrameworkException;

  public abstract ViewItemKey doInsert(ViewItemValue value, boolean option1, boolean option2)
    throws OssIllegalArgumentException, NamingException, DBAccessFrameworkException;

  public abstract void doMove(ViewItemValue[] values, FolderKey folder)
    throws OssIllegalArgumentException, FinderException, NamingException, DBAccessFrameworkException;

  public abstract boolean doSave(ViewItemValue value, boolean option1, boolean option2)
    throws NamingException, DBAccessFrameworkException, OssIllegalArgumentException;

  /**
   * Deletion is the only operation that declares JMSException and CreateException as well.
   */
  public abstract void doDelete(ViewItemKey[] keys)
    throws ObjectNotFoundException, OssIllegalArgumentException, FinderException, DBAccessFrameworkException, JMSException, NamingException, CreateException;
}
