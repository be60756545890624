/*
 * Wraps a target object in a JDK dynamic proxy for one interface, so that each call made through
 * the proxy is forwarded to the target, timed in milliseconds and recorded in a PerformanceReport.
 * The key for each recording comes from a MeasurementIdProvider. The default provider keys by
 * MethodId, which holds the method name and parameter types; ClassMethodId also adds a class. The
 * shorter getProxy overloads fill in a report from
 * PerformanceReport.newPerformanceReport(targetInterface) and the default provider, then call the
 * full overload.
 */
package com.jalrorio.oss.nasda.common.util;

import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

/**
 * Creates dynamic proxies which write measures about the
 * performance of the methods called on the proxy to a performance
 * report.
 * 
 * 
 */
public class PerformanceProxyFactory 
{	
   /**
    * Turns an invoked method and its arguments into the object passed as the id to
    * PerformanceReport.record.
    */
   public static interface MeasurementIdProvider
   {
       public Object getMeasurementId(final Method method, final Object[] args);
   }
   
   
   /**
    * Ignores the arguments, so every call with the same method signature is recorded under an
    * equal id, whatever values were passed.
    */
   public static final MeasurementIdProvider DEFAULT_MEASUREMENT_ID_PROVIDER = 
       new MeasurementIdProvider()
       {
           @Override
           public Object getMeasurementId(final Method method, final Object[] args)
           {
               return new MethodId(method);
           }
       };
    
    
   /**
    * Proxy method id implementation which just defines of the entire method signature.
    */
   public static final class MethodId 
       implements Serializable
   {   
       // Added to support serialization.
       private static final long serialVersionUID = 1L;

       
       /**
        * Constructor.
        * @param method is the method used to generate the id.
        */
       public MethodId(final Method method)
       {
           // Only the name and parameter types are kept. Methods with the same signature from
           // different interfaces therefore give equal ids.
           this.myName = method.getName();
           this.myParams = method.getParameterTypes();
       }
       
       
       /**
        * Override
        * @see java.lang.Object#equals(java.lang.Object)
        */
       @Override
       public boolean equals(final Object o)
       {
           if (o == this)
           {
               return true;
           }
           
           if (!(o instanceof MethodId))
           {
               return false;
           }
           
           final MethodId b = (MethodId)o;
           
           // Arrays.equals compares the Class arrays element by element, so the parameter order
           // matters.
           return this.myName.equals(b.myName) && Arrays.equals(this.myParams, b.myParams);
       }
       
       
       /**
        * Override
        * @see java.lang.Object#hashCode()
        */ 
       @Override
       public int hashCode()
       {
           // Uses only the name and the parameter count, which matches equals because equal ids
           // always share both. Overloads with the same count share a hash but still differ in
           // equals.
           return this.myName.hashCode() * 31 + this.myParams.length;
       }
       
       
       /**
        * Override
        * @see java.lang.Object#toString()
        */ 
       @Override
       public String toString()
       {
           final StringBuffer s = new StringBuffer();
           
           s.append(this.myName);
           s.append('(');
           // Example: for foo(int, String[]) the loop writes " int", then ", String[]", and then a
           // trailing space, giving "foo( int, String[] )". With no parameters the result is
           // "foo()".
           if(this.myParams.length > 0)
           {
               for(int i = 0; i < this.myParams.length; ++i)
               {
                   if(i > 0)
                   {
                       s.append(',');
                   }
                   s.append(' ');
                   s.append(getName(this.myParams[i]));
               }
               s.append(' ');
           }
           s.append(')');
           
           return s.toString();
       }
       
       
       /**
        * Arrays recurse on their component type, so int[][] becomes "int[][]". Other types drop
        * everything up to the last dot, so a nested class keeps its "Outer$Inner" form.
        */
       private static String getName(final Class<?> clazz)
       {
           if(clazz.isArray())
           {
               return getName(clazz.getComponentType()) + "[]";
           }
           
           final String name = clazz.getName();
           
           return name.substring(name.lastIndexOf('.')+1);
       }
       
       
       private final String myName;
       private final Class<?>[] myParams;
   }
   
   
   /**
    * Proxy method id implementation which defines of the entire method signature and
    * full class name.
    */
   public static final class ClassMethodId 
       implements Serializable
   {
       // Added to support serialization.
       private static final long serialVersionUID = 1L;

       
       public ClassMethodId(final Class<?> clazz, final Method method)
       {
           this.myClazz = clazz;
           this.myMethodId = new MethodId(method);
       }
       
       
       /**
        * Uses the declaring class, so a method inherited from a superinterface is keyed under that
        * superinterface rather than under the proxied interface.
        */
       public ClassMethodId(final Method method)
       {
           this(method.getDeclaringClass(), method);
       }
       
       
       /**
        * Override.
        * 
        * @see java.lang.Object#equals(java.lang.Object)
        */
       @Override
       public boolean equals(final Object o)
       {
           if(o == this)
           {
               return true;
           }
           
           if(!(o instanceof ClassMethodId))
           {
               return false;
           }
           
           final ClassMethodId b = (ClassMethodId)o;

           return this.myClazz.equals(b.myClazz) && this.myMethodId.equals(b.myMethodId);
       }
       
       
       /**
        * Override.
        * 
        * @see java.lang.Object#hashCode()
        */ 
       @Override
       public int hashCode()
       {
           return this.myClazz.hashCode()*31 + this.myMethodId.hashCode();
       }
       
       
       /**
        * Override.
        * 
        * @see java.lang.Object#toString()
        */
       @Override
       public String toString()
       {
           return this.myClazz.getName() + '.' + this.myMethodId;
       }
       
       
       private final Class<?> myClazz;
       private final MethodId myMethodId;
   }
   
   
   /**
    * Holds the real target. The proxy instance that Proxy passes to invoke is ignored, and each
    * call goes to myTarget instead.
    */
   private static final class TraceInvocationHandler implements InvocationHandler
   {
       public TraceInvocationHandler(final Object target, final PerformanceReport perfReport, final MeasurementIdProvider measurementIdProvider)
       {
           this.myTarget = target;
           this.myPerfReport = perfReport;
           this.myMeasurementIdProvider = measurementIdProvider;
       }
       
       
       @Override
       public Object invoke(final Object target, final Method method, final Object[] args)
               throws Throwable
       {
           // currentTimeMillis gives millisecond resolution, so very fast calls record 0.
           final long startTime = System.currentTimeMillis();
           try
           {
               return method.invoke(this.myTarget, args);
           }
           catch(final InvocationTargetException e)
           {
               // Unwraps the reflection wrapper so that callers see the target's own exception.
               // The finally block still runs, so failed calls are timed and recorded too.
               throw e.getTargetException();
           }
           finally
           {
               final long elapsedTime = System.currentTimeMillis() - startTime;
               // The id is computed after the call finishes, once for every invocation, including
               // calls that throw.
               final Object id = this.myMeasurementIdProvider.getMeasurementId(method, args);
               
               this.myPerfReport.record(id, elapsedTime);
           }
       }
       
       
       private final Object myTarget;
       private final PerformanceReport myPerfReport;
       private final MeasurementIdProvider myMeasurementIdProvider;
   }
   
   
   public static <T> T getProxy(final T target, final Class<T> targetInterface)
   {
       return getProxy(target, targetInterface, PerformanceReport.newPerformanceReport(targetInterface), DEFAULT_MEASUREMENT_ID_PROVIDER);
   }
    
    
   public static <T> T getProxy(final T target, final Class<T> targetInterface, final PerformanceReport perfReport)
   {
       return getProxy(target, targetInterface, perfReport, DEFAULT_MEASUREMENT_ID_PROVIDER);
   }
   
   
   public static <T> T getProxy(final T target, final Class<T> targetInterface, final PerformanceReport perfReport, final MeasurementIdProvider measurementIdProvider)
   {
       ValidateArgument.notNull(target);
       ValidateArgument.notNull(targetInterface);
       ValidateArgument.notNull(perfReport);
       ValidateArgument.notNull(measurementIdProvider);

       // The proxy uses the interface's class loader and implements only targetInterface. Proxy
       // also sends equals, hashCode and toString through this handler, so those calls are
       // measured as well.
       return (T)Proxy.newProxyInstance(targetInterface.getClassLoader(), new Class[] {targetInterface}, new TraceInvocationHandler(target, perfReport, measurementIdProvider));
   }

}
