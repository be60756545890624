package ilog.tgo.service;

import ilog.cpl.graphic.IlpBlinkingColor;
import ilog.cpl.service.IlpBlinkingManager;
import ilog.tgo.grprim.IltBlinkingColor;

import java.awt.Color;
import java.util.HashMap;
import java.util.Iterator;
import java.util.WeakHashMap;

/**
 * Colors are grouped by their own on/off period pair, each pair getting one timer, so colors with
 * equal periods blink in step.
 */
public class IltDefaultBlinkingManager implements IlpBlinkingManager
{
   long onPeriod;
   long offPeriod;
   long coalesceTime;
   HashMap timers;
   // Maps colors to null; weak keys let colors that are no longer
   // referenced be garbage collected
   WeakHashMap colorCache;
   
   static class BlinkPeriodKey {

      BlinkPeriodKey(long onPeriod, long offPeriod) {
         this.onPeriod = onPeriod;
         this.offPeriod = offPeriod;
      }
      
      @Override
      public boolean equals(Object obj) {
         if (obj instanceof BlinkPeriodKey) {
            BlinkPeriodKey key = (BlinkPeriodKey)obj;
            return (this.onPeriod == key.onPeriod &&
                    this.offPeriod == key.offPeriod);
         } else {
            return false;
         }
      }
      
      @Override
      public int hashCode() {
         // This is the Cantor pairing of the two periods, computed in int. For on 1000 and off
         // 500: 1500*1501/2 + 500 = 1126250. Equal keys always give equal hashes.
         long p1 = this.offPeriod + this.onPeriod;
         return ((int)p1 * ((int)p1 + 1)/2 +
                 (int)this.offPeriod);
      }
      
      long onPeriod;
      long offPeriod;
   }

   public IltDefaultBlinkingManager(long onPeriod, long offPeriod,
                                    long coalesceTime) {
      this(onPeriod, offPeriod);
      this.coalesceTime = coalesceTime;
   }

   public IltDefaultBlinkingManager(long onPeriod, long offPeriod) {
      this.onPeriod = onPeriod;
      this.offPeriod = offPeriod;
      this.timers = new HashMap();
      this.colorCache = new WeakHashMap();
   }
   
   /**
    * Returns how long the blinking object appears on.
    */
   public long getOnPeriod(){
      return this.onPeriod;
   }

   /**
    * Sets how long the blinking object appears on.
    */
   public void setOnPeriod(long onPeriod){
      this.onPeriod = onPeriod;
   }
   
   /**
    * Returns how long the blinking object appears off.
    */
   public long getOffPeriod(){
      return this.offPeriod;
   }

   /**
    * Sets how long the blinking object appears off.
    */
   public void setOffPeriod(long offPeriod){
      this.offPeriod = offPeriod;
   }

   
   /**
    * Returns the coalesce time.
    */
   public long getCoalesceTime(){
      return this.coalesceTime;
   }

   /**
    * Sets the coalesce time.
    */
   public void setCoalesceTime(long coalesceTime){
      this.coalesceTime = coalesceTime;
   }
   
   /**
    * The color must be an IltBlinkingColor, or the cast throws. Adding the same color twice stores
    * it twice in its timer.
    */
   public void addColor(IlpBlinkingColor color) {
      BlinkPeriodKey key = new BlinkPeriodKey(color.getOnPeriod(), color.getOffPeriod());
      IltBlinkingTimer timer = (IltBlinkingTimer)this.timers.get(key);
      if (timer == null) {
         timer = new IltBlinkingTimer(color.getOnPeriod(), color.getOffPeriod());
         this.timers.put(key, timer);
      }
      timer.addBlinklingColor((IltBlinkingColor)color);
   }
   

   /**
    * The periods must still match those used when the color was added, or its timer is not found
    * and nothing happens.
    */
   public void removeColor(IlpBlinkingColor color) {
      BlinkPeriodKey key = new BlinkPeriodKey(color.getOnPeriod(), color.getOffPeriod());
      IltBlinkingTimer timer = (IltBlinkingTimer)this.timers.get(key);
      if (timer != null) {
         timer.removeBlinklingColor((IltBlinkingColor)color);
         if (timer.isEmpty()) {
            // delete from map
            this.timers.remove(key);
         }
      }
   }
   

   /**
    * This is a linear scan of the cache, returning the shared instance for matching colors and
    * periods. A new color is not registered with any timer here.
    */
   public IlpBlinkingColor getColor(Color onColor, 
                                   Color offColor, 
                                   long onPeriod, 
                                   long offPeriod) {
      // Search the existing colors in the cache
      Iterator it = this.colorCache.keySet().iterator();
      while (it.hasNext()) {
         IltBlinkingColor existingColor = (IltBlinkingColor)it.next();
         if (existingColor.getOnColor().equals(onColor) &&
             existingColor.getOffColor().equals(offColor) &&
             existingColor.getOnPeriod() == onPeriod &&
             existingColor.getOffPeriod() == offPeriod) { 
            return existingColor; // color is in cache, return it
         }
      }
      // The color was not in the cache already
      IltBlinkingColor color = new IltBlinkingColor(onColor, offColor,
                                                    onPeriod, offPeriod, this);
      // Add it in the cache map. Values are not used.
      this.colorCache.put(color, null);
      return color;
   }


   /**
    * Only the lookup cache is cleared. Colors already added to timers keep blinking.
    */
   public void clearColorMap() {
      if (this.colorCache != null) {
         this.colorCache.clear();
      }
   }

}
