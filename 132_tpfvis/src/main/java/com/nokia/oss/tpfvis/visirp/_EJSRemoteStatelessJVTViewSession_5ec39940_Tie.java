/*
 * Receives remote IIOP calls for a stateless session bean and turns each one into a local call on
 * the target servant. _invoke picks a private handler by operation name. The handler reads its
 * arguments from the request stream in declaration order, calls the matching target method, then
 * writes either a normal reply holding the result or an exception reply holding a repository id
 * followed by the exception value. setTarget supplies the servant, the orb field follows the
 * delegate given to _set_delegate, and deactivate undoes that connection.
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

public class _EJSRemoteStatelessJVTViewSession_5ec39940_Tie extends ObjectImpl implements Tie {
    /**
     * The servant every handler forwards to, set only through setTarget. While it is null, any
     * handler call fails with NullPointerException, and _invoke reports that to the client as
     * UnknownException.
     */
    private EJSRemoteStatelessJVTViewSession_5ec39940 target = null;
    
    /**
     * Mirrors whether a delegate is attached: _set_delegate stores _orb() here or clears it to
     * null. deactivate treats a non-null value as "still connected".
     */
    private ORB orb = null;
    
    /**
     * Repository ids this object reports through _ids, which returns a clone so callers cannot
     * alter this shared static array.
     */
    private static final String[] _type_ids = { "RMI:com.nokia.oss.tpfvis.visirp.JVTViewSession:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:javax.oss.JVTSession:0000000000000000", "RMI:javax.oss.JVTSessionRemoteBusiness:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };
    
    /**
     * Each static Class field below starts null and is filled the first time a handler needs that
     * type, through the "field != null ? field : (field = classForName(...))" idiom. The cache is
     * shared by all instances and is not synchronized, so two threads may both resolve a class and
     * each store what Class.forName returned.
     */
    static Class removeExceptionClass;
    
    static Class ejbObjectClass;
    
    /**
     * Used for every String[] argument and result: the type-list attributes and the attribute-name
     * arrays passed to the getViewItem and query handlers.
     */
    static Class stringArrayClass;
    
    /**
     * Used when strings travel as value types (read_value/write_value) rather than through
     * read_string, which matches the CORBA_WStringValue parts of the overloaded operation names.
     */
    static Class stringClass;
    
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
     * Array descriptors such as this one let read_value and write_value marshal a whole
     * ViewItemKey[] as one value, including its length and element types.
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
     * Descriptor used only by getStateMap when it writes the returned Map as a value.
     */
    static Class mapClass;
    
    /**
     * Attribute read for the EJB home. Nothing is read from the request. The target is cast to
     * EJSWrapper because that type, not the view session type, provides getEJBHome.
     */
    private OutputStream _get_EJBHome(InputStream in, ResponseHandler reshandler) throws Throwable {
        EJBHome result = ((EJSWrapper) target).getEJBHome();
        OutputStream out = reshandler.createReply();
        // writeRemoteObject sends a remote reference to the home, so the client gets a stub rather
        // than a copy of the home object.
        Util.writeRemoteObject(out, result);
        return out;
    }
    
    /**
     * Attribute read for the entity type names. The array is cast to Serializable by cast_array
     * because write_value takes a Serializable, and the String[] descriptor tells the stream how
     * to encode it.
     */
    private OutputStream _get_entityTypes(InputStream in, ResponseHandler reshandler) throws Throwable {
        String[] result = target.getEntityTypes();
        OutputStream out = reshandler.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(cast_array(result), stringArrayClass != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;")));
        return out;
    }
    
    /**
     * Same reply shape as _get_entityTypes, but it reads the event type names from the target.
     */
    private OutputStream _get_eventTypes(InputStream in, ResponseHandler reshandler) throws Throwable {
        String[] result = target.getEventTypes();
        OutputStream out = reshandler.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(cast_array(result), stringArrayClass != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;")));
        return out;
    }
    
    /**
     * Attribute read for the bean handle. writeAbstractObject is used because a Handle may be sent
     * as an object reference or as a value, and the stream writes a discriminator that tells the
     * client which one follows.
     */
    private OutputStream _get_handle(InputStream in, ResponseHandler reshandler) throws Throwable {
        Handle result = ((EJSWrapper) target).getHandle();
        OutputStream out = reshandler.createReply();
        Util.writeAbstractObject(out, result);
        return out;
    }
    
    /**
     * Returns the managed entity type names as a String[] value, encoded the same way as the other
     * type-list attributes.
     */
    private OutputStream _get_managedEntityTypes(InputStream in, ResponseHandler reshandler) throws Throwable {
        String[] result = target.getManagedEntityTypes();
        OutputStream out = reshandler.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(cast_array(result), stringArrayClass != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;")));
        return out;
    }
    
    /**
     * Returns the named query type names. The client needs them to choose a valid argument for
     * makeNamedQueryValue.
     */
    private OutputStream _get_namedQueryTypes(InputStream in, ResponseHandler reshandler) throws Throwable {
        String[] result = target.getNamedQueryTypes();
        OutputStream out = reshandler.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(cast_array(result), stringArrayClass != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;")));
        return out;
    }
    
    /**
     * The primary key's static type is Object, so writeAny sends it together with its own type
     * description, and the client can rebuild whatever concrete key class the wrapper returns.
     */
    private OutputStream _get_primaryKey(InputStream in, ResponseHandler reshandler) throws Throwable {
        java.lang.Object result = ((EJSWrapper) target).getPrimaryKey();
        OutputStream out = reshandler.createReply();
        Util.writeAny(out, result);
        return out;
    }
    
    /**
     * Attribute read for the root folder key, written as a FolderKey value. copyViewItemsByKeys
     * and moveViewItemsByKeys read their target folder with the same descriptor.
     */
    private OutputStream _get_rootFolderKey(InputStream in, ResponseHandler reshandler) throws Throwable {
        FolderKey result = target.getRootFolderKey();
        OutputStream out = reshandler.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(result, folderKeyClass != null ? folderKeyClass : (folderKeyClass = classForName("com.nokia.oss.tpfvis.visirp.FolderKey")));
        return out;
    }
    
    /**
     * Returns the optional operation names the target reports, encoded as a String[] value.
     */
    private OutputStream _get_supportedOptionalOperations(InputStream in, ResponseHandler reshandler) throws Throwable {
        String[] result = target.getSupportedOptionalOperations();
        OutputStream out = reshandler.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(cast_array(result), stringArrayClass != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;")));
        return out;
    }
    
    /**
     * Returns the update procedure type names. These fit the argument of makeUpdateProcedureValue.
     */
    private OutputStream _get_updateProcedureTypes(InputStream in, ResponseHandler reshandler) throws Throwable {
        String[] result = target.getUpdateProcedureTypes();
        OutputStream out = reshandler.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(cast_array(result), stringArrayClass != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;")));
        return out;
    }
    
    /**
     * Returns the view item type names. These fit the argument of makeViewItemValue and
     * makeViewItemKey.
     */
    private OutputStream _get_viewItemTypes(InputStream in, ResponseHandler reshandler) throws Throwable {
        String[] result = target.getViewItemTypes();
        OutputStream out = reshandler.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(cast_array(result), stringArrayClass != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;")));
        return out;
    }

    /**
     * Called by the ORB to learn which interfaces this object supports, for example when a client
     * narrows a reference.
     */
    @Override
    public String[] _ids() {
        return (String[]) _type_ids.clone();
    }

    /**
     * Central dispatch entry called by the ORB for each request. It returns the reply stream built
     * by the chosen handler, and only unchecked failures leave this method as exceptions.
     */
    @Override
    public OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _in, ResponseHandler reshandler) throws org.omg.CORBA.SystemException {
        try {
            // Handlers need the CORBA_2_3 stream because only that subtype offers
            // read_value(Class), which unmarshals value types such as ViewItemValue.
            InputStream in = (InputStream) _in;
            // Dispatch on the operation name's length first, then on the exact name
            switch(opName.length()) {
                // Example: "queryViewItems" has 14 characters, so it jumps straight to case 14 and
                // needs a single equals check. A name whose length matches no case skips the
                // switch and reaches BAD_OPERATION.
                case 5:
                    if(opName.equals("query")) {
                        return query(in, reshandler);
                    }
                    break;
                // "remove" and "update" share length 6, so the equals checks decide between them.
                case 6:
                    if(opName.equals("remove")) {
                        return remove(in, reshandler);
                    } else if(opName.equals("update")) {
                        return update(in, reshandler);
                    }
                    break;
                // Attribute reads appear with the _get_ prefix, so "_get_handle" lands beside two
                // ordinary methods of the same length.
                case 11:
                    if(opName.equals("_get_handle")) {
                        return _get_handle(in, reshandler);
                    } else if(opName.equals("isIdentical")) {
                        return isIdentical(in, reshandler);
                    } else if(opName.equals("getStateMap")) {
                        return getStateMap(in, reshandler);
                    }
                    break;
                case 12:
                    if(opName.equals("_get_EJBHome")) {
                        return _get_EJBHome(in, reshandler);
                    }
                    break;
                case 14:
                    if(opName.equals("queryViewItems")) {
                        return queryViewItems(in, reshandler);
                    }
                    break;
                case 15:
                    if(opName.equals("_get_primaryKey")) {
                        return _get_primaryKey(in, reshandler);
                    } else if(opName.equals("_get_eventTypes")) {
                        return _get_eventTypes(in, reshandler);
                    } else if(opName.equals("makeViewItemKey")) {
                        return makeViewItemKey(in, reshandler);
                    }
                    break;
                case 16:
                    if(opName.equals("getViewItemByKey")) {
                        return getViewItemByKey(in, reshandler);
                    } else if(opName.equals("_get_entityTypes")) {
                        return _get_entityTypes(in, reshandler);
                    }
                    break;
                // The make... operations build empty value objects for a given type name, and a
                // client fills them in and sends them back through the create, set or query
                // operations.
                case 17:
                    if(opName.equals("makeViewItemValue")) {
                        return makeViewItemValue(in, reshandler);
                    }
                    break;
                case 18:
                    if(opName.equals("getEventDescriptor")) {
                        return getEventDescriptor(in, reshandler);
                    } else if(opName.equals("getViewItemsByKeys")) {
                        return getViewItemsByKeys(in, reshandler);
                    } else if(opName.equals("_get_viewItemTypes")) {
                        return _get_viewItemTypes(in, reshandler);
                    } else if(opName.equals("_get_rootFolderKey")) {
                        return _get_rootFolderKey(in, reshandler);
                    }
                    break;
                case 19:
                    if(opName.equals("makeNamedQueryValue")) {
                        return makeNamedQueryValue(in, reshandler);
                    } else if(opName.equals("moveViewItemsByKeys")) {
                        return moveViewItemsByKeys(in, reshandler);
                    } else if(opName.equals("copyViewItemsByKeys")) {
                        return copyViewItemsByKeys(in, reshandler);
                    }
                    break;
                case 20:
                    if(opName.equals("_get_namedQueryTypes")) {
                        return _get_namedQueryTypes(in, reshandler);
                    }
                    break;
                case 22:
                    if(opName.equals("makeManagedEntityValue")) {
                        return makeManagedEntityValue(in, reshandler);
                    } else if(opName.equals("getViewItemsByTemplate")) {
                        return getViewItemsByTemplate(in, reshandler);
                    }
                    break;
                case 23:
                    if(opName.equals("_get_managedEntityTypes")) {
                        return _get_managedEntityTypes(in, reshandler);
                    } else if(opName.equals("getViewItemsByTemplates")) {
                        return getViewItemsByTemplates(in, reshandler);
                    }
                    break;
                case 24:
                    if(opName.equals("makeUpdateProcedureValue")) {
                        return makeUpdateProcedureValue(in, reshandler);
                    }
                    break;
                case 25:
                    if(opName.equals("_get_updateProcedureTypes")) {
                        return _get_updateProcedureTypes(in, reshandler);
                    } else if(opName.equals("getBackgroundUrlByViewKey")) {
                        return getBackgroundUrlByViewKey(in, reshandler);
                    }
                    break;
                // Longest attribute name: "_get_supportedOptionalOperations" has 32 characters.
                case 32:
                    if(opName.equals("_get_supportedOptionalOperations")) {
                        return _get_supportedOptionalOperations(in, reshandler);
                    }
                    break;
                // Overloaded operations carry their argument types as a suffix. The one-argument
                // setViewItemByValue is therefore 61 characters long, while its two-argument
                // overload is 81.
                case 61:
                    if(opName.equals("setViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue")) {
                        return setViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue(in, reshandler);
                    }
                    break;
                // The one-argument createViewItemByValue overload. Its two-argument form is in
                // case 84.
                case 64:
                    if(opName.equals("createViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue")) {
                        return createViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue(in, reshandler);
                    }
                    break;
                case 81:
                    if(opName.equals("setViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue__CORBA_WStringValue")) {
                        return setViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue__CORBA_WStringValue(in, reshandler);
                    }
                    break;
                // Two different operations are 84 characters long, so this case compares against
                // both names.
                case 84:
                    if(opName.equals("deleteViewItemsByKeys__org_omg_boxedRMI_com_nokia_oss_tpfvis_visirp_seq1_ViewItemKey")) {
                        return deleteViewItemsByKeys__org_omg_boxedRMI_com_nokia_oss_tpfvis_visirp_seq1_ViewItemKey(in, reshandler);
                    } else if(opName.equals("createViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue__CORBA_WStringValue")) {
                        return createViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue__CORBA_WStringValue(in, reshandler);
                    }
                    break;
                // Two-argument deleteViewItemsByKeys overload, which also takes a string. The
                // one-argument form is in case 84.
                case 104:
                    if(opName.equals("deleteViewItemsByKeys__org_omg_boxedRMI_com_nokia_oss_tpfvis_visirp_seq1_ViewItemKey__CORBA_WStringValue")) {
                        return deleteViewItemsByKeys__org_omg_boxedRMI_com_nokia_oss_tpfvis_visirp_seq1_ViewItemKey__CORBA_WStringValue(in, reshandler);
                    }
                    break;
            }
            // Reached for any name not matched above, including one of a known length with
            // different spelling. The ORB reports BAD_OPERATION to the client as a system
            // exception.
            throw new BAD_OPERATION();
        } catch(SystemException ex) {
            throw ex;
        } catch(Throwable ex) {
            throw new UnknownException(ex);
        }
    }
    
    /**
     * Besides storing the delegate, keeps the orb field in step with it so deactivate can tell
     * whether the object is connected.
     */
    @Override
    public void _set_delegate(Delegate delegate) {
        super._set_delegate(delegate);
        if(delegate != null) {
            orb = _orb();
        } else {
            orb = null;
        }
    }
    
    /**
     * A plain cast that satisfies write_value's Serializable parameter. Java arrays always
     * implement Serializable, and a null array casts without error.
     */
    private Serializable cast_array(java.lang.Object obj) {
        return (Serializable) obj;
    }
    
    // Resolves the class objects cached lazily in the static fields above
    static Class classForName(String className) {
        // Class.forName uses the defining loader of this class, so the named types must be visible
        // from it.
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException ex) {
            // Turns the checked ClassNotFoundException into an Error. The class-cache expressions
            // can then sit inside ordinary expressions, and _invoke reports the failure as
            // UnknownException.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    
    /**
     * Reads the keys to copy, then the destination folder, in exactly the order the client wrote
     * them. It replies with the ViewItemKey[] the target returns for the copies.
     */
    private OutputStream copyViewItemsByKeys(InputStream in, ResponseHandler reshandler) throws Throwable {
        ViewItemKey[] arg0 = (ViewItemKey[]) in.read_value(viewItemKeyArrayClass != null ? viewItemKeyArrayClass : (viewItemKeyArrayClass = classForName("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;")));
        FolderKey arg1 = (FolderKey) in.read_value(folderKeyClass != null ? folderKeyClass : (folderKeyClass = classForName("com.nokia.oss.tpfvis.visirp.FolderKey")));
        ViewItemKey[] result;
        // Only OssIllegalArgumentException is turned into an exception reply here. Any other
        // exception propagates to _invoke.
        try {
            result = target.copyViewItemsByKeys(arg0, arg1);
        } catch(OssIllegalArgumentException ex) {
            // The client stub reads this id first to decide which exception class to unmarshal
            // from the rest of the reply.
            java.lang.String repo_id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            // An exception reply replaces the normal reply: the handler returns it at once, and no
            // result is written.
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = classForName("javax.oss.OssIllegalArgumentException")));
            return out;
        }
        // The normal reply is created only after the target returned, so each path through the
        // handler creates exactly one reply stream.
        OutputStream out = reshandler.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(cast_array(result), viewItemKeyArrayClass != null ? viewItemKeyArrayClass : (viewItemKeyArrayClass = classForName("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;")));
        return out;
    }
    
    /**
     * One-argument create: reads a ViewItemValue and replies with the ViewItemKey the target
     * returns for the new item.
     */
    private OutputStream createViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue(InputStream in, ResponseHandler reshandler) throws Throwable {
        ViewItemValue arg0 = (ViewItemValue) in.read_value(viewItemValueClass != null ? viewItemValueClass : (viewItemValueClass = classForName("com.nokia.oss.tpfvis.visirp.ViewItemValue")));
        ViewItemKey result;
        try {
            result = target.createViewItemByValue(arg0);
        } catch(OssIllegalArgumentException ex) {
            java.lang.String repo_id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = classForName("javax.oss.OssIllegalArgumentException")));
            return out;
        }
        OutputStream out = reshandler.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(result, viewItemKeyClass != null ? viewItemKeyClass : (viewItemKeyClass = classForName("com.nokia.oss.tpfvis.visirp.ViewItemKey")));
        return out;
    }
    
    /**
     * Two-argument create overload: reads the ViewItemValue, then a string sent as a value, then
     * passes both to the target.
     */
    private OutputStream createViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue__CORBA_WStringValue(InputStream in, ResponseHandler reshandler) throws Throwable {
        ViewItemValue arg0 = (ViewItemValue) in.read_value(viewItemValueClass != null ? viewItemValueClass : (viewItemValueClass = classForName("com.nokia.oss.tpfvis.visirp.ViewItemValue")));
        // The string is read with read_value and the String class rather than read_string, because
        // it was sent as a value.
        java.lang.String arg1 = (java.lang.String) in.read_value(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        ViewItemKey result;
        try {
            result = target.createViewItemByValue(arg0, arg1);
        } catch(OssIllegalArgumentException ex) {
            java.lang.String repo_id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = classForName("javax.oss.OssIllegalArgumentException")));
            return out;
        }
        OutputStream out = reshandler.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(result, viewItemKeyClass != null ? viewItemKeyClass : (viewItemKeyClass = classForName("com.nokia.oss.tpfvis.visirp.ViewItemKey")));
        return out;
    }
    
    /**
     * Does nothing when no delegate is attached. Otherwise it disconnects from the ORB, and
     * clearing the delegate also sets orb to null through _set_delegate, so a second call has no
     * effect.
     */
    @Override
    public void deactivate() {
        if(orb != null) {
            this.orb.disconnect(this);
            this._set_delegate(null);
        }
    }
    
    /**
     * Deletes the given keys. On success it sends an empty reply, because the target method
     * returns nothing.
     */
    private OutputStream deleteViewItemsByKeys__org_omg_boxedRMI_com_nokia_oss_tpfvis_visirp_seq1_ViewItemKey(InputStream in, ResponseHandler reshandler) throws Throwable {
        ViewItemKey[] arg0 = (ViewItemKey[]) in.read_value(viewItemKeyArrayClass != null ? viewItemKeyArrayClass : (viewItemKeyArrayClass = classForName("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;")));
        try {
            target.deleteViewItemsByKeys(arg0);
        } catch(OssIllegalStateException ex) {
            java.lang.String repo_id = "IDL:javax/oss/OssIllegalStateEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ossIllegalStateExceptionClass != null ? ossIllegalStateExceptionClass : (ossIllegalStateExceptionClass = classForName("javax.oss.OssIllegalStateException")));
            return out;
        } catch(OssIllegalArgumentException ex) {
            java.lang.String repo_id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = classForName("javax.oss.OssIllegalArgumentException")));
            return out;
        }
        OutputStream out = reshandler.createReply();
        return out;
    }
    
    /**
     * Overload of deleteViewItemsByKeys that also reads a string, sent as a value, after the key
     * array.
     */
    private OutputStream deleteViewItemsByKeys__org_omg_boxedRMI_com_nokia_oss_tpfvis_visirp_seq1_ViewItemKey__CORBA_WStringValue(InputStream in, ResponseHandler reshandler) throws Throwable {
        ViewItemKey[] arg0 = (ViewItemKey[]) in.read_value(viewItemKeyArrayClass != null ? viewItemKeyArrayClass : (viewItemKeyArrayClass = classForName("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;")));
        java.lang.String arg1 = (java.lang.String) in.read_value(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        try {
            target.deleteViewItemsByKeys(arg0, arg1);
        } catch(OssIllegalStateException ex) {
            java.lang.String repo_id = "IDL:javax/oss/OssIllegalStateEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ossIllegalStateExceptionClass != null ? ossIllegalStateExceptionClass : (ossIllegalStateExceptionClass = classForName("javax.oss.OssIllegalStateException")));
            return out;
        } catch(OssIllegalArgumentException ex) {
            java.lang.String repo_id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = classForName("javax.oss.OssIllegalArgumentException")));
            return out;
        }
        OutputStream out = reshandler.createReply();
        return out;
    }
    
    /**
     * Reads four arguments in this fixed order: a ViewKey value, a 64-bit long, a string value and
     * a 16-bit short. Any change in order or type on either side corrupts every argument after it.
     */
    private OutputStream getBackgroundUrlByViewKey(InputStream in, ResponseHandler reshandler) throws Throwable {
        ViewKey arg0 = (ViewKey) in.read_value(viewKeyClass != null ? viewKeyClass : (viewKeyClass = classForName("com.nokia.oss.tpfvis.visirp.ViewKey")));
        long arg1 = in.read_longlong();
        java.lang.String arg2 = (java.lang.String) in.read_value(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        short arg3 = in.read_short();
        java.lang.String result;
        try {
            result = target.getBackgroundUrlByViewKey(arg0, arg1, arg2, arg3);
        } catch(OssIllegalArgumentException ex) {
            java.lang.String repo_id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = classForName("javax.oss.OssIllegalArgumentException")));
            return out;
        } catch(OssResyncRequiredException ex) {
            java.lang.String repo_id = "IDL:javax/oss/OssResyncRequiredEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ossResyncRequiredExceptionClass != null ? ossResyncRequiredExceptionClass : (ossResyncRequiredExceptionClass = classForName("javax.oss.OssResyncRequiredException")));
            return out;
        }
        OutputStream out = reshandler.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(result, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        return out;
    }
    
    /**
     * Reads one string as a value and replies with the EventPropertyDescriptor the target returns
     * for it.
     */
    private OutputStream getEventDescriptor(InputStream in, ResponseHandler reshandler) throws Throwable {
        java.lang.String arg0 = (java.lang.String) in.read_value(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        EventPropertyDescriptor result;
        try {
            result = target.getEventDescriptor(arg0);
        } catch(OssIllegalArgumentException ex) {
            java.lang.String repo_id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = classForName("javax.oss.OssIllegalArgumentException")));
            return out;
        }
        OutputStream out = reshandler.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(result, eventPropertyDescriptorClass != null ? eventPropertyDescriptorClass : (eventPropertyDescriptorClass = classForName("javax.oss.EventPropertyDescriptor")));
        return out;
    }
    
    /**
     * Reads no arguments. The Map the target returns is cast to Serializable for write_value, so a
     * map that does not implement Serializable causes ClassCastException, which _invoke reports as
     * UnknownException.
     */
    private OutputStream getStateMap(InputStream in, ResponseHandler reshandler) throws Throwable {
        Map result;
        try {
            result = target.getStateMap();
        } catch(OssIllegalArgumentException ex) {
            java.lang.String repo_id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = classForName("javax.oss.OssIllegalArgumentException")));
            return out;
        }
        OutputStream out = reshandler.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value((Serializable) result, mapClass != null ? mapClass : (mapClass = classForName("java.util.Map")));
        return out;
    }
    
    /**
     * Returns the servant set by setTarget. It is null until setTarget has been called.
     */
    @Override
    public Remote getTarget() {
        return target;
    }
    
    /**
     * Reads a ViewItemKey and then a String[] of attribute names, and replies with one
     * ViewItemValue. Lookup failures are reported with the ObjectNotFound repository id.
     */
    private OutputStream getViewItemByKey(InputStream in, ResponseHandler reshandler) throws Throwable {
        ViewItemKey arg0 = (ViewItemKey) in.read_value(viewItemKeyClass != null ? viewItemKeyClass : (viewItemKeyClass = classForName("com.nokia.oss.tpfvis.visirp.ViewItemKey")));
        java.lang.String[] arg1 = (java.lang.String[]) in.read_value(stringArrayClass != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;")));
        ViewItemValue result;
        try {
            result = target.getViewItemByKey(arg0, arg1);
        } catch(OssIllegalArgumentException ex) {
            java.lang.String repo_id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = classForName("javax.oss.OssIllegalArgumentException")));
            return out;
        } catch(ObjectNotFoundException ex) {
            java.lang.String repo_id = "IDL:javax/ejb/ObjectNotFoundEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, objectNotFoundExceptionClass != null ? objectNotFoundExceptionClass : (objectNotFoundExceptionClass = classForName("javax.ejb.ObjectNotFoundException")));
            return out;
        }
        OutputStream out = reshandler.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(result, viewItemValueClass != null ? viewItemValueClass : (viewItemValueClass = classForName("com.nokia.oss.tpfvis.visirp.ViewItemValue")));
        return out;
    }
    
    /**
     * Batch form of getViewItemByKey: it reads an array of keys and the attribute names, and
     * replies with a ViewItemValue[].
     */
    private OutputStream getViewItemsByKeys(InputStream in, ResponseHandler reshandler) throws Throwable {
        ViewItemKey[] arg0 = (ViewItemKey[]) in.read_value(viewItemKeyArrayClass != null ? viewItemKeyArrayClass : (viewItemKeyArrayClass = classForName("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;")));
        java.lang.String[] arg1 = (java.lang.String[]) in.read_value(stringArrayClass != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;")));
        ViewItemValue[] result;
        try {
            result = target.getViewItemsByKeys(arg0, arg1);
        } catch(OssIllegalArgumentException ex) {
            java.lang.String repo_id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = classForName("javax.oss.OssIllegalArgumentException")));
            return out;
        }
        OutputStream out = reshandler.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(cast_array(result), viewItemValueArrayClass != null ? viewItemValueArrayClass : (viewItemValueArrayClass = classForName("[Lcom.nokia.oss.tpfvis.visirp.ViewItemValue;")));
        return out;
    }
    
    /**
     * Reads a template value and the attribute names. The returned iterator is written with
     * writeAbstractObject, so it reaches the client either as a remote reference or as a value,
     * depending on the object.
     */
    private OutputStream getViewItemsByTemplate(InputStream in, ResponseHandler reshandler) throws Throwable {
        ViewItemValue arg0 = (ViewItemValue) in.read_value(viewItemValueClass != null ? viewItemValueClass : (viewItemValueClass = classForName("com.nokia.oss.tpfvis.visirp.ViewItemValue")));
        java.lang.String[] arg1 = (java.lang.String[]) in.read_value(stringArrayClass != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;")));
        ViewItemValueIterator result;
        try {
            result = target.getViewItemsByTemplate(arg0, arg1);
        } catch(OssIllegalArgumentException ex) {
            java.lang.String repo_id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = classForName("javax.oss.OssIllegalArgumentException")));
            return out;
        } catch(ObjectNotFoundException ex) {
            java.lang.String repo_id = "IDL:javax/ejb/ObjectNotFoundEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, objectNotFoundExceptionClass != null ? objectNotFoundExceptionClass : (objectNotFoundExceptionClass = classForName("javax.ejb.ObjectNotFoundException")));
            return out;
        }
        OutputStream out = reshandler.createReply();
        Util.writeAbstractObject(out, result);
        return out;
    }
    
    /**
     * Multi-template form. It reads an array of templates and maps three declared exceptions, each
     * with its own repository id.
     */
    private OutputStream getViewItemsByTemplates(InputStream in, ResponseHandler reshandler) throws Throwable {
        ViewItemValue[] arg0 = (ViewItemValue[]) in.read_value(viewItemValueArrayClass != null ? viewItemValueArrayClass : (viewItemValueArrayClass = classForName("[Lcom.nokia.oss.tpfvis.visirp.ViewItemValue;")));
        java.lang.String[] arg1 = (java.lang.String[]) in.read_value(stringArrayClass != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;")));
        ViewItemValueIterator result;
        try {
            result = target.getViewItemsByTemplates(arg0, arg1);
        } catch(OssIllegalArgumentException ex) {
            java.lang.String repo_id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = classForName("javax.oss.OssIllegalArgumentException")));
            return out;
        } catch(OssUnsupportedOperationException ex) {
            java.lang.String repo_id = "IDL:javax/oss/OssUnsupportedOperationEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ossUnsupportedOperationExceptionClass != null ? ossUnsupportedOperationExceptionClass : (ossUnsupportedOperationExceptionClass = classForName("javax.oss.OssUnsupportedOperationException")));
            return out;
        } catch(FinderException ex) {
            java.lang.String repo_id = "IDL:javax/ejb/FinderEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, finderExceptionClass != null ? finderExceptionClass : (finderExceptionClass = classForName("javax.ejb.FinderException")));
            return out;
        }
        OutputStream out = reshandler.createReply();
        Util.writeAbstractObject(out, result);
        return out;
    }
    
    /**
     * Reads an object reference with the EJBObject class so the stream returns a stub of that
     * type. The comparison itself is done by the container wrapper, and the boolean result is
     * written as a primitive.
     */
    private OutputStream isIdentical(InputStream in, ResponseHandler reshandler) throws Throwable {
        EJBObject arg0 = (EJBObject) in.read_Object(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
        boolean result = ((EJSWrapper) target).isIdentical(arg0);
        OutputStream out = reshandler.createReply();
        out.write_boolean(result);
        return out;
    }
    
    /**
     * Reads a type name and replies with a new ManagedEntityValue built for it.
     */
    private OutputStream makeManagedEntityValue(InputStream in, ResponseHandler reshandler) throws Throwable {
        java.lang.String arg0 = (java.lang.String) in.read_value(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        ManagedEntityValue result;
        try {
            result = target.makeManagedEntityValue(arg0);
        } catch(OssIllegalArgumentException ex) {
            java.lang.String repo_id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = classForName("javax.oss.OssIllegalArgumentException")));
            return out;
        }
        OutputStream out = reshandler.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(result, managedEntityValueClass != null ? managedEntityValueClass : (managedEntityValueClass = classForName("javax.oss.ManagedEntityValue")));
        return out;
    }
    
    /**
     * Reads a query type name and replies with a NamedQueryValue, which a client can later pass to
     * query or queryViewItems.
     */
    private OutputStream makeNamedQueryValue(InputStream in, ResponseHandler reshandler) throws Throwable {
        java.lang.String arg0 = (java.lang.String) in.read_value(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        NamedQueryValue result;
        try {
            result = target.makeNamedQueryValue(arg0);
        } catch(OssIllegalArgumentException ex) {
            java.lang.String repo_id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = classForName("javax.oss.OssIllegalArgumentException")));
            return out;
        }
        OutputStream out = reshandler.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(result, namedQueryValueClass != null ? namedQueryValueClass : (namedQueryValueClass = classForName("javax.oss.NamedQueryValue")));
        return out;
    }
    
    /**
     * Reads an update procedure type name and replies with an UpdateProcedureValue suitable as the
     * argument of update.
     */
    private OutputStream makeUpdateProcedureValue(InputStream in, ResponseHandler reshandler) throws Throwable {
        java.lang.String arg0 = (java.lang.String) in.read_value(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        UpdateProcedureValue result;
        try {
            result = target.makeUpdateProcedureValue(arg0);
        } catch(OssIllegalArgumentException ex) {
            java.lang.String repo_id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = classForName("javax.oss.OssIllegalArgumentException")));
            return out;
        }
        OutputStream out = reshandler.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(result, updateProcedureValueClass != null ? updateProcedureValueClass : (updateProcedureValueClass = classForName("javax.oss.UpdateProcedureValue")));
        return out;
    }
    
    /**
     * Reads a view item type name and replies with a new ViewItemKey. A CreateException from the
     * target gets its own repository id.
     */
    private OutputStream makeViewItemKey(InputStream in, ResponseHandler reshandler) throws Throwable {
        java.lang.String arg0 = (java.lang.String) in.read_value(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        ViewItemKey result;
        try {
            result = target.makeViewItemKey(arg0);
        } catch(OssIllegalArgumentException ex) {
            java.lang.String repo_id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = classForName("javax.oss.OssIllegalArgumentException")));
            return out;
        } catch(CreateException ex) {
            java.lang.String repo_id = "IDL:javax/ejb/CreateEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, createExceptionClass != null ? createExceptionClass : (createExceptionClass = classForName("javax.ejb.CreateException")));
            return out;
        }
        OutputStream out = reshandler.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(result, viewItemKeyClass != null ? viewItemKeyClass : (viewItemKeyClass = classForName("com.nokia.oss.tpfvis.visirp.ViewItemKey")));
        return out;
    }
    
    /**
     * Reads a view item type name and replies with a new ViewItemValue. Its exception mapping is
     * the same as makeViewItemKey's.
     */
    private OutputStream makeViewItemValue(InputStream in, ResponseHandler reshandler) throws Throwable {
        java.lang.String arg0 = (java.lang.String) in.read_value(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        ViewItemValue result;
        try {
            result = target.makeViewItemValue(arg0);
        } catch(OssIllegalArgumentException ex) {
            java.lang.String repo_id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = classForName("javax.oss.OssIllegalArgumentException")));
            return out;
        } catch(CreateException ex) {
            java.lang.String repo_id = "IDL:javax/ejb/CreateEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, createExceptionClass != null ? createExceptionClass : (createExceptionClass = classForName("javax.ejb.CreateException")));
            return out;
        }
        OutputStream out = reshandler.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(result, viewItemValueClass != null ? viewItemValueClass : (viewItemValueClass = classForName("com.nokia.oss.tpfvis.visirp.ViewItemValue")));
        return out;
    }
    
    /**
     * Reads the keys, then the destination folder, as copyViewItemsByKeys does. Because the target
     * returns nothing, success sends an empty reply.
     */
    private OutputStream moveViewItemsByKeys(InputStream in, ResponseHandler reshandler) throws Throwable {
        ViewItemKey[] arg0 = (ViewItemKey[]) in.read_value(viewItemKeyArrayClass != null ? viewItemKeyArrayClass : (viewItemKeyArrayClass = classForName("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;")));
        FolderKey arg1 = (FolderKey) in.read_value(folderKeyClass != null ? folderKeyClass : (folderKeyClass = classForName("com.nokia.oss.tpfvis.visirp.FolderKey")));
        try {
            target.moveViewItemsByKeys(arg0, arg1);
        } catch(OssIllegalArgumentException ex) {
            java.lang.String repo_id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = classForName("javax.oss.OssIllegalArgumentException")));
            return out;
        }
        OutputStream out = reshandler.createReply();
        return out;
    }
    
    /**
     * Returns the ORB from the current delegate. Unlike the orb field, it goes through _orb() each
     * time.
     */
    @Override
    public ORB orb() {
        return this._orb();
    }
    
    /**
     * Connects this object to the given ORB, which attaches a delegate. That delegate reaches
     * _set_delegate and fills the orb field. The orb field itself is not assigned here.
     */
    @Override
    public void orb(ORB orb) {
        orb.connect(this);
    }
    
    /**
     * Reads a NamedQueryValue and runs it. The NamedQueryResponse is written with
     * writeAbstractObject, so the response object determines whether the client gets a reference
     * or a value.
     */
    private OutputStream query(InputStream in, ResponseHandler reshandler) throws Throwable {
        NamedQueryValue arg0 = (NamedQueryValue) in.read_value(namedQueryValueClass != null ? namedQueryValueClass : (namedQueryValueClass = classForName("javax.oss.NamedQueryValue")));
        NamedQueryResponse result;
        try {
            result = target.query(arg0);
        } catch(OssIllegalArgumentException ex) {
            java.lang.String repo_id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = classForName("javax.oss.OssIllegalArgumentException")));
            return out;
        }
        OutputStream out = reshandler.createReply();
        Util.writeAbstractObject(out, result);
        return out;
    }
    
    /**
     * Reads a NamedQueryValue and the attribute names, and replies with a ViewItemValueIterator,
     * marshalled the same way as in getViewItemsByTemplate.
     */
    private OutputStream queryViewItems(InputStream in, ResponseHandler reshandler) throws Throwable {
        NamedQueryValue arg0 = (NamedQueryValue) in.read_value(namedQueryValueClass != null ? namedQueryValueClass : (namedQueryValueClass = classForName("javax.oss.NamedQueryValue")));
        java.lang.String[] arg1 = (java.lang.String[]) in.read_value(stringArrayClass != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;")));
        ViewItemValueIterator result;
        try {
            result = target.queryViewItems(arg0, arg1);
        } catch(OssIllegalArgumentException ex) {
            java.lang.String repo_id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = classForName("javax.oss.OssIllegalArgumentException")));
            return out;
        }
        OutputStream out = reshandler.createReply();
        Util.writeAbstractObject(out, result);
        return out;
    }
    
    /**
     * Removes the bean through the container wrapper. A RemoveException becomes an exception
     * reply, and success sends an empty reply.
     */
    private OutputStream remove(InputStream in, ResponseHandler reshandler) throws Throwable {
        try {
            ((EJSWrapper) target).remove();
        } catch(RemoveException ex) {
            java.lang.String repo_id = "IDL:javax/ejb/RemoveEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
            return out;
        }
        OutputStream out = reshandler.createReply();
        return out;
    }
    
    /**
     * The cast throws ClassCastException when the Remote is not of the expected servant type, so
     * the target field only ever holds that type or null.
     */
    @Override
    public void setTarget(Remote target) {
        this.target = (EJSRemoteStatelessJVTViewSession_5ec39940) target;
    }
    
    /**
     * Reads a ViewItemValue and replies with the ViewItemValue the target returns. Five declared
     * exception types are each mapped to their own repository id.
     */
    private OutputStream setViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue(InputStream in, ResponseHandler reshandler) throws Throwable {
        ViewItemValue arg0 = (ViewItemValue) in.read_value(viewItemValueClass != null ? viewItemValueClass : (viewItemValueClass = classForName("com.nokia.oss.tpfvis.visirp.ViewItemValue")));
        ViewItemValue result;
        try {
            result = target.setViewItemByValue(arg0);
        } catch(OssIllegalArgumentException ex) {
            java.lang.String repo_id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = classForName("javax.oss.OssIllegalArgumentException")));
            return out;
        } catch(OssSetException ex) {
            java.lang.String repo_id = "IDL:javax/oss/OssSetEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ossSetExceptionClass != null ? ossSetExceptionClass : (ossSetExceptionClass = classForName("javax.oss.OssSetException")));
            return out;
        } catch(OssIllegalStateException ex) {
            java.lang.String repo_id = "IDL:javax/oss/OssIllegalStateEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ossIllegalStateExceptionClass != null ? ossIllegalStateExceptionClass : (ossIllegalStateExceptionClass = classForName("javax.oss.OssIllegalStateException")));
            return out;
        } catch(ObjectNotFoundException ex) {
            java.lang.String repo_id = "IDL:javax/ejb/ObjectNotFoundEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, objectNotFoundExceptionClass != null ? objectNotFoundExceptionClass : (objectNotFoundExceptionClass = classForName("javax.ejb.ObjectNotFoundException")));
            return out;
        } catch(OssResyncRequiredException ex) {
            java.lang.String repo_id = "IDL:javax/oss/OssResyncRequiredEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ossResyncRequiredExceptionClass != null ? ossResyncRequiredExceptionClass : (ossResyncRequiredExceptionClass = classForName("javax.oss.OssResyncRequiredException")));
            return out;
        }
        OutputStream out = reshandler.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(result, viewItemValueClass != null ? viewItemValueClass : (viewItemValueClass = classForName("com.nokia.oss.tpfvis.visirp.ViewItemValue")));
        return out;
    }
    
    /**
     * Overload of setViewItemByValue that reads a string value after the ViewItemValue. It has the
     * same five exception mappings as the one-argument form.
     */
    private OutputStream setViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue__CORBA_WStringValue(InputStream in, ResponseHandler reshandler) throws Throwable {
        ViewItemValue arg0 = (ViewItemValue) in.read_value(viewItemValueClass != null ? viewItemValueClass : (viewItemValueClass = classForName("com.nokia.oss.tpfvis.visirp.ViewItemValue")));
        java.lang.String arg1 = (java.lang.String) in.read_value(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        ViewItemValue result;
        try {
            result = target.setViewItemByValue(arg0, arg1);
        } catch(OssIllegalArgumentException ex) {
            java.lang.String repo_id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = classForName("javax.oss.OssIllegalArgumentException")));
            return out;
        } catch(OssSetException ex) {
            java.lang.String repo_id = "IDL:javax/oss/OssSetEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ossSetExceptionClass != null ? ossSetExceptionClass : (ossSetExceptionClass = classForName("javax.oss.OssSetException")));
            return out;
        } catch(OssIllegalStateException ex) {
            java.lang.String repo_id = "IDL:javax/oss/OssIllegalStateEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ossIllegalStateExceptionClass != null ? ossIllegalStateExceptionClass : (ossIllegalStateExceptionClass = classForName("javax.oss.OssIllegalStateException")));
            return out;
        } catch(ObjectNotFoundException ex) {
            java.lang.String repo_id = "IDL:javax/ejb/ObjectNotFoundEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, objectNotFoundExceptionClass != null ? objectNotFoundExceptionClass : (objectNotFoundExceptionClass = classForName("javax.ejb.ObjectNotFoundException")));
            return out;
        } catch(OssResyncRequiredException ex) {
            java.lang.String repo_id = "IDL:javax/oss/OssResyncRequiredEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ossResyncRequiredExceptionClass != null ? ossResyncRequiredExceptionClass : (ossResyncRequiredExceptionClass = classForName("javax.oss.OssResyncRequiredException")));
            return out;
        }
        OutputStream out = reshandler.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(result, viewItemValueClass != null ? viewItemValueClass : (viewItemValueClass = classForName("com.nokia.oss.tpfvis.visirp.ViewItemValue")));
        return out;
    }
    
    /**
     * Returns this object as the CORBA object handed to the ORB, since this class is both the tie
     * and the object implementation.
     */
    @Override
    public org.omg.CORBA.Object thisObject() {
        return this;
    }
    
    /**
     * Reads an UpdateProcedureValue and replies with the UpdateProcedureResponse from the target.
     * That response is written as a value, not as an abstract object.
     */
    private OutputStream update(InputStream in, ResponseHandler reshandler) throws Throwable {
        UpdateProcedureValue arg0 = (UpdateProcedureValue) in.read_value(updateProcedureValueClass != null ? updateProcedureValueClass : (updateProcedureValueClass = classForName("javax.oss.UpdateProcedureValue")));
        UpdateProcedureResponse result;
        try {
            result = target.update(arg0);
        } catch(OssIllegalArgumentException ex) {
            java.lang.String repo_id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
            OutputStream out = reshandler.createExceptionReply();
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(repo_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass : (ossIllegalArgumentExceptionClass = classForName("javax.oss.OssIllegalArgumentException")));
            return out;
        }
        OutputStream out = reshandler.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(result, updateProcedureResponseClass != null ? updateProcedureResponseClass : (updateProcedureResponseClass = classForName("javax.oss.UpdateProcedureResponse")));
        return out;
    }
}
