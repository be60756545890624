/*
 * Implements the filter interface agent by handing each call to a newly created helper, so no
 * state is kept between calls. The root lookup builds a key with primary key 0 and the requested
 * type. Extraction passes either a domain entity or a data container to a FilterExportVisitor.
 * Converting to and from a string goes through the XML exporter and importer.
 */
package com.nokia.oss.desfil.flclie.agents;

import com.nokia.oss.desfil.flclie.session.FilterDataContainer;
import com.nokia.oss.desfil.flclie.visitors.FilterExportVisitor;
import com.nokia.oss.desfil.flclie.visitors.XmlFilterExporter;
import com.nokia.oss.desfil.flclie.visitors.XmlFilterImporter;
import com.nokia.oss.desmdl.mdlcor.agent.AbstractAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;

import org.openide.ErrorManager;

public class FilterInterfaceAgentImpl extends AbstractAgent implements FilterInterfaceAgent {
	public String getAgentName() {
		return AGENT_NAME;
	}

	public DomainEntity getFilterRootForType(String type) {
		// A primary key of 0 marks the root for the given type, the same value that the general
		// aspect treats as the default folder.
		FilterEntityKey filterKey = new FilterEntityKey(0, type);
		DomainEntity root = null;
		try {
			root = DomainEntity.instance(
			"DESFIL_Filter", filterKey );
		} catch( ModelException e ) {
			// A refused instance is only reported at informational level, so callers get null
			// instead of an exception.
			ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
		}
		
		return root;
	}
	
	public com.nokia.oss.desfis.filtif.FilterValue extractFilterValue(DomainEntity filterEntity) throws AgentException, EntityDeletedException {
		return new FilterExportVisitor().convertFilter(filterEntity);
	}
	public com.nokia.oss.desfis.filtif.FilterValue extractFilterValue(FilterDataContainer filterContainer) throws AgentException {
		return new FilterExportVisitor().convertFilter(filterContainer);
	}
	public FilterDataContainer destringifyFilter(java.lang.String filterString) throws IllegalArgumentException{
		return new XmlFilterImporter().convertFilter(filterString);
	}
	public java.lang.String stringifyFilter(FilterDataContainer filterContainer){
		return new XmlFilterExporter().convertFilter(filterContainer) ;
	}
	
}
