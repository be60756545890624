/*
 * Receives remote IIOP requests for a stateless rule-session bean and turns each one into a plain
 * Java call on the target object stored through setTarget. The ORB hands every request to _invoke,
 * which picks a private helper by operation name. Each helper reads its arguments from the request
 * stream in parameter order, calls the matching method on target, and writes the return value into
 * a normal reply. Checked exceptions that a helper expects go back as exception replies carrying a
 * repository id followed by the exception value; anything else climbs back to _invoke and leaves
 * as a CORBA system exception. The orb field follows the delegate: _set_delegate fills or clears
 * it, and deactivate checks it before disconnecting.
 */
package com.nokia.oss.rulejb.rulirp;

import com.ibm.ejs.container.EJSWrapper;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.Rule;
import com.nokia.oss.rulejb.rulrgt.NotImplementedException;
import com.nokia.oss.rulejb.rulrgt.ToBeImplementedException;

import java.io.IOException;
import java.io.Serializable;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.naming.NamingException;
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

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA_2_3.portable.ObjectImpl;
import org.xml.sax.SAXException;

/**
 * Servant-side tie: an ObjectImpl the ORB can dispatch to, bound to one target through the Tie
 * interface. Its only fields are target and orb, so each _invoke works with its own streams plus
 * those two.
 */
public class _EJSRemoteStatelessJVTRuleSession_360c4e11_Tie extends ObjectImpl implements javax.rmi.CORBA.Tie {
  
  /**
   * Every helper calls through this field. It stays null until setTarget, so a request dispatched
   * earlier fails with a NullPointerException that _invoke wraps as UnknownException. The
   * EJBObject helpers also cast it to EJSWrapper, so the stored object must satisfy both types.
   */
  private EJSRemoteStatelessJVTRuleSession_360c4e11 target = null;
  /**
   * Kept in step with the delegate by _set_delegate. Non-null means the tie is connected, which is
   * the only case where deactivate does anything.
   */
  private ORB orb = null;
  
  /**
   * Repository ids this object claims to implement, handed out by _ids, one per remote interface,
   * starting with the rule session interface. The ORB answers type questions from this list
   * without calling the bean, so it must name every interface a client may narrow to.
   */
  private static final String[] _type_ids = {
    "RMI:com.nokia.oss.rulejb.rulirp.JVTRuleSession:0000000000000000",
    "RMI:javax.oss.JVTSession:0000000000000000",
    "RMI:javax.ejb.EJBObject:0000000000000000",
    "RMI:javax.oss.JVTSessionRemoteBusiness:0000000000000000",
    "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
    "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
  };
  
  /**
   * Leaves target and orb null; setTarget and a connection to an ORB must follow before any
   * request can be served.
   */
  public _EJSRemoteStatelessJVTRuleSession_360c4e11_Tie () {
  }
  
  /**
   * The cast makes any Remote that is not an EJSRemoteStatelessJVTRuleSession_360c4e11 fail here
   * with ClassCastException, rather than on the first request.
   */
  public void setTarget(java.rmi.Remote target) {
    this.target = (EJSRemoteStatelessJVTRuleSession_360c4e11) target;
  }
  
  public java.rmi.Remote getTarget() {
    return target;
  }
  
  /**
   * The tie itself is the CORBA object, so it returns this rather than a separate servant.
   */
  public org.omg.CORBA.Object thisObject() {
    return this;
  }
  
  /**
   * Does nothing when the tie was never connected. Otherwise it disconnects first and then clears
   * the delegate; through the _set_delegate override that also sets orb back to null, so a second
   * call is a no-op.
   */
  public void deactivate() {
    if (orb != null) {
      orb.disconnect(this);
      _set_delegate(null);
    }
  }
  
  /**
   * Reads the ORB through the delegate rather than the orb field. _orb throws BAD_OPERATION when
   * no delegate is set, whereas the field would just be null.
   */
  public ORB orb() {
    return _orb();
  }
  
  /**
   * Stores nothing itself. Connecting to the ORB gives this object a delegate through
   * _set_delegate, and that override is where the orb field gets filled.
   */
  public void orb(ORB orb) {
    orb.connect(this);
  }
  
  /**
   * The only place where orb changes. A non-null delegate caches the ORB it belongs to; a null
   * one, as deactivate passes, forgets it.
   */
  public void _set_delegate(Delegate delegate) {
    super._set_delegate(delegate);
    if (delegate != null) {
      // Must run after super._set_delegate, because _orb asks the delegate that was just
      // installed.
      orb = _orb();
    } else {
      orb = null;
    }
  }
  
  /**
   * Returns a clone so callers cannot alter the shared static array. The catch passes anything
   * thrown through rethrow unchanged, without wrapping it.
   */
  public String[] _ids() {
    try {
    return (String[]) _type_ids.clone();
  
      } catch (Throwable ex) { throw rethrow(ex);
    }
  }
  
  /**
   * Entry point for every request. Switching on the name length narrows each lookup to at most
   * four exact string comparisons. For example "update" has length 6, lands in case 6, fails the
   * "remove" test and matches the second branch. The returned stream is the reply the ORB sends
   * back, whether a normal or an exception reply.
   */
  public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream in, ResponseHandler handler) throws org.omg.CORBA.SystemException {

    try {
      // Cast to the CORBA 2.3 stream because the helpers need read_value for value types. A stream
      // of any other kind fails here with ClassCastException, which the last catch turns into
      // UnknownException.
      org.omg.CORBA_2_3.portable.InputStream in_local = (org.omg.CORBA_2_3.portable.InputStream) in;
      switch (method.length()) { 
        case 5: 
          if (method.equals("query")) {
            return query(in_local, handler);
          }
          break;               
        case 6: 
          if (method.equals("remove")) {
            return remove(in_local, handler);
          }
          else if (method.equals("update")) {
            return update(in_local, handler);
          }
          break;               
        case 11: 
          if (method.equals("_get_handle")) {
            return _get_handle(in_local, handler);
          }
          else if (method.equals("isIdentical")) {
            return isIdentical(in_local, handler);
          }
          break;               
        case 12: 
          if (method.equals("getXMLString")) {
            return getXMLString(in_local, handler);
          }
          else if (method.equals("_get_EJBHome")) {
            return _get_EJBHome(in_local, handler);
          }
          break;               
        case 14: 
          if (method.equals("getRuleContent")) {
            return getRuleContent(in_local, handler);
          }
          break;               
        case 15: 
          if (method.equals("_get_primaryKey")) {
            return _get_primaryKey(in_local, handler);
          }
          else if (method.equals("_get_eventTypes")) {
            return _get_eventTypes(in_local, handler);
          }
          else if (method.equals("unlockRuleByKey")) {
            return unlockRuleByKey(in_local, handler);
          }
          break;               
        case 16: 
          if (method.equals("_get_entityTypes")) {
            return _get_entityTypes(in_local, handler);
          }
          break;               
        case 17: 
          if (method.equals("isRuleLockedByKey")) {
            return isRuleLockedByKey(in_local, handler);
          }
          break;               
        case 18: 
          if (method.equals("getEventDescriptor")) {
            return getEventDescriptor(in_local, handler);
          }
          else if (method.equals("queryRuleTreeItems")) {
            return queryRuleTreeItems(in_local, handler);
          }
          else if (method.equals("_get_rootFolderKey")) {
            return _get_rootFolderKey(in_local, handler);
          }
          break;               
        case 19: 
          if (method.equals("makeNamedQueryValue")) {
            return makeNamedQueryValue(in_local, handler);
          }
          else if (method.equals("makeRuleTreeItemKey")) {
            return makeRuleTreeItemKey(in_local, handler);
          }
          break;               
        case 20: 
          if (method.equals("_get_namedQueryTypes")) {
            return _get_namedQueryTypes(in_local, handler);
          }
          else if (method.equals("getRuleTreeItemByKey")) {
            return getRuleTreeItemByKey(in_local, handler);
          }
          break;               
        case 21: 
          if (method.equals("makeRuleTreeItemValue")) {
            return makeRuleTreeItemValue(in_local, handler);
          }
          break;               
        case 22: 
          if (method.equals("makeManagedEntityValue")) {
            return makeManagedEntityValue(in_local, handler);
          }
          else if (method.equals("getRuleTreeItemsByKeys")) {
            return getRuleTreeItemsByKeys(in_local, handler);
          }
          else if (method.equals("setRuleTreeItemByValue")) {
            return setRuleTreeItemByValue(in_local, handler);
          }
          else if (method.equals("_get_ruleTreeItemTypes")) {
            return _get_ruleTreeItemTypes(in_local, handler);
          }
          break;               
        case 23: 
          if (method.equals("_get_managedEntityTypes")) {
            return _get_managedEntityTypes(in_local, handler);
          }
          else if (method.equals("moveRuleTreeItemsByKeys")) {
            return moveRuleTreeItemsByKeys(in_local, handler);
          }
          else if (method.equals("copyRuleTreeItemsByKeys")) {
            return copyRuleTreeItemsByKeys(in_local, handler);
          }
          break;               
        case 24: 
          if (method.equals("makeUpdateProcedureValue")) {
            return makeUpdateProcedureValue(in_local, handler);
          }
          break;               
        case 25: 
          if (method.equals("_get_updateProcedureTypes")) {
            return _get_updateProcedureTypes(in_local, handler);
          }
          else if (method.equals("deleteRuleTreeItemsByKeys")) {
            return deleteRuleTreeItemsByKeys(in_local, handler);
          }
          break;               
        case 26: 
          if (method.equals("sendRuleValueChangeMessage")) {
            return sendRuleValueChangeMessage(in_local, handler);
          }
          else if (method.equals("getRuleTreeItemsByTemplate")) {
            return getRuleTreeItemsByTemplate(in_local, handler);
          }
          break;               
        case 27: 
          if (method.equals("getRuleTreeItemsByTemplates")) {
            return getRuleTreeItemsByTemplates(in_local, handler);
          }
          break;               
        case 28: 
          if (method.equals("setScheduleChangeModeByValue")) {
            return setScheduleChangeModeByValue(in_local, handler);
          }
          break;               
        case 30: 
          if (method.equals("getRuleTreeItemArrayByTemplate")) {
            return getRuleTreeItemArrayByTemplate(in_local, handler);
          }
          break;               
        case 31: 
          if (method.equals("_get_preferenceFilteringTargets")) {
            return _get_preferenceFilteringTargets(in_local, handler);
          }
          break;               
        case 32: 
          if (method.equals("_get_supportedOptionalOperations")) {
            return _get_supportedOptionalOperations(in_local, handler);
          }
          else if (method.equals("getRuleTreeItemsWithValuesByKeys")) {
            return getRuleTreeItemsWithValuesByKeys(in_local, handler);
          }
          break;               
        // Overloaded Java methods travel under mangled names that append their parameter types.
        // That is why the one- and two-argument createRuleTreeItemByValue arrive as separate 72-
        // and 81-character names, each with its own helper.
        case 72: 
          if (method.equals("createRuleTreeItemByValue__com_nokia_oss_rulejb_rulirp_RuleTreeItemValue")) {
            return createRuleTreeItemByValue__com_nokia_oss_rulejb_rulirp_RuleTreeItemValue(in_local, handler);
          }
          break;               
        case 81: 
          if (method.equals("createRuleTreeItemByValue__com_nokia_oss_rulejb_rulirp_RuleTreeItemValue__boolean")) {
            return createRuleTreeItemByValue__com_nokia_oss_rulejb_rulirp_RuleTreeItemValue__boolean(in_local, handler);
          }
          break;               
      } 
    
      // Reached when no case matched, including a name of a known length that is not listed, e.g.
      // a 5-character name other than query.
      throw new org.omg.CORBA.BAD_OPERATION();
    } catch (org.omg.CORBA.SystemException ex) {
      // System exceptions, including the BAD_OPERATION just thrown and any raised by the streams,
      // pass through unchanged.
      throw ex;
    } catch (Throwable ex) {
      // Anything else, such as runtime errors from target or a checked exception a helper does not
      // map, is wrapped in UnknownException so the ORB can report it as a system exception.
      throw new org.omg.CORBA.portable.UnknownException(ex);
    }
  }
  
  /**
   * Reads one NamedQueryValue and calls target.query. The response goes out through
   * writeAbstractObject, which chooses at write time between an object reference and a value. Only
   * OssIllegalArgumentException becomes a user exception reply.
   */
  private OutputStream query(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    NamedQueryValue arg0 = (NamedQueryValue) in.read_value (NamedQueryValue.class);
    NamedQueryResponse result = null;
    
    try {
      result = target.query (arg0);
    } catch (OssIllegalArgumentException ex1) {
      // The repository id is written first so the client can pick the exception class before
      // reading the value. Under the RMI-IIOP mapping the Exception suffix of the class name is
      // shortened to Ex, here OssIllegalArgumentException to OssIllegalArgumentEx.
      String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
      // An exception reply replaces the normal reply for this request, so returning from the catch
      // means createReply is never called.
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex1, OssIllegalArgumentException.class);
      return out;
    }
    
    // Created only after the call succeeds, so nothing reaches the reply before the outcome is
    // known.
    OutputStream _out = handler.createReply();
    javax.rmi.CORBA.Util.writeAbstractObject (_out, result);
    return _out;
  }
  
  /**
   * Reads the query value and then the String array, in the same order as the Java parameters;
   * reading them the other way round would misread the stream. The iterator result goes out
   * through writeAbstractObject, as in query.
   */
  private OutputStream queryRuleTreeItems(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    NamedQueryValue arg0 = (NamedQueryValue) in.read_value (NamedQueryValue.class);
    String [] arg1 = (String[]) in.read_value (String [].class);
    RuleTreeItemValueIterator result = null;
    
    try {
      result = target.queryRuleTreeItems (arg0, arg1);
    } catch (OssIllegalArgumentException ex1) {
      String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex1, OssIllegalArgumentException.class);
      return out;
    }
    
    OutputStream _out = handler.createReply();
    javax.rmi.CORBA.Util.writeAbstractObject (_out, result);
    return _out;
  }
  
  /**
   * Void operation, so success is an empty normal reply. It maps three checked exceptions,
   * including NamingException, whose id is built from its own package path, javax/naming.
   */
  private OutputStream deleteRuleTreeItemsByKeys(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    RuleTreeItemKey [] arg0 = (RuleTreeItemKey[]) in.read_value (RuleTreeItemKey [].class);
    
    try {
      target.deleteRuleTreeItemsByKeys (arg0);
    } catch (OssIllegalStateException ex1) {
      String id = "IDL:javax/oss/OssIllegalStateEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex1, OssIllegalStateException.class);
      return out;
    } catch (OssIllegalArgumentException ex2) {
      String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex2, OssIllegalArgumentException.class);
      return out;
    } catch (NamingException ex3) {
      String id = "IDL:javax/naming/NamingEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex3, NamingException.class);
      return out;
    }
    
    OutputStream _out = handler.createReply();
    return _out;
  }
  
  /**
   * Reads the keys to move and then the destination folder key. The result is void, giving an
   * empty reply, and only OssIllegalArgumentException is mapped.
   */
  private OutputStream moveRuleTreeItemsByKeys(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    RuleTreeItemKey [] arg0 = (RuleTreeItemKey[]) in.read_value (RuleTreeItemKey [].class);
    RuleFolderKey arg1 = (RuleFolderKey) in.read_value (RuleFolderKey.class);
    
    try {
      target.moveRuleTreeItemsByKeys (arg0, arg1);
    } catch (OssIllegalArgumentException ex1) {
      String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex1, OssIllegalArgumentException.class);
      return out;
    }
    
    OutputStream _out = handler.createReply();
    return _out;
  }
  
  /**
   * Takes the same inputs as moveRuleTreeItemsByKeys but returns an array of RuleTreeItemKey,
   * which is written back as a value.
   */
  private OutputStream copyRuleTreeItemsByKeys(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    RuleTreeItemKey [] arg0 = (RuleTreeItemKey[]) in.read_value (RuleTreeItemKey [].class);
    RuleFolderKey arg1 = (RuleFolderKey) in.read_value (RuleFolderKey.class);
    RuleTreeItemKey [] result = null;
    
    try {
      result = target.copyRuleTreeItemsByKeys (arg0, arg1);
    } catch (OssIllegalArgumentException ex1) {
      String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex1, OssIllegalArgumentException.class);
      return out;
    }
    
    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
    // cast_array changes only the static type, so the value overload of write_value is chosen; the
    // class argument names the declared array type for the stream.
    _out.write_value (cast_array(result), RuleTreeItemKey [].class);
    return _out;
  }
  
  /**
   * Reads a key, a String array and a primitive boolean. The boolean comes from read_boolean, not
   * read_value, because a primitive parameter is sent as a plain boolean.
   */
  private OutputStream getRuleTreeItemByKey(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    RuleTreeItemKey arg0 = (RuleTreeItemKey) in.read_value (RuleTreeItemKey.class);
    String [] arg1 = (String[]) in.read_value (String [].class);
    boolean arg2 = in.read_boolean ();
    RuleTreeItemValue result = null;
    
    try {
      result = target.getRuleTreeItemByKey (arg0, arg1, arg2);
    } catch (OssIllegalArgumentException ex1) {
      String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex1, OssIllegalArgumentException.class);
      return out;
    } catch (ObjectNotFoundException ex2) {
      String id = "IDL:javax/ejb/ObjectNotFoundEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex2, ObjectNotFoundException.class);
      return out;
    }
    
    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
    _out.write_value (result, RuleTreeItemValue.class);
    return _out;
  }
  
  /**
   * Returns all matches as one array, whereas getRuleTreeItemsByTemplate returns an iterator; both
   * read the same arguments and map the same two exceptions.
   */
  private OutputStream getRuleTreeItemArrayByTemplate(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    RuleTreeItemValue arg0 = (RuleTreeItemValue) in.read_value (RuleTreeItemValue.class);
    String [] arg1 = (String[]) in.read_value (String [].class);
    RuleTreeItemValue [] result = null;
    
    try {
      result = target.getRuleTreeItemArrayByTemplate (arg0, arg1);
    } catch (OssIllegalArgumentException ex1) {
      String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex1, OssIllegalArgumentException.class);
      return out;
    } catch (ObjectNotFoundException ex2) {
      String id = "IDL:javax/ejb/ObjectNotFoundEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex2, ObjectNotFoundException.class);
      return out;
    }
    
    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
    _out.write_value (cast_array(result), RuleTreeItemValue [].class);
    return _out;
  }
  
  /**
   * Takes the same arguments as the array form. The iterator result is written with
   * writeAbstractObject rather than write_value, like the other iterator results.
   */
  private OutputStream getRuleTreeItemsByTemplate(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    RuleTreeItemValue arg0 = (RuleTreeItemValue) in.read_value (RuleTreeItemValue.class);
    String [] arg1 = (String[]) in.read_value (String [].class);
    RuleTreeItemValueIterator result = null;
    
    try {
      result = target.getRuleTreeItemsByTemplate (arg0, arg1);
    } catch (OssIllegalArgumentException ex1) {
      String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex1, OssIllegalArgumentException.class);
      return out;
    } catch (ObjectNotFoundException ex2) {
      String id = "IDL:javax/ejb/ObjectNotFoundEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex2, ObjectNotFoundException.class);
      return out;
    }
    
    OutputStream _out = handler.createReply();
    javax.rmi.CORBA.Util.writeAbstractObject (_out, result);
    return _out;
  }
  
  /**
   * Takes an array of templates instead of one. Unlike the single-template form it maps
   * OssUnsupportedOperationException and not ObjectNotFoundException, so any other exception from
   * target goes to _invoke and reaches the client as UnknownException.
   */
  private OutputStream getRuleTreeItemsByTemplates(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    RuleTreeItemValue [] arg0 = (RuleTreeItemValue[]) in.read_value (RuleTreeItemValue [].class);
    String [] arg1 = (String[]) in.read_value (String [].class);
    RuleTreeItemValueIterator result = null;
    
    try {
      result = target.getRuleTreeItemsByTemplates (arg0, arg1);
    } catch (OssIllegalArgumentException ex1) {
      String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex1, OssIllegalArgumentException.class);
      return out;
    } catch (OssUnsupportedOperationException ex2) {
      String id = "IDL:javax/oss/OssUnsupportedOperationEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex2, OssUnsupportedOperationException.class);
      return out;
    }
    
    OutputStream _out = handler.createReply();
    javax.rmi.CORBA.Util.writeAbstractObject (_out, result);
    return _out;
  }
  
  /**
   * Maps three exceptions. Each catch returns its own exception reply, and the first clause whose
   * type matches the thrown exception handles it.
   */
  private OutputStream getRuleTreeItemsByKeys(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    RuleTreeItemKey [] arg0 = (RuleTreeItemKey[]) in.read_value (RuleTreeItemKey [].class);
    String [] arg1 = (String[]) in.read_value (String [].class);
    RuleTreeItemValue [] result = null;
    
    try {
      result = target.getRuleTreeItemsByKeys (arg0, arg1);
    } catch (OssIllegalArgumentException ex1) {
      String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex1, OssIllegalArgumentException.class);
      return out;
    } catch (OssUnsupportedOperationException ex2) {
      String id = "IDL:javax/oss/OssUnsupportedOperationEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex2, OssUnsupportedOperationException.class);
      return out;
    } catch (ObjectNotFoundException ex3) {
      String id = "IDL:javax/ejb/ObjectNotFoundEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex3, ObjectNotFoundException.class);
      return out;
    }
    
    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
    _out.write_value (cast_array(result), RuleTreeItemValue [].class);
    return _out;
  }
  
  /**
   * Takes the same inputs as getRuleTreeItemsByKeys but returns RuleValue objects, written back as
   * a RuleValue array.
   */
  private OutputStream getRuleTreeItemsWithValuesByKeys(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    RuleTreeItemKey [] arg0 = (RuleTreeItemKey[]) in.read_value (RuleTreeItemKey [].class);
    String [] arg1 = (String[]) in.read_value (String [].class);
    RuleValue [] result = null;
    
    try {
      result = target.getRuleTreeItemsWithValuesByKeys (arg0, arg1);
    } catch (OssIllegalArgumentException ex1) {
      String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex1, OssIllegalArgumentException.class);
      return out;
    } catch (ObjectNotFoundException ex2) {
      String id = "IDL:javax/ejb/ObjectNotFoundEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex2, ObjectNotFoundException.class);
      return out;
    }
    
    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
    _out.write_value (cast_array(result), RuleValue [].class);
    return _out;
  }
  
  /**
   * Serves the one-argument overload. The Java call itself is not mangled, so target resolves the
   * overload by the argument list.
   */
  private OutputStream createRuleTreeItemByValue__com_nokia_oss_rulejb_rulirp_RuleTreeItemValue(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    RuleTreeItemValue arg0 = (RuleTreeItemValue) in.read_value (RuleTreeItemValue.class);
    RuleTreeItemKey result = null;
    
    try {
      result = target.createRuleTreeItemByValue (arg0);
    } catch (OssIllegalArgumentException ex1) {
      String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex1, OssIllegalArgumentException.class);
      return out;
    }
    
    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
    _out.write_value (result, RuleTreeItemKey.class);
    return _out;
  }
  
  /**
   * Two-argument overload: the boolean follows the value in the stream, matching the parameter
   * order of the call.
   */
  private OutputStream createRuleTreeItemByValue__com_nokia_oss_rulejb_rulirp_RuleTreeItemValue__boolean(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    RuleTreeItemValue arg0 = (RuleTreeItemValue) in.read_value (RuleTreeItemValue.class);
    boolean arg1 = in.read_boolean ();
    RuleTreeItemKey result = null;
    
    try {
      result = target.createRuleTreeItemByValue (arg0,arg1);
    } catch (OssIllegalArgumentException ex1) {
      String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex1, OssIllegalArgumentException.class);
      return out;
    }
    
    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
    _out.write_value (result, RuleTreeItemKey.class);
    return _out;
  }
  
  /**
   * Maps nine exceptions, more than any other helper. Each catch writes its own repository id and
   * then the exception value with its declared class, and returning from any catch ends the
   * request without a normal reply. Success sends an empty reply.
   */
  private OutputStream setRuleTreeItemByValue(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    RuleTreeItemValue arg0 = (RuleTreeItemValue) in.read_value (RuleTreeItemValue.class);
    
    try {
      target.setRuleTreeItemByValue (arg0);
    } catch (OssIllegalArgumentException ex1) {
      String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex1, OssIllegalArgumentException.class);
      return out;
    } catch (OssSetException ex2) {
      String id = "IDL:javax/oss/OssSetEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex2, OssSetException.class);
      return out;
    } catch (OssIllegalStateException ex3) {
      String id = "IDL:javax/oss/OssIllegalStateEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex3, OssIllegalStateException.class);
      return out;
    } catch (ObjectNotFoundException ex4) {
      String id = "IDL:javax/ejb/ObjectNotFoundEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex4, ObjectNotFoundException.class);
      return out;
    } catch (OssResyncRequiredException ex5) {
      String id = "IDL:javax/oss/OssResyncRequiredEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex5, OssResyncRequiredException.class);
      return out;
    } catch (SAXException ex6) {
      // Ids for non-OSS exceptions follow the same rule, taking the exception class's package
      // path, here org/xml/sax.
      String id = "IDL:org/xml/sax/SAXEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex6, SAXException.class);
      return out;
    } catch (ToBeImplementedException ex7) {
      String id = "IDL:com/nokia/oss/rulejb/rulrgt/ToBeImplementedEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex7, ToBeImplementedException.class);
      return out;
    } catch (NotImplementedException ex8) {
      String id = "IDL:com/nokia/oss/rulejb/rulrgt/NotImplementedEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex8, NotImplementedException.class);
      return out;
    } catch (IOException ex9) {
      String id = "IDL:java/io/IOEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex9, IOException.class);
      return out;
    }
    
    OutputStream _out = handler.createReply();
    return _out;
  }
  
  /**
   * Same input and the same exception mapping as setRuleTreeItemByValue except IOException;
   * success sends an empty reply.
   */
  private OutputStream setScheduleChangeModeByValue(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    RuleTreeItemValue arg0 = (RuleTreeItemValue) in.read_value (RuleTreeItemValue.class);
    
    try {
      target.setScheduleChangeModeByValue (arg0);
    } catch (OssIllegalArgumentException ex1) {
      String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex1, OssIllegalArgumentException.class);
      return out;
    } catch (OssSetException ex2) {
      String id = "IDL:javax/oss/OssSetEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex2, OssSetException.class);
      return out;
    } catch (OssIllegalStateException ex3) {
      String id = "IDL:javax/oss/OssIllegalStateEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex3, OssIllegalStateException.class);
      return out;
    } catch (ObjectNotFoundException ex4) {
      String id = "IDL:javax/ejb/ObjectNotFoundEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex4, ObjectNotFoundException.class);
      return out;
    } catch (OssResyncRequiredException ex5) {
      String id = "IDL:javax/oss/OssResyncRequiredEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex5, OssResyncRequiredException.class);
      return out;
    } catch (SAXException ex6) {
      String id = "IDL:org/xml/sax/SAXEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex6, SAXException.class);
      return out;
    } catch (ToBeImplementedException ex7) {
      String id = "IDL:com/nokia/oss/rulejb/rulrgt/ToBeImplementedEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex7, ToBeImplementedException.class);
      return out;
    } catch (NotImplementedException ex8) {
      String id = "IDL:com/nokia/oss/rulejb/rulrgt/NotImplementedEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex8, NotImplementedException.class);
      return out;
    }
    
    OutputStream _out = handler.createReply();
    return _out;
  }
  
  /**
   * Reads one RuleValue and forwards it. Void, with only OssIllegalArgumentException mapped.
   */
  private OutputStream sendRuleValueChangeMessage(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    RuleValue arg0 = (RuleValue) in.read_value (RuleValue.class);
    
    try {
      target.sendRuleValueChangeMessage (arg0);
    } catch (OssIllegalArgumentException ex1) {
      String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex1, OssIllegalArgumentException.class);
      return out;
    }
    
    OutputStream _out = handler.createReply();
    return _out;
  }
  
  /**
   * Takes a RuleKey rather than a RuleTreeItemKey. Only OssIllegalStateException is mapped, and
   * success gives an empty reply.
   */
  private OutputStream unlockRuleByKey(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    RuleKey arg0 = (RuleKey) in.read_value (RuleKey.class);
    
    try {
      target.unlockRuleByKey (arg0);
    } catch (OssIllegalStateException ex1) {
      String id = "IDL:javax/oss/OssIllegalStateEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex1, OssIllegalStateException.class);
      return out;
    }
    
    OutputStream _out = handler.createReply();
    return _out;
  }
  
  /**
   * The result is a primitive, so it goes out with write_boolean on the plain reply stream and
   * needs no CORBA 2.3 cast.
   */
  private OutputStream isRuleLockedByKey(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    RuleKey arg0 = (RuleKey) in.read_value (RuleKey.class);
    // Left unassigned here; every catch returns, so under Java's definite-assignment rule result
    // is set on the path that reaches write_boolean.
    boolean result;
    
    try {
      result = target.isRuleLockedByKey (arg0);
    } catch (OssIllegalArgumentException ex1) {
      String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex1, OssIllegalArgumentException.class);
      return out;
    }
    
    OutputStream _out = handler.createReply();
    _out.write_boolean (result);
    return _out;
  }
  
  /**
   * No exceptions are mapped, so every failure from target reaches _invoke, and the client sees a
   * system exception.
   */
  private OutputStream getRuleContent(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    String arg0 = (String) in.read_value (String.class);
    Rule result;
    
    result = target.getRuleContent (arg0);
    
    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
    // The cast to Serializable selects the value overload of write_value. A returned Rule that is
    // not Serializable throws ClassCastException here, which _invoke wraps.
    _out.write_value ((Serializable)result, Rule.class);
    return _out;
  }
  
  /**
   * Reads four strings and then a Rule, in parameter order. Strings travel as values through
   * read_value(String.class), and the String result is written back the same way.
   */
  private OutputStream getXMLString(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    String arg0 = (String) in.read_value (String.class);
    String arg1 = (String) in.read_value (String.class);
    String arg2 = (String) in.read_value (String.class);
    String arg3 = (String) in.read_value (String.class);
    Rule arg4 = (Rule) in.read_value (Rule.class);
    String result;
    
    try {
      result = target.getXMLString (arg0, arg1, arg2, arg3, arg4);
    } catch (NotImplementedException ex1) {
      String id = "IDL:com/nokia/oss/rulejb/rulrgt/NotImplementedEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex1, NotImplementedException.class);
      return out;
    }
    
    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
    _out.write_value (result, String.class);
    return _out;
  }
  
  /**
   * Builds a key from a single String by delegating to target. CreateException is mapped alongside
   * OssIllegalArgumentException.
   */
  private OutputStream makeRuleTreeItemKey(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    String arg0 = (String) in.read_value (String.class);
    RuleTreeItemKey result;
    
    try {
      result = target.makeRuleTreeItemKey (arg0);
    } catch (OssIllegalArgumentException ex1) {
      String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex1, OssIllegalArgumentException.class);
      return out;
    } catch (CreateException ex2) {
      String id = "IDL:javax/ejb/CreateEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex2, CreateException.class);
      return out;
    }
    
    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
    _out.write_value (result, RuleTreeItemKey.class);
    return _out;
  }
  
  /**
   * Same shape as makeRuleTreeItemKey, returning a RuleTreeItemValue written with its declared
   * class.
   */
  private OutputStream makeRuleTreeItemValue(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    String arg0 = (String) in.read_value (String.class);
    RuleTreeItemValue result;
    
    try {
      result = target.makeRuleTreeItemValue (arg0);
    } catch (OssIllegalArgumentException ex1) {
      String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex1, OssIllegalArgumentException.class);
      return out;
    } catch (CreateException ex2) {
      String id = "IDL:javax/ejb/CreateEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex2, CreateException.class);
      return out;
    }
    
    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
    _out.write_value (result, RuleTreeItemValue.class);
    return _out;
  }
  
  /**
   * Returns a NamedQueryValue, the same type that query and queryRuleTreeItems read as their first
   * argument.
   */
  private OutputStream makeNamedQueryValue(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    String arg0 = (String) in.read_value (String.class);
    NamedQueryValue result;
    
    try {
      result = target.makeNamedQueryValue (arg0);
    } catch (OssIllegalArgumentException ex1) {
      String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex1, OssIllegalArgumentException.class);
      return out;
    }
    
    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
    _out.write_value (result, NamedQueryValue.class);
    return _out;
  }
  
  /**
   * Returns an UpdateProcedureValue, the argument type that update reads.
   */
  private OutputStream makeUpdateProcedureValue(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    String arg0 = (String) in.read_value (String.class);
    UpdateProcedureValue result;
    
    try {
      result = target.makeUpdateProcedureValue (arg0);
    } catch (OssIllegalArgumentException ex1) {
      String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex1, OssIllegalArgumentException.class);
      return out;
    }
    
    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
    _out.write_value (result, UpdateProcedureValue.class);
    return _out;
  }
  
  /**
   * Under the RMI-IIOP naming rule the _get_ prefix marks a request for a Java getter, so this one
   * serves getEventTypes. The request carries no arguments, so nothing is read from in.
   */
  private OutputStream _get_eventTypes(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    String [] result;
    
    result = target.getEventTypes ();
    
    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
    _out.write_value (cast_array(result), String [].class);
    return _out;
  }
  
  /**
   * The name starts with get but the method takes an argument, so it keeps its own name instead of
   * a _get_ form.
   */
  private OutputStream getEventDescriptor(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    String arg0 = (String) in.read_value (String.class);
    EventPropertyDescriptor result;
    
    try {
      result = target.getEventDescriptor (arg0);
    } catch (OssIllegalArgumentException ex1) {
      String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex1, OssIllegalArgumentException.class);
      return out;
    }
    
    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
    _out.write_value (result, EventPropertyDescriptor.class);
    return _out;
  }
  
  /**
   * Like the other String-array getters it maps no exceptions, so any failure reaches _invoke.
   */
  private OutputStream _get_managedEntityTypes(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    String [] result;
    
    result = target.getManagedEntityTypes ();
    
    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
    _out.write_value (cast_array(result), String [].class);
    return _out;
  }
  
  /**
   * Separate from _get_managedEntityTypes: each request name reaches its own getter on target.
   */
  private OutputStream _get_entityTypes(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    String [] result;
    
    result = target.getEntityTypes ();
    
    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
    _out.write_value (cast_array(result), String [].class);
    return _out;
  }
  
  /**
   * Reads one String and writes the returned ManagedEntityValue with its declared class.
   */
  private OutputStream makeManagedEntityValue(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    String arg0 = (String) in.read_value (String.class);
    ManagedEntityValue result;
    
    try {
      result = target.makeManagedEntityValue (arg0);
    } catch (OssIllegalArgumentException ex1) {
      String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex1, OssIllegalArgumentException.class);
      return out;
    }
    
    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
    _out.write_value (result, ManagedEntityValue.class);
    return _out;
  }
  
  /**
   * No argument and no mapped exceptions; the array is made Serializable by cast_array before
   * being written.
   */
  private OutputStream _get_namedQueryTypes(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    String [] result;
    
    result = target.getNamedQueryTypes ();
    
    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
    _out.write_value (cast_array(result), String [].class);
    return _out;
  }
  
  /**
   * Same pattern as _get_namedQueryTypes, reaching getUpdateProcedureTypes.
   */
  private OutputStream _get_updateProcedureTypes(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    String [] result;
    
    result = target.getUpdateProcedureTypes ();
    
    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
    _out.write_value (cast_array(result), String [].class);
    return _out;
  }
  
  /**
   * Passes the procedure value to target.update and writes the UpdateProcedureResponse back as a
   * value; only OssIllegalArgumentException is mapped.
   */
  private OutputStream update(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    UpdateProcedureValue arg0 = (UpdateProcedureValue) in.read_value (UpdateProcedureValue.class);
    UpdateProcedureResponse result;
    
    try {
      result = target.update (arg0);
    } catch (OssIllegalArgumentException ex1) {
      String id = "IDL:javax/oss/OssIllegalArgumentEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex1, OssIllegalArgumentException.class);
      return out;
    }
    
    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
    _out.write_value (result, UpdateProcedureResponse.class);
    return _out;
  }
  
  /**
   * isIdentical is an EJBObject method reached through EJSWrapper, so target is cast to that type.
   * A target that is not one throws ClassCastException, which reaches _invoke.
   */
  private OutputStream isIdentical(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    // read_Object reads an object reference and narrows it to EJBObject, rather than reading a
    // value.
    EJBObject arg0 = (EJBObject) in.read_Object (EJBObject.class);
    boolean result;
    
    result = ((EJSWrapper) target).isIdentical (arg0);
    
    OutputStream _out = handler.createReply();
    _out.write_boolean (result);
    return _out;
  }
  
  /**
   * No arguments are read. RemoveException is mapped, and success gives an empty reply.
   */
  private OutputStream remove(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    try {
      ((EJSWrapper) target).remove ();
    } catch (RemoveException ex1) {
      String id = "IDL:javax/ejb/RemoveEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
      out.write_string (id);
      out.write_value (ex1, RemoveException.class);
      return out;
    }
    
    OutputStream _out = handler.createReply();
    return _out;
  }
  
  /**
   * The home is a remote object, so writeRemoteObject sends a reference to it rather than a copy.
   */
  private OutputStream _get_EJBHome(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    EJBHome result;
    
    result = ((EJSWrapper) target).getEJBHome ();
    
    OutputStream _out = handler.createReply();
    javax.rmi.CORBA.Util.writeRemoteObject (_out, result);
    return _out;
  }
  
  /**
   * The Handle goes out through writeAbstractObject, like the iterator results.
   */
  private OutputStream _get_handle(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    Handle result;
    
    result = ((EJSWrapper) target).getHandle ();
    
    OutputStream _out = handler.createReply();
    javax.rmi.CORBA.Util.writeAbstractObject (_out, result);
    return _out;
  }
  
  /**
   * The primary key is declared only as Object, so writeAny sends it together with its type
   * information.
   */
  private OutputStream _get_primaryKey(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    Object result;
    
    result = ((EJSWrapper) target).getPrimaryKey ();
    
    OutputStream _out = handler.createReply();
    javax.rmi.CORBA.Util.writeAny (_out, result);
    return _out;
  }
  
  /**
   * Another no-argument getter; the String array from getRuleTreeItemTypes is written as a value.
   */
  private OutputStream _get_ruleTreeItemTypes(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    String [] result;
    
    result = target.getRuleTreeItemTypes ();
    
    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
    _out.write_value (cast_array(result), String [].class);
    return _out;
  }
  
  /**
   * Returns the key of the root folder; a RuleFolderKey is the same type moveRuleTreeItemsByKeys
   * and copyRuleTreeItemsByKeys take as their destination.
   */
  private OutputStream _get_rootFolderKey(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    RuleFolderKey result;
    
    result = target.getRootFolderKey ();
    
    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
    _out.write_value (result, RuleFolderKey.class);
    return _out;
  }
  
  /**
   * No argument and no mapped exceptions; the array goes back through cast_array and write_value.
   */
  private OutputStream _get_supportedOptionalOperations(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    String [] result;
    
    result = target.getSupportedOptionalOperations ();
    
    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
    _out.write_value (cast_array(result), String [].class);
    return _out;
  }
  
  /**
   * Same pattern as the other String-array getters, reaching getPreferenceFilteringTargets.
   */
  private OutputStream _get_preferenceFilteringTargets(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler) throws Throwable {
    String [] result;
    
    result = target.getPreferenceFilteringTargets ();
    
    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
    _out.write_value (cast_array(result), String [].class);
    return _out;
  }
  
  /**
   * Changes only the static type, so the write_value(Serializable, Class) overload is chosen. A
   * null stays null, and a non-Serializable object throws ClassCastException.
   */
  private Serializable cast_array(Object obj) {
    return (Serializable) obj;
  }
  
  /**
   * Throws ex unchanged while declaring it as T, which the caller leaves to be inferred as an
   * unchecked type, so checked exceptions escape without a throws clause. The RuntimeException
   * return type exists only so callers can write throw rethrow(ex) and satisfy flow checks.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T { throw (T) ex; }
  
}
