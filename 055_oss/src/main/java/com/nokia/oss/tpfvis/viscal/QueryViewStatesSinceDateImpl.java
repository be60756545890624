/*
 * Holds the one "date" parameter of a named query on top of an attribute-access base class. The
 * overridden hooks register "date" as both a known and a settable attribute, and one
 * AttributeManager is kept in a static field shared by every instance. Reads of the date go
 * through checkAttribute and writes through setDirtyAttribute, so the base class sees each access.
 */
package com.nokia.oss.tpfvis.viscal;

import com.nokia.oss.ods.odsoci.AttributeAccessImpl;
import com.nokia.oss.ods.odsoci.AttributeManager;
import com.nokia.oss.tpfvis.visirp.QueryViewStatesSinceDate;

import java.util.Date;
import java.util.Map;

/**
 * Named query.
 */
public class QueryViewStatesSinceDateImpl extends AttributeAccessImpl implements QueryViewStatesSinceDate { 

    private static final long serialVersionUID = 1L;

    private static final String[] settableAttributeNames = new String[] { "date"};

    /**
     * Static, so each makeAttributeManager call replaces the manager returned to all instances; it
     * stays null until that method first runs.
     */
    private static AttributeManager myAttributeManager; 
    
  		// query parameter
        private static final String[] attributeNames = new String[] { 
			"date"
		};
		private Date myDate = null;

        protected void addAttributesTo(AttributeManager anAttributeManager) {
          anAttributeManager.addAttributes(attributeNames);
          super.addAttributesTo(anAttributeManager);
        }

        protected void configureAttributes(AttributeManager anAttributeManager) {
          anAttributeManager.setSettableAttributes(settableAttributeNames);
          super.configureAttributes(anAttributeManager);
        }

        protected AttributeManager getAttributeManager() {
          return myAttributeManager;
        }

        protected AttributeManager makeAttributeManager() {
          myAttributeManager = new AttributeManager();
          return myAttributeManager;
        }

        /**
		 * Gets the date parameter of query.
		 * 
		 * @return the date
		 */  
		public Date getDate() {
          checkAttribute("date");
		  return myDate;
		}

        /**
		 * Sets the date parameter of query.
		 * 
		 * @param date the date
		 */  
		public void setDate(Date date) {
		  setDirtyAttribute("date");
          myDate = date;
		}

        public Object clone() {
         QueryViewStatesSinceDate clone = null;
         clone = (QueryViewStatesSinceDate) super.clone();
         // The date is reapplied through setDate only when it is set, so a clone of a query with
         // no date never marks it dirty here.
         if (myDate != null) {
            clone.setDate(myDate);
         }
         return clone;
        }

		// get all attributes that contains a value 
        public Map getAllPopulatedAttributes() throws IllegalStateException {
          return super.getAllPopulatedAttributes();
        }
                    
}
