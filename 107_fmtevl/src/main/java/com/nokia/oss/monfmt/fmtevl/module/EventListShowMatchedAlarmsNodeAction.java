/*
 * Offers a context-menu quick filter that shows the alarms whose anchored attribute compares to
 * the anchored value by one fixed operator. Each instance is bound to one comparator, read from a
 * string or a file attribute. getName, enable and getPopupPresenter read the anchored attribute
 * shared through EventListPopupMenuFactory, while performAction removes it and builds the filter
 * from it. The filter then opens in a new desktop view or is applied to the active one, depending
 * on a common option. Two instances are equal exactly when they hold the same operator.
 */
package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.oss.desser.serreg.SRNodeAction;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.types.AlarmSeverity;
import com.nokia.oss.monfmt.fmtevl.AlarmData;
import com.nokia.oss.monfmt.fmtevl.AlarmModelObject;
import com.nokia.oss.monfmt.fmtevl.DesktopController;
import com.nokia.oss.monfmt.fmtevl.DesktopView;
import com.nokia.oss.monfmt.fmtevl.EventListPopupMenuFactory;
import com.nokia.oss.monfmt.fmtevl.NotSelectedException;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;
import com.nokia.oss.monfmt.fmtevl.model.AnchoredAttribute;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;
import com.nokia.oss.monfmt.fmtevl.setting.CommonOption;
import com.nokia.oss.monfmt.fmtevl.util.WindowsManager;

import javax.swing.Action;
import javax.swing.JMenuItem;

import org.openide.filesystems.FileObject;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;

/**
 * Quick filter action
 */
public class EventListShowMatchedAlarmsNodeAction extends SRNodeAction implements HelpCtx.Provider
{
    /**
     * Longest value text shown in the menu label; a longer value is cut to this many characters
     * and "..." is appended.
     */
    private static final int MAX_DISPLAY_STRING_LENGTH = 20;
    private static final int MIN_DISPLAY_STRING_INDEX  = 0;
    /**
     * File attribute that instance reads the operator name from; it must be present, because its
     * value is converted with toString.
     */
    private static final String COMPARATOR_OPERATION_ATTRIBUTE = "comparatorOperation";

    /**
     * One of AnchoredAttribute's comparator constants, set once in the constructor; it is also the
     * only state used by equals and hashCode.
     */
    private int myComparatorOperation;

    public static EventListShowMatchedAlarmsNodeAction instance(FileObject file)
    {
         return
            new EventListShowMatchedAlarmsNodeAction(file.getAttribute(COMPARATOR_OPERATION_ATTRIBUTE).toString());
    }

    /**
     * Matches the operator name exactly and case-sensitively; any other name is reported through
     * ToolLogger as an UnsupportedOperationException rather than thrown, so construction still
     * completes.
     */
    public EventListShowMatchedAlarmsNodeAction(String operator)
    {
        if ("EQUAL".equals(operator))
        {
            myComparatorOperation = AnchoredAttribute.EQUAL;
        }
        else if ("LESS_THAN".equals(operator))
        {
            myComparatorOperation = AnchoredAttribute.LESS_THAN;
        }
        else if ("NOT_EQUAL".equals(operator))
        {
            myComparatorOperation = AnchoredAttribute.NOT_EQUAL;
        }
        else if ("EQUAL_OR_LESS_THAN".equals(operator))
        {
            myComparatorOperation = AnchoredAttribute.EQUAL_OR_LESS_THAN;
        }
        else if ("GREATER_THAN".equals(operator))
        {
            myComparatorOperation = AnchoredAttribute.GREATER_THAN;
        }
        else if ("EQUAL_OR_GREATER_THAN".equals(operator))
        {
            myComparatorOperation = AnchoredAttribute.EQUAL_OR_GREATER_THAN;
        }
        else
        {
            ToolLogger.notifyError(new UnsupportedOperationException(operator));
        }
    }

    /**
     * Recomputes the enabled state for the nodes in the given context and stores them, then
     * returns this same object, so every context shares one action instance.
     */
    public Action createContextAwareInstance(Lookup lookup)
    {
        Node[] nodes = lookupNodes(lookup);
        setEnabled(enable(nodes));
        setNodes(nodes);
        return this;
    }


    public void performAction(Node[] nodes)
    {
        // Acts only on a single node, the same condition enable requires.
        if (nodes.length != 1)
        {
            return;
        }

        try
        {
            // getFilter takes the anchored attribute out of the factory, so the filter has to be
            // built before anything else reads it.
            EventFilter filter = getFilter();

            boolean openNew = CommonOption.getDefault().getOpenNewInstanceInQuickFilter();
            if (openNew)
            {
                DesktopView.instance(filter).open();
            }
            else
            {
                DesktopController.getActiveController()
                .getDesktopView()
                .applyFilter(filter, 2, true);
            }
        }
        catch (NotSelectedException e)
        {
            // A missing selection is reported separately from every other failure.
            ToolLogger.notifyError(e, 1);
        }
        catch (Exception e)
        {
            ToolLogger.notifyError(e);
        }
    }

    /**
     * Turns off the ordering operators for values that cannot be ordered: Boolean, null,
     * AlarmData, and String except for the sender DN and the time attributes listed below. The
     * equality operators stay available for any value. Example: key "ackTime" with a String value
     * and GREATER_THAN gives specialAttributeCheck true, so the String clause is false and the
     * item is enabled when one node is selected. Any other key with a String value and
     * GREATER_THAN is disabled.
     */
    protected boolean enable(Node[] nodes)
    {
        AnchoredAttribute anchored = EventListPopupMenuFactory.getAnchoredAttribute();
        Object attributeValue = anchored.getAttributeValue();
        String attributeName = anchored.getAttributeKey();
        
        // The attribute key must not be null, because equals is called on it.
        boolean specialAttributeCheck = attributeName.equals("senderDN") || attributeName.equals("ackTime") || attributeName.equals("cancelTime") 
        						|| attributeName.equals("startedTime") || attributeName.equals("alarmInsertionTime") 
        						|| attributeName.equals("eventTime");
        							
        
        // Ordering comparisons are not offered for these value types
        boolean disabled = (attributeValue instanceof Boolean
                || (attributeValue instanceof String && !specialAttributeCheck)
                || attributeValue == null
                || attributeValue instanceof AlarmData) && 
                (myComparatorOperation == AnchoredAttribute.GREATER_THAN
                || myComparatorOperation == AnchoredAttribute.LESS_THAN
                || myComparatorOperation == AnchoredAttribute.EQUAL_OR_GREATER_THAN
                || myComparatorOperation == AnchoredAttribute.EQUAL_OR_LESS_THAN);
        
        return(!disabled && nodes.length == 1);
    }

    public HelpCtx getHelpCtx()
    {
        return new HelpCtx("mondtools,Applying Quick Filter"); //NOI18N
    }

    /**
     * Builds the label "attribute, operator, value". It first writes this action's operator into
     * the shared anchored attribute so that getComparatorOperationName names this operator; this
     * changes the shared object as a side effect.
     */
    public String getName()
    {

        AnchoredAttribute anchored = EventListPopupMenuFactory.getAnchoredAttribute();
        anchored.setComparatorOperation(myComparatorOperation);
        String key = anchored.getAttributeKey();

        String displayName = AlarmModelObject.getDisplayName(key);

        ToolLogger.getTraceLog().fine("Selected attribute:" + displayName + "value:" + anchored.getAttributeValue());

        String displayValue = "";

        Object attrVal = anchored.getAttributeValue();
        if(attrVal != null)
        {


			// Severity values are AlarmSeverity objects and are shown by their localized name;
			// other values use toString, and a null value leaves the text empty.
			if("severity".equals(key))
                {
                    int severity = ((AlarmSeverity)attrVal).getSeverity();
                   
					displayValue = AlarmSeverity.getLocalizedName(severity);
				}
				else
				{
				  	displayValue = anchored.getAttributeValue().toString();
				}
		}

        // Example: a 25-character value becomes its first 20 characters plus "...", 23 in all; a
        // value of 20 characters or fewer is kept unchanged.
        int maxLength = displayValue.length();
        if(maxLength > MAX_DISPLAY_STRING_LENGTH)
        {
            maxLength = MAX_DISPLAY_STRING_LENGTH;
            displayValue = displayValue.substring(MIN_DISPLAY_STRING_INDEX, maxLength);
            displayValue = displayValue + "...";
        }

        String actionName = PropertiesHandler.getMessage(EventListShowMatchedAlarmsNodeAction.class,
                "QuickFilterActionName", new Object[]{displayName,
                        anchored.getComparatorOperationName(),displayValue});
        return actionName;
    }
	
	/**
	 * The tooltip shows the full value, untruncated, unlike the menu label.
	 */
	@Override
	public JMenuItem getPopupPresenter()
    {
        JMenuItem popupPresenter = getPopupPresenterInstance();
        AnchoredAttribute anchored = EventListPopupMenuFactory.getAnchoredAttribute();
        Object attribute = anchored.getAttributeValue();

        String toolTipValue = attribute == null ? "" : anchored.getAttributeValue().toString();
        popupPresenter.setToolTipText(WindowsManager.formatMultiLineToolTipText(toolTipValue));
        return popupPresenter;
    }   

    /**
     * Separate hook that returns the superclass presenter, which getPopupPresenter then decorates
     * with the tooltip.
     */
    protected JMenuItem getPopupPresenterInstance()
    {
        return super.getPopupPresenter();
    }

    /**
     * Removes the anchored attribute from the factory instead of only reading it, applies this
     * action's operator and has the active controller build the quick filter from it.
     */
    private EventFilter getFilter() throws CloneNotSupportedException, NotSelectedException
    {
        DesktopController activeController = DesktopController.getActiveController();
        AnchoredAttribute anchoredAttribute = EventListPopupMenuFactory.removeAnchoredAttribute();
        anchoredAttribute.setComparatorOperation(myComparatorOperation);

        return activeController.createQuickFilter(anchoredAttribute);
    }

    /**
     * Equality depends only on the operator, so two instances with the same operator are
     * interchangeable.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        if (obj instanceof EventListShowMatchedAlarmsNodeAction)
        {
            EventListShowMatchedAlarmsNodeAction action = (EventListShowMatchedAlarmsNodeAction) obj;
            if (action.myComparatorOperation == myComparatorOperation)
                return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        // Consistent with equals: equal operators always give equal hashes.
        return myComparatorOperation * 11;
    }
}
