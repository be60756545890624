package AlroVo.IFR;

/**
		Specifies that the name of the computer is unknown.
 **/

public interface UNKNOWN_COMPUTER
{
   /* constant declarations */
    java.lang.String value = "";
}
