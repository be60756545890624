/*
 * Adds get_leasing_state to the renew and cancel calls of LessorOperations.
 */
package AlroVo.IFR;

public interface OpenLessorOperations extends LessorOperations
{
	LeasingState get_leasing_state();
}
