/*
 * Makes one group of blinking colors that share an on/off period pair blink together, and redraws
 * what they cover. A Swing timer flips the shared on/off state and is re-armed each time with the
 * delay for the state just entered. On each flip, every color is switched and the regions it
 * reports are merged per composite manager, so each manager repaints a single rectangle. The timer
 * is created when the first color is added and stopped when the last one is removed.
 */
package ilog.tgo.service;

import ilog.tgo.composite.IltcCompositeManager;
import ilog.tgo.grprim.IltBlinkingColor;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.Timer;

class IltBlinkingTimer implements ActionListener {
   long onPeriod;
   long offPeriod;
   // blinking status. True if on.
   boolean on; 
   /**
    * IltBlinkingColor instances driven by this timer; the timer field stays null until the first
    * one is added.
    */
   Vector colors;
   Timer timer;
   
   public IltBlinkingTimer(long on, long off) {
      this.onPeriod = on;
      this.offPeriod = off;
      this.on = true;
      this.colors = new Vector();
   }
   
   public void actionPerformed(ActionEvent e) {
      // Toggle first so colors and the delay both use the new state, e.g. on=500, off=200:
      // entering off schedules the next flip after 200 ms; restart() uses the initial delay, so
      // the repeat delay is never used.
      this.on = !on;
      refreshBlinkingRegions();
      if (on) {
         this.timer.setInitialDelay((int)onPeriod);
      } else {
         this.timer.setInitialDelay((int)offPeriod);
      }
      this.timer.restart();
   }
   
   void refreshBlinkingRegions() {
      // Keyed by composite manager; colors sharing a manager get their rectangles unioned, so each
      // manager is redrawn once per flip.
      HashMap map = new HashMap();
      Enumeration enumeration = colors.elements();
      while (enumeration.hasMoreElements()) {
         IltBlinkingColor color = (IltBlinkingColor)enumeration.nextElement();
         color.setOn(on);
         Iterator it = color.getRegions().entrySet().iterator();
         while (it.hasNext()) {
            Map.Entry me = (Map.Entry)it.next();
            IltcCompositeManager cm = (IltcCompositeManager)me.getKey();
            IlvRect rect = (IlvRect)me.getValue();
            if (map.containsKey(cm)) {
               IlvRect tmp = (IlvRect)map.get(cm);
               tmp.add(rect);
            } else {
               map.put(cm, rect);
            }
         }
      }
      Iterator iterator = map.entrySet().iterator();
      while (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         IltcCompositeManager cm = (IltcCompositeManager)entry.getKey();
         IlvManager manager = cm.getManager();
         IlvRect rect = (IlvRect)entry.getValue();
         synchronized(manager.getTreeLock()) {
            // Region rectangles are mapped through the inverse zoom transformer, when there is
            // one, before invalidation.
            IlvTransformer zoomTransformer = cm._getInverseZoomTransformer();
            if (zoomTransformer != null) {
               zoomTransformer.apply(rect);
            }
            // store current state of redraw mode manager views
            int[] redrawModes = new int[64];
            // Saved modes are matched to views by position, so restoring relies on getViews()
            // giving the same order both times.
            int idx = 0;
            Enumeration e = manager.getViews();
            while (e.hasMoreElements()) {
               IlvManagerView view = (IlvManagerView)e.nextElement();
               redrawModes[idx++] = view.getRedrawMode();
               view.setRedrawMode(1);
            }
            // Force a local redraw
            manager.initReDraws();
            // The invalidation must fall between initReDraws() and reDrawViews() to be painted in
            // this pass.
            manager.invalidateRegion(rect);
            manager.reDrawViews();
            // restore redraw modes
            idx = 0;
            Enumeration e2 = manager.getViews();
            while (e2.hasMoreElements()) {
               IlvManagerView view = (IlvManagerView)e2.nextElement();
               view.setRedrawMode(redrawModes[idx++]);
            }
         }
      }
   }
   
   public void addBlinklingColor(IltBlinkingColor color) {
      this.colors.add(color);
      // Only the add that brings the count to one creates and starts a timer.
      if (this.colors.size()==1) {
         // first color, create and start the timer
         this.timer = new Timer((int)onPeriod, this);
         this.timer.start();
      }
   }
   
   public void removeBlinklingColor(IltBlinkingColor color) {
      this.colors.remove(color);
      // Once empty the timer stops, and IltDefaultBlinkingManager then drops this instance from
      // its map.
      if (this.colors.isEmpty()) {
         // no more blinking colors, stop timer
         this.timer.stop();
      }
   }
   
   public boolean isEmpty() {
      return this.colors.isEmpty();
   }

}
