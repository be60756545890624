package AlroVo.IFR;

/**
		Specifies that the user is unknown.
 **/

public interface USER_ANONYMOUS
{
   /* constant declarations */
    java.lang.String value = "";
}
