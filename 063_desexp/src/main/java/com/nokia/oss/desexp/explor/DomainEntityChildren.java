package com.nokia.oss.desexp.explor;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.model.Relationship;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;

import org.netbeans.modules.tool.AbstractTool;

/**
 * Children for the domain entity explorer.
 *
 */
public class DomainEntityChildren extends DomainEntityChildrenBase {
    /** The domain entity */
    private DomainEntity myDe;
    /**
     * Creates a new instance of DomainEntityChildren
     */
    public DomainEntityChildren(DomainEntity de, String relation, AbstractTool tool) {
        // The relation is kept by the base class and read back via getRelation.
        super(relation, tool);
        myDe = de;
    }

  	/**
	 * Gets the iterator
	 *
	 * @return EntityIterator
	 * 
	 * @throws ModelException
	 * @throws LookupException
	 * @throws AgentException
	 * @throws EntityDeletedException
     * 
     * @see com.nokia.oss.desexp.explor.DomainEntityChildrenBase#getChildrenIterator()
	 */
	protected EntityIterator getChildrenIterator() throws ModelException, LookupException, AgentException, EntityDeletedException {
        EntityIterator result = null;        
        // The pin covers only fetching the relationship and its entity iterator. The iterator is
        // returned and used after unpin.
        Pin pin = myDe.pin();
        try {
            Relationship childrenRelationship = myDe.getRelationship(getRelation(), pin);
            result = childrenRelationship.getEntities();
        } finally {
            myDe.unpin(pin);
        }

        return result;
    }

    protected void addNotify() {
        // record the entity as visible in the root
        getRoot().addVisibleNodeEntity(myDe);
        super.addNotify();
    }

    /**
     * Override this method to do nothing
     */
    protected void prepareChildren() {}

}
