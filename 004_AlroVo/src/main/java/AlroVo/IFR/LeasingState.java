/*
 * Plain struct returned by get_leasing_state, holding two int fields that default to 0.
 */
package AlroVo.IFR;

public final class LeasingState implements org.omg.CORBA.portable.IDLEntity
{
	public int no_contracts = 0;
	public int time_to_live = 0;

	public LeasingState()
	{
	}

	public LeasingState(int $no_contracts, int $time_to_live)
	{
		no_contracts = $no_contracts;
		time_to_live = $time_to_live;
	}
}
