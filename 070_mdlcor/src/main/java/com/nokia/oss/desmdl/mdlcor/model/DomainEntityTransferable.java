/*
 * Wraps an array of domain entities for clipboard and drag transfer. Each entity type supplies a
 * single flavor and a collection flavor; the constructor derives the offered flavors once from the
 * entities and always adds the plain Unicode text flavor. getTransferData answers a collection
 * flavor with every entity whose type matches it, a single flavor with the first matching entity,
 * and the text flavor with a byte stream of distinguished names.
 */
package com.nokia.oss.desmdl.mdlcor.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

public class DomainEntityTransferable
    implements Transferable, Serializable {
    
    private static final long serialVersionUID = 0x00000001L;
    
    public static final String SINGLE_ENTITY_PRIMARY_MIME_TYPE =
        "single-domain-entity";
    public static final String MULTIPLE_ENTITY_PRIMARY_MIME_TYPE =
        "multiple-domain-entities";

    private DomainEntity[] myEntities;
    private DataFlavor[] myDataFlavors;
    
    public static final String MOF_TYPE = "MOFCLI_MofObject";
    
    private static Logger logger = Logger.getLogger(DomainEntityTransferable.class.getPackage().getName());
    
    public static DataFlavor makeDataFlavor (String primaryType,
					     String secondaryType) {
        DataFlavor flavor = null;
        
        try {
	    String representation = 
                MULTIPLE_ENTITY_PRIMARY_MIME_TYPE.equals(primaryType) ?
		('"' + DomainEntity[].class.getName() + '"') :
		DomainEntity.class.getName();
	    String type = primaryType + '/' + secondaryType +
		"; class=" + representation;
            flavor = new DataFlavor(type);
        } catch (ClassNotFoundException shouldNeverHappen) {
	    ErrorManager.getDefault().notify(ErrorManager.ERROR,
					     shouldNeverHappen);
        }
        
        return flavor;
    }
    
    /**
     * Holder class: both generic flavors are built on the first call to either getter, not when
     * the outer class loads.
     */
    private static class DataFlavorHolder {
	private static DataFlavor theDomainEntityDataFlavor =
	    DomainEntityTransferable.makeDataFlavor(SINGLE_ENTITY_PRIMARY_MIME_TYPE,
                                                    "*");
	private static DataFlavor theDomainEntityCollectionDataFlavor =
	    DomainEntityTransferable.makeDataFlavor(MULTIPLE_ENTITY_PRIMARY_MIME_TYPE,
						    "*");
    }

    public static DataFlavor getDomainEntityDataFlavor () {
        return DataFlavorHolder.theDomainEntityDataFlavor;
    }
    
    public static DataFlavor getDomainEntityCollectionDataFlavor () {
        return DataFlavorHolder.theDomainEntityCollectionDataFlavor;
    }
    
    /**
     * The first entity of a type adds both of its flavors, a second entity of that type removes
     * the single flavor, and later ones change nothing. Example: entities of types X, X, Y offer
     * X's collection flavor and Y's single and collection flavors, plus text.
     */
    private static DataFlavor[] computeDataFlavors (DomainEntity[] entities) {
	Set<DataFlavor> entityFlavors = new HashSet<DataFlavor>(); 
	Set<DataFlavor> collectionFlavors = new HashSet<DataFlavor>();
	
	for (int entityIdx=0; entityIdx < entities.length; ++entityIdx) {
	    
	    DataFlavor multiple =
		entities[entityIdx].getType().getCollectionDataFlavor();
	    DataFlavor single = 
		entities[entityIdx].getType().getDataFlavor();
	    
	    boolean containsMultiple = collectionFlavors.contains(multiple);
	    boolean containsSingle = entityFlavors.contains(single);
	    
	    if (containsSingle && containsMultiple) {
		entityFlavors.remove(single);
	    } else if (!containsSingle && !containsMultiple) {
		entityFlavors.add(single);
		collectionFlavors.add(multiple);
	    }
	}

	// The union is stored in a HashSet, so the order of the returned array is unspecified.
	collectionFlavors.addAll(entityFlavors);
        collectionFlavors.add(DataFlavor.getTextPlainUnicodeFlavor());
        
	DataFlavor[] flavors = new DataFlavor[collectionFlavors.size()];
	flavors =
	    collectionFlavors.toArray(flavors);
        
	return flavors;
    }
    
    public DomainEntityTransferable (DomainEntity de) {
        this(new DomainEntity[] {de});
    }
    
    public DomainEntityTransferable (EntityCollection collection) {
        this(collection.toArray());
    }
    
    public DomainEntityTransferable (DomainEntity[] entities) {
        
        // A null array is treated as empty, which leaves the text flavor as the only one offered.
        if (entities == null) entities = new DomainEntity[0];
        myDataFlavors = computeDataFlavors(entities);
        Vector<String> stringsVector = new Vector<String>(entities.length);
        for (int i = 0; i < entities.length; i++) {
            stringsVector.add(entities[i].stringify());
        }
        // The caller's array is kept as given, not copied.
        myEntities = entities;
    }
    
    public DataFlavor[] getTransferDataFlavors() {
        return myDataFlavors;
    }
    
    /**
     * Linear scan with DataFlavor.equals over the flavors computed in the constructor.
     */
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        
        boolean supported = false;
        DataFlavor [] flavors = getTransferDataFlavors();
        
        for (int i=0; i < flavors.length; ++i)
            if (flavors[i].equals(flavor)) {
                supported = true;
                break;
            }
        
        return supported;
    }
    
    public Object getTransferData (DataFlavor flavor)
        throws UnsupportedFlavorException, IOException {
        
        Object data = null;
        
        if (!isDataFlavorSupported(flavor)) {
            throw new UnsupportedFlavorException(flavor);
        }
        
        if (flavor.getPrimaryType().
            equals(MULTIPLE_ENTITY_PRIMARY_MIME_TYPE)) {
            
            // Only entities whose type's collection flavor equals the requested flavor are
            // returned; the result may be empty.
            Vector<DomainEntity> entities = new Vector<DomainEntity>(myEntities.length);
            
            for (int i=0; i<myEntities.length; ++i) {
                DomainEntity entity = myEntities[i];
                DataFlavor multiple =
                    entity.getType().getCollectionDataFlavor();
                if (flavor.equals(multiple))
                    entities.add(entity);
            }
            
            DomainEntity[] entitiesData = new DomainEntity[entities.size()];
            data = entities.toArray(entitiesData);
        } else if (flavor.getPrimaryType().
            equals(SINGLE_ENTITY_PRIMARY_MIME_TYPE)) {
            // Picks the first matching entity in array order; data stays null if none matches.
            for (int i=0; i<myEntities.length; ++i) {
                DomainEntity entity = myEntities[i];
                DataFlavor single =
                    entity.getType().getDataFlavor();
                if (flavor.equals(single)) {
                    data = entity;
                    break;
                }
            }
        }
        else if ( DataFlavor.getTextPlainUnicodeFlavor().getPrimaryType().
              equals(flavor.getPrimaryType()) && 
                  DataFlavor.getTextPlainUnicodeFlavor().getSubType().
                  equals(flavor.getSubType()) ) {
                // The charset comes from the requested flavor's parameter; an unknown charset name
                // raises UnsupportedEncodingException from getBytes.
                data = createByteStream(flavor.getParameter("charset"));
        }
        else {
            throw new UnsupportedFlavorException(flavor);
        }
        
        return data;
    }
    
    /**
     * Writes one distinguished name per line, only for entities whose type name equals MOF_TYPE. A
     * deleted entity is logged and skipped, and an agent failure is reported and skipped, so the
     * stream may list fewer entities than it holds.
     */
    Object createByteStream(String charset) throws UnsupportedEncodingException {
        StringBuffer buffer = new StringBuffer();
        String data = "";
        for (int i=0; i<myEntities.length; ++i) {
            DomainEntity entity = myEntities[i];
            if (entity.getType().getName().equals(MOF_TYPE)) { 
                try {
                    buffer.append(entity.getAttributeValue(
                            "CommonAspect", "distinguishedName"));
                    buffer.append('\n');
                } catch (EntityDeletedException e) {
                    logger.log(Level.INFO, "Entity Deleted Exception occured", e.getMessage());
                } catch (AgentException e) {
                    ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl").notify(ErrorManager.ERROR, e);
                }
            }
        }
        // Drops the final newline; with no names collected the stream is empty.
        if (buffer.length() > 0) {
            data = buffer.substring(0, buffer.length() - 1);
        }
        return new ByteArrayInputStream(data.getBytes(charset));
    }
    
    /**
     * Equal when both hold equal entities in the same order, which matches hashCode because
     * List.hashCode is order-sensitive over the same elements.
     */
    public boolean equals (Object other) {
        
        boolean same = this == other;
        
        if (!same && other instanceof DomainEntityTransferable) {
            DomainEntityTransferable transfer = (DomainEntityTransferable)other;
            
            same = myEntities.length == transfer.myEntities.length;
            
            for (int i=0; same && i < myEntities.length; ++i)
                same = myEntities[i].equals(transfer.myEntities[i]);
        }
        
        return same;
    }
    
    public int hashCode () {
        return Arrays.asList(myEntities).hashCode();
    }
}
