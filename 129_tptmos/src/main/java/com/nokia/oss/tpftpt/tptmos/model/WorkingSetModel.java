/*
 * Contract for a working set of managed objects keyed by ObjectKey. It exposes the full key list
 * along with separate collections of keys added and removed through addMO and removeMO. It also
 * reports working-set, modified and has-objects flags, and lets callers register change listeners
 * either for all properties or for one named property.
 */
package com.nokia.oss.tpftpt.tptmos.model;

import com.jalrorio.oss.fm.model.ObjectKey;

import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.List;

public abstract interface WorkingSetModel {
  
  public List<ObjectKey> getObjectKeyList();

  public void setMoKeyList(List<ObjectKey> moKeyList);

  public abstract void addPropertyChangeListener(PropertyChangeListener paramPropertyChangeListener);

  public abstract void addPropertyChangeListener(String paramString, PropertyChangeListener paramPropertyChangeListener);

  public abstract void removePropertyChangeListener(PropertyChangeListener paramPropertyChangeListener);

  public abstract void removePropertyChangeListener(String paramString, PropertyChangeListener paramPropertyChangeListener);

  public abstract boolean isWorkingSet();

  public abstract boolean isModified();

  public abstract boolean hasObjects();

  public abstract void addMO(ObjectKey moKey);

  public abstract void removeMO(ObjectKey moKey);

  public abstract Collection<ObjectKey> getAddMoKeySet();

  public abstract Collection<ObjectKey> getRemoveMoKeySet();

}
