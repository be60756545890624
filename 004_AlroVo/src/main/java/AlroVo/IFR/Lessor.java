/*
 * Remote reference type for objects that accept lease renewal and cancellation.
 */
package AlroVo.IFR;

public interface Lessor extends LessorOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
