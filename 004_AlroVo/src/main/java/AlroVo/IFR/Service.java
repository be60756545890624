/*
 * Remote Service reference type joining its operations with CORBA object behaviour.
 */
package AlroVo.IFR;

import org.omg.CORBA.portable.IDLEntity;

public interface Service	extends ServiceOperations, org.omg.CORBA.Object, IDLEntity
{
	} // interface Service
