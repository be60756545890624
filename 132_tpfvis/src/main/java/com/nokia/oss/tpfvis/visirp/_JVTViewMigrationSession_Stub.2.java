package com.nokia.oss.tpfvis.visirp;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssIllegalStateException;
import javax.oss.OssResyncRequiredException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Client-side RMI-IIOP stub for JVTViewMigrationSession. Each method either marshals a request to
 * a remote object or, when the target is in the same ORB, calls the servant directly on copied
 * arguments, so both paths keep pass-by-value semantics.
 */
public class _JVTViewMigrationSession_Stub extends Stub
	implements JVTViewMigrationSession
{

	public void deleteViewItemsByKeys(ViewItemKey devItemkeys[])
		throws RemoteException, OssIllegalStateException, OssIllegalArgumentException
	{
		try
		{
		// Loops until the call returns or throws. A RemarshalException or an unavailable local
		// servant sends control back here to pick the path again.
		do
		{
			if(!Util.isLocal(this))
			{
				InputStream istr = null;
				try
				{
					try
					{
						// The overloads of deleteViewItemsByKeys need distinct operation names.
						// This one must match what the server dispatches on, so changing the
						// parameter list means changing this string.
						OutputStream ostr = (OutputStream)_request("deleteViewItemsByKeys__org_omg_boxedRMI_com_nokia_oss_tpfvis_visirp_seq1_ViewItemKey", true);
						// Arguments must be written in the order the server reads them.
						ostr.write_value(cast_array(devItemkeys), (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey != null ? array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey : (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey = class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;"))));
						_invoke(ostr);
						return;
					}
					catch(ApplicationException ex)
					{
						istr = (InputStream)ex.getInputStream();
						String id = istr.read_string();
						// The reply carries a repository id ahead of the exception body. Each
						// declared exception is matched by id and read back; any other id becomes
						// an UnexpectedException.
						if(id.equals("IDL:javax/oss/OssIllegalStateEx:1.0"))
							throw (OssIllegalStateException)istr.read_value((class$javax$oss$OssIllegalStateException != null ? class$javax$oss$OssIllegalStateException : (class$javax$oss$OssIllegalStateException = class$("javax.oss.OssIllegalStateException"))));
						if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
							throw (OssIllegalArgumentException)istr.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
						throw new UnexpectedException(id);
					}
					catch(RemarshalException ignoredException) { continue; }
				}
				catch(SystemException ex)
				{
					// CORBA system exceptions reach callers as RemoteException subclasses.
					throw Util.mapSystemException(ex);
				}
				finally
				{
					// Runs on every exit, including when istr is still null because no reply was
					// read.
					_releaseReply(istr);
				}
			}
			// Collocated path. Every preinvoke must be paired with the postinvoke in the finally
			// block below.
			ServantObject sobj = _servant_preinvoke("deleteViewItemsByKeys__org_omg_boxedRMI_com_nokia_oss_tpfvis_visirp_seq1_ViewItemKey", (class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession"))));
			// no local servant available: retry from the start
			if(sobj != null)
				try
				{
					// The copy stops the servant from mutating the caller's array, as remote
					// marshalling would.
					ViewItemKey vikCopy[] = (ViewItemKey[])Util.copyObject(devItemkeys, _orb());
					((JVTViewSession)sobj.servant).deleteViewItemsByKeys(vikCopy);
					return;
				}
				catch(Throwable ex)
				{
					// The exception is copied for the same reason. Only the declared types are
					// rethrown as themselves; everything else is wrapped.
					Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
					if(exCopy instanceof OssIllegalStateException)
					{
						throw (OssIllegalStateException)exCopy;
					} else
					if(exCopy instanceof OssIllegalArgumentException)
					{
						throw (OssIllegalArgumentException)exCopy;
					} else
					{
						throw Util.wrapException(exCopy);
					}
				}
				finally
				{
					_servant_postinvoke(sobj);
				}
		} while(true);
		}
		catch(Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
	}

	public void deleteViewItemsByKeys(ViewItemKey devItemkeys[], String userKey)
		throws RemoteException, OssIllegalStateException, OssIllegalArgumentException
	{
		try
		{
		do
		{
			if(!Util.isLocal(this))
			{
				InputStream istr = null;
				try
				{
					try
					{
						// The two-argument overload, whose name carries a suffix for the extra
						// String parameter.
						OutputStream ostr = (OutputStream)_request("deleteViewItemsByKeys__org_omg_boxedRMI_com_nokia_oss_tpfvis_visirp_seq1_ViewItemKey__CORBA_WStringValue", true);
						ostr.write_value(cast_array(devItemkeys), (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey != null ? array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey : (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey = class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;"))));
						ostr.write_value(userKey, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
						_invoke(ostr);
						return;
					}
					catch(ApplicationException ex)
					{
						istr = (InputStream)ex.getInputStream();
						String id = istr.read_string();
						if(id.equals("IDL:javax/oss/OssIllegalStateEx:1.0"))
							throw (OssIllegalStateException)istr.read_value((class$javax$oss$OssIllegalStateException != null ? class$javax$oss$OssIllegalStateException : (class$javax$oss$OssIllegalStateException = class$("javax.oss.OssIllegalStateException"))));
						if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
							throw (OssIllegalArgumentException)istr.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
						throw new UnexpectedException(id);
					}
					catch(RemarshalException ignoredException) { continue; }
				}
				catch(SystemException ex)
				{
					throw Util.mapSystemException(ex);
				}
				finally
				{
					_releaseReply(istr);
				}
			}
			ServantObject sobj = _servant_preinvoke("deleteViewItemsByKeys__org_omg_boxedRMI_com_nokia_oss_tpfvis_visirp_seq1_ViewItemKey__CORBA_WStringValue", (class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession"))));
			// no local servant available: retry from the start
			if(sobj != null)
				try
				{
					// Copying both arguments in one call keeps references they share pointing to
					// one shared copy.
					Object arrObjCopy[] = Util.copyObjects(new Object[] {devItemkeys, userKey}, _orb());
					ViewItemKey vikCopy[] = (ViewItemKey[])arrObjCopy[0];
					String userKeyCopy = (String)arrObjCopy[1];
					((JVTViewSession)sobj.servant).deleteViewItemsByKeys(vikCopy, userKeyCopy);
					return;
				}
				catch(Throwable ex)
				{
					Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
					if(exCopy instanceof OssIllegalStateException)
					{
						throw (OssIllegalStateException)exCopy;
					} else
					if(exCopy instanceof OssIllegalArgumentException)
					{
						throw (OssIllegalArgumentException)exCopy;
					} else
					{
						throw Util.wrapException(exCopy);
					}
				}
				finally
				{
					_servant_postinvoke(sobj);
				}
		} while(true);
		}
		catch(Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
	}

	public String getBackgroundUrlByViewKey(ViewKey vk, long syncPointId, String examinerId, short imageType)
		throws OssIllegalArgumentException, OssResyncRequiredException, RemoteException
	{
		try
		{
		do
		{
			if(!Util.isLocal(this))
			{
				InputStream istr = null;
				try
				{
					try
					{
						OutputStream ostr = (OutputStream)_request("getBackgroundUrlByViewKey", true);
						ostr.write_value(vk, (class$com$nokia$oss$tpfvis$visirp$ViewKey != null ? class$com$nokia$oss$tpfvis$visirp$ViewKey : (class$com$nokia$oss$tpfvis$visirp$ViewKey = class$("com.nokia.oss.tpfvis.visirp.ViewKey"))));
						// The Java long goes out as a 64-bit IDL long long and the short as a
						// 16-bit short. The order vk, syncPointId, examinerId, imageType is fixed
						// by the server's unmarshalling.
						ostr.write_longlong(syncPointId);
						ostr.write_value(examinerId, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
						ostr.write_short(imageType);
						istr = (InputStream)_invoke(ostr);
						String s2 = (String)istr.read_value((class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
						return s2;
					}
					catch(ApplicationException ex)
					{
						istr = (InputStream)ex.getInputStream();
						String id = istr.read_string();
						if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
							throw (OssIllegalArgumentException)istr.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
						if(id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0"))
							throw (OssResyncRequiredException)istr.read_value((class$javax$oss$OssResyncRequiredException != null ? class$javax$oss$OssResyncRequiredException : (class$javax$oss$OssResyncRequiredException = class$("javax.oss.OssResyncRequiredException"))));
						throw new UnexpectedException(id);
					}
					catch(RemarshalException ignoredException) { continue; }
				}
				catch(SystemException ex)
				{
					throw Util.mapSystemException(ex);
				}
				finally
				{
					_releaseReply(istr);
				}
			}
			ServantObject sobj = _servant_preinvoke("getBackgroundUrlByViewKey", (class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession"))));
			// no local servant available: retry from the start
			if(sobj != null)
				try
				{
					// Only object arguments are copied; syncPointId and imageType are primitives
					// and already passed by value.
					Object arrObjCopy[] = Util.copyObjects(new Object[] {vk, examinerId}, _orb());
					ViewKey vkCopy = (ViewKey)arrObjCopy[0];
					String examinerIdCopy = (String)arrObjCopy[1];
					return ((JVTViewSession)sobj.servant).getBackgroundUrlByViewKey(vkCopy, syncPointId, examinerIdCopy, imageType);
				}
				catch(Throwable ex)
				{
					Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
					if(exCopy instanceof OssIllegalArgumentException)
					{
						throw (OssIllegalArgumentException)exCopy;
					} else
					if(exCopy instanceof OssResyncRequiredException)
					{
						throw (OssResyncRequiredException)exCopy;
					} else
					{
						throw Util.wrapException(exCopy);
					}
				}
				finally
				{
					_servant_postinvoke(sobj);
				}
		} while(true);
		}
		catch(Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Class objects are resolved on first use and cached here. A concurrent first use only
	 * resolves the same class twice.
	 */
	static Class class$com$nokia$oss$tpfvis$visirp$JVTViewSession;
	static Class class$java$lang$String;
	static Class class$javax$oss$OssIllegalArgumentException;
	static Class array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey;
	static Class class$com$nokia$oss$tpfvis$visirp$ViewKey;
	static Class class$javax$oss$OssResyncRequiredException;
	static Class class$javax$oss$OssIllegalStateException;
}
