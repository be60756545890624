package org.omg.stub.javax.oss.inventory;

import javax.oss.cbe.EntityKey;
import javax.oss.cbe.EntitySpecificationKey;
import javax.oss.cbe.EntityValue;
import javax.oss.inventory.JVTInventorySession;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client stub for JVTInventorySession. Each method either marshals the call through the ORB or,
 * when the target is colocated, calls the servant directly on copies of the arguments, so both
 * paths give callers the same by-value behaviour.
 */
public class _JVTInventorySession_Stub extends Stub implements JVTInventorySession {
    
        /**
         * These Class fields start null and are assigned on first use by the conditional
         * expressions in the methods below, so each type is looked up by name once and then
         * reused.
         */
        static Class class$javax$oss$inventory$JVTInventorySession;
        static Class class$javax$oss$OssIllegalArgumentException;
        static Class class$javax$oss$cbe$EntityValue;
        static Class class$javax$oss$cbe$EntityKey;
        static Class class$javax$ejb$DuplicateKeyException;
        static Class class$javax$ejb$CreateException;
        static Class array$Ljavax$oss$cbe$EntityValue;
        static Class array$Ljavax$oss$cbe$EntityKey;
        static Class class$javax$oss$OssUnsupportedOperationException;
        static Class class$javax$oss$cbe$EntitySpecificationKey;
        static Class class$javax$oss$inventory$SpecificationViolationException;
    
    public EntityKey[] createEntitiesByValues( EntityValue[] entities) 
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.DuplicateKeyException, javax.ejb.CreateException {
        // repeats the call after a remarshal request or when no local servant is available
        do {
            if( !Util.isLocal( this ) ) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    org.omg.CORBA.portable.ApplicationException appEx = null;
                    Throwable runtimeEx = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("createEntitiesByValues",true);
                        out.write_value(cast_array( entities ), array$Ljavax$oss$cbe$EntityValue != null ? array$Ljavax$oss$cbe$EntityValue : (array$Ljavax$oss$cbe$EntityValue = class$("[Ljavax.oss.cbe.EntityValue;")));
                        in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
                        // The result is read before the finally block releases the reply, so the
                        // stream is still valid while it is unmarshalled.
                        return( EntityKey[]) in.read_value(array$Ljavax$oss$cbe$EntityKey != null ? array$Ljavax$oss$cbe$EntityKey : (array$Ljavax$oss$cbe$EntityKey = class$("[Ljavax.oss.cbe.EntityKey;")));
                    } catch (org.omg.CORBA.portable.ApplicationException ex) {
                        appEx = ex;
                    } catch (org.omg.CORBA.portable.RemarshalException ex) {
                        // The finally block releases the reply before the loop restarts, so a
                        // remarshalled call never reuses the old stream.
                        continue;
                    } catch (Throwable ex) {
                        runtimeEx = ex;
                    } finally {
                        // The stream may still be null here if _request or _invoke failed. It is
                        // released before any application exception is decoded, and the exception
                        // stream is released separately below.
                        this._releaseReply(in);
                    }
                    if (appEx != null) {
                        try {
                            in = (org.omg.CORBA_2_3.portable.InputStream) appEx.getInputStream();
                            // The reply carries the repository id first and the exception value
                            // after it. Only exact id matches are decoded into declared
                            // exceptions, and any other id becomes an UnexpectedException carrying
                            // that id.
                            String id = in.read_string();
                            if ( id.equals( "IDL:javax/oss/OssUnsupportedOperationEx:1.0" )) {
                                throw( javax.oss.OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                            }
                            if ( id.equals( "IDL:javax/oss/OssIllegalArgumentEx:1.0" )) {
                                throw( javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            }
                            if ( id.equals( "IDL:javax/ejb/DuplicateKeyEx:1.0" )) {
                                throw( javax.ejb.DuplicateKeyException)in.read_value(class$javax$ejb$DuplicateKeyException != null ? class$javax$ejb$DuplicateKeyException : (class$javax$ejb$DuplicateKeyException = class$("javax.ejb.DuplicateKeyException")));
                            }
                            if ( id.equals( "IDL:javax/ejb/CreateEx:1.0" )) {
                                throw( javax.ejb.CreateException)in.read_value(class$javax$ejb$CreateException != null ? class$javax$ejb$CreateException : (class$javax$ejb$CreateException = class$("javax.ejb.CreateException")));
                            }
                            throw new java.rmi.UnexpectedException( id );
                        } finally {
                            this._releaseReply(in);
                        }
                    } else if( runtimeEx instanceof SystemException ) {
                        // CORBA system exceptions reach callers as RMI exceptions, never as raw
                        // CORBA types.
                        throw Util.mapSystemException((SystemException)runtimeEx);
                    } else if( runtimeEx instanceof RuntimeException ) {
                        throw (RuntimeException)runtimeEx;
                    } else {
                        throw rethrow$(runtimeEx);
                    }
                } catch( SystemException ex ) {
                    // This catches system exceptions raised while decoding the application
                    // exception above, which the inner catch blocks no longer cover.
                    throw Util.mapSystemException( ex );
                }
            } else {
                // A null ServantObject means the colocated servant cannot take this call. The loop
                // then starts again and re-checks isLocal, so the call may go out as a remote
                // invocation instead.
                ServantObject so = this._servant_preinvoke("createEntitiesByValues",class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                if( so == null ) {
                    continue;
                }
                try {
                    // The argument is copied before the servant sees it, and the result is copied
                    // before it is returned, so neither side can change objects held by the other.
                    // This matches what a remote call would do.
                    EntityValue[] entities_copy=(EntityValue[])javax.rmi.CORBA.Util.copyObject(entities, this._orb());
                    EntityKey[] $result=(EntityKey[])javax.rmi.CORBA.Util.copyObject(((JVTInventorySession)so.servant).createEntitiesByValues(entities_copy), this._orb());
                    return $result;
                } catch( Throwable ex ) {
                    // The exception is copied for the same reason as the arguments. Declared
                    // checked types are rethrown as they are, and anything else is wrapped by
                    // Util.wrapException.
                    Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, this._orb());
                    if( exCopy instanceof javax.oss.OssUnsupportedOperationException )
                        throw (javax.oss.OssUnsupportedOperationException)exCopy;
                    if( exCopy instanceof javax.oss.OssIllegalArgumentException )
                        throw (javax.oss.OssIllegalArgumentException)exCopy;
                    if( exCopy instanceof javax.ejb.DuplicateKeyException )
                        throw (javax.ejb.DuplicateKeyException)exCopy;
                    if( exCopy instanceof javax.ejb.CreateException )
                        throw (javax.ejb.CreateException)exCopy;
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    // This runs on every exit from the local path, including returns and throws,
                    // so each successful _servant_preinvoke is paired with exactly one postinvoke.
                    this._servant_postinvoke(so);
                }
            }
        } while (true);
    }
    
    /**
     * Creates one entity from a value and returns its key. This method follows the same remote and
     * local paths as createEntitiesByValues, with a single argument and no
     * OssUnsupportedOperationException.
     */
    public EntityKey createEntityByValue( EntityValue entity) 
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.DuplicateKeyException, javax.ejb.CreateException {
        do {
            if( !Util.isLocal( this ) ) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    org.omg.CORBA.portable.ApplicationException appEx = null;
                    Throwable runtimeEx = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("createEntityByValue",true);
                        out.write_value(entity, class$javax$oss$cbe$EntityValue != null ? class$javax$oss$cbe$EntityValue : (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue")));
                        in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
                        return( EntityKey) in.read_value(class$javax$oss$cbe$EntityKey != null ? class$javax$oss$cbe$EntityKey : (class$javax$oss$cbe$EntityKey = class$("javax.oss.cbe.EntityKey")));
                    } catch (org.omg.CORBA.portable.ApplicationException ex) {
                        appEx = ex;
                    } catch (org.omg.CORBA.portable.RemarshalException ex) {
                        // A remarshal request restarts the call from the top. The argument is
                        // written again to a fresh request.
                        continue;
                    } catch (Throwable ex) {
                        runtimeEx = ex;
                    } finally {
                        this._releaseReply(in);
                    }
                    // An application exception is decoded only after the first reply has been
                    // released.
                    if (appEx != null) {
                        try {
                            in = (org.omg.CORBA_2_3.portable.InputStream) appEx.getInputStream();
                            String id = in.read_string();
                            if ( id.equals( "IDL:javax/oss/OssIllegalArgumentEx:1.0" )) {
                                throw( javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            }
                            if ( id.equals( "IDL:javax/ejb/DuplicateKeyEx:1.0" )) {
                                throw( javax.ejb.DuplicateKeyException)in.read_value(class$javax$ejb$DuplicateKeyException != null ? class$javax$ejb$DuplicateKeyException : (class$javax$ejb$DuplicateKeyException = class$("javax.ejb.DuplicateKeyException")));
                            }
                            if ( id.equals( "IDL:javax/ejb/CreateEx:1.0" )) {
                                throw( javax.ejb.CreateException)in.read_value(class$javax$ejb$CreateException != null ? class$javax$ejb$CreateException : (class$javax$ejb$CreateException = class$("javax.ejb.CreateException")));
                            }
                            throw new java.rmi.UnexpectedException( id );
                        } finally {
                            this._releaseReply(in);
                        }
                    } else if( runtimeEx instanceof SystemException ) {
                        throw Util.mapSystemException((SystemException)runtimeEx);
                    } else if( runtimeEx instanceof RuntimeException ) {
                        throw (RuntimeException)runtimeEx;
                    } else {
                        throw rethrow$(runtimeEx);
                    }
                } catch( SystemException ex ) {
                    throw Util.mapSystemException( ex );
                }
            } else {
                ServantObject so = this._servant_preinvoke("createEntityByValue",class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                if( so == null ) {
                    continue;
                }
                try {
                    // The copy is what the servant receives, so changes the servant makes to it
                    // never reach the caller's entity.
                    EntityValue entity_copy=(EntityValue)javax.rmi.CORBA.Util.copyObject(entity, this._orb());
                    EntityKey $result=(EntityKey)javax.rmi.CORBA.Util.copyObject(((JVTInventorySession)so.servant).createEntityByValue(entity_copy), this._orb());
                    return $result;
                } catch( Throwable ex ) {
                    Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, this._orb());
                    if( exCopy instanceof javax.oss.OssIllegalArgumentException )
                        throw (javax.oss.OssIllegalArgumentException)exCopy;
                    if( exCopy instanceof javax.ejb.DuplicateKeyException )
                        throw (javax.ejb.DuplicateKeyException)exCopy;
                    if( exCopy instanceof javax.ejb.CreateException )
                        throw (javax.ejb.CreateException)exCopy;
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        } while (true);
    }
    
    /**
     * Creates an entity from a specification key and a value. Both arguments are written in
     * declaration order, and the receiving side reads them in that same order.
     */
    public EntityKey createEntityFromSpecification( EntitySpecificationKey specId,  EntityValue entity) 
        throws javax.ejb.CreateException, javax.oss.OssIllegalArgumentException, javax.oss.inventory.SpecificationViolationException, java.rmi.RemoteException {
        do {
            if( !Util.isLocal( this ) ) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    org.omg.CORBA.portable.ApplicationException appEx = null;
                    Throwable runtimeEx = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("createEntityFromSpecification",true);
                        // The order matters here: specId must be written before entity, because
                        // the two values are read back in that sequence.
                        out.write_value(specId, class$javax$oss$cbe$EntitySpecificationKey != null ? class$javax$oss$cbe$EntitySpecificationKey : (class$javax$oss$cbe$EntitySpecificationKey = class$("javax.oss.cbe.EntitySpecificationKey")));
                        out.write_value(entity, class$javax$oss$cbe$EntityValue != null ? class$javax$oss$cbe$EntityValue : (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue")));
                        in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
                        return( EntityKey) in.read_value(class$javax$oss$cbe$EntityKey != null ? class$javax$oss$cbe$EntityKey : (class$javax$oss$cbe$EntityKey = class$("javax.oss.cbe.EntityKey")));
                    } catch (org.omg.CORBA.portable.ApplicationException ex) {
                        appEx = ex;
                    } catch (org.omg.CORBA.portable.RemarshalException ex) {
                        continue;
                    } catch (Throwable ex) {
                        runtimeEx = ex;
                    } finally {
                        this._releaseReply(in);
                    }
                    if (appEx != null) {
                        try {
                            in = (org.omg.CORBA_2_3.portable.InputStream) appEx.getInputStream();
                            String id = in.read_string();
                            if ( id.equals( "IDL:javax/ejb/CreateEx:1.0" )) {
                                throw( javax.ejb.CreateException)in.read_value(class$javax$ejb$CreateException != null ? class$javax$ejb$CreateException : (class$javax$ejb$CreateException = class$("javax.ejb.CreateException")));
                            }
                            if ( id.equals( "IDL:javax/oss/OssIllegalArgumentEx:1.0" )) {
                                throw( javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            }
                            // SpecificationViolationException can come back only from this method.
                            // Its id is checked alongside the two shared ones.
                            if ( id.equals( "IDL:javax/oss/inventory/SpecificationViolationEx:1.0" )) {
                                throw( javax.oss.inventory.SpecificationViolationException)in.read_value(class$javax$oss$inventory$SpecificationViolationException != null ? class$javax$oss$inventory$SpecificationViolationException : (class$javax$oss$inventory$SpecificationViolationException = class$("javax.oss.inventory.SpecificationViolationException")));
                            }
                            throw new java.rmi.UnexpectedException( id );
                        } finally {
                            this._releaseReply(in);
                        }
                    } else if( runtimeEx instanceof SystemException ) {
                        throw Util.mapSystemException((SystemException)runtimeEx);
                    } else if( runtimeEx instanceof RuntimeException ) {
                        throw (RuntimeException)runtimeEx;
                    } else {
                        throw rethrow$(runtimeEx);
                    }
                } catch( SystemException ex ) {
                    throw Util.mapSystemException( ex );
                }
            } else {
                ServantObject so = this._servant_preinvoke("createEntityFromSpecification",class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
                if( so == null ) {
                    continue;
                }
                try {
                    // Both arguments are copied in one call, so an object they share stays shared
                    // in the copies instead of being duplicated.
                    Object[] copies = javax.rmi.CORBA.Util.copyObjects(new Object[]{specId, entity}, this._orb());
                    // The copies come back in the order they were passed: specId at index 0 and
                    // entity at index 1.
                    EntitySpecificationKey specId_copy=(EntitySpecificationKey)copies[0];
                    EntityValue entity_copy=(EntityValue)copies[1];
                    EntityKey $result=(EntityKey)javax.rmi.CORBA.Util.copyObject(((JVTInventorySession)so.servant).createEntityFromSpecification(specId_copy, entity_copy), this._orb());
                    return $result;
                } catch( Throwable ex ) {
                    Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, this._orb());
                    if( exCopy instanceof javax.ejb.CreateException )
                        throw (javax.ejb.CreateException)exCopy;
                    if( exCopy instanceof javax.oss.OssIllegalArgumentException )
                        throw (javax.oss.OssIllegalArgumentException)exCopy;
                    if( exCopy instanceof javax.oss.inventory.SpecificationViolationException )
                        throw (javax.oss.inventory.SpecificationViolationException)exCopy;
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        } while (true);
    }
}
