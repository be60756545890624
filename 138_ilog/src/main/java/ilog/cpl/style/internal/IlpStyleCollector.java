package ilog.cpl.style.internal;

import ilog.cpl.IlpSystem;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/**
 * Detects references to all style maps that were nullified by
 * the garbage collector and clears them.
 */
public class IlpStyleCollector 
{
    /**
     * Weak references, so registering does not keep a style map alive. Every access goes through
     * the class lock.
     */
    private static final Set<WeakReference<?>> registry = new HashSet(3);
    private static Thread collectorThread = null;

    public static void RegisterStyleMap(IlpStyleMap styleMap)
    {
        WeakReference<?> ref = new WeakReference(styleMap);
        addReference(ref);
    }

    static synchronized void addReference(WeakReference<?> ref)
    {
        registry.add(ref);
        // A collector thread starts whenever the registry goes from empty to one entry. It stops
        // once the registry empties, and the next registration starts a new one.
        if (registry.size() == 1) {
            collectorThread = new StyleCollectorThread();
            collectorThread.start();
        }
    }

    static synchronized void removeReference(Reference<?> ref)
    {
        registry.remove(ref);
    }

    static synchronized void clearAll()
    {
        registry.clear();
        collectorThread = null;
    }

    static synchronized Object[] toReferenceArray(Object[] a)
    {
        return (null == a)? registry.toArray() : registry.toArray(a);
    }

    static synchronized int referenceCount()
    {
        return registry.size();
    }

    private static class StyleCollectorThread extends Thread
    {
        // holds the current throwaway reference so it stays reachable until enqueued
        private Reference<?> gcRef = null;

        @Override
        public void run()
        {
            Object[] refArray = null;
            boolean repeat = true;
            ReferenceQueue<Integer> q = new ReferenceQueue();
            Reference<?> ref = null;
            Integer dummy = null;

            while(repeat) {
                // a weakly referenced throwaway object, so that the queue
                // receives an entry each time the garbage collector runs
                gcRef = new WeakReference(new Integer(0), q);
                ref = null;
                dummy = null;

                try {
                    // wait until the garbage collector has run
                    q.remove();
                }
                catch (InterruptedException e) {
                }

                // No cleanup while the system is still initializing. The loop waits for the next
                // collection.
                if (IlpSystem.IsInitializing()) {
                    
                    continue; // may be more to do yet
                }
        
                if (IlpSystem.IsInitialized()) {
                    // scan the references in reverse order
                    refArray = IlpStyleCollector.toReferenceArray(refArray);
                    for (int i = refArray.length - 1; i >= 0; --i) {
                        // remove references whose style map has been collected,
                        // otherwise let the map clean itself up
                        ref = (Reference<?>)refArray[i];
                        if (null == ref) {
                            continue;
                        }

                        IlpStyleMap refMap = (IlpStyleMap)ref.get();
                        if (null == refMap) {
                            IlpStyleCollector.removeReference(ref);
                        }
                        else {
                            refMap.cleanup();
                        }
                    }

                    // The thread ends once no maps remain registered.
                    repeat = IlpStyleCollector.referenceCount() > 0;
                    continue;
                }

                // not initializing or initialized, must be destroyed
                // nuke this whole class and stop
                IlpStyleCollector.clearAll();
                // Reached only when the system is neither initializing nor initialized.
                repeat = false;
            }
        }
    }
}
