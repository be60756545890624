package com.nokia.oss.desfis.fisdba;

import com.nokia.oss.desfis.filtif.BasicCondition;
import com.nokia.oss.desfis.filtif.ListCondition;
import com.nokia.oss.desfis.filtif.RangeCondition;
import com.nokia.oss.desfis.filtif.RelationalCondition;
import com.nokia.oss.ods.odsmet.Attribute;
import com.nokia.oss.ods.odsmet.DbAttribute;
import com.nokia.oss.ods.odsmet.EntityClass;
import com.nokia.oss.ods.odsmet.Repository;

import java.util.HashSet;
import java.util.Set;

/**
 * Visitor that rejects a condition by throwing IllegalArgumentException if its attribute cannot be
 * used in filters or its values are null.
 */
public class FilterValidator extends IteratorVisitor {

    public FilterValidator(Repository repo){
        myRepository = repo;
        // The set is static, so each new validator adds the same names again. Because it is a set,
        // the duplicates are ignored.
        nonFilterableAttributesUsableInFilters.add("siteDN");
        nonFilterableAttributesUsableInFilters.add("mrDN");
        nonFilterableAttributesUsableInFilters.add("terminatedTime");
    }
    
    /**
     * checks if the attribute referenced by the condition can be used in filters
     * more information about the attribute can be found in the metadata repository
     * @param condition
     */
    private void checkIfAttributeIsFilterable(BasicCondition condition) {
        Attribute attr;
        EntityClass result = myRepository.getEntityClassByKey
        (condition.getSource().getResultClassKey());
        attr = result.getAttributeByKey(condition.getAttributeKey());
        // some attributes are set nonfilterable but can be used in filters
        // to prevent the user from seeing them in the ui but to have them 
        // available for filters these attributes are stored in this set
        if (nonFilterableAttributesUsableInFilters.contains(attr.getName())){
            return;
        }
        // Attributes not backed by the database are rejected whatever their filterable flag says.
        if (attr instanceof DbAttribute) {
            if (!((DbAttribute)attr).isFilterable()) {
                throw new IllegalArgumentException("Attribute " + attr.getKey()
                        + " is not filterable.");
            }
        } else {
            throw new IllegalArgumentException("Attribute " + attr.getKey()
                    + " is not available in the database for filtering");
        }

    }
    /* (non-Javadoc)
     * @see com.nokia.oss.desfis.fisdba.IteratorVisitor#visitListCondition(com.nokia.oss.desfis.filtif.ListCondition)
     */
    public void visitListCondition(ListCondition listCondition) {
        checkIfAttributeIsFilterable(listCondition);
        // A null value array is rejected, but an empty array passes.
        if( listCondition.getValues ()== null ) throw new IllegalArgumentException();
        Object[] obj = listCondition.getValues ();
        for ( int i = 0; i < obj.length; i++ ) {
            Object object = obj[i];
            // The message gives the index; for example, values {"a", null} fail at position 1.
            if( object == null ) throw new IllegalArgumentException ( 
            "List contains a null value at position " + i  );
        }
    }

    /* (non-Javadoc)
     * @see com.nokia.oss.desfis.fisdba.IteratorVisitor#visitRangeCondition(com.nokia.oss.desfis.filtif.RangeCondition)
     */
    public void visitRangeCondition(RangeCondition rangeCondition) {
        checkIfAttributeIsFilterable(rangeCondition);
        // Only null bounds are checked. A low bound above the high bound passes.
        if( rangeCondition.getHigh ()== null ) throw new IllegalArgumentException( 
                "Upper bound of range condition is null." );
        if( rangeCondition.getLow ()== null ) throw new IllegalArgumentException( 
        "Lower bound of range condition is null." );
    }

    /* (non-Javadoc)
     * @see com.nokia.oss.desfis.fisdba.IteratorVisitor#visitRelationalCondition(com.nokia.oss.desfis.filtif.RelationalCondition)
     */
    public void visitRelationalCondition(RelationalCondition relationalCondition) {
        checkIfAttributeIsFilterable(relationalCondition);
        if( relationalCondition.getValue ()== null ) throw new IllegalArgumentException( 
                "Value for relational condition is null." );
    }

    // this set stores all the attributes that cannot be filtered but can be 
    // included in filters
    private static final Set<String> nonFilterableAttributesUsableInFilters = new HashSet<String>();
    
    private Repository myRepository;
    
}
