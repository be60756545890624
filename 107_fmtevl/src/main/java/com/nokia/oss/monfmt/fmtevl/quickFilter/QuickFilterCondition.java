/*
 * Turns one AnchoredAttribute into a ConditionFilter. The attribute key is mapped to a filterable
 * name, and QuickFilterHelper supplies its aspect and AttributeType. The comparator number is
 * mapped to a QuickFilterOperator name and then to an Operator from the type's metadata, and the
 * value is read from the alarm entity. Subclasses in the package can override the package-private
 * steps.
 */
package com.nokia.oss.monfmt.fmtevl.quickFilter;

import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Operator;
import com.nokia.oss.desmdl.mdlcor.model.TypeMetadata;
import com.nokia.oss.monfmt.fmtevl.model.AnchoredAttribute;

import org.openide.ErrorManager;

public class QuickFilterCondition {

	private QuickFilterHelper quickFilterHelper;
	
	public QuickFilterCondition(){
		quickFilterHelper = new QuickFilterHelper();
	}
	
	public ConditionFilter createConditionFilter(AnchoredAttribute anchoredAttribute){
    	
    	String attributeName = getFilterableAttributeName(anchoredAttribute.getAttributeKey());
    	String aspectName = getAspectName(attributeName);
    	
    	AttributeType attributeType = getAttributeType(aspectName, attributeName);
    	
    	String operatorName = getOperatorName(anchoredAttribute.getComparatorOperation());
    	Operator operator = getOperator(attributeType, operatorName);
    	
    	Object attributeValue = getAttributeValue(anchoredAttribute, aspectName, attributeName);
    	
    	// The value goes in as a one-element array. A null operator or value from the steps above
    	// passes through unchanged.
    	ConditionFilter conditionFilter = new ConditionFilter(attributeType, operator, new Object[] { attributeValue });
		return conditionFilter;
	}
	
	String getAspectName(String attributeName) {
		return quickFilterHelper.getAspectName(attributeName);
	}

	Object getAttributeValue(AnchoredAttribute anchoredAttribute,
			String aspectName, String attributeName) {
		
		Object attributeValue = null;
		
		// On EntityDeletedException or AgentException the error is reported to ErrorManager and
		// null is returned instead of being thrown.
		try {
			attributeValue = anchoredAttribute.getAlarmDomainEntity().getAttributeValue(aspectName, attributeName);
		} catch (EntityDeletedException e) {
			ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
		} catch (AgentException e) {
			ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
		}
		
		return attributeValue;
	}
    
	private String getFilterableAttributeName(String attributeName) {
		return QuickFilterHelper.getFilterAttributeName(attributeName);
	}

	AttributeType getAttributeType(String aspectName, String attributeName) {
		return quickFilterHelper.getAttributeType(aspectName, attributeName);
	}

	Operator getOperator(AttributeType attributeType ,String operatorName) {
		
		Operator operator = null;
		
		// A null name, which comes from an unmatched comparator number, yields a null operator.
		// Otherwise the exact name is tried first, then the same name with IgnoreCase appended.
		if(operatorName != null){
    		TypeMetadata typeMetaData = attributeType.getTypeMetadata();
        	operator = typeMetaData.getOperator(operatorName);
        	if(operator == null){
        		operator = typeMetaData.getOperator(operatorName+"IgnoreCase");
    		}
    	}
		
		return operator;
	}
	
	private String getOperatorName(int operator){
		// Returns the toString of the first QuickFilterOperator whose value matches, or null when
		// none does.
		for (QuickFilterOperator op : QuickFilterOperator.values()) {
			if (op.getValue()==operator)
				return op.toString();
		}			
		return null;
	}
}
