package com.jalrorio.oss.nasda.common.jdbc.trace;

/*
 * ThreadLocalTracer is a Tracer that can be associated with a thread.  If an associated tracer is not found,
 * then the default tracer is used.  The default tracer is useful for the jvm, and the thread local tracer
 * is useful while debugging/identifying strange use cases.
 */
public class ThreadLocalTracer implements Tracer{
    public void setDefaultTracer(Tracer tracer){
        myDefaultTracer = tracer;
    }
    
    public Tracer getDefaultTracer(){
        return myDefaultTracer;
    }
    
    /**
     * Created on first use. Setting null for a thread makes that thread fall back to the default.
     */
    public void setTracer(Tracer tracer){
        if(myTracer == null){
            myTracer = new ThreadLocal<Tracer>();
        }
        
        myTracer.set(tracer);
    }
    
    /**
     * Uses the per-thread tracer first, then the default; with neither, the string is dropped.
     */
    public void trace(String s){
        Tracer tracer = null;
        
        if(myTracer != null){
            tracer = myTracer.get();
        }

        if(tracer == null){
            tracer = myDefaultTracer;
        }
        
        if(tracer != null){
            tracer.trace(s);
        }
    }
    
    private ThreadLocal<Tracer> myTracer;
    private Tracer myDefaultTracer;
}
