package ilog.cpl.util.internal;

import java.util.Locale;

  /**
   * This interface is implemented by objects that can return 
   * a user-visible name.
   */
public interface IlpLabel 
{

	/**
	 * Returns a user-visible name for the Object. For example,
	 * the "text" parameter of a menu.
	 */
	 public abstract String getLabel( Locale inLocale );
}
