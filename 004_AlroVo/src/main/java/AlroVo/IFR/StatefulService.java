package AlroVo.IFR;

/**
	StatefulService.java
 **/

public interface StatefulService extends StatefulServiceOperations, AlroVo.IFR.Service, org.omg.CORBA.portable.IDLEntity
{
} // interface StatefulService
