/*
 * Data record binding a LeasedService reference to an int id and an int duration; the default
 * constructor leaves a null service and zeros.
 */
package AlroVo.IFR;

import org.omg.CORBA.portable.IDLEntity;

final public class ServiceLeasingContract implements IDLEntity
{
	public LeasedService service;
	public int id;
	public int duration;

	public ServiceLeasingContract ()
	{
	service = null;
	id = (int)0;
	duration = (int)0;
	}
	public ServiceLeasingContract (LeasedService service, int id, int duration)
	{
	this.service = service;
	this.id = id;
	this.duration = duration;
	}
}
