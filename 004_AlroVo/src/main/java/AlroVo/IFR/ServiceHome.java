/*
 * Remote ServiceHome reference type joining its operations with CORBA object behaviour.
 */
package AlroVo.IFR;

import org.omg.CORBA.portable.IDLEntity;

public interface ServiceHome	extends ServiceHomeOperations, org.omg.CORBA.Object, IDLEntity
{
	} // interface ServiceHome
