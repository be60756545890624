package ilog.tgo.resource;

import ilog.tgo.grprim.IltLineStyle;
import ilog.tgo.util.Trace;

import java.util.Dictionary;
import java.util.Hashtable;

/**
 * The static class <tt>IltrLineStyle</tt> contains all the predefined
 * {@link ilog.tgo.grprim.IltLineStyle}s used in the library.
 * <br> Additional line styles can be registered by name with {@link #NewLineStyle}
 * and retrieved with {@link #Get}.
 */
public abstract class IltrLineStyle
{

   /**
    * A Hashtable, so a null name or a null style throws NullPointerException.
    */
   private static Dictionary styles;

   static {
      Trace.BeginInit(IltrLineStyle.class);
      styles = new Hashtable();

      // * Preset LineStyles
      DisabledBorder = IltLineStyle.NewAlternatingLineStyle(new double[]{5.000001, 3.000001});
      TroubledProtected = IltLineStyle.NewAlternatingLineStyle(new double[]{7.000001, 3.000001});
      TroubledUnprotected = IltLineStyle.NewAlternatingLineStyle(new double[]{6.000001, 4.000001});
      Trace.EndInit(IltrLineStyle.class);
   }

   /**
    * Gets a registered {@link ilog.tgo.grprim.IltLineStyle} by name.
    * @param nml the name of line style resource
    */
   public static IltLineStyle Get(String nml) {
      // Returns null for a name never registered. The preset fields below are not put in this
      // dictionary, so they cannot be found by name.
      return (IltLineStyle) styles.get(nml);
   }

   /**
    * Registers a line style under the given name and returns it.
    */
   public static IltLineStyle NewLineStyle(String name, IltLineStyle ls) {
      // Registering a name that is already present replaces the earlier style.
      styles.put(name, ls);
      return ls;
   }

   public static IltLineStyle DisabledBorder;
   public static IltLineStyle TroubledProtected;
   public static IltLineStyle TroubledUnprotected;


   private IltrLineStyle() {
   }

}
