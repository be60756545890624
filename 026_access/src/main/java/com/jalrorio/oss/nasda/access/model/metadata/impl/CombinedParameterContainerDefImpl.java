/*
 * Merges the parameter definitions of several parameter containers for one MOClass key into a
 * single container, and keeps one shared instance per key through the resolver. getInstance gets
 * or registers the shared instance and sets its content. That content is built by gathering each
 * parameter name's definitions into a CombinedParameterDef and flattening them into one
 * ParameterContainerDefImpl. Every ParameterContainerDef query delegates to the content. When
 * content is absent, for example after deserialization since it is transient, the resolver loads
 * its adaptation factory first and NoSuchMOClassException follows if content is still missing.
 * Identity rests on the key alone.
 */
package com.jalrorio.oss.nasda.access.model.metadata.impl;

import com.jalrorio.oss.nasda.access.model.NoSuchMOClassException;
import com.jalrorio.oss.nasda.access.model.NoSuchParameterException;
import com.jalrorio.oss.nasda.access.model.metadata.CombinedParameterContainerDef;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.access.model.metadata.ParameterContainerDef;
import com.jalrorio.oss.nasda.access.model.metadata.ParameterDef;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CombinedParameterContainerDefImpl implements CombinedParameterContainerDef {

   @Override
   public Collection<ParameterDef> getParameterDefs() {
      return getContent().getParameterDefs();
   }

   @Override
   public boolean hasParameter(String parName) {
      return getContent().hasParameter(parName);
   }

   @Override
   public ParameterDef getParameterDef(String parName) throws NoSuchParameterException {
      try {
         return getContent().getParameterDef(parName);
      } catch (NoSuchParameterException e) {
         // ensure correct name
         throw new NoSuchParameterException(parName, this);
      }
   }

   @Override
   public Collection<String> getParameterNames() {
      return getContent().getParameterNames();
   }

   @Override
   public int parameterCount() {
      return getContent().parameterCount();
   }

   @Override
   public MOClassKey getClassKey() {
      return myKey;
   }

   /**
    * Returns the shared CombinedParameterContainerDefImpl for the MOClassKey, with its content combined from the
    * given ParameterContainerDefs.
    */
   public static CombinedParameterContainerDefImpl getInstance(MOClassKey mocKey,
         List<? extends ParameterContainerDef> pcDefs, AdaptationFactoryResolver resolver) {
      // For an already registered key this returns the existing instance, so a later call for the
      // same key replaces that shared instance's content with the new combination.
      CombinedParameterContainerDefImpl cbPCDef = resolver.resolve(new CombinedParameterContainerDefImpl(mocKey,
            resolver));
      try {
         // The instance is registered before combining, so if combining fails it stays in the
         // resolver with whatever content it had before.
         cbPCDef.myPCDef = getCombinedParameterContainerDef(pcDefs);
         return cbPCDef;
      } catch (InvalidMetadataException e) {
         // add MOClassKey to exception string
         throw new InvalidMetadataException(mocKey + ", " + e.getMessage());
      }
   }

   @Override
   public boolean equals(Object o) {
      // Only the key counts, so instances with different content but equal keys are equal.
      return o == this || o instanceof CombinedParameterContainerDefImpl
            && myKey.equals(((CombinedParameterContainerDefImpl) o).myKey); // safe cast
   }

   @Override
   public final String toString() {
      return myKey.toString();
   }

   @Override
   public int hashCode() {
      return myKey.hashCode();
   }

   /* default */MOClassKey getKey() {
      return myKey;
   }

   /* default */ParameterContainerDef getContent() {
      // Reading the field directly avoids locking when content is present; only the missing case
      // goes through the synchronized load.
      return myPCDef != null ? myPCDef : doGetContent();
   }

   private CombinedParameterContainerDefImpl(MOClassKey key, AdaptationFactoryResolver resolver) {
      ValidateArgument.notNull(key);
      ValidateArgument.notNull(resolver);
      myKey = key;
      myResolver = resolver;
   }

   /*
    * define combined pcDef from the given pcDefs
    */
   private static ParameterContainerDef getCombinedParameterContainerDef(
         List<? extends ParameterContainerDef> pcDefs) {
      // intermediate container of combined par defs: <parName, combinedParDef>
      Map<String, CombinedParameterDef> cbParDefByName = new HashMap<String, CombinedParameterDef>(10 * 50);
      // construct combined parDefs
      for (ParameterContainerDef pcDef : pcDefs) {
         Collection<ParameterDef> parDefs = pcDef.getParameterDefs();
         for (ParameterDef parDef : parDefs) {
            String parName = parDef.getName();
            // Definitions are grouped by parameter name across all containers. For example, two
            // containers that both define x give one CombinedParameterDef holding both
            // definitions.
            CombinedParameterDef cbParDef = cbParDefByName.get(parName);
            if (cbParDef == null) {
               cbParDef = new CombinedParameterDef();
               cbParDefByName.put(parName, cbParDef);
            }
            cbParDef.add(parDef);
         }
      }
      // add CombinedParameterDefs
      ParameterDef[] cbParDefs = CombinedParameterDef.getParameterDefsFromCbParDefs(cbParDefByName.values());
      return new ParameterContainerDefImpl(cbParDefs);
   }

   /*
    * Loads the adaptation factory if needed and returns the ParameterContainerDef for the MOClassKey; throws
    * NoSuchMOClassException if it has not been initialised.
    */
   private synchronized ParameterContainerDef doGetContent() {
      // This runs under the instance lock, so concurrent callers wait for one load before the
      // content is checked.
      myResolver.loadAdaptationFactory();
      if (myPCDef == null) {
         throw new NoSuchMOClassException(myKey);
      }
      return myPCDef;
   }

   /**
    * Deserialized copies are replaced by the instance registered in the deserialized resolver.
    * Because content is transient, an instance registered this way has none until getInstance or a
    * factory load supplies it.
    */
   private Object readResolve() {
      return myResolver.resolve(this);
   }

   private final AdaptationFactoryResolver myResolver;
   private final MOClassKey myKey;
   /**
    * Not final because getInstance sets it after the instance has been registered.
    */
   private transient ParameterContainerDef myPCDef;

   private static final long serialVersionUID = 1L;
}
