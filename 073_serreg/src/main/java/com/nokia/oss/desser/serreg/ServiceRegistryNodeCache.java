package com.nokia.oss.desser.serreg;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.interfaces.uimodule.utilities.concurrency.ConcurrentHashMap;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Кэш узлов, представляющих сущности сервис-реестра.
 *
 * Кэш используется для минимизации числа создаваемых объекто-узлов. 
 * При построения иерархии, один узел может встречаться несколько раз 
 * с разным набором дочерних узлов с разными путями иерархии сервис-реестра 
 * и/или разными индексами сортировки.
 * 
 * <p>{@link ServiceRegistryNode} инкапсулирует свойства сущности сервис-реестра
 * и несколькими в одном узле.
 */
public class ServiceRegistryNodeCache 
{

  // Начальная ёмкость таблицы и размер, после которого кэш очищается
  private static final int CACHE_SIZE = 1024;

  /** Единственный экземпляр кэша. */
  private static volatile ServiceRegistryNodeCache theNodeCache;

  /** Таблица с объектами-узла. */
  private Map myCache = new ConcurrentHashMap(CACHE_SIZE);

  /** Очередь для удаления из кэша объектов, относящихся к удаленным узлам.*/
  private ReferenceQueue myCacheQueue = new ReferenceQueue();

  /**
   * Возвращает единственный экземпляр кэша.
   */
  public static ServiceRegistryNodeCache getDefault()
  {
    // The candidate is built outside the lock and dropped if another thread has already published
    // an instance.
    if (theNodeCache == null) {
      ServiceRegistryNodeCache cache = new ServiceRegistryNodeCache();
      synchronized(ServiceRegistryNodeCache.class) {
        if (theNodeCache == null) {
          theNodeCache = cache;
        }
      }
    }
    return theNodeCache;
  }

  private ServiceRegistryNodeCache()
  {}
 
  /**
   * Возвращает узел, представляющий заданную сущность сервис-реестра.
   */
  public ServiceRegistryNode getNode(DomainEntity entity)
  {
    // Nodes are held weakly and keyed by entity, so the same node is returned while something
    // still references it. A collected node is replaced by a new one.
    cleanCache();
    ServiceRegistryNode node = null;
    NodeReference ref = (NodeReference)myCache.get(entity);
    if (ref != null) {
      node = (ServiceRegistryNode)ref.get();
    }
    if (node == null) {
      node = new ServiceRegistryNode(entity);
      ref = new NodeReference(node);
      myCache.put(entity, ref);
    }
    return node;
  }

  private void cleanCache()
  {
    // Cleared references are purged only once the table exceeds 1024 entries. Below that, stale
    // entries stay and are overwritten on the next lookup for their entity.
    if (myCache.size() > CACHE_SIZE) {
      NodeReference ref;
      while ( (ref = (NodeReference)myCacheQueue.poll()) != null) {
        myCache.remove(ref.getEntity());
      }
    }
  }

  /**
   * Слабая ссылка на узел, хранящая его сущность сервис-реестра.
   */
  private class NodeReference extends WeakReference
  {
 
    /** The entity for which this reference is registered */
    private DomainEntity myEntity;
  
    /**
     * Registers with the enclosing cache's queue, which is why this class is not static.
     */
    private NodeReference(ServiceRegistryNode node)
    {
      super(node, myCacheQueue);

      // The entity is kept here because the referent is already gone when the reference is polled,
      // yet the entity is the key needed to remove the entry.
      myEntity = node.getDomainEntity();
    }
    
    private DomainEntity getEntity()
    {
      return myEntity;
    }

  }
}
