package ilog.tgo.model;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.IltBlinking;
import ilog.tgo.mapper.IltMapper;
import ilog.tgo.mapper.state.IltAlarmSystemMapper;
import ilog.tgo.mapper.state.IltBlinkingAlarmSystemMapper;
import ilog.tgo.model.internal.IltBaseSystem;

import java.awt.Color;

/**
 * Provides methods for having a dynamic blinking of the graphic objects.
 * <P>
 * First use the <code>IltBlinkingAlarms.Activate</code> method that installs the blinking
 * alarm mapper and starts the blink thread.
 * Second, call <code>IltBlinkingAlarms.StartBlinking</code> to start blinking a 
 * graphic object, optionally with alternate colors, and
 * <code>IltBlinkingAlarms.StopBlinking</code> to stop it.
 * Third, call the <code>IltBlinkingAlarms.Deactivate</code> method that stops the blink
 * thread and restores the original alarm mapper.
 * 
 * @see IltBlinking
 */
public class IltBlinkingAlarms 
{  
   /**
    * Shared by every activation; created once on first use.
    */
   private static IltAlarmSystemMapper blinkingMapper;

   /**
    * Gets the default mapper {@link IltBlinkingAlarmSystemMapper} for the blinking of objects.
    * @see IltBlinkingAlarmSystemMapper
    */
   public static IltAlarmSystemMapper GetDefaultBlinkingMapper(){
      // Later calls reuse the instance and only rerun initializeSeverities.
      if (blinkingMapper == null){
         blinkingMapper = new IltBlinkingAlarmSystemMapper();
         blinkingMapper.initialize();
      }
      else {
         ((IltBlinkingAlarmSystemMapper) blinkingMapper).initializeSeverities();
      }
      return blinkingMapper;
   }
   // save the initial mapper for restoring afterwards
   private static IltMapper savedMapper;
   private static IltBlinking.BlinkThread blinkThread;
   
   /**
    * Activates the blinking of objects. 
    * The first call installs the blinking mapper and starts a new thread;
    * later calls only update the blinking periods.
    * @param showAlarmNumbers tells if the number of alarms should be displayed
    * @param onPeriod the on period of the blinking
    * @param offPeriod the off period of the blinking
    * @param minSeverity the minimum alarm severity shown by the blinking
    * @see IltBlinkingAlarms#Deactivate
    */   
   public static void Activate(boolean showAlarmNumbers, long onPeriod, long offPeriod, IltAlarm.Severity minSeverity){
      // Already active: only the periods change. The mapper is not installed again, so savedMapper
      // keeps the original and Deactivate can still restore it.
      if (blinkThread != null) {
         blinkThread.setPeriods(onPeriod, offPeriod);
      } else {
         IltBlinking.Activate();
         // The current mapper is saved before the blinking one replaces it.
         savedMapper = ((IltBaseSystem)IltAlarm.GetAlarmSystem()).getMapper();
         IltAlarm.GetAlarmSystem().setMapper(GetDefaultBlinkingMapper());
         
         // start the blink thread
         blinkThread = new IltBlinking.BlinkThread(onPeriod, offPeriod);
         blinkThread.start();      
      }
      // These two settings are updated on every call, whether or not blinking was already active.
      IltBlinking.showAlarmNumbers = showAlarmNumbers;
      IltBlinking.minSeverity = minSeverity;
   }
   
   /**
    * Deactivates the blinking of objects.
    * This method stops the thread, restores the original
    * alarm mapper and clears the blinking objects.
    * @see IltBlinkingAlarms#Activate
    */   
   public static void Deactivate(){      
      // Can be called when not active: the thread and mapper steps check for null first.
      IltBlinking.Deactivate();
      
      if (blinkThread != null) {
         // The thread is interrupted and dropped; a later Activate starts a new one.
         blinkThread.interrupt();
         blinkThread = null;
      }
      if (savedMapper != null) {
         // The saved mapper is restored once, then forgotten.
         IltAlarm.GetAlarmSystem().setMapper(savedMapper);
         savedMapper = null;
      }
      IltBlinking.ClearObjects();
   }
   
   /**
    * Stores a mapping of alarm severity to the two sets of alternate colors. 
    * @see IltBlinkingAlarmSystemMapper#AddSeverityMapping
    */   
   public static void SetSeverityMapping(IltAlarm.Severity severity, java.awt.Color altColor, java.awt.Color altBrightColor, java.awt.Color altDarkColor, java.awt.Color altColor2, java.awt.Color altBrightColor2, java.awt.Color altDarkColor2, char patternChar) {
      IltBlinkingAlarmSystemMapper.AddSeverityMapping(severity,
         altColor, altBrightColor, altDarkColor, altColor2, altBrightColor2, altDarkColor2, 
         patternChar);
   }
    
   /**
    * Starts blinking an object
    * @param object the object to blink
    * @param altColor1 the first alternate color to display
    */   
   public static void StartBlinking(IltCompositeGraphic object, java.awt.Color altColor1) {
      // A null color leaves the IltBlinking defaults in place; otherwise the shades come from
      // Color.brighter() and darker(), e.g. (100,0,0) gives (142,0,0) and (70,0,0), and the second
      // color set is cleared.
      IltBlinking blink = new IltBlinking();
      if (altColor1 != null) {
         blink.altColor         = altColor1;
         blink.altBrightColor   = altColor1.brighter();
         blink.altDarkColor     = altColor1.darker();
         blink.altColor2        = null;
         blink.altBrightColor2  = null;
         blink.altDarkColor2    = null;
      }
      IltBlinking.SetBlinkData(object, blink);
   }
   
   /**
    * Starts blinking an object
    * @param object the object to blink
    * @param altColor1 the first alternate color to display
    * @param altColor2 the second alternate color to display
    */   
   public static void StartBlinking(IltCompositeGraphic object, java.awt.Color altColor1, java.awt.Color altColor2) {
      IltBlinking blink = new IltBlinking();
      // Each color set is filled only when its base color is non-null.
      if (altColor1 != null) {
         blink.altColor = altColor1;
         blink.altBrightColor = altColor1.brighter();
         blink.altDarkColor = altColor1.darker();
      }
      if (altColor2 != null) {
         blink.altColor2 = altColor2;
         blink.altBrightColor2 = altColor2.brighter();
         blink.altDarkColor2 = altColor2.darker();      
      }
      IltBlinking.SetBlinkData(object, blink);
   }
   
   /**
    * Starts blinking an object
    * @param object the object to blink
    * @param altColor1 the first alternate color to display
    * @param altBrightColor1 the highlight color for the first alternate color to display
    * @param altDarkColor1 the shadow color for the first alternate color to display
    * @param altColor2 the second alternate color to display
    * @param altBrightColor2 the highlight color for the second alternate color to display
    * @param altDarkColor2 the shadow color for the second alternate color to display
    */   
   public static void StartBlinking(IltCompositeGraphic object, java.awt.Color altColor1, java.awt.Color altBrightColor1, java.awt.Color altDarkColor1, java.awt.Color altColor2, java.awt.Color altBrightColor2, java.awt.Color altDarkColor2) {
      // All six colors are stored as given, nulls included.
      IltBlinking blink = new IltBlinking();
      blink.altColor = altColor1;
      blink.altBrightColor = altBrightColor1;
      blink.altDarkColor = altDarkColor1;
      blink.altColor2 = altColor2;
      blink.altBrightColor2 = altBrightColor2;
      blink.altDarkColor2 = altDarkColor2;
      
      IltBlinking.SetBlinkData(object, blink);
   }
   
   /**
    * Stops blinking an object
    * @param object the object to stop blinking
    */   
   public static void StopBlinking(IltCompositeGraphic object) {
      // Null blink data stops the blinking.
      IltBlinking.SetBlinkData(object, null);
   }

   /**
    * Returns the blinking status of an object
    * <P>
    * @param object the graphic object to check
    */   
   public static boolean IsBlinking(IltCompositeGraphic object) {      
      // object must not be null.
      return object.isBlinking();
   }
   
   // prevent from instantiating
   private IltBlinkingAlarms() {
   }
}
