package AlroVo.IFR;

/**
     ServiceOperations.java
 **/

public interface ServiceOperations
{
    /* Operations */
    AlroVo.IFR.ServiceInfo get_service_info();

} // interface ServiceOperations
