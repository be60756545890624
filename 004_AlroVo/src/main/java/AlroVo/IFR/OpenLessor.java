/*
 * A Lessor reference type that also reports its leasing state.
 */
package AlroVo.IFR;

public interface OpenLessor extends OpenLessorOperations, Lessor, org.omg.CORBA.portable.IDLEntity
{
}
