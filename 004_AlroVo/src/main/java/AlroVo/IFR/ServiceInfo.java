/*
 * Pair of strings, a type id and a service id, describing one service entry; both start as null.
 */
package AlroVo.IFR;

import org.omg.CORBA.portable.IDLEntity;

final public class ServiceInfo implements IDLEntity
{
	public String type_id;
	public String service_id;

	public ServiceInfo ()
	{
	type_id = null;
	service_id = null;
	}
	public ServiceInfo (String type_id, String service_id)
	{
	this.type_id = type_id;
	this.service_id = service_id;
	}
}
