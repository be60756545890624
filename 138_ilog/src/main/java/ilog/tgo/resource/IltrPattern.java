package ilog.tgo.resource;

import ilog.tgo.grprim.IltPattern;
import ilog.tgo.util.Trace;

/**
 * The static class <tt>IltrPattern</tt> contains all the predefined {@link ilog.tgo.grprim.IltPattern}s 
 * used in the library.
 */
public abstract class IltrPattern
{

   static {
      Trace.BeginInit(IltrPattern.class);
      // * basic patterns
      ThinHatching = IltPattern.NewViewsPattern(32, 8, 2);
      Dots = IltPattern.NewViewsPattern(2, 4, 4);
      // The same object as Dots, so this must follow its assignment. Reassigning Dots later does
      // not update GroupFilling.
      GroupFilling = IltrPattern.Dots;
      Trace.EndInit(IltrPattern.class);
   }


   /**
    * Fill style for hatching thin line.
    */
   public static IltPattern ThinHatching;

   /**
    * Dotted pattern.
    */
   public static IltPattern Dots;

   /**
    * Group filling pattern; the same pattern as {@link #Dots}.
    */
   public static IltPattern GroupFilling;


   private IltrPattern() {
   }

}
