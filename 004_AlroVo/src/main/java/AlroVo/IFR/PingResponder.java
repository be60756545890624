/*
 * Remote PingResponder reference type joining its operations with CORBA object behaviour.
 */
package AlroVo.IFR;

import org.omg.CORBA.portable.IDLEntity;

public interface PingResponder	extends PingResponderOperations, org.omg.CORBA.Object, IDLEntity
{
	} // interface PingResponder
