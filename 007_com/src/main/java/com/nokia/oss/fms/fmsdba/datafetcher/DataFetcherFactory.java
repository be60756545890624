package com.nokia.oss.fms.fmsdba.datafetcher;

import com.jalrorio.oss.fm.model.relationship.Type;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

/**
 * Data fetcher factory to access {@link ObjectDataFetcher} and {@link RelationshipDataFetcher}.
 * This factory provides {@link ObjectDataFetcher} and {@link RelationshipDataFetcher} implementing
 * classes required to fetch the objectData and relationshipData respectively using a key.
 * {@link DataFetcherFactory} adopts the Register pattern which gets bootstrapped on class loading
 * time.
 * 
 * 
 */
public final class DataFetcherFactory {

  private static final String CLASS_NAME = DataFetcherFactory.class.getSimpleName();

  private static final Logger LOGGER = Logger.getLogger(DataFetcherFactory.class.getName());

  private static Map<String, ObjectDataFetcher> objectRepo = new HashMap<String, ObjectDataFetcher>();

  private static Map<Type, RelationshipDataFetcher> relationshipRepo = new HashMap<Type, RelationshipDataFetcher>();

  static {
    // This block must stay below both repository maps. Static initialisers run in textual order,
    // and the fetchers' static blocks call register during this block, which would hit null maps
    // if they were declared later.
    DataFetcherClassLoader.getDefault().loadDataFetchers();
  }

  private static DataFetcherFactory dataFetcherFactory = new DataFetcherFactory();

  private DataFetcherFactory() {

  }

  public static DataFetcherFactory getDefault() {
    return dataFetcherFactory;
  }

  /**
   * Static registry for {@link RelationshipDataFetcher}. It takes in a type and implementing class
   * which may be accessed using the same type.
   * 
   * @param type
   *          - Type
   * 
   * @param relationshipDataFetcher
   *          - Implementing class of {@link RelationshipDataFetcher}
   */
  static void register(Type type, RelationshipDataFetcher relationshipDataFetcher) {
    // A second registration for the same type replaces the first.
    relationshipRepo.put(type, relationshipDataFetcher);
  }

  /**
   * Static registry for {@link ObjectDataFetcher}. It take in a key and implementing class which
   * may be accessed using the same key.
   * 
   * @param key
   *          - String
   * @param objectDataFetcher
   *          - Implementing class of {@link ObjectDataFetcher}
   * 
   */
  static void register(String key, ObjectDataFetcher objectDataFetcher) {
    objectRepo.put(key, objectDataFetcher);
  }

  /**
   * Provides the instance of implementing class for {@link ObjectDataFetcher} registered for the
   * given key.
   * 
   * @param key
   *          - String
   * @return - {@link ObjectDataFetcher}
   */
  public ObjectDataFetcher getObjectDataFetcher(String key) {
    LOGGER.entering(CLASS_NAME, "getObjectDataFetcher");
    ObjectDataFetcher dataFetcher = null;
    // A null or empty key throws EJBException. A key with nothing registered returns null.
    if (key != null && !key.isEmpty()) {
      dataFetcher = objectRepo.get(key);
    } else {
      logAndthrowException("Invalid input", new IllegalArgumentException(
          "Input \"key\" is Null"));
    }
    LOGGER.exiting(CLASS_NAME, "getObjectDataFetcher");
    return dataFetcher;
  }

  /**
   * Provides the instance of implementing class for {@link RelationshipDataFetcher} registered for
   * the given type.
   * 
   * @param type
   *          - Type
   * @return - {@link RelationshipDataFetcher}
   */
  public RelationshipDataFetcher getRelationshipDataFetcher(Type type) {
    LOGGER.entering(CLASS_NAME, "getRelationshipDataFetcher", type);
    RelationshipDataFetcher dataFetcher = null;
    if (type != null) {
      // An unregistered type returns null rather than throwing.
      dataFetcher = relationshipRepo.get(type);
    } else {
      logAndthrowException("Invalid input", new IllegalArgumentException(
          "Input \"type\" is Null"));
    }
    LOGGER.exiting(CLASS_NAME, "getRelationshipDataFetcher");
    return dataFetcher;
  }

  /**
   * The IllegalArgumentException is only logged. The EJBException thrown carries neither it nor
   * msg.
   */
  private static void logAndthrowException(String msg, Exception e) {
    LOGGER.log(Level.SEVERE, msg, e);
    throw new EJBException("Unable to create data fetcher instance");
  }

}
