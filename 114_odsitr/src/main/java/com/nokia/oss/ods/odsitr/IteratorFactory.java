package com.nokia.oss.ods.odsitr;

import com.nokia.oss.ods.odsdaf.DBAccessFrameworkException;
import com.nokia.oss.ods.odsdaf.DBIterativeQueryAccess;
import com.nokia.oss.ods.odsdaf.DisconnectedRowSet;
import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.SQLStatementGenerator;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.ejb.Handle;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.oss.ManagedEntityValueIterator;
import javax.rmi.PortableRemoteObject;
import javax.sql.DataSource;

/**
 * This class is a factory for iterator objects.
 * 
 */
public class IteratorFactory 
  implements IteratorFactoryIF 
{

  /** 
   * The initial context used for JNDI lookups.
   */
  private InitialContext ctx = null;
  
  /**
   * The reference to the data source.
   */
  private DataSource ds = null;

  /**
   * The constructor used to create a local iterator.
   */
  private Constructor localIteratorConstructor = null;
  
  /**
   * The constructor for creating the iterator object proxy.
   */
  private Constructor proxyIteratorConstructor = null;
  
  /**
   * The constructor used to create a prefetch iterator.
   */
  private Constructor prefetchIteratorConstructor = null;

  /**
   * The name of the data source.
   */
  private String dataSourceContextName = null;

  /**
   * The name of the cached iterator bean.
   */
  private String cachedIteratorBeanContextName = null;

  /**
   * The name of the sliced iterator bean.
   */
  private String slicedIteratorBeanContextName = null;

  /** The component name */
  private static final String componentName = IteratorFactory.class.getClass().getPackage().getName();

  /** The logger */
  private static final Logger LOGGER = Logger.getLogger(IteratorFactory.class.getName());
  
  /**
   * Constructs a new IteratorFactory.
   * @param localIterator
   *        a <code>ManagedEntityValueIterator</code> class with a public constructor taking a
   *        <code>DisconnectedRowSet</code>; used for local iterators.
   * @param proxyIterator
   *        a <code>ManagedEntityValueIterator</code> class with a public constructor taking a
   *        <code>Handle</code>; used as a proxy for remote iterator beans.
   * @param dataSourceContextName
   *        the name of the data source used to access the ODS database
   * @param cachedIteratorBeanContextName
   *        the name of the cached iterator bean
   * @param slicedIteratorBeanContextName
   *        the name of the sliced iterator bean
   * @throws NamingException
   *         thrown if the initial context cannot be obtained
   */
  public IteratorFactory(Class localIterator, Class proxyIterator, String dataSourceContextName,
                         String cachedIteratorBeanContextName, String slicedIteratorBeanContextName)
    throws NamingException
  { 
    // The context is created first and reused for every later lookup. This call to an overridable
    // method runs before any subclass fields are initialised, so an override must not depend on
    // them. A NamingException here aborts construction.
    ctx = getInitialContext();
    
    // Both constructors are resolved now, so a class without the required public constructor fails
    // at construction with an EJBException rather than on first use. A null class leaves its
    // constructor null, and the matching make method reports the failure instead.
    localIteratorConstructor = 
          getConstructor(localIterator, new Class[] { DisconnectedRowSet.class });
    proxyIteratorConstructor = 
          getConstructor(proxyIterator, new Class[] { Handle.class });

    // The names are stored unchecked. A null bean name surfaces only when that kind of iterator is
    // requested, and the data source name is first used on the first local query or bean create.
    this.dataSourceContextName = dataSourceContextName;
    this.cachedIteratorBeanContextName = cachedIteratorBeanContextName;
    this.slicedIteratorBeanContextName = slicedIteratorBeanContextName;
    
  }

  /**
   * Creates the initial context; subclasses may override.
   * @return javax.naming.InitialContext
   */
  protected InitialContext getInitialContext()
    throws NamingException 
  {  
    return new InitialContext();
  }

  /**
   * Construct Iterator Factory that will return prefetching iterators 
   * @param localIterator
   *        a <code>ManagedEntityValueIterator</code> class with a public constructor taking a
   *        <code>DisconnectedRowSet</code>; used for local iterators.
   * @param proxyIterator
   *        a <code>ManagedEntityValueIterator</code> class with a public constructor taking a
   *        <code>Handle</code>; used as a proxy for remote iterator beans.
   * @param prefetchIteratorClass
   *        a <code>ManagedEntityValueIterator</code> class with a public constructor taking a
   *        <code>ManagedEntityValueIterator</code>; wraps the created iterators
   * @param dataSourceContextName
   *        the name of the data source used to access the ODS database
   * @param cachedIteratorBeanContextName
   *        the name of the cached iterator bean
   * @param slicedIteratorBeanContextName
   *        the name of the sliced iterator bean
   * @throws NamingException
   *         thrown if the initial context cannot be obtained
   */  
  public IteratorFactory(Class localIterator, Class proxyIterator, Class prefetchIteratorClass,
                         String dataSourceContextName, String cachedIteratorBeanContextName, 
                         String slicedIteratorBeanContextName)
    throws NamingException
  {
    // The full five-argument setup runs first, and the prefetch constructor is resolved
    // afterwards. A null prefetch class leaves it null, which disables wrapping just as with the
    // other constructor.
    this(localIterator, proxyIterator, dataSourceContextName, cachedIteratorBeanContextName, slicedIteratorBeanContextName);

    prefetchIteratorConstructor = getConstructor(prefetchIteratorClass,
        new Class[] { ManagedEntityValueIterator.class });

  }

  private final Constructor getConstructor(Class iteratorClass, 
                                           Class[] argumentClasses)
  {
    Constructor constructor = null;
    
    // A null class is allowed and yields a null constructor.
    if (iteratorClass != null) {
      try {
        constructor = iteratorClass.getConstructor(argumentClasses);
      } catch (NoSuchMethodException e) {
          
          String msg = "failed to get the iterator constructor";
          LOGGER.log(Level.SEVERE,"MOFDODS0004"+" : "+"getConstructor method. {0} . Exception : {1}",
                     new Object[] {msg, e});
          
          // EJBException is unchecked, so the constructors do not need to declare it.
          throw new EJBException(msg,e);
      }
    }
    
    return constructor;
  }
  
  /**
   * Constructs a new <code>Iterator</code> which will materialize 
   * the data returned from the query built from the passed-in 
   * <code>statementGenerator</code>.
   * @param statementGenerator
   * @param resultSerializer
   * @param attributeNames
   * @return the iterator, wrapped in a prefetcher if configured
   * @throws DBAccessFrameworkException
   *         thrown if unable to construct the iterator.
   */
  @Override
  public ManagedEntityValueIterator makeCachedIterator
    (SQLStatementGenerator statementGenerator,
     SQLResultSetSerializer resultSerializer,
     String[] attributeNames)
    throws DBAccessFrameworkException
  {
    ManagedEntityValueIteratorProxyImpl iterator = null;
    try {
      // This is checked before any JNDI lookup, so a misconfigured factory never creates a bean.
      if (proxyIteratorConstructor == null || cachedIteratorBeanContextName == null) {
        String msg = "IteratorFactory cannot construct the cached iterator. " +
                     "Invalid constructor class or naming context given.";

        LOGGER.log(Level.SEVERE,"MOFDODS0005"+" : "+"makeCachedIterator method. {0} .",
                   new Object[] {msg});

        // EJBException is a RuntimeException, so the generic handler below also catches it. The
        // caller receives a DBAccessFrameworkException, and the failure is logged again as
        // MOFDODS0006.
        throw new EJBException(msg);
      }
      Object object = ctx.lookup(cachedIteratorBeanContextName);
      // narrow is used instead of a plain cast because the looked-up object may be an RMI-IIOP
      // stub.
      CachedIteratorHome cachedHome = (CachedIteratorHome)PortableRemoteObject.narrow
        (object, CachedIteratorHome.class);
      CachedIterator cachedIterator = cachedHome.create
        (dataSourceContextName, statementGenerator, resultSerializer);

      // The query runs on the bean before its handle is given out. The proxy itself only calls
      // getNext and remove.
      cachedIterator.loadValues(attributeNames);

      // The proxy class must be ManagedEntityValueIteratorProxyImpl or a subclass. Otherwise this
      // cast throws ClassCastException, which is wrapped below.
      iterator = (ManagedEntityValueIteratorProxyImpl)proxyIteratorConstructor.newInstance(new Object[] { cachedIterator.getHandle() });

      return wrapInPrefetcherIfNeeded(iterator);
      
    } catch (DBAccessFrameworkException dbe) {
      // A DBAccessFrameworkException, including one from the prefetch wrapper, is rethrown
      // unchanged so its subtype reaches the caller.
      LOGGER.log(Level.SEVERE,"MOFDODS0121"+" : "+"makeCachedIterator method. Exception : {0}",
                 new Object[] {dbe});
      throw dbe;
    } catch (Exception e) {
      String msg = "failed to create the iterator";
      LOGGER.log(Level.SEVERE,"MOFDODS0006"+" : "+"makeCachedIterator method. {0} . Exception : {1}",
                 new Object[] {msg, e});
      throw new DBAccessFrameworkException(msg,e);
    }
  }

  
  /**
   * Constructs a new <code>Iterator</code> which will materialize 
   * the data in a segmented fashion from the data returned from the query 
   * built from the passed-in <code>statementGenerator</code>.
   * @param statementGenerator
   * @param resultSerializer
   * @param attributeNames
   * @return the iterator, wrapped in a prefetcher if configured
   * @throws DBAccessFrameworkException
   *         thrown if unable to construct the iterator.
   */
  @Override
  public ManagedEntityValueIterator makeSlicedIterator
    (SQLStatementGenerator statementGenerator,
     SQLResultSetSerializer resultSerializer,
     String[] attributeNames)
    throws DBAccessFrameworkException
  {
    ManagedEntityValueIteratorProxyImpl iterator = null;
    try {
      if (proxyIteratorConstructor == null || slicedIteratorBeanContextName == null) {
        String msg = "IteratorFactory cannot construct the sliced iterator. " +
                     "Invalid constructor class or naming context given.";

        // This plain Exception goes straight to the generic handler below, so it is logged only as
        // MOFDODS0007 and wrapped.
        throw new Exception(msg);
      }

      Object             object        = ctx.lookup(slicedIteratorBeanContextName);
      SlicedIteratorHome slicedHome    = 
         (SlicedIteratorHome) PortableRemoteObject.narrow(object, SlicedIteratorHome.class);

      SlicedIterator     slicedIterator= null;

      // The bean receives the data source name, not the DataSource looked up by this factory.
      slicedIterator = slicedHome.create(dataSourceContextName,
                                         statementGenerator,
                                         resultSerializer);

      slicedIterator.loadValues(attributeNames);

      iterator = 
           (ManagedEntityValueIteratorProxyImpl)proxyIteratorConstructor.
                                                    newInstance(new Object[] { slicedIterator.getHandle() });

      return wrapInPrefetcherIfNeeded(iterator);

    } catch (DBAccessFrameworkException dbe) {
      LOGGER.log(Level.SEVERE,"MOFDODS0122"+" : "+"makeSlicedIterator method. Exception : {0}",
                 new Object[] {dbe});
      throw dbe;
    } catch (Exception e) {
      String msg = "failed to create the iterator";
      LOGGER.log(Level.SEVERE,"MOFDODS0007"+" : "+"makeSlicedIterator method. {0} . Exception : {1}",
                 new Object[] {msg, e});
      throw new DBAccessFrameworkException(msg,e);
    }
  }

  /**
   * Constructs a new <code>Iterator</code> which will materialize 
   * the data returned from the query built from the passed-in 
   * <code>statementGenerator</code> into a <code>DisconnectedRowSet</code>.
   * @param statementGenerator
   * @param resultSerializer
   * @param attributeNames
   * @return the iterator, wrapped in a prefetcher if configured
   * @throws DBAccessFrameworkException
   *         thrown if unable to construct the iterator.
   */
  @Override
  public ManagedEntityValueIterator makeLocalIterator
    ( SQLStatementGenerator statementGenerator,
      SQLResultSetSerializer resultSerializer,
      String[] attributeNames )
    throws DBAccessFrameworkException
  {
    LocalManagedEntityValueIteratorImpl iterator = null;
    try {
      // No bean name is needed here because the query runs in this JVM.
      if (localIteratorConstructor == null) {
        throw new Exception("IteratorFactory cannot construct the local iterator.");
      }

      // set up and execute the query
      DBIterativeQueryAccess dbAccess = getDBIterativeQueryAccess(statementGenerator, resultSerializer);

      // The query must run before the row set is read, so all rows are in the DisconnectedRowSet
      // before the iterator exists.
      dbAccess.executeQuery(attributeNames);
      
      iterator =  (LocalManagedEntityValueIteratorImpl)
        localIteratorConstructor.newInstance(new Object[] { dbAccess.getDisconnectedRowSet() });

      return wrapInPrefetcherIfNeeded(iterator);
      
    } catch (DBAccessFrameworkException dbe) {
      LOGGER.log(Level.SEVERE,"MOFDODS0123"+" : "+"makeLocalIterator method. Exception : {0}",
                 new Object[] {dbe});
      throw dbe;
    } catch (Exception e) {
      String msg = "failed to create the iterator";
      LOGGER.log(Level.SEVERE,"MOFDODS0008"+" : "+"makeLocalIterator method. {0} . Exception : {1}",
                 new Object[] {msg, e});
      throw new DBAccessFrameworkException(msg,e);
    }
  }

  /**
   * Creates the query access object; subclasses may override.
   * @param statementGenerator
   * @param resultSerializer
   * @return the query access object
   */
  protected DBIterativeQueryAccess getDBIterativeQueryAccess
    (SQLStatementGenerator statementGenerator,
     SQLResultSetSerializer resultSerializer)
    throws NamingException
  {
    // getDataSource looks the data source up only on the first call.
    return new DBIterativeQueryAccess(getDataSource(), statementGenerator, resultSerializer);
  }

  /**
   * Constructs a new <code>Iterator</code> which will delegate to the collection 
   * of <code>ManagedEntityValueIterators</code> in order. 
   * @param iterators
   * @throws DBAccessFrameworkException
   *         thrown if unable to construct the iterator.
   */
  @Override
  public ManagedEntityValueIterator makeCompositeIterator
    (ManagedEntityValueIterator[] iterators)
    throws DBAccessFrameworkException
  {
    // Members built by this factory may already be prefetch-wrapped, and the composite is wrapped
    // again as a whole.
    return wrapInPrefetcherIfNeeded(new CompositeManagedEntityValueIteratorImpl(iterators));
  }

  /**
   * Wrap the passed in iterator in a prefetcher if prefetching is required. 
   * @param iterator
   *        original iterator
   * @return 
   *        prefetching iterator or original iterator
   */
  protected ManagedEntityValueIterator wrapInPrefetcherIfNeeded(ManagedEntityValueIterator iterator)
    throws DBAccessFrameworkException
  {
  
    // A null prefetch constructor means the iterator is returned unchanged.
    if (prefetchIteratorConstructor != null) {
      try {
        iterator = getManagedEntityValueIterator(iterator);
      }catch (java.lang.reflect.InvocationTargetException e) {
        // Reflection wraps whatever the prefetch constructor throws. Unwrapping it lets a
        // DBAccessFrameworkException keep its own type.
        Throwable ex = e.getTargetException();
        if (ex instanceof DBAccessFrameworkException) {
          throw (DBAccessFrameworkException)ex;
        } else {
          throw new DBAccessFrameworkException("unexpected exception thrown during prefetch iterator construction", e);
        }
      } catch (Exception e) {
        throw new DBAccessFrameworkException("failed to construct prefetch iterator", e);
      }
    }
    
    return iterator;
  }

  /**
   * Creates the prefetch iterator wrapping the given iterator; subclasses may override.
   * @param baseIterator
   * @return the prefetch iterator
   */
  protected ManagedEntityValueIterator getManagedEntityValueIterator(ManagedEntityValueIterator baseIterator)
    throws java.lang.InstantiationException, java.lang.IllegalAccessException,
              java.lang.reflect.InvocationTargetException
  {
    // The base iterator is the only constructor argument, so a prefetch class uses its own default
    // settings.
    return (ManagedEntityValueIterator)prefetchIteratorConstructor.newInstance
      (new Object[] { baseIterator });
  }
  /**
   * Returns a javax.sql.DataSource object for the specified context name.
   * @return the data source 
   */
  private final DataSource getDataSource()
    throws NamingException
  {
    // The first successful lookup is cached, and later changes to the JNDI binding are not seen.
    if (ds == null) {
      ds = (DataSource) ctx.lookup(dataSourceContextName);
    }
    return ds;
  }

}
