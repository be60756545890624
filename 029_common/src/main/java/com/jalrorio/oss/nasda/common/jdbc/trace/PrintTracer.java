package com.jalrorio.oss.nasda.common.jdbc.trace;

import java.io.PrintWriter;
import java.io.Writer;

/**
 * PrintTracer traces JDBC strings to a PrintWriter.  It is simple, and works well
 * for non-performance sensitive tracing (ie not production systems)
 */
public class PrintTracer implements Tracer {
    /**
     * PrintWriter does not throw IOException, so write failures are not reported by trace.
     */
    public PrintTracer(PrintWriter w){
        if(w == null){
            throw new NullPointerException();
        }
        
        myWriter = w;
    }
    
    /**
     * With autoFlush, each println flushes.
     */
    public PrintTracer(Writer w, boolean autoFlush){
        this(new PrintWriter(w, autoFlush));
    }
    
    public PrintTracer(Writer w){
        this(w, false);
    }

    public void trace(String s){
        myWriter.println(s);
    }

    /**
     * Also closes the underlying writer.
     */
    public void close(){
        myWriter.close();
    }
    
    private final PrintWriter myWriter;
}
