/*
 * Lists available service types, or throws NoServiceInfoAvailable when none can be given.
 */
package AlroVo.IFR;

public interface ServiceHomeOperations	{
	ServiceInfo[] get_service_types()
		throws NoServiceInfoAvailable;
	} // interface ServiceHomeOperations
