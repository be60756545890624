/*
 * Holds the single constant value 1 as an interface field.
 */
package AlroVo.IFR;

public interface MULTIPLE_DOMAIN_ERRRORS
{
	int value = (int)1;
}
