package AlroVo.IFR;

/**
     StatefulServiceOperations.java
 **/

public interface StatefulServiceOperations  extends AlroVo.IFR.ServiceOperations
{
    /* Operations */
    void release_service();

} // interface StatefulServiceOperations
