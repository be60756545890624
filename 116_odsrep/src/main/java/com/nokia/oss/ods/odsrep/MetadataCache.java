package com.nokia.oss.ods.odsrep;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.ods.odsmet.Repository;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.logging.Logger;

/**
 * The metadata cache for storing the model.  
 */
public class MetadataCache {
    
    private static final Logger LOGGER = Logger.getLogger(MetadataCache.class.getName());
    /**
     * One fair read/write lock shared by all callers. Threads acquire it roughly in arrival order,
     * so waiting writers are not held off by a steady stream of readers.
     */
    private static final ReentrantReadWriteLock LOCK = new ReentrantReadWriteLock(true);

    private static MetadataCache cache;
    
    /**
     * Keyed by language string. ConcurrentHashMap rejects null keys and null values.
     */
    private Map<String, Repository> repositoryMap = new ConcurrentHashMap<String, Repository>();
    
    private MetadataCache() {
    }
    
    /**
     * This method gives the instance of <code>MetadataCache</code> class. If <code>MetadataCache</code> instance is not available then creates 
     * the new instance.
     * @return cache instance of <code>MetadataCache</code>
     */
    public static MetadataCache getInstance() {
        // Created lazily on first use. Callers that race are serialized on the class lock, so only
        // one instance is created.
        if (cache == null) {
            synchronized (MetadataCache.class) {
                if (cache == null) {
                    cache = new MetadataCache();
                }            
            }
        }
        return cache;
    }

    /**
     * This method adds a repository into the repositoryMap as an entry. 
     * Here repository is having the key locale. 
     * And repository itself as value
     * @param key locale of repository
     * @param value repository to store
     */
    public void addRepository (String key, Repository value) {
    	LOGGER.log(Level.INFO, "Adding repository for Language : {0}", key);
        lockOnWrite();
        // Replaces any repository already stored under the same key.
        repositoryMap.put(key, value);
        unlockOnWrite();
        LOGGER.log(Level.INFO, "Repository with key <{0}> added.", key);
    }
    
    /**
     * This method fetches a repository from the repositoryMap instance variable. 
     * @param key Used for fetching the repository from repositoryMap
     * @return repository from repositoryMap based on key
     */
    public Repository getRepository(String key) {
    	LOGGER.log(Level.INFO, "Fetching repository for Language : {0}", key);
    	lockOnRead();
    	// Returns null for an unknown key, so callers must handle a language with no repository.
    	Repository repository = repositoryMap.get(key);
    	unlockOnRead();
    	LOGGER.log(Level.INFO, "Fetching repository for Language successful : {0}",key);
        return repository;
    }
    
    /**
     * This method clears the repositoryMap. I.e, making the Map empty.
     */
    public void clearRepository(){
    	LOGGER.log(Level.INFO, "Clearing ODS repository ...");
        lockOnWrite();
        // The write lock makes the clear wait for reads in progress. After it, getRepository
        // returns null until repositories are added again.
        repositoryMap.clear();
        unlockOnWrite();
        LOGGER.log(Level.INFO, "ODS repository cleared.");
    }

    /**
     * This method releases the readLock. 
     */
    private void unlockOnRead() {
    	LOCK.readLock().unlock();
	}
  
    /**
     * This method acquires the readLock.
     */
    private void lockOnRead() {
    	LOCK.readLock().lock();
	}
    
    /**
     * This method releases the writeLock. 
     */
    private void unlockOnWrite() {
    	LOCK.writeLock().unlock();
	}  
    
    /**
     * This method acquires the writeLock.
     */
    private void lockOnWrite() {
    	LOCK.writeLock().lock();
	}
}
