/*
 * Keeps one shared instance per key for MOClass definitions, combined parameter container
 * definitions and relationship definition pairs, and one shared MOClass tree, so that equal
 * definitions built separately or read back from a stream collapse onto the same object. Each
 * resolve method is first-wins: it returns the instance already stored under the argument's key,
 * or stores the argument itself and returns it. loadAdaptationFactory fills the factory lazily
 * from getAdaptationFactory, which this class leaves unsupported. Caches, locks, factory and tree
 * are all transient, so a deserialized resolver starts empty and without a factory.
 */
package com.jalrorio.oss.nasda.access.model.metadata.impl;

import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.access.model.relationship.RelationshipKey;
import com.jalrorio.oss.nasda.access.model.relationship.impl.RelDefPair;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AdaptationFactoryResolver implements Serializable {
   /**
    * Plain base-class instance: calling loadAdaptationFactory on it before a factory has been set
    * throws UnsupportedOperationException.
    */
   public static final AdaptationFactoryResolver UNDEF_RESOLVER = new AdaptationFactoryResolver();

   /**
    * Reached only from loadAdaptationFactory while no factory is set, so in this class the first
    * load always throws.
    */
   protected AdaptationFactoryImpl getAdaptationFactory() {
      throw new UnsupportedOperationException();
   }

   /* default */final void setAdaptationFactory(AdaptationFactoryImpl adaptFactory) {
      ValidateArgument.notNull(adaptFactory);
      synchronized (mySetAdaptFactoryLock) {
         // Passing the current factory again changes nothing; any other non-null factory replaces
         // it.
         if (adaptFactory == myAdaptFactory) {
            return;
         }
         myAdaptFactory = adaptFactory;
      }
   }

   /* default */final MOClassTreeImpl resolve(MOClassTreeImpl mocTree) {
      synchronized (myResolveMocTreeLock) {
         // The first tree passed in is kept, and every later call returns that tree whatever its
         // argument.
         if (myMocTree == null) {
            myMocTree = mocTree;
         }
         return myMocTree;
      }
   }

   /* default */final MOClassDefImpl resolve(MOClassDefImpl lookup) {
      MOClassDefKey key = lookup.getMOClassDefKey();
      synchronized (myMocDefByKey) {
         MOClassDefImpl mocDef = myMocDefByKey.get(key);
         // Callers must use the returned object. For example, if A and then B are passed with
         // equal keys, both calls return A and B is never stored.
         if (mocDef == null) {
            mocDef = lookup;
            myMocDefByKey.put(key, mocDef);
         }
         return mocDef;
      }
   }

   /* default */final CombinedParameterContainerDefImpl resolve(CombinedParameterContainerDefImpl lookup) {
      MOClassKey key = lookup.getKey();
      synchronized (myCbPCDefByKey) {
         CombinedParameterContainerDefImpl cbPCDef = myCbPCDefByKey.get(key);
         if (cbPCDef == null) {
            cbPCDef = lookup;
            myCbPCDefByKey.put(key, cbPCDef);
         }
         return cbPCDef;
      }
   }

   public final RelDefPair resolve(RelDefPair lookup) {
      RelationshipKey key = lookup.getKey();
      synchronized (myRelByKey) {
         RelDefPair relDef = myRelByKey.get(key);
         if (relDef == null) {
            relDef = lookup;
            myRelByKey.put(key, relDef);
         }
         return relDef;
      }
   }

   public final void loadAdaptationFactory() {
      // Holding this lock means concurrent first callers fetch the factory once; later callers see
      // it set and skip the fetch.
      synchronized (myLoadAdaptFactoryLock) {
         if (myAdaptFactory == null) {
            setAdaptationFactory(getAdaptationFactory());
         }
      }
   }

   private transient AdaptationFactoryImpl myAdaptFactory;
   private transient MOClassTreeImpl myMocTree;

   /**
    * Initial capacities are 4096 for both definition maps and 200 for relationships.
    */
   private transient Map<MOClassDefKey, MOClassDefImpl> myMocDefByKey = new HashMap<MOClassDefKey, MOClassDefImpl>(1024
         * 4);
   private transient Map<MOClassKey, CombinedParameterContainerDefImpl> myCbPCDefByKey = new HashMap<MOClassKey, CombinedParameterContainerDefImpl>(
         1024 * 4);
   private transient Map<RelationshipKey, RelDefPair> myRelByKey = new HashMap<RelationshipKey, RelDefPair>(100 * 2);
   private transient Object myLoadAdaptFactoryLock = new Object();
   private transient Object mySetAdaptFactoryLock = new Object();
   private transient Object myResolveMocTreeLock = new Object();

   /**
    * defaultReadObject leaves transient fields null, so the maps and locks are recreated here to
    * keep resolve and load usable. The factory and tree stay null until set again.
    */
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      in.defaultReadObject();
      myMocDefByKey = new HashMap<MOClassDefKey, MOClassDefImpl>(1024 * 4);
      myCbPCDefByKey = new HashMap<MOClassKey, CombinedParameterContainerDefImpl>(1024 * 4);
      myRelByKey = new HashMap<RelationshipKey, RelDefPair>(100 * 2);
      myLoadAdaptFactoryLock = new Object();
      mySetAdaptFactoryLock = new Object();
      myResolveMocTreeLock = new Object();
   }

   private static final long serialVersionUID = 1L;
}
