package com.nokia.oss.desmdl.mdlcor.ossj;

import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;

import javax.oss.ManagedEntityValue;

/**
 * A DomainEntityBody that maps to an OSS/J ManagedEntityValue.
 * <p>
 * Families for OSS/J entities will implement a concrete subclass of this class.
 * 
 */
public class OssjDomainEntityBody extends DomainEntityBody {

  ManagedEntityValue myManagedEntityValue;

  /**
   * Create an entity body.
   * 
   * @param typeId - an entity type id
   * @param key
   * @param mev
   * @throws IllegalArgumentException If any parameter is null or if not all key attributes exist in
   *           the given ManagedEntityValue
   * @throws ModelException If there is a failure getting values from the ManagedEntityValue
   */
  protected OssjDomainEntityBody(String typeId, DomainEntityKey key, ManagedEntityValue mev) throws IllegalArgumentException, ModelException {
    super(typeId, key);
    myManagedEntityValue = mev;
  }

  /**
   * Get the ManagedEntityValue from which this entity body was created
   * 
   * @return The ManagedEntityValue from which this entity body was created
   */
  public ManagedEntityValue getManagedEntityValue() {
    return myManagedEntityValue;
  }

  /**
   * Update the aspects of this entity body; do version checking
   */
  protected void updateAspects(DomainEntityBody update) {
    // The superclass update runs first, so the version scan below sees the aspects as they are
    // after the update.
    super.updateAspects(update);
    // -1 means no OSS/J aspect has been seen yet. Aspects that are not OSS/J are ignored.
    long latestVersion = -1L;
    AspectBody[] cachedAspects = getCachedAspects();
    for (int i = 0; i < cachedAspects.length; i++) {
      if (cachedAspects[i] instanceof OssjAbstractAspect) {
        latestVersion = Math.max(latestVersion, cachedAspects[i].getAspectVersion());
      }
    }
    // Every cached OSS/J aspect is set to the highest version among them; for example 3, 7 and 5
    // all become 7. This is skipped when no OSS/J aspect is cached.
    if (latestVersion >= 0) {
      for (int i = 0; i < cachedAspects.length; i++) {
        if (cachedAspects[i] instanceof OssjAbstractAspect) {
          OssjAbstractAspect cachedAspect = (OssjAbstractAspect) cachedAspects[i];
          cachedAspect.setLastAspectVersion(latestVersion);
        }
      }
    }

  }

  /**
   * Updates properties in this entity body with all attributes in the ManagedEntityValue provided
   * in the specified entity body.
   * <p>
   * Families for OSS/J entities will need to extend this method to update attributes from any
   * associated SubManagedEntityValues. Use the {@link DomainEntityBody#updateBody(DomainEntityBody)
   * updateBody()} method of the DomainEntityBody superclass.
   * 
   * @param update entity body containing updated values
   */
  protected void updateBody(DomainEntityBody update) {
    // The update must be an OssjDomainEntityBody; otherwise this cast throws ClassCastException.
    ManagedEntityValue updateMEVtmp = ((OssjDomainEntityBody) update).getManagedEntityValue();

    // Older updates are dropped silently, but an equal version is still applied. For example,
    // current version 4 accepts 4 or 5 and ignores 3. The value is swapped only after the
    // superclass has applied the update.
    if (updateMEVtmp.getLastUpdateVersionNumber() >= myManagedEntityValue.getLastUpdateVersionNumber()) {
      super.updateBody(update);
      myManagedEntityValue = updateMEVtmp;
    }
  }

}
