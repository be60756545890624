/*
 * Declares a trouble-ticket action that carries no data of its own. It passes its fully qualified
 * class name to the superclass, ignores string input, and returns null for both display attributes
 * and values.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleCreateTroubleTicket;

public class RuleCreateTroubleTicketImpl extends RuleActionImpl implements RuleCreateTroubleTicket
{
    private static final long serialVersionUID = 1L;

    public RuleCreateTroubleTicketImpl()
    {
        // Uses the class's own fully qualified name rather than a short literal like the other
        // actions.
        super(RuleCreateTroubleTicketImpl.class.getName());
    }

    public void setAttributesFromString(String parameterString)
    {

    }

    public String getDisplayAttributes()
    {
        return null;
    }

    /**
     * Returns null, not an empty array, so callers indexing the result must check for null.
     */
    @Override
    public String[] getValues()
    {
        return null;
    }

}
