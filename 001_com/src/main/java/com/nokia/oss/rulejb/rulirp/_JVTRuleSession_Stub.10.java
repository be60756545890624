package com.nokia.oss.rulejb.rulirp;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.oss.JVTSessionRemoteBusiness;
import javax.oss.NamedQueryResponse;
import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * RMI-IIOP client stub for JVTRuleSession. Each call marshals a request when the target is remote,
 * and calls the servant directly when it is colocated. The local path copies arguments and results
 * so both paths keep pass-by-value semantics.
 */
public class _JVTRuleSession_Stub extends javax.rmi.CORBA.Stub implements JVTRuleSession {

  /**
   * These Class fields start null and are filled on first use, then reused so each name lookup
   * runs once.
   */
  static Class array$Ljava$lang$String;

  static Class class$javax$oss$JVTSessionRemoteBusiness;

  static Class class$javax$oss$OssIllegalArgumentException;

  static Class class$javax$oss$NamedQueryValue;

  static Class class$javax$oss$NamedQueryResponse;

  static Class class$com$nokia$oss$rulejb$rulirp$JVTRuleSession;

  static Class class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValueIterator;

  static Class array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey;

  static Class class$com$nokia$oss$rulejb$rulirp$RuleFolderKey;

  @Override
  public void moveRuleTreeItemsByKeys(RuleTreeItemKey[] keys, RuleFolderKey folderKey)
      throws OssIllegalArgumentException, RemoteException {
    try {
      // The loop only repeats when the ORB asks for a remarshal or the local servant is
      // unavailable. Every other path returns or throws.
      while (true) {
        if (!Util.isLocal(this)) {
          InputStream in = null;
          try {
            // The true flag means a reply is expected, so exceptions come back even for void
            // methods.
            OutputStream out = (OutputStream) _request("moveRuleTreeItemsByKeys", true);
            out.write_value(cast_array(keys),
                array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey != null ? array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey
                    : (array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey = class$("[Lcom.nokia.oss.rulejb.rulirp.RuleTreeItemKey;")));
            out.write_value(folderKey,
                class$com$nokia$oss$rulejb$rulirp$RuleFolderKey != null ? class$com$nokia$oss$rulejb$rulirp$RuleFolderKey
                    : (class$com$nokia$oss$rulejb$rulirp$RuleFolderKey = class$("com.nokia.oss.rulejb.rulirp.RuleFolderKey")));
            // There is no return value, so no reply stream is kept and `in` stays null unless an
            // application exception arrives.
            _invoke(out); // invoke the method
            return;
          } catch (ApplicationException e) {
            try {
              in = (InputStream) e.getInputStream();
              // The repository id comes first in the reply and decides which exception to read.
              // Only the declared exception is unmarshalled.
              String id = in.read_string();
              // This is an exact string match. Any other id becomes an UnexpectedException
              // carrying that id.
              if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                throw (OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException
                    : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
              throw new UnexpectedException(id);
            } catch (SystemException se) {
              throw Util.mapSystemException(se);
            }
          } catch (RemarshalException e) {
            // On RemarshalException the request is rebuilt and sent again from scratch.
            continue;
          } catch (SystemException e) {
            throw Util.mapSystemException(e);
          } finally {
            // This always runs, including when `in` is null because no reply was read.
            _releaseReply(in);
          }
        } else {
          ServantObject so = _servant_preinvoke("moveRuleTreeItemsByKeys",
              class$com$nokia$oss$rulejb$rulirp$JVTRuleSession != null ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession
                  : (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession")));
          // A null servant means the local call cannot go ahead right now. The loop then re-checks
          // isLocal and may take the remote path.
          if (so == null)
            continue;

          try {
            JVTRuleSession localServant = (JVTRuleSession) so.servant;

            // Both arguments are copied in one call so references shared between them stay shared
            // in the copies. The servant cannot alter the caller's objects.
            Object localCopies[] = Util.copyObjects((Object[]) new Object[] { keys, folderKey }, _orb());
            RuleTreeItemKey[] keysCopy = (RuleTreeItemKey[]) localCopies[0];
            RuleFolderKey folderKeyCopy = (RuleFolderKey) localCopies[1];
            localServant.moveRuleTreeItemsByKeys(keysCopy, folderKeyCopy);
            return;
          } catch (Throwable e) {
            // The exception is copied too, so the caller never holds objects from the servant
            // side.
            Throwable localEx = (Throwable) Util.copyObject(e, _orb());
            if (localEx instanceof OssIllegalArgumentException)
              throw (OssIllegalArgumentException) localEx;
            // Anything other than the declared exception is turned into the client-side form that
            // Util.wrapException gives.
            throw Util.wrapException(localEx);
          } finally {
            // Every successful preinvoke must be paired with this release.
            _servant_postinvoke(so);
          }
        }
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Override
  public NamedQueryResponse query(NamedQueryValue v) throws OssIllegalArgumentException, RemoteException {
    try {
      while (true) {
        if (!Util.isLocal(this)) {
          InputStream in = null;
          try {
            OutputStream out = (OutputStream) _request("query", true);
            out.write_value(v,
                class$javax$oss$NamedQueryValue != null ? class$javax$oss$NamedQueryValue
                    : (class$javax$oss$NamedQueryValue = class$("javax.oss.NamedQueryValue")));
            in = (InputStream) _invoke(out);
            // The response is read as an abstract interface, so the reply may carry either an
            // object reference or a value.
            NamedQueryResponse you_are_my_hero = (NamedQueryResponse) in
                .read_abstract_interface(class$javax$oss$NamedQueryResponse != null ? class$javax$oss$NamedQueryResponse
                    : (class$javax$oss$NamedQueryResponse = class$("javax.oss.NamedQueryResponse")));
            return you_are_my_hero;
          } catch (ApplicationException e) {
            try {
              in = (InputStream) e.getInputStream();
              String id = in.read_string();
              if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                throw (OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException
                    : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
              throw new UnexpectedException(id);
            } catch (SystemException se) {
              throw Util.mapSystemException(se);
            }
          } catch (RemarshalException e) {
            continue;
          } catch (SystemException e) {
            throw Util.mapSystemException(e);
          } finally {
            _releaseReply(in);
          }
        } else {
          // query is looked up and cast as JVTSessionRemoteBusiness, while the other methods use
          // JVTRuleSession.
          ServantObject so = _servant_preinvoke("query",
              class$javax$oss$JVTSessionRemoteBusiness != null ? class$javax$oss$JVTSessionRemoteBusiness
                  : (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")));
          if (so == null)
            continue;

          try {
            // The argument is copied before the servant sees it, as on the remote path.
            NamedQueryValue localCopy = (NamedQueryValue) Util.copyObject(v, _orb());
            JVTSessionRemoteBusiness localServant = (JVTSessionRemoteBusiness) so.servant;

            NamedQueryResponse localResult = localServant.query(localCopy);
            // The result is copied so that later changes on either side stay apart.
            NamedQueryResponse localCopyResult = (NamedQueryResponse) Util.copyObject(localResult, _orb());
            return localCopyResult;
          } catch (Throwable e) {
            Throwable localEx = (Throwable) Util.copyObject(e, _orb());
            if (localEx instanceof OssIllegalArgumentException)
              throw (OssIllegalArgumentException) localEx;
            throw Util.wrapException(localEx);
          } finally {
            _servant_postinvoke(so);
          }
        }
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Override
  public RuleTreeItemValueIterator queryRuleTreeItems(NamedQueryValue nqv, String[] args)
      throws OssIllegalArgumentException, RemoteException {
    try {
      while (true) {
        if (!Util.isLocal(this)) {
          InputStream in = null;
          try {
            OutputStream out = (OutputStream) _request("queryRuleTreeItems", true);
            out.write_value(nqv,
                class$javax$oss$NamedQueryValue != null ? class$javax$oss$NamedQueryValue
                    : (class$javax$oss$NamedQueryValue = class$("javax.oss.NamedQueryValue")));
            // The String array goes out as one value typed as String[].
            out.write_value(cast_array(args), array$Ljava$lang$String != null ? array$Ljava$lang$String
                : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
            in = (InputStream) _invoke(out);
            RuleTreeItemValueIterator ret = (RuleTreeItemValueIterator) in
                .read_abstract_interface(class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValueIterator != null ? class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValueIterator
                    : (class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValueIterator = class$("com.nokia.oss.rulejb.rulirp.RuleTreeItemValueIterator")));
            return ret;
          } catch (ApplicationException e) {
            try {
              in = (InputStream) e.getInputStream();
              String id = in.read_string();
              if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                throw (OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException
                    : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
              throw new UnexpectedException(id);
            } catch (SystemException se) {
              throw Util.mapSystemException(se);
            }
          } catch (RemarshalException e) {
            continue;
          } catch (SystemException e) {
            throw Util.mapSystemException(e);
          } finally {
            _releaseReply(in);
          }
        } else {
          ServantObject so = _servant_preinvoke("queryRuleTreeItems",
              class$com$nokia$oss$rulejb$rulirp$JVTRuleSession != null ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession
                  : (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession")));
          if (so == null)
            continue;

          try {
            JVTRuleSession localServant = (JVTRuleSession) so.servant;

            Object localCopies[] = Util.copyObjects((Object[]) new Object[] { nqv, args }, _orb());
            NamedQueryValue queryCopy = (NamedQueryValue) localCopies[0];
            String[] argsCopy = (String[]) localCopies[1];
            RuleTreeItemValueIterator localResult = localServant.queryRuleTreeItems(queryCopy, argsCopy);
            // The iterator result is copied the same way as in query.
            RuleTreeItemValueIterator localCopyResult = (RuleTreeItemValueIterator) Util.copyObject(localResult, _orb());
            return localCopyResult;

          } catch (Throwable e) {
            Throwable localEx = (Throwable) Util.copyObject(e, _orb());
            if (localEx instanceof OssIllegalArgumentException)
              throw (OssIllegalArgumentException) localEx;
            throw Util.wrapException(localEx);
          } finally {
            _servant_postinvoke(so);
          }
        }
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

}
