package ilog.cpl.util.internal;

/**
 * A simple class that contains a static function for converting
 * direction constants to the corresponding swing constants.
 */
public class IlpDirectionToSwingConstants
	{

	
	/** Converts a direction value to a Swing orientation. */
	public static int getBoxOrientationSwingContants( int direction )
	{
		// Several directions share a result; any value not listed here, including 0, yields 2.
		switch( direction )
		{
			case 2:
				return 4;

			case 4:
			case 5:
			case 6:
				return 1;

			case 8:
			case 9:
			case 10:
				return 3;

			case 16:
			case 32:
			case 64:
				return 0;

			case 96:
				return 0;

			case 128:
				return 1;
		}
		return 2;
	}
	
	
}
