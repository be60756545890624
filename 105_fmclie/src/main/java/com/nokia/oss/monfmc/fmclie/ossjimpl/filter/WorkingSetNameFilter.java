/*
 * Supplies the common NAME attribute's name as the managed-object path attribute, unlike the
 * DN-based sibling filter.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl.filter;

import com.nokia.oss.monfmc.fmclie.util.CommonAttributeConstants;

public class WorkingSetNameFilter extends AbstractWorkingSetFilter {

    @Override
    protected String getMoPathAttributeName() {
        return CommonAttributeConstants.NAME.getName();
    }
}
