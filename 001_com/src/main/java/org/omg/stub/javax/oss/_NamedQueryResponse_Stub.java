/*
 * CORBA stub for NamedQueryResponse reporting one repository id; _ids returns a copy so callers
 * cannot alter the shared array.
 */
package org.omg.stub.javax.oss;

import java.rmi.Remote;

import javax.oss.NamedQueryResponse;
import javax.rmi.CORBA.Stub;

public class _NamedQueryResponse_Stub extends Stub implements
        NamedQueryResponse, Remote
{
    private static final String[] _type_ids = new String[]
    { "RMI:javax.oss.NamedQueryResponse:0000000000000000" };

    public String[] _ids()
    {
        return _type_ids.clone();
    }
}
