// Stand-in for the OSS through Java API type javax.oss.JVTSessionRemoteBusiness: the operations every session offers
package javax.oss;

public interface JVTSessionRemoteBusiness {
    EventPropertyDescriptor getEventDescriptor(String name)
        throws OssIllegalArgumentException, java.rmi.RemoteException;

    String[] getEventTypes()
        throws java.rmi.RemoteException;

    String[] getManagedEntityTypes()
        throws java.rmi.RemoteException;

    String[] getNamedQueryTypes()
        throws java.rmi.RemoteException;

    String[] getSupportedOptionalOperations()
        throws java.rmi.RemoteException;

    String[] getUpdateProcedureTypes()
        throws java.rmi.RemoteException;

    ManagedEntityValue makeManagedEntityValue(String name)
        throws OssIllegalArgumentException, java.rmi.RemoteException;

    NamedQueryValue makeNamedQueryValue(String name)
        throws OssIllegalArgumentException, java.rmi.RemoteException;

    UpdateProcedureValue makeUpdateProcedureValue(String name)
        throws OssIllegalArgumentException, java.rmi.RemoteException;

    NamedQueryResponse query(NamedQueryValue value)
        throws OssIllegalArgumentException, java.rmi.RemoteException;

    UpdateProcedureResponse update(UpdateProcedureValue value)
        throws OssIllegalArgumentException, java.rmi.RemoteException;
}
