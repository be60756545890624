/*
 * Takes remote IIOP requests for a session EJB and forwards each one to a target object held in
 * the target field. The ORB calls _invoke with an operation name, and _invoke picks a private
 * handler. That handler reads the arguments from the CORBA 2.3 input stream in the order the
 * client wrote them, calls the matching method on target, and writes the result into a reply made
 * by the ResponseHandler. Declared application exceptions are written as exception replies, which
 * carry a repository id and then the exception value; anything else leaves as a CORBA system
 * exception. setTarget must run before requests arrive, and the ORB link is tracked through
 * _set_delegate, orb(ORB) and deactivate, while stream classes are resolved once and cached in
 * static fields.
 */
package com.nokia.oss.tpfvis.visirp;

import com.ibm.ejs.container.EJSWrapper;

import java.io.Serializable;
import java.rmi.Remote;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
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
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;

/**
 * Extends ObjectImpl so an ORB delegate can be attached, and implements Tie so the RMI-IIOP
 * runtime can bind a target with setTarget and route requests through _invoke.
 */
public class _EJSRemoteStatelessJVTViewMigrationSession_87cba261_Tie extends ObjectImpl
    implements Tie
{

    /**
     * Leaves the tie unbound: it has no target and no ORB until setTarget and orb(ORB) or
     * _set_delegate are called.
     */
    public _EJSRemoteStatelessJVTViewMigrationSession_87cba261_Tie()
    {
        // Every handler dereferences target, so a request that arrives before setTarget fails with
        // a NullPointerException, which _invoke reports to the client as UnknownException.
        target = null;
        orb = null;
    }

    /**
     * Serves the home attribute of EJBObject. Attribute reads carry no arguments, so the input
     * stream is never read; the _get_ prefix is the Java-to-IDL naming for a getter.
     */
    private OutputStream _get_EJBHome(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        // The EJBObject methods are reached through a cast to EJSWrapper rather than through
        // target's declared type, so target must be an EJSWrapper at runtime; otherwise the
        // ClassCastException becomes UnknownException.
        EJBHome ejbhome = ((EJSWrapper)target).getEJBHome();
        OutputStream outputstream = responsehandler.createReply();
        // writeRemoteObject marshals the home as an object reference, so the client gets a stub to
        // call back on, not a serialized copy.
        Util.writeRemoteObject(outputstream, ejbhome);
        return outputstream;
    }

    /**
     * Returns the entity type names as one String[] value; no arguments are read.
     */
    private OutputStream _get_entityTypes(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        String types[] = target.getEntityTypes();
        org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        // cast_array only lets the array match write_value's Serializable parameter. The String[]
        // class is loaded on the first use by any handler and then reused through
        // stringArrayClass.
        outputstream.write_value(cast_array(types), stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass);
        return outputstream;
    }

    /**
     * Uses the same reply shape as _get_entityTypes but returns the event type names from target.
     */
    private OutputStream _get_eventTypes(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        String types[] = target.getEventTypes();
        org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        outputstream.write_value(cast_array(types), stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass);
        return outputstream;
    }

    /**
     * Serves the EJBObject handle attribute through the EJSWrapper cast, like _get_EJBHome.
     */
    private OutputStream _get_handle(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        Handle handle = ((EJSWrapper)target).getHandle();
        OutputStream outputstream = responsehandler.createReply();
        // writeAbstractObject suits the abstract-interface Handle type: it writes a flag and then
        // either an object reference or a value, chosen from the handle's runtime class.
        Util.writeAbstractObject(outputstream, handle);
        return outputstream;
    }

    /**
     * Returns the managed entity type names, written like the other String[] attributes.
     */
    private OutputStream _get_managedEntityTypes(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        String types[] = target.getManagedEntityTypes();
        org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        outputstream.write_value(cast_array(types), stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass);
        return outputstream;
    }

    /**
     * Returns the named query type names as a String[] value.
     */
    private OutputStream _get_namedQueryTypes(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        String types[] = target.getNamedQueryTypes();
        org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        outputstream.write_value(cast_array(types), stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass);
        return outputstream;
    }

    /**
     * Serves the EJBObject primary key attribute through the EJSWrapper cast.
     */
    private OutputStream _get_primaryKey(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        Object primaryKey = ((EJSWrapper)target).getPrimaryKey();
        OutputStream outputstream = responsehandler.createReply();
        // The key has no fixed static type, so it goes out as a CORBA any, which carries its own
        // type code for the client to decode.
        Util.writeAny(outputstream, primaryKey);
        return outputstream;
    }

    /**
     * Returns the root folder key. Unlike the array attributes it is written as a single FolderKey
     * value with its own cached class.
     */
    private OutputStream _get_rootFolderKey(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        FolderKey folderkey = target.getRootFolderKey();
        org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        // folderKeyClass is the same cache that the copy, move and import handlers use when they
        // read a FolderKey argument.
        outputstream.write_value(folderkey, folderKeyClass == null ? (folderKeyClass = loadClass("com.nokia.oss.tpfvis.visirp.FolderKey")) : folderKeyClass);
        return outputstream;
    }

    /**
     * Returns the names of the optional operations the target supports, as a String[] value.
     */
    private OutputStream _get_supportedOptionalOperations(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        String types[] = target.getSupportedOptionalOperations();
        org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        outputstream.write_value(cast_array(types), stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass);
        return outputstream;
    }

    /**
     * Returns the update procedure type names, marshalled like the other type-list attributes.
     */
    private OutputStream _get_updateProcedureTypes(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        String types[] = target.getUpdateProcedureTypes();
        org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        outputstream.write_value(cast_array(types), stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass);
        return outputstream;
    }

    /**
     * Returns the view item type names as a String[] value.
     */
    private OutputStream _get_viewItemTypes(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        String types[] = target.getViewItemTypes();
        org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        outputstream.write_value(cast_array(types), stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass);
        return outputstream;
    }

    /**
     * Lists the repository ids this servant answers to; ObjectImpl's _is_a checks a requested id
     * against this list.
     */
    public String[] _ids()
    {
        // Hands back a copy, so a caller that edits the result can't change the shared static
        // _type_ids seen by every instance.
        return (String[])_type_ids.clone();
    }

    // Dispatches on the hash of the operation name, then confirms the exact name.
    public OutputStream _invoke(String s, org.omg.CORBA.portable.InputStream inputstream, ResponseHandler responsehandler)
        throws SystemException
    {
        // Every handler runs inside this try, so whatever a handler lets escape is sorted by the
        // two catch blocks below.
        try
        {
            // The handlers call read_value and read_Object with a Class argument, which only the
            // CORBA 2.3 stream offers; any other stream type would fail this cast and come back as
            // UnknownException.
            org.omg.CORBA_2_3.portable.InputStream inputstream1 = (org.omg.CORBA_2_3.portable.InputStream)inputstream;
            // Switching on hashCode narrows the name to one candidate quickly. The equals check in
            // each case catches an unknown name that shares that hash; it breaks out of the switch
            // and ends at BAD_OPERATION.
            switch(s.hashCode())
            {
            case -1781550379:
                // Plain method names map one-to-one to handlers; only overloaded methods carry
                // type suffixes.
                if(s.equals("moveViewItemsByKeys"))
                    return moveViewItemsByKeys(inputstream1, responsehandler);
                else
                    break;
            case -1696201677:
                if(s.equals("queryViewItems"))
                    return queryViewItems(inputstream1, responsehandler);
                else
                    break;
            case -1643381901:
                if(s.equals("getEventDescriptor"))
                    return getEventDescriptor(inputstream1, responsehandler);
                else
                    break;
            case -1592181466:
                // Overloaded Java methods get operation names with parameter-type suffixes. This
                // suffix marks the form that takes a key array plus a String; the form without the
                // WStringValue part takes only the array.
                if(s.equals("deleteViewItemsByKeys__org_omg_boxedRMI_com_nokia_oss_tpfvis_visirp_seq1_ViewItemKey__CORBA_WStringValue"))
                    return deleteViewItemsByKeys__org_omg_boxedRMI_com_nokia_oss_tpfvis_visirp_seq1_ViewItemKey__CORBA_WStringValue(inputstream1, responsehandler);
                else
                    break;
            case -1550521068:
                // Names that begin with _get_ are attribute reads, for EJBObject's home, handle
                // and primary key and for the type lists and root folder.
                if(s.equals("_get_EJBHome"))
                    return _get_EJBHome(inputstream1, responsehandler);
                else
                    break;
            case -1141291856:
                if(s.equals("getViewItemsByKeys"))
                    return getViewItemsByKeys(inputstream1, responsehandler);
                else
                    break;
            case -1011244123:
                if(s.equals("_get_primaryKey"))
                    return _get_primaryKey(inputstream1, responsehandler);
                else
                    break;
            case -934610812:
                // remove, isIdentical and the _get_ names for home, handle and primary key come
                // from the EJBObject contract and are served through the EJSWrapper cast.
                if(s.equals("remove"))
                    return remove(inputstream1, responsehandler);
                else
                    break;
            case -903577091:
                if(s.equals("getViewItemsByTemplates"))
                    return getViewItemsByTemplates(inputstream1, responsehandler);
                else
                    break;
            case -898887551:
                if(s.equals("getStateMap"))
                    return getStateMap(inputstream1, responsehandler);
                else
                    break;
            case -839801889:
                if(s.equals("_get_managedEntityTypes"))
                    return _get_managedEntityTypes(inputstream1, responsehandler);
                else
                    break;
            case -838846263:
                if(s.equals("update"))
                    return update(inputstream1, responsehandler);
                else
                    break;
            case -503426302:
                if(s.equals("_get_namedQueryTypes"))
                    return _get_namedQueryTypes(inputstream1, responsehandler);
                else
                    break;
            case -473452772:
                // The suffixed names separate the two createViewItemByValue overloads: this one
                // takes a ViewItemValue and a String, and the one at the 965181657 case takes only
                // the value.
                if(s.equals("createViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue__CORBA_WStringValue"))
                    return createViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue__CORBA_WStringValue(inputstream1, responsehandler);
                else
                    break;
            case -457384492:
                if(s.equals("makeNamedQueryValue"))
                    return makeNamedQueryValue(inputstream1, responsehandler);
                else
                    break;
            case -277523657:
                if(s.equals("_get_updateProcedureTypes"))
                    return _get_updateProcedureTypes(inputstream1, responsehandler);
                else
                    break;
            case 107944136:
                if(s.equals("query"))
                    return query(inputstream1, responsehandler);
                else
                    break;
            case 123266475:
                if(s.equals("makeViewItemValue"))
                    return makeViewItemValue(inputstream1, responsehandler);
                else
                    break;
            case 239327894:
                if(s.equals("importViewFilesToFolder"))
                    return importViewFilesToFolder(inputstream1, responsehandler);
                else
                    break;
            case 256363448:
                if(s.equals("getBackgroundUrlByViewKey"))
                    return getBackgroundUrlByViewKey(inputstream1, responsehandler);
                else
                    break;
            case 406551130:
                if(s.equals("getViewItemByKey"))
                    return getViewItemByKey(inputstream1, responsehandler);
                else
                    break;
            case 512330514:
                if(s.equals("_get_supportedOptionalOperations"))
                    return _get_supportedOptionalOperations(inputstream1, responsehandler);
                else
                    break;
            case 606826687:
                // The two setViewItemByValue overloads are told apart by suffix in the same way;
                // this one takes only the value.
                if(s.equals("setViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue"))
                    return setViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue(inputstream1, responsehandler);
                else
                    break;
            case 762596722:
                if(s.equals("tryImportViewFiles"))
                    return tryImportViewFiles(inputstream1, responsehandler);
                else
                    break;
            case 855731374:
                if(s.equals("_get_entityTypes"))
                    return _get_entityTypes(inputstream1, responsehandler);
                else
                    break;
            case 965181657:
                if(s.equals("createViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue"))
                    return createViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue(inputstream1, responsehandler);
                else
                    break;
            case 1032082069:
                if(s.equals("makeUpdateProcedureValue"))
                    return makeUpdateProcedureValue(inputstream1, responsehandler);
                else
                    break;
            case 1032499202:
                if(s.equals("setViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue__CORBA_WStringValue"))
                    return setViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue__CORBA_WStringValue(inputstream1, responsehandler);
                else
                    break;
            case 1217528497:
                if(s.equals("copyViewItemsByKeys"))
                    return copyViewItemsByKeys(inputstream1, responsehandler);
                else
                    break;
            case 1234938969:
                if(s.equals("_get_viewItemTypes"))
                    return _get_viewItemTypes(inputstream1, responsehandler);
                else
                    break;
            case 1238034599:
                if(s.equals("_get_eventTypes"))
                    return _get_eventTypes(inputstream1, responsehandler);
                else
                    break;
            case 1264756395:
                if(s.equals("isIdentical"))
                    return isIdentical(inputstream1, responsehandler);
                else
                    break;
            case 1366607015:
                if(s.equals("_get_rootFolderKey"))
                    return _get_rootFolderKey(inputstream1, responsehandler);
                else
                    break;
            case 1433076925:
                if(s.equals("makeManagedEntityValue"))
                    return makeManagedEntityValue(inputstream1, responsehandler);
                else
                    break;
            case 1910514998:
                if(s.equals("getViewItemsByTemplate"))
                    return getViewItemsByTemplate(inputstream1, responsehandler);
                else
                    break;
            case 1917434137:
                if(s.equals("makeViewItemKey"))
                    return makeViewItemKey(inputstream1, responsehandler);
                else
                    break;
            case 1944413392:
                if(s.equals("_get_handle"))
                    return _get_handle(inputstream1, responsehandler);
                else
                    break;
            case 1967192035:
                if(s.equals("deleteViewItemsByKeys__org_omg_boxedRMI_com_nokia_oss_tpfvis_visirp_seq1_ViewItemKey"))
                    return deleteViewItemsByKeys__org_omg_boxedRMI_com_nokia_oss_tpfvis_visirp_seq1_ViewItemKey(inputstream1, responsehandler);
                else
                    break;
            }
            // Reached when no case label matches the hash, or when one matches but the name
            // differs. BAD_OPERATION is a SystemException, so the first catch rethrows it
            // unchanged.
            throw new BAD_OPERATION();
        }
        catch(SystemException systemexception)
        {
            // System exceptions, such as BAD_OPERATION or marshalling failures raised by the ORB
            // streams, go back to the client as they are.
            throw systemexception;
        }
        catch(Throwable throwable)
        {
            // Any other Throwable that escapes a handler is wrapped so the ORB can send it as a
            // system exception. That covers runtime exceptions from target, NoClassDefFoundError
            // from loadClass, and checked exceptions a handler does not turn into an exception
            // reply.
            throw new UnknownException(throwable);
        }
    }

    /**
     * Keeps the cached orb in step with the delegate, which deactivate relies on to know whether
     * there is anything to disconnect.
     */
    public void _set_delegate(Delegate delegate)
    {
        super._set_delegate(delegate);
        // A non-null delegate caches its ORB. A null delegate, which deactivate passes, clears the
        // cache so that a repeated deactivate does nothing.
        if(delegate != null)
            orb = _orb();
        else
            orb = null;
    }

    /**
     * Java arrays implement Serializable, so this cast succeeds for every array passed in here and
     * for null. It only adapts the type for write_value.
     */
    private Serializable cast_array(Object obj)
    {
        return (Serializable)obj;
    }

    /**
     * Package-visible and static, so every handler shares one class resolver. Names use
     * Class.forName syntax, where an array of a class is written as [L, then the class name, then
     * a semicolon.
     */
    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            // Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error the
            // handlers need not declare. Inside _invoke it is caught as Throwable and reaches the
            // client as UnknownException.
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * Copies the given view items into a folder and returns the keys of the copies.
     */
    private OutputStream copyViewItemsByKeys(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        // The arguments are read in the order the client stub wrote them, key array first and
        // destination folder second; reading them in another order would misparse the stream.
        ViewItemKey viewItemKeys[] = (ViewItemKey[])inputstream.read_value(viewItemKeyArrayClass == null ? (viewItemKeyArrayClass = loadClass("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;")) : viewItemKeyArrayClass);
        FolderKey folderkey = (FolderKey)inputstream.read_value(folderKeyClass == null ? (folderKeyClass = loadClass("com.nokia.oss.tpfvis.visirp.FolderKey")) : folderKeyClass);
        ViewItemKey copiedKeys[];
        org.omg.CORBA_2_3.portable.OutputStream outputstream;
        try
        {
            // Only OssIllegalArgumentException is declared here; any other exception from target
            // escapes to _invoke.
            copiedKeys = target.copyViewItemsByKeys(viewItemKeys, folderkey);
        }
        catch(OssIllegalArgumentException ossillegalargumentexception)
        {
            // The repository id is written first so the client can tell which exception class to
            // unmarshal, and the exception follows as a value. The reply is returned rather than
            // thrown, so _invoke never sees this failure.
            String repositoryId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream.write_string(repositoryId);
            outputstream.write_value(ossillegalargumentexception, ossIllegalArgumentExceptionClass == null ? (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")) : ossIllegalArgumentExceptionClass);
            return outputstream;
        }
        // On success a normal reply carries the new key array, using the same array class cache
        // that the read above used.
        outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        outputstream.write_value(cast_array(copiedKeys), viewItemKeyArrayClass == null ? (viewItemKeyArrayClass = loadClass("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;")) : viewItemKeyArrayClass);
        return outputstream;
    }

    /**
     * Handles the createViewItemByValue overload that takes only a ViewItemValue and returns the
     * new item's key.
     */
    private OutputStream createViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        ViewItemValue viewitemvalue = (ViewItemValue)inputstream.read_value(viewItemValueClass == null ? (viewItemValueClass = loadClass("com.nokia.oss.tpfvis.visirp.ViewItemValue")) : viewItemValueClass);
        ViewItemKey viewitemkey;
        org.omg.CORBA_2_3.portable.OutputStream outputstream;
        try
        {
            // This overload passes just the value; the other createViewItemByValue handler also
            // reads a String.
            viewitemkey = target.createViewItemByValue(viewitemvalue);
        }
        catch(OssIllegalArgumentException ossillegalargumentexception)
        {
            String repositoryId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream.write_string(repositoryId);
            outputstream.write_value(ossillegalargumentexception, ossIllegalArgumentExceptionClass == null ? (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")) : ossIllegalArgumentExceptionClass);
            return outputstream;
        }
        outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        outputstream.write_value(viewitemkey, viewItemKeyClass == null ? (viewItemKeyClass = loadClass("com.nokia.oss.tpfvis.visirp.ViewItemKey")) : viewItemKeyClass);
        return outputstream;
    }

    /**
     * Handles the createViewItemByValue overload whose second argument is a String, read after the
     * value.
     */
    private OutputStream createViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue__CORBA_WStringValue(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        ViewItemValue viewitemvalue = (ViewItemValue)inputstream.read_value(viewItemValueClass == null ? (viewItemValueClass = loadClass("com.nokia.oss.tpfvis.visirp.ViewItemValue")) : viewItemValueClass);
        // String arguments are read as values rather than with read_wstring, so a null String can
        // cross the wire, matching the WStringValue suffix in the operation name.
        String stringParam = (String)inputstream.read_value(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        ViewItemKey viewitemkey;
        org.omg.CORBA_2_3.portable.OutputStream outputstream;
        try
        {
            viewitemkey = target.createViewItemByValue(viewitemvalue, stringParam);
        }
        catch(OssIllegalArgumentException ossillegalargumentexception)
        {
            String repositoryId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream.write_string(repositoryId);
            outputstream.write_value(ossillegalargumentexception, ossIllegalArgumentExceptionClass == null ? (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")) : ossIllegalArgumentExceptionClass);
            return outputstream;
        }
        outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        outputstream.write_value(viewitemkey, viewItemKeyClass == null ? (viewItemKeyClass = loadClass("com.nokia.oss.tpfvis.visirp.ViewItemKey")) : viewItemKeyClass);
        return outputstream;
    }

    /**
     * Detaches the tie from its ORB. Calling it again is harmless because the first call clears
     * orb.
     */
    public void deactivate()
    {
        if(orb != null)
        {
            // Disconnecting comes before the delegate is cleared, because disconnect needs the
            // servant still attached. After it, the ORB refuses further requests for this servant.
            orb.disconnect(this);
            _set_delegate(null);
        }
    }

    /**
     * Deletes the view items with the given keys. It has no result, so success returns an empty
     * normal reply.
     */
    private OutputStream deleteViewItemsByKeys__org_omg_boxedRMI_com_nokia_oss_tpfvis_visirp_seq1_ViewItemKey(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        ViewItemKey viewItemKeys[] = (ViewItemKey[])inputstream.read_value(viewItemKeyArrayClass == null ? (viewItemKeyArrayClass = loadClass("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;")) : viewItemKeyArrayClass);
        try
        {
            target.deleteViewItemsByKeys(viewItemKeys);
        }
        catch(OssIllegalStateException ossillegalstateexception)
        {
            String repositoryId = "IDL:javax/oss/OssIllegalStateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream.write_string(repositoryId);
            outputstream.write_value(ossillegalstateexception, ossIllegalStateExceptionClass == null ? (ossIllegalStateExceptionClass = loadClass("javax.oss.OssIllegalStateException")) : ossIllegalStateExceptionClass);
            return outputstream;
        }
        catch(OssIllegalArgumentException ossillegalargumentexception)
        {
            String repositoryId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream outputstream1 = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream1.write_string(repositoryId);
            outputstream1.write_value(ossillegalargumentexception, ossIllegalArgumentExceptionClass == null ? (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")) : ossIllegalArgumentExceptionClass);
            return outputstream1;
        }
        // A void success still needs a reply stream; createReply with nothing written tells the
        // client the call completed.
        return responsehandler.createReply();
    }

    /**
     * Handles the deleteViewItemsByKeys overload that adds a String after the key array; its
     * exception mapping is the same as the array-only form.
     */
    private OutputStream deleteViewItemsByKeys__org_omg_boxedRMI_com_nokia_oss_tpfvis_visirp_seq1_ViewItemKey__CORBA_WStringValue(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        ViewItemKey viewItemKeys[] = (ViewItemKey[])inputstream.read_value(viewItemKeyArrayClass == null ? (viewItemKeyArrayClass = loadClass("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;")) : viewItemKeyArrayClass);
        String stringParam = (String)inputstream.read_value(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        try
        {
            target.deleteViewItemsByKeys(viewItemKeys, stringParam);
        }
        catch(OssIllegalStateException ossillegalstateexception)
        {
            String repositoryId = "IDL:javax/oss/OssIllegalStateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream.write_string(repositoryId);
            outputstream.write_value(ossillegalstateexception, ossIllegalStateExceptionClass == null ? (ossIllegalStateExceptionClass = loadClass("javax.oss.OssIllegalStateException")) : ossIllegalStateExceptionClass);
            return outputstream;
        }
        catch(OssIllegalArgumentException ossillegalargumentexception)
        {
            String repositoryId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream outputstream1 = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream1.write_string(repositoryId);
            outputstream1.write_value(ossillegalargumentexception, ossIllegalArgumentExceptionClass == null ? (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")) : ossIllegalArgumentExceptionClass);
            return outputstream1;
        }
        return responsehandler.createReply();
    }

    /**
     * Returns a background URL for a view, chosen from four arguments.
     */
    private OutputStream getBackgroundUrlByViewKey(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        ViewKey viewkey = (ViewKey)inputstream.read_value(viewKeyClass == null ? (viewKeyClass = loadClass("com.nokia.oss.tpfvis.visirp.ViewKey")) : viewKeyClass);
        // The primitives are read at fixed widths: read_longlong for a Java long (64 bits) and
        // read_short for a short (16 bits). Together with the value reads they must follow the
        // client's order, key, long, String, short, to stay aligned.
        long longParam = inputstream.read_longlong();
        String stringParam = (String)inputstream.read_value(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        short shortParam = inputstream.read_short();
        String backgroundUrl;
        org.omg.CORBA_2_3.portable.OutputStream outputstream;
        try
        {
            backgroundUrl = target.getBackgroundUrlByViewKey(viewkey, longParam, stringParam, shortParam);
        }
        catch(OssIllegalArgumentException ossillegalargumentexception)
        {
            String repositoryId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream.write_string(repositoryId);
            outputstream.write_value(ossillegalargumentexception, ossIllegalArgumentExceptionClass == null ? (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")) : ossIllegalArgumentExceptionClass);
            return outputstream;
        }
        catch(OssResyncRequiredException ossresyncrequiredexception)
        {
            String repositoryId = "IDL:javax/oss/OssResyncRequiredEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream outputstream1 = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream1.write_string(repositoryId);
            outputstream1.write_value(ossresyncrequiredexception, ossResyncRequiredExceptionClass == null ? (ossResyncRequiredExceptionClass = loadClass("javax.oss.OssResyncRequiredException")) : ossResyncRequiredExceptionClass);
            return outputstream1;
        }
        outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        // The URL String goes out as a value through the shared stringClass, so a null result is
        // allowed.
        outputstream.write_value(backgroundUrl, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        return outputstream;
    }

    /**
     * Looks up the event descriptor for an event type name given as a String value.
     */
    private OutputStream getEventDescriptor(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        String eventType = (String)inputstream.read_value(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        EventPropertyDescriptor eventpropertydescriptor;
        org.omg.CORBA_2_3.portable.OutputStream outputstream;
        try
        {
            eventpropertydescriptor = target.getEventDescriptor(eventType);
        }
        catch(OssIllegalArgumentException ossillegalargumentexception)
        {
            String repositoryId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream.write_string(repositoryId);
            outputstream.write_value(ossillegalargumentexception, ossIllegalArgumentExceptionClass == null ? (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")) : ossIllegalArgumentExceptionClass);
            return outputstream;
        }
        outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        // The descriptor goes out as a value typed by the EventPropertyDescriptor class.
        outputstream.write_value(eventpropertydescriptor, eventPropertyDescriptorClass == null ? (eventPropertyDescriptorClass = loadClass("javax.oss.EventPropertyDescriptor")) : eventPropertyDescriptorClass);
        return outputstream;
    }

    /**
     * Returns target's state map; it reads no arguments.
     */
    private OutputStream getStateMap(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        Map map;
        org.omg.CORBA_2_3.portable.OutputStream outputstream;
        try
        {
            map = target.getStateMap();
        }
        catch(OssIllegalArgumentException ossillegalargumentexception)
        {
            String repositoryId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream.write_string(repositoryId);
            outputstream.write_value(ossillegalargumentexception, ossIllegalArgumentExceptionClass == null ? (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")) : ossIllegalArgumentExceptionClass);
            return outputstream;
        }
        outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        // The map is cast to Serializable for write_value. A map implementation that isn't
        // Serializable throws ClassCastException here, which _invoke reports as UnknownException.
        outputstream.write_value((Serializable)map, mapClass == null ? (mapClass = loadClass("java.util.Map")) : mapClass);
        return outputstream;
    }

    /**
     * Part of the Tie contract; it returns whatever setTarget stored, or null before then.
     */
    public Remote getTarget()
    {
        return target;
    }

    /**
     * Fetches one view item by key, limited to the attribute names the client lists.
     */
    private OutputStream getViewItemByKey(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        ViewItemKey viewitemkey = (ViewItemKey)inputstream.read_value(viewItemKeyClass == null ? (viewItemKeyClass = loadClass("com.nokia.oss.tpfvis.visirp.ViewItemKey")) : viewItemKeyClass);
        java.lang.String attributeNames[] = (java.lang.String[])inputstream.read_value(stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass);
        ViewItemValue viewitemvalue;
        org.omg.CORBA_2_3.portable.OutputStream outputstream;
        try
        {
            viewitemvalue = target.getViewItemByKey(viewitemkey, attributeNames);
        }
        catch(OssIllegalArgumentException ossillegalargumentexception)
        {
            String repositoryId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream.write_string(repositoryId);
            outputstream.write_value(ossillegalargumentexception, ossIllegalArgumentExceptionClass == null ? (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")) : ossIllegalArgumentExceptionClass);
            return outputstream;
        }
        catch(ObjectNotFoundException objectnotfoundexception)
        {
            // ObjectNotFoundException belongs to the EJB package, so its repository id uses the
            // javax/ejb prefix rather than javax/oss.
            String repositoryId = "IDL:javax/ejb/ObjectNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream outputstream1 = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream1.write_string(repositoryId);
            outputstream1.write_value(objectnotfoundexception, objectNotFoundExceptionClass == null ? (objectNotFoundExceptionClass = loadClass("javax.ejb.ObjectNotFoundException")) : objectNotFoundExceptionClass);
            return outputstream1;
        }
        outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        outputstream.write_value(viewitemvalue, viewItemValueClass == null ? (viewItemValueClass = loadClass("com.nokia.oss.tpfvis.visirp.ViewItemValue")) : viewItemValueClass);
        return outputstream;
    }

    /**
     * Bulk form of getViewItemByKey: a key array in, a ViewItemValue array out.
     */
    private OutputStream getViewItemsByKeys(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        ViewItemKey viewItemKeys[] = (ViewItemKey[])inputstream.read_value(viewItemKeyArrayClass == null ? (viewItemKeyArrayClass = loadClass("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;")) : viewItemKeyArrayClass);
        java.lang.String attributeNames[] = (java.lang.String[])inputstream.read_value(stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass);
        ViewItemValue viewItemValues[];
        org.omg.CORBA_2_3.portable.OutputStream outputstream;
        try
        {
            viewItemValues = target.getViewItemsByKeys(viewItemKeys, attributeNames);
        }
        catch(OssIllegalArgumentException ossillegalargumentexception)
        {
            String repositoryId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream.write_string(repositoryId);
            outputstream.write_value(ossillegalargumentexception, ossIllegalArgumentExceptionClass == null ? (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")) : ossIllegalArgumentExceptionClass);
            return outputstream;
        }
        outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        // The result array is written with the ViewItemValue array class, which is cached apart
        // from the single-value class.
        outputstream.write_value(cast_array(viewItemValues), viewItemValueArrayClass == null ? (viewItemValueArrayClass = loadClass("[Lcom.nokia.oss.tpfvis.visirp.ViewItemValue;")) : viewItemValueArrayClass);
        return outputstream;
    }

    /**
     * Finds view items that match one template value and returns an iterator over them rather than
     * an array.
     */
    private OutputStream getViewItemsByTemplate(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        ViewItemValue viewitemvalue = (ViewItemValue)inputstream.read_value(viewItemValueClass == null ? (viewItemValueClass = loadClass("com.nokia.oss.tpfvis.visirp.ViewItemValue")) : viewItemValueClass);
        java.lang.String attributeNames[] = (java.lang.String[])inputstream.read_value(stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass);
        ViewItemValueIterator viewitemvalueiterator;
        org.omg.CORBA_2_3.portable.OutputStream outputstream;
        try
        {
            viewitemvalueiterator = target.getViewItemsByTemplate(viewitemvalue, attributeNames);
        }
        catch(OssIllegalArgumentException ossillegalargumentexception)
        {
            String repositoryId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream.write_string(repositoryId);
            outputstream.write_value(ossillegalargumentexception, ossIllegalArgumentExceptionClass == null ? (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")) : ossIllegalArgumentExceptionClass);
            return outputstream;
        }
        catch(ObjectNotFoundException objectnotfoundexception)
        {
            String repositoryId = "IDL:javax/ejb/ObjectNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream outputstream1 = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream1.write_string(repositoryId);
            outputstream1.write_value(objectnotfoundexception, objectNotFoundExceptionClass == null ? (objectNotFoundExceptionClass = loadClass("javax.ejb.ObjectNotFoundException")) : objectNotFoundExceptionClass);
            return outputstream1;
        }
        // The iterator goes out through writeAbstractObject: a remote iterator reaches the client
        // as a reference for later calls, and a serializable one as a copied value.
        OutputStream outputstream2 = responsehandler.createReply();
        Util.writeAbstractObject(outputstream2, viewitemvalueiterator);
        return outputstream2;
    }

    /**
     * Matches against several template values. It maps three exception types, including the EJB
     * FinderException.
     */
    private OutputStream getViewItemsByTemplates(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        ViewItemValue viewItemValues[] = (ViewItemValue[])inputstream.read_value(viewItemValueArrayClass == null ? (viewItemValueArrayClass = loadClass("[Lcom.nokia.oss.tpfvis.visirp.ViewItemValue;")) : viewItemValueArrayClass);
        java.lang.String attributeNames[] = (java.lang.String[])inputstream.read_value(stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass);
        ViewItemValueIterator viewitemvalueiterator;
        org.omg.CORBA_2_3.portable.OutputStream outputstream;
        try
        {
            viewitemvalueiterator = target.getViewItemsByTemplates(viewItemValues, attributeNames);
        }
        catch(OssIllegalArgumentException ossillegalargumentexception)
        {
            String repositoryId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream.write_string(repositoryId);
            outputstream.write_value(ossillegalargumentexception, ossIllegalArgumentExceptionClass == null ? (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")) : ossIllegalArgumentExceptionClass);
            return outputstream;
        }
        catch(OssUnsupportedOperationException ossunsupportedoperationexception)
        {
            String repositoryId = "IDL:javax/oss/OssUnsupportedOperationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream outputstream1 = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream1.write_string(repositoryId);
            outputstream1.write_value(ossunsupportedoperationexception, ossUnsupportedOperationExceptionClass == null ? (ossUnsupportedOperationExceptionClass = loadClass("javax.oss.OssUnsupportedOperationException")) : ossUnsupportedOperationExceptionClass);
            return outputstream1;
        }
        catch(FinderException finderexception)
        {
            String repositoryId = "IDL:javax/ejb/FinderEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream outputstream2 = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream2.write_string(repositoryId);
            outputstream2.write_value(finderexception, finderExceptionClass == null ? (finderExceptionClass = loadClass("javax.ejb.FinderException")) : finderExceptionClass);
            return outputstream2;
        }
        OutputStream outputstream3 = responsehandler.createReply();
        Util.writeAbstractObject(outputstream3, viewitemvalueiterator);
        return outputstream3;
    }

    /**
     * Imports the named view files into a folder and returns the keys of the created items.
     */
    private OutputStream importViewFilesToFolder(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        java.lang.String fileNames[] = (java.lang.String[])inputstream.read_value(stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass);
        FolderKey folderkey = (FolderKey)inputstream.read_value(folderKeyClass == null ? (folderKeyClass = loadClass("com.nokia.oss.tpfvis.visirp.FolderKey")) : folderKeyClass);
        ViewItemKey viewItemKeys[];
        org.omg.CORBA_2_3.portable.OutputStream outputstream;
        try
        {
            viewItemKeys = target.importViewFilesToFolder(fileNames, folderkey);
        }
        catch(OssIllegalArgumentException ossillegalargumentexception)
        {
            String repositoryId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream.write_string(repositoryId);
            outputstream.write_value(ossillegalargumentexception, ossIllegalArgumentExceptionClass == null ? (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")) : ossIllegalArgumentExceptionClass);
            return outputstream;
        }
        outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        outputstream.write_value(cast_array(viewItemKeys), viewItemKeyArrayClass == null ? (viewItemKeyArrayClass = loadClass("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;")) : viewItemKeyArrayClass);
        return outputstream;
    }

    /**
     * Tells whether another EJB object reference denotes the same bean, through the EJSWrapper
     * cast.
     */
    private OutputStream isIdentical(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        // read_Object with the EJBObject class lets the ORB build a stub of that interface for the
        // incoming reference, which is then handed to isIdentical.
        EJBObject ejbobject = (EJBObject)inputstream.read_Object(ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
        boolean identical = ((EJSWrapper)target).isIdentical(ejbobject);
        OutputStream outputstream = responsehandler.createReply();
        // The result is a bare boolean. No application exception is mapped here, so failures leave
        // through _invoke.
        outputstream.write_boolean(identical);
        return outputstream;
    }

    /**
     * Factory call: creates an empty ManagedEntityValue for the type name given.
     */
    private OutputStream makeManagedEntityValue(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        String type = (String)inputstream.read_value(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        ManagedEntityValue managedentityvalue;
        org.omg.CORBA_2_3.portable.OutputStream outputstream;
        try
        {
            managedentityvalue = target.makeManagedEntityValue(type);
        }
        catch(OssIllegalArgumentException ossillegalargumentexception)
        {
            String repositoryId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream.write_string(repositoryId);
            outputstream.write_value(ossillegalargumentexception, ossIllegalArgumentExceptionClass == null ? (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")) : ossIllegalArgumentExceptionClass);
            return outputstream;
        }
        outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        outputstream.write_value(managedentityvalue, managedEntityValueClass == null ? (managedEntityValueClass = loadClass("javax.oss.ManagedEntityValue")) : managedEntityValueClass);
        return outputstream;
    }

    /**
     * Creates a NamedQueryValue of the given type; a client can fill it and pass it back to query
     * or queryViewItems.
     */
    private OutputStream makeNamedQueryValue(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        String type = (String)inputstream.read_value(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        NamedQueryValue namedqueryvalue;
        org.omg.CORBA_2_3.portable.OutputStream outputstream;
        try
        {
            namedqueryvalue = target.makeNamedQueryValue(type);
        }
        catch(OssIllegalArgumentException ossillegalargumentexception)
        {
            String repositoryId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream.write_string(repositoryId);
            outputstream.write_value(ossillegalargumentexception, ossIllegalArgumentExceptionClass == null ? (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")) : ossIllegalArgumentExceptionClass);
            return outputstream;
        }
        outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        outputstream.write_value(namedqueryvalue, namedQueryValueClass == null ? (namedQueryValueClass = loadClass("javax.oss.NamedQueryValue")) : namedQueryValueClass);
        return outputstream;
    }

    /**
     * Creates an UpdateProcedureValue of the given type, for later use with update.
     */
    private OutputStream makeUpdateProcedureValue(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        String type = (String)inputstream.read_value(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        UpdateProcedureValue updateprocedurevalue;
        org.omg.CORBA_2_3.portable.OutputStream outputstream;
        try
        {
            updateprocedurevalue = target.makeUpdateProcedureValue(type);
        }
        catch(OssIllegalArgumentException ossillegalargumentexception)
        {
            String repositoryId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream.write_string(repositoryId);
            outputstream.write_value(ossillegalargumentexception, ossIllegalArgumentExceptionClass == null ? (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")) : ossIllegalArgumentExceptionClass);
            return outputstream;
        }
        outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        outputstream.write_value(updateprocedurevalue, updateProcedureValueClass == null ? (updateProcedureValueClass = loadClass("javax.oss.UpdateProcedureValue")) : updateProcedureValueClass);
        return outputstream;
    }

    /**
     * Creates a new ViewItemKey for the given type. Besides the illegal-argument mapping it also
     * maps CreateException.
     */
    private OutputStream makeViewItemKey(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        String type = (String)inputstream.read_value(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        ViewItemKey viewitemkey;
        org.omg.CORBA_2_3.portable.OutputStream outputstream;
        try
        {
            viewitemkey = target.makeViewItemKey(type);
        }
        catch(OssIllegalArgumentException ossillegalargumentexception)
        {
            String repositoryId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream.write_string(repositoryId);
            outputstream.write_value(ossillegalargumentexception, ossIllegalArgumentExceptionClass == null ? (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")) : ossIllegalArgumentExceptionClass);
            return outputstream;
        }
        catch(CreateException createexception)
        {
            String repositoryId = "IDL:javax/ejb/CreateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream outputstream1 = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream1.write_string(repositoryId);
            outputstream1.write_value(createexception, createExceptionClass == null ? (createExceptionClass = loadClass("javax.ejb.CreateException")) : createExceptionClass);
            return outputstream1;
        }
        outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        outputstream.write_value(viewitemkey, viewItemKeyClass == null ? (viewItemKeyClass = loadClass("com.nokia.oss.tpfvis.visirp.ViewItemKey")) : viewItemKeyClass);
        return outputstream;
    }

    /**
     * Creates a ViewItemValue of the given type; its exception mapping is the same as
     * makeViewItemKey's.
     */
    private OutputStream makeViewItemValue(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        String type = (String)inputstream.read_value(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        ViewItemValue viewitemvalue;
        org.omg.CORBA_2_3.portable.OutputStream outputstream;
        try
        {
            viewitemvalue = target.makeViewItemValue(type);
        }
        catch(OssIllegalArgumentException ossillegalargumentexception)
        {
            String repositoryId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream.write_string(repositoryId);
            outputstream.write_value(ossillegalargumentexception, ossIllegalArgumentExceptionClass == null ? (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")) : ossIllegalArgumentExceptionClass);
            return outputstream;
        }
        catch(CreateException createexception)
        {
            String repositoryId = "IDL:javax/ejb/CreateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream outputstream1 = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream1.write_string(repositoryId);
            outputstream1.write_value(createexception, createExceptionClass == null ? (createExceptionClass = loadClass("javax.ejb.CreateException")) : createExceptionClass);
            return outputstream1;
        }
        outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        outputstream.write_value(viewitemvalue, viewItemValueClass == null ? (viewItemValueClass = loadClass("com.nokia.oss.tpfvis.visirp.ViewItemValue")) : viewItemValueClass);
        return outputstream;
    }

    /**
     * Moves the view items to a folder and sends back an empty reply on success.
     */
    private OutputStream moveViewItemsByKeys(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        ViewItemKey viewItemKeys[] = (ViewItemKey[])inputstream.read_value(viewItemKeyArrayClass == null ? (viewItemKeyArrayClass = loadClass("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;")) : viewItemKeyArrayClass);
        FolderKey folderkey = (FolderKey)inputstream.read_value(folderKeyClass == null ? (folderKeyClass = loadClass("com.nokia.oss.tpfvis.visirp.FolderKey")) : folderKeyClass);
        try
        {
            target.moveViewItemsByKeys(viewItemKeys, folderkey);
        }
        catch(OssIllegalArgumentException ossillegalargumentexception)
        {
            String repositoryId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream.write_string(repositoryId);
            outputstream.write_value(ossillegalargumentexception, ossIllegalArgumentExceptionClass == null ? (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")) : ossIllegalArgumentExceptionClass);
            return outputstream;
        }
        return responsehandler.createReply();
    }

    /**
     * Reads the ORB from the current delegate instead of the cached orb field.
     */
    public org.omg.CORBA.ORB orb()
    {
        return _orb();
    }

    /**
     * Registers this tie with the given ORB so it can receive requests. The parameter shadows the
     * orb field, and this method does not assign that field itself.
     */
    public void orb(org.omg.CORBA.ORB orb)
    {
        orb.connect(this);
    }

    /**
     * Runs a named query and returns the NamedQueryResponse.
     */
    private OutputStream query(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        NamedQueryValue namedqueryvalue = (NamedQueryValue)inputstream.read_value(namedQueryValueClass == null ? (namedQueryValueClass = loadClass("javax.oss.NamedQueryValue")) : namedQueryValueClass);
        NamedQueryResponse namedqueryresponse;
        org.omg.CORBA_2_3.portable.OutputStream outputstream;
        try
        {
            namedqueryresponse = target.query(namedqueryvalue);
        }
        catch(OssIllegalArgumentException ossillegalargumentexception)
        {
            String repositoryId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream.write_string(repositoryId);
            outputstream.write_value(ossillegalargumentexception, ossIllegalArgumentExceptionClass == null ? (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")) : ossIllegalArgumentExceptionClass);
            return outputstream;
        }
        OutputStream outputstream1 = responsehandler.createReply();
        // The response is written with writeAbstractObject, so its runtime class decides whether
        // it travels as a reference or a value.
        Util.writeAbstractObject(outputstream1, namedqueryresponse);
        return outputstream1;
    }

    /**
     * Runs a named query limited to the attribute names given and returns a ViewItemValueIterator,
     * written like the template searches.
     */
    private OutputStream queryViewItems(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        NamedQueryValue namedqueryvalue = (NamedQueryValue)inputstream.read_value(namedQueryValueClass == null ? (namedQueryValueClass = loadClass("javax.oss.NamedQueryValue")) : namedQueryValueClass);
        java.lang.String attributeNames[] = (java.lang.String[])inputstream.read_value(stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass);
        ViewItemValueIterator viewitemvalueiterator;
        org.omg.CORBA_2_3.portable.OutputStream outputstream;
        try
        {
            viewitemvalueiterator = target.queryViewItems(namedqueryvalue, attributeNames);
        }
        catch(OssIllegalArgumentException ossillegalargumentexception)
        {
            String repositoryId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream.write_string(repositoryId);
            outputstream.write_value(ossillegalargumentexception, ossIllegalArgumentExceptionClass == null ? (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")) : ossIllegalArgumentExceptionClass);
            return outputstream;
        }
        OutputStream outputstream1 = responsehandler.createReply();
        Util.writeAbstractObject(outputstream1, viewitemvalueiterator);
        return outputstream1;
    }

    /**
     * Serves EJBObject.remove through the EJSWrapper cast. RemoveException is its only mapped
     * exception.
     */
    private OutputStream remove(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        // Declared outside the try so the catch block can build the exception reply in it.
        org.omg.CORBA_2_3.portable.OutputStream outputstream;
        try
        {
            ((EJSWrapper)target).remove();
        }
        catch(RemoveException removeexception)
        {
            String repositoryId = "IDL:javax/ejb/RemoveEx:1.0";
            outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream.write_string(repositoryId);
            outputstream.write_value(removeexception, removeExceptionClass == null ? (removeExceptionClass = loadClass("javax.ejb.RemoveException")) : removeExceptionClass);
            return outputstream;
        }
        return responsehandler.createReply();
    }

    /**
     * Binds the object that requests are forwarded to.
     */
    public void setTarget(Remote remote)
    {
        // The cast fixes the target type at bind time; a Remote of any other class fails here with
        // ClassCastException instead of on a later request.
        target = (EJSRemoteStatelessJVTViewMigrationSession_87cba261)remote;
    }

    /**
     * Stores a changed view item and returns the resulting value. This is the overload that has
     * the value only.
     */
    private OutputStream setViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        ViewItemValue viewitemvalue = (ViewItemValue)inputstream.read_value(viewItemValueClass == null ? (viewItemValueClass = loadClass("com.nokia.oss.tpfvis.visirp.ViewItemValue")) : viewItemValueClass);
        ViewItemValue viewitemvalue1;
        org.omg.CORBA_2_3.portable.OutputStream outputstream;
        // Five declared exceptions follow. Each is written with its own repository id, so the
        // client can rethrow the precise type.
        try
        {
            viewitemvalue1 = target.setViewItemByValue(viewitemvalue);
        }
        catch(OssIllegalArgumentException ossillegalargumentexception)
        {
            String repositoryId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream.write_string(repositoryId);
            outputstream.write_value(ossillegalargumentexception, ossIllegalArgumentExceptionClass == null ? (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")) : ossIllegalArgumentExceptionClass);
            return outputstream;
        }
        catch(OssSetException osssetexception)
        {
            String repositoryId = "IDL:javax/oss/OssSetEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream outputstream1 = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream1.write_string(repositoryId);
            outputstream1.write_value(osssetexception, ossSetExceptionClass == null ? (ossSetExceptionClass = loadClass("javax.oss.OssSetException")) : ossSetExceptionClass);
            return outputstream1;
        }
        catch(OssIllegalStateException ossillegalstateexception)
        {
            String repositoryId = "IDL:javax/oss/OssIllegalStateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream outputstream2 = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream2.write_string(repositoryId);
            outputstream2.write_value(ossillegalstateexception, ossIllegalStateExceptionClass == null ? (ossIllegalStateExceptionClass = loadClass("javax.oss.OssIllegalStateException")) : ossIllegalStateExceptionClass);
            return outputstream2;
        }
        catch(ObjectNotFoundException objectnotfoundexception)
        {
            String repositoryId = "IDL:javax/ejb/ObjectNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream outputstream3 = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream3.write_string(repositoryId);
            outputstream3.write_value(objectnotfoundexception, objectNotFoundExceptionClass == null ? (objectNotFoundExceptionClass = loadClass("javax.ejb.ObjectNotFoundException")) : objectNotFoundExceptionClass);
            return outputstream3;
        }
        catch(OssResyncRequiredException ossresyncrequiredexception)
        {
            String repositoryId = "IDL:javax/oss/OssResyncRequiredEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream outputstream4 = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream4.write_string(repositoryId);
            outputstream4.write_value(ossresyncrequiredexception, ossResyncRequiredExceptionClass == null ? (ossResyncRequiredExceptionClass = loadClass("javax.oss.OssResyncRequiredException")) : ossResyncRequiredExceptionClass);
            return outputstream4;
        }
        outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        outputstream.write_value(viewitemvalue1, viewItemValueClass == null ? (viewItemValueClass = loadClass("com.nokia.oss.tpfvis.visirp.ViewItemValue")) : viewItemValueClass);
        return outputstream;
    }

    /**
     * Same as the value-only setViewItemByValue handler, but it reads an extra String after the
     * value and passes it on to target.
     */
    private OutputStream setViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue__CORBA_WStringValue(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        ViewItemValue viewitemvalue = (ViewItemValue)inputstream.read_value(viewItemValueClass == null ? (viewItemValueClass = loadClass("com.nokia.oss.tpfvis.visirp.ViewItemValue")) : viewItemValueClass);
        String stringParam = (String)inputstream.read_value(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        ViewItemValue viewitemvalue1;
        org.omg.CORBA_2_3.portable.OutputStream outputstream;
        try
        {
            viewitemvalue1 = target.setViewItemByValue(viewitemvalue, stringParam);
        }
        catch(OssIllegalArgumentException ossillegalargumentexception)
        {
            String repositoryId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream.write_string(repositoryId);
            outputstream.write_value(ossillegalargumentexception, ossIllegalArgumentExceptionClass == null ? (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")) : ossIllegalArgumentExceptionClass);
            return outputstream;
        }
        catch(OssSetException osssetexception)
        {
            String repositoryId = "IDL:javax/oss/OssSetEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream outputstream1 = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream1.write_string(repositoryId);
            outputstream1.write_value(osssetexception, ossSetExceptionClass == null ? (ossSetExceptionClass = loadClass("javax.oss.OssSetException")) : ossSetExceptionClass);
            return outputstream1;
        }
        catch(OssIllegalStateException ossillegalstateexception)
        {
            String repositoryId = "IDL:javax/oss/OssIllegalStateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream outputstream2 = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream2.write_string(repositoryId);
            outputstream2.write_value(ossillegalstateexception, ossIllegalStateExceptionClass == null ? (ossIllegalStateExceptionClass = loadClass("javax.oss.OssIllegalStateException")) : ossIllegalStateExceptionClass);
            return outputstream2;
        }
        catch(ObjectNotFoundException objectnotfoundexception)
        {
            String repositoryId = "IDL:javax/ejb/ObjectNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream outputstream3 = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream3.write_string(repositoryId);
            outputstream3.write_value(objectnotfoundexception, objectNotFoundExceptionClass == null ? (objectNotFoundExceptionClass = loadClass("javax.ejb.ObjectNotFoundException")) : objectNotFoundExceptionClass);
            return outputstream3;
        }
        catch(OssResyncRequiredException ossresyncrequiredexception)
        {
            String repositoryId = "IDL:javax/oss/OssResyncRequiredEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream outputstream4 = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream4.write_string(repositoryId);
            outputstream4.write_value(ossresyncrequiredexception, ossResyncRequiredExceptionClass == null ? (ossResyncRequiredExceptionClass = loadClass("javax.oss.OssResyncRequiredException")) : ossResyncRequiredExceptionClass);
            return outputstream4;
        }
        outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        outputstream.write_value(viewitemvalue1, viewItemValueClass == null ? (viewItemValueClass = loadClass("com.nokia.oss.tpfvis.visirp.ViewItemValue")) : viewItemValueClass);
        return outputstream;
    }

    /**
     * Gives the RMI-IIOP runtime the CORBA object for this tie, which is the tie itself.
     */
    public org.omg.CORBA.Object thisObject()
    {
        return this;
    }

    /**
     * Imports view files named by one String argument into a folder and returns the new item keys.
     */
    private OutputStream tryImportViewFiles(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        String stringParam = (String)inputstream.read_value(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        FolderKey folderkey = (FolderKey)inputstream.read_value(folderKeyClass == null ? (folderKeyClass = loadClass("com.nokia.oss.tpfvis.visirp.FolderKey")) : folderKeyClass);
        ViewItemKey viewItemKeys[];
        org.omg.CORBA_2_3.portable.OutputStream outputstream;
        try
        {
            viewItemKeys = target.tryImportViewFiles(stringParam, folderkey);
        }
        catch(OssIllegalArgumentException ossillegalargumentexception)
        {
            String repositoryId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream.write_string(repositoryId);
            outputstream.write_value(ossillegalargumentexception, ossIllegalArgumentExceptionClass == null ? (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")) : ossIllegalArgumentExceptionClass);
            return outputstream;
        }
        outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        outputstream.write_value(cast_array(viewItemKeys), viewItemKeyArrayClass == null ? (viewItemKeyArrayClass = loadClass("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;")) : viewItemKeyArrayClass);
        return outputstream;
    }

    /**
     * Runs an update procedure value and returns its UpdateProcedureResponse as a value.
     */
    private OutputStream update(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        UpdateProcedureValue updateprocedurevalue = (UpdateProcedureValue)inputstream.read_value(updateProcedureValueClass == null ? (updateProcedureValueClass = loadClass("javax.oss.UpdateProcedureValue")) : updateProcedureValueClass);
        UpdateProcedureResponse updateprocedureresponse;
        org.omg.CORBA_2_3.portable.OutputStream outputstream;
        try
        {
            updateprocedureresponse = target.update(updateprocedurevalue);
        }
        catch(OssIllegalArgumentException ossillegalargumentexception)
        {
            String repositoryId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream.write_string(repositoryId);
            outputstream.write_value(ossillegalargumentexception, ossIllegalArgumentExceptionClass == null ? (ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")) : ossIllegalArgumentExceptionClass);
            return outputstream;
        }
        outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        outputstream.write_value(updateprocedureresponse, updateProcedureResponseClass == null ? (updateProcedureResponseClass = loadClass("javax.oss.UpdateProcedureResponse")) : updateProcedureResponseClass);
        return outputstream;
    }

    /**
     * Bound only through setTarget; every handler forwards through this reference.
     */
    private EJSRemoteStatelessJVTViewMigrationSession_87cba261 target;
    /**
     * Cached by _set_delegate, and only ever non-null while a delegate is attached; deactivate
     * checks it.
     */
    private ORB orb;
    /**
     * The repository ids this tie reports through _ids, from the session's own remote interface
     * through the EJB and container interfaces it also implements.
     */
    private static final String _type_ids[] = {
        "RMI:com.nokia.oss.tpfvis.visirp.JVTViewMigrationSession:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.nokia.oss.tpfvis.visirp.JVTViewSession:0000000000000000", "RMI:javax.oss.JVTSession:0000000000000000", "RMI:javax.oss.JVTSessionRemoteBusiness:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", 
        "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
    };
    // Lazily resolved classes used for value (de)serialization.
    static Class removeExceptionClass;
    /**
     * Used only by isIdentical, for reading the incoming reference.
     */
    static Class ejbObjectClass;
    /**
     * Shared by the type-list attributes and by every attributeNames and fileNames argument.
     */
    static Class stringArrayClass;
    /**
     * Shared by every String read or written as a value, for type names, extra overload arguments
     * and the URL result.
     */
    static Class stringClass;
    /**
     * Used in nearly every handler, since almost every operation maps OssIllegalArgumentException.
     */
    static Class ossIllegalArgumentExceptionClass;
    static Class eventPropertyDescriptorClass;
    static Class managedEntityValueClass;
    static Class updateProcedureValueClass;
    static Class updateProcedureResponseClass;
    static Class namedQueryValueClass;
    static Class createExceptionClass;
    static Class viewItemValueClass;
    static Class viewItemKeyClass;
    static Class objectNotFoundExceptionClass;
    /**
     * Used both for reading key array arguments and for writing key array results.
     */
    static Class viewItemKeyArrayClass;
    static Class viewItemValueArrayClass;
    static Class ossUnsupportedOperationExceptionClass;
    static Class finderExceptionClass;
    static Class viewKeyClass;
    static Class ossResyncRequiredExceptionClass;
    static Class ossSetExceptionClass;
    static Class ossIllegalStateExceptionClass;
    static Class folderKeyClass;
    /**
     * Used only by getStateMap when writing the map.
     */
    static Class mapClass;
}
