package com.nokia.oss.ods.odsitr;

import com.nokia.oss.ods.odsoci.ArrayWriter;

import java.lang.reflect.Array;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.RemoveException;
import javax.oss.ManagedEntityValue;
import javax.oss.ManagedEntityValueIterator;

/**
 * <p>Title:CompositeManagedEntityValueIteratorImpl implements ManagedEntityValueIterator</p>
 * <p>Description: implements the interface by providing calls to contained iterators</p>
 */
public class CompositeManagedEntityValueIteratorImpl implements ManagedEntityValueIterator {
    
    /**
     * Set only when no contained iterator is local. In local mode the rows are copied into allMevs
     * and this stays null.
     */
    private ManagedEntityValueIterator[] iterators;
    private int curIteratorIndex = 0;
    /**
     * Once true, getNext and remove work on allMevs instead of on the contained iterators.
     */
    private boolean localIterators = false;
    private ManagedEntityValue[] allMevs; 
    private RemoteException drainException = null;
    /**
     * Element type of the first chunk read. It is reused so that chunks handed out in local mode
     * have the same array type the source iterators returned.
     */
    private Class mevClass = null;
    private static final Logger LOGGER = Logger.getLogger(CompositeManagedEntityValueIteratorImpl.class.getName());
    
    /** Creates a new instance of CompositeManagedEntityValueIteratorImpl  */
    public CompositeManagedEntityValueIteratorImpl(ManagedEntityValueIterator[] iterators) {
       this.initialize(iterators);
    }
    protected void setLocalIterators(boolean localIterators)
    {
             this.localIterators = localIterators;
    }
    /**
     * If even one iterator is local, all of them are drained at once. Otherwise they are kept and
     * read lazily, one after another.
     */
    protected void initialize(ManagedEntityValueIterator[] iterators)
    {
          // Stops at the first local iterator found.
          for (int i=0;i<iterators.length && !localIterators;i++) 
            localIterators =  iterators[i] instanceof LocalManagedEntityValueIteratorImpl ;
        
          if (!localIterators)
              this.iterators = iterators;
          else
              initMyPrivateArray(iterators);
    }
    /**
     * Reads each iterator to its end in chunks of 10000 rows and then removes it. A null array and
     * null entries are skipped. On a RemoteException or RemoveException the failure is logged, the
     * rest of that iterator is skipped, and rows already read from it are kept. After a
     * RemoteException the failed iterator is removed and the error is raised by getNext.
     */
    protected void initMyPrivateArray(ManagedEntityValueIterator[] iterators)
    {
       List allMevsList = new ArrayList();    
       for (int j=0; iterators!=null && j<iterators.length; j++)
       {
           try 
           {   
               if (iterators[j]!=null)
               {    
                   for(;true;)
                   {
                      ManagedEntityValue[] mevs = iterators[j].getNext(10000);
                      if (this.mevClass==null)
                        this.mevClass = mevs.getClass().getComponentType();    
                      // An empty chunk marks the end of an iterator.
                      if (mevs.length==0)
                      {    
                           iterators[j].remove();
                           break;
                      }    
                      allMevsList.addAll(Arrays.asList(mevs));
                   } // for - remaining mevs of an iterator    
               }    
           } 
           catch (RemoteException e)
           {
               LOGGER.log(Level.SEVERE, "MOFDODS0117: Remote exception occured.Exception : {0}",e.getLocalizedMessage());
               if (drainException == null)
                   drainException = e;
               try
               {
                   iterators[j].remove();
               }
               catch (Exception re)
               {
                   LOGGER.log(Level.SEVERE, "MOFDODS0119 : problems while removing the iterator.Exception: {0}  ",re.getLocalizedMessage());
               }
           } 
           catch (RemoveException e)
           {
               LOGGER.log(Level.SEVERE, "MOFDODS0118: Unable to remove from the list. Remove exception occured .Exception : {0}",e.getLocalizedMessage());
           } 
       } // for - all iterators
       allMevs = (ManagedEntityValue[])allMevsList.toArray(new ManagedEntityValue[allMevsList.size()]);
    }
    
    /**
     * Returns the next elements, taken from the contained iterators in order.
     * @param howMany How many elements are needed.
     * @throws RemoteException if a contained iterator fails.
     */
    public ManagedEntityValue[] getNext(int howMany) throws RemoteException 
    {
               ManagedEntityValue[] values = null;
           
               if (this.localIterators)
               {    
                   // Example: with 25 rows held, calls with howMany 10 return 10, 10, 5, and then
                   // empty arrays.
                   if (drainException != null)
                       throw drainException;
                   int available = allMevs.length;
                   int returnSize = Math.min(available,howMany);
                   values = (ManagedEntityValue[])Array.newInstance(mevClass,returnSize);
                   System.arraycopy(allMevs,0,values,0,returnSize);
                   
                   // The remainder is copied into a new array on every call, so each call costs
                   // time in proportion to the rows still held.
                   ManagedEntityValue[] remainingMevs = new ManagedEntityValue[available-returnSize];
                   System.arraycopy(allMevs,returnSize,remainingMevs,0,remainingMevs.length); 
                   allMevs = remainingMevs; 
               } 
               else
               {    
                   // Skips exhausted iterators until one returns rows or the last one is reached.
                   // An empty result therefore means all iterators are done. The last iterator is
                   // never removed here; remove() handles it.
                   values = iterators[curIteratorIndex].getNext(howMany);
                   while (values.length == 0 && curIteratorIndex < iterators.length-1){
                       try 
                       { // an exhausted iterator is removed before moving on to the next one
                           iterators[curIteratorIndex].remove();
                           // Skipped when remove throws. The entry stays set, so remove() tries it
                           // again later.
                           iterators[curIteratorIndex] = null; // free the memory
                       } 
                       catch(Exception e)
                       {
                               LOGGER.log(Level.SEVERE, "MOFDODS0119 : problems while removing the iterator.Exception: {0}  ",e.getLocalizedMessage());
                       }
                        
                       curIteratorIndex++;
                       values = iterators[curIteratorIndex].getNext(howMany);
                   }
               }    
           
               return values;
    }

    /**
     * Releases iterator's resources.
     *
     * @throws RemoteException if removing one of the contained iterators failed
     */
    public void remove() throws RemoteException, RemoveException {
          // Keeps going after a failure so every contained iterator gets a removal attempt. Only
          // the first failure is reported. Entries removed successfully are nulled, so a repeated
          // call retries only the failed ones.
          Exception lastException = null;
          // In local mode the contained iterators were already removed while draining, so only the
          // cached rows are dropped.
          if (this.localIterators)
              this.allMevs=null;
          else    
          {
                for (int i=0; i<iterators.length; ++i){
                    if (iterators[i] != null){
                        try {
                            iterators[i].remove();
                            iterators[i] = null;
                        } catch (Exception e){
                            if (lastException == null){
                                lastException = e;
                            }
                        }
                    }
                }
                if  (lastException != null) {
                    throw new RemoteException("there were problems while removing one/some of contained iterators, only the first exception is shown", lastException);
                }
          }    
    }
    public String toString()
    {
        return this.getClass().getName()+": contains: "+ArrayWriter.toString(iterators);
    }     
}
