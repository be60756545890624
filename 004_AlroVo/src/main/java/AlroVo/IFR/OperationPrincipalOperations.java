/*
 * Operations a principal offers for being told that an operation finished or was cancelled.
 */
package AlroVo.IFR;

import org.omg.CORBA.Any;

public interface OperationPrincipalOperations	{
	void operation_finished(OperationId op, boolean success, Any result)
		throws UnknownOperation;
	void operation_cancelled(OperationId op, boolean success, Any result)
		throws UnknownOperation;
	} // interface OperationPrincipalOperations
