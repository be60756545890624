/*
 * Builds, deletes and creates TPFVWC_View entities for the model. Lookups turn references into
 * entity bodies. For each requested aspect, the aspect agent found in the context's registry fills
 * all bodies in one call. Deletion and creation go straight to the view session from
 * SessionManager. Creation takes its item from a ViewDataAspectImp and returns a reference keyed
 * by the session's new key.
 */
package com.nokia.oss.tpfvwc.vwclie.agent;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AbstractAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AspectAgent;
import com.nokia.oss.desmdl.mdlcor.agent.EntityAgent;
import com.nokia.oss.desmdl.mdlcor.model.AbstractAspect;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodySet;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.desmdl.mdlcor.util.ReadOnceEntityBodyIterator;
import com.nokia.oss.tpfvis.visirp.FolderValue;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;
import com.nokia.oss.tpfvwc.vwclie.model.ViewDataAspectImp;
import com.nokia.oss.tpfvwc.vwclie.model.ViewDomainEntityBody;
import com.nokia.oss.tpfvwc.vwclie.model.ViewEntityKeyImp;
import com.nokia.oss.tpfvwc.vwclie.session.SessionManager;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityAgent;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityKey;

import org.openide.util.NbBundle;

/**
 * Entity Agent used to manipulate with view entities and pass those entities to 
 * the Aspect Agent.
 * 
 */
public class ViewEntityAgentImp extends AbstractAgent implements EntityAgent, ViewEntityAgent {

  /**
   * Static cache shared by all instances, filled on the first getSupportedDomainTypes call.
   */
  private static String[] myDomainTypes;

  public String getAgentName() {
    return "TPFVWC_ViewEntityAgent";
  }

  public EntityBodyIterator getEntities(EntityCollection someRefs) throws ModelException, AgentException, LookupException {

    // With no aspect list, only the data aspect is loaded.
    return getEntities(someRefs, new String[]{"TPFVWC_ViewDataAspect"});
  }

  public EntityBodyIterator getEntities(EntityCollection someRefs, String[] someEntityAspect) throws ModelException, AgentException, LookupException {

    // The whole collection is rejected, with a bundle message naming its type, unless it is of
    // TPFVWC_View type.
    if (!someRefs.getTypeId().equals(getSupportedDomainType())) {
      String details = NbBundle.getBundle(ViewEntityAgentImp.class).getString("IllegalReference");
      Object[] args = {someRefs.getTypeId()};
      throw new AgentException(details, args);
    }
    
    // Enumerate entities
    EntityIterator iterator = someRefs.iterator();
    EntityCollection loaded = newEntitySet(someRefs);
    EntityBodyCollection entities = newEntityBodySet();
    while (iterator.hasNext()) {

      // Retrieve a reference
      DomainEntity ref = iterator.next();
      
      // Bodies are created from the reference keys only; the aspect agents fill in their data
      // below.
      DomainEntityBody body = ViewDomainEntityBody.instance(ref.getKey());
      entities.add(body);
      loaded.add(ref);
    }

    // The caller's collection is emptied and refilled with a new set of the same references, so
    // afterwards it holds the references that were enumerated.
    someRefs.clear();
    someRefs.addAll(loaded);

    for (int aspectIdx = 0; aspectIdx < someEntityAspect.length; aspectIdx++) {

        // The aspect agent is looked up again for every aspect id, and the aspects load in the
        // order given.
        AspectAgent agent = getContext().getAgentRegistry().getAspectAgent("TPFVWC_View", someEntityAspect[aspectIdx]);
        agent.loadAspect(entities, someEntityAspect[aspectIdx]);
    }

    // The returned iterator can be walked only once.
    return new ReadOnceEntityBodyIterator(entities);
  }

  protected EntityCollection newEntitySet(EntityCollection someRefs) 
  {
    return new EntitySet(someRefs.getType());
  }

  protected EntityBodyCollection newEntityBodySet() 
  {
    return new EntityBodySet(getSupportedDomainType());
  }

  public DomainEntityBody getEntity(DomainEntity aRef) throws ModelException, AgentException, LookupException {

    return getEntity(aRef, new String[]{"TPFVWC_ViewDataAspect"});
  }

  public DomainEntityBody getEntity(DomainEntity aRef, String[] someEntityAspect) throws ModelException, AgentException, LookupException {

    // Goes through the collection path with a one-element set and returns its single body.
    EntityCollection refs = new EntitySet(aRef);
    return getEntities(refs, someEntityAspect).next();
  }

  public String getSupportedDomainType() {

    return "TPFVWC_View";
  }

  public String[] getSupportedDomainTypes() {

    if (myDomainTypes == null) {
      myDomainTypes = new String[1];
      myDomainTypes[0] = getSupportedDomainType();
    }
    return myDomainTypes;
  }

  public void deleteEntity(DomainEntity aRef) throws AgentException, LookupException {
    ViewEntityKey[] entities = new ViewEntityKey[1];
    entities[0]= (ViewEntityKey) aRef.getKey();
    SessionManager.getViewSession().deleteViewItemsByKeys(entities);
  }

  public void deleteEntities(EntityCollection aRefs) throws AgentException, LookupException {
    ViewEntityKey[] keys = new ViewEntityKey[aRefs.size()];
    EntityIterator iter = aRefs.iterator();
    
    // The array length comes from size() and the keys are taken in iterator order. All of them are
    // deleted in one session call.
    for (int i = 0; i < keys.length; i++) {
      keys[i] = (ViewEntityKey) iter.next().getKey();
    }
    
    SessionManager.getViewSession().deleteViewItemsByKeys(keys);
  }

  public DomainEntity createEntity(DomainEntity anInstance, AspectBody[] someAspects) throws ModelException, AgentException, LookupException {

    // Starts with the cached data aspect. The first ViewDataAspectImp in someAspects replaces it,
    // and any later ones are ignored.
    ViewDataAspectImp dataAspect = (ViewDataAspectImp) anInstance.getCachedAspect("TPFVWC_ViewDataAspect");

    for (int i = 0; i < someAspects.length; i++) {

      if (someAspects[i] instanceof ViewDataAspectImp) {
        
        dataAspect = (ViewDataAspectImp) someAspects[i];
        break;
      }
    }

    ViewItemValue value = dataAspect.getViewItemValue();
    // The session returns the key of the created item. The method returns a new reference with
    // that key and the original type, not the reference it was given.
    ViewEntityKey createdKey = SessionManager.getViewSession().createViewItemByValue(value);
    anInstance = DomainEntity.instance(anInstance.getTypeId(), createdKey);

    return anInstance;
  }

  public DomainEntityBody getCreationTemplate(String entityType) throws ModelException, LookupException 
  {
    if ("TPFVWC_View".equals(entityType)) 
    {
      // The template key string is the FolderValue class name followed by "/-1".
      ViewEntityKeyImp key = new ViewEntityKeyImp(FolderValue.class.getName() + "/-1");                    
      ViewDomainEntityBody entityBody = ViewDomainEntityBody.instance(key);
                 
      AbstractAspect dataAspect = newViewDataAspectImp(entityBody);
      getSetAspect(entityBody, dataAspect);
      
      return entityBody;
    } 
    else 
    {
      String message =
              NbBundle.getMessage(ViewEntityAgentImp.class, "ViewEntityAgentImp.UnsupportedCreationType",
                    new Object[]{entityType});

      // Every type other than TPFVWC_View is rejected, with a localized message naming the type.
      throw new ModelException(message);
    }

  }

  protected void getSetAspect(ViewDomainEntityBody entityBody, AbstractAspect dataAspect) 
  {
    entityBody.setAspect(dataAspect);
  }

  /**
   * newViewDataAspectImp delegates to createViewDataAspect, so a subclass can override either one
   * to change the template's aspect.
   */
  protected AbstractAspect newViewDataAspectImp(ViewDomainEntityBody entityBody) 
  {
    return createViewDataAspect(entityBody);
  }

  protected ViewDataAspectImp createViewDataAspect(ViewDomainEntityBody entityBody) 
  {
    return new ViewDataAspectImp(entityBody);
  }
}
