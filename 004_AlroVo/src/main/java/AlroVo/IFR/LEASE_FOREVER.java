/*
 * Holds one constant: 1 shifted left 30 bits, which equals 1073741824.
 */
package AlroVo.IFR;

public interface LEASE_FOREVER
{
	int value = (int)1 << 30;
}
