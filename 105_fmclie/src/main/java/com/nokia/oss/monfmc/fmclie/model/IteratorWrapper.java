/*
 * Holds an entity iterator, an entity body iterator and alarm counts together so they can be
 * passed around as one value. Each field has a plain setter and getter, and any field that was
 * never set is returned as null.
 */
package com.nokia.oss.monfmc.fmclie.model;

import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;

import javax.oss.fault.AlarmCounts;

public class IteratorWrapper
{
   EntityIterator entityIterator;
   AlarmCounts alarmsCount;
   EntityBodyIterator bodyIterator;
   
   public void setEntityIterator( EntityIterator eIterator)
   {
       entityIterator = eIterator;
   }
   
   public EntityIterator getEntityIterator() 
   {
       return entityIterator;
   }
   
   public void setBodyIterator( EntityBodyIterator bodyIter)
   {
	   bodyIterator = bodyIter;
   }
   
   public EntityBodyIterator getBodyIterator() 
   {
	   return bodyIterator;
   }

   public void setAlarmsCount( AlarmCounts alarmsCnt)
   {
       alarmsCount = alarmsCnt;
   }
   
   public AlarmCounts getAlarmsCount() 
   {
       return alarmsCount;
   }
}
