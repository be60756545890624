/*
 * Supplies trap-specific data to the alarm-severity graphic update base class: counts and highest
 * severities come from the object's trap state, and labels come from the mapper of the trap alarm
 * system. The severity given to the constructor selects which counts are read. Its apply method
 * reads that count from the object behind the graphic and draws a primary alarm count decoration
 * only when the count is positive. Loss of connectivity is never reported as visible here.
 */
package ilog.tgo.mapper.state;

import ilog.cpl.model.IlpAttribute;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltListing;
import ilog.tgo.model.IltAlarmSeverity;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltTrap;
import ilog.tgo.model.internal.IltBaseSystem;
import ilog.views.util.text.IlvNumberFormatFactory;

import java.awt.Image;

/**
 * Utility class for dynamically updating the trap decorations of an object,
 * based on the trap state counts for the severity that has been passed in
 * the constructor.
 * 
 * 
 */
public class IltTrapTypeGraphicUpdate extends IltAbstractAlarmSeverityGraphicUpdate {

    /**
     * Constructor.
     * 
     * @param severity Alarm severity to retrieve statistics for.
     */
    public IltTrapTypeGraphicUpdate(IltAlarmSeverity severity) {
    	super(severity);
    }

    @Override
    protected Image getSecondaryStateImage() {
    	return null;
    }

    @Override
    protected ilog.tgo.mapper.state.IltAlarmSystemMapper getAlarmSystemMapper() {
    	// Labels for severities are looked up through the alarm system that IltTrap exposes, so
    	// they follow that system's mapper rather than one held by this object.
    	return (IltAlarmSystemMapper) ((IltBaseSystem) IltTrap.GetAlarmSystem()).getMapper();
    }

    @Override
    protected IlpAttribute getAlarmCountAttribute() {
    	return IltObject.AlarmCountAttribute;
    }

    @Override
    protected IlpAttribute getNewAlarmCountAttribute() {
    	return IltObject.NewAlarmCountAttribute;
    }

    @Override
    protected int getAlarmCount(IltObject object) {
    	// Counts are for the constructor's severity only, not the total over all severities.
    	return object.getTrapState().getAlarmCount(getSeverity());
    }

    @Override
    protected int getNewAlarmCount(IltObject object) {
    	return object.getTrapState().getNewAlarmCount(getSeverity());
    }

    @Override
    protected IltAlarmSeverity getHighestAlarmSeverity(IltObject object) {
    	return object.getTrapState().getHighestAlarmSeverity();
    }

    @Override
    protected IltAlarmSeverity getHighestNewAlarmSeverity(IltObject object) {
    	return object.getTrapState().getHighestNewAlarmSeverity();
    }

    @Override
    protected IltListing getSeveritiesListing(IltObject object, IltGraphic graphic) {
        IltAlarmSystemMapper asm = getAlarmSystemMapper();
        IltListing listing = new IltListing();
        listing.setSeparator(" ");
        IltTrap.State trapState = object.getTrapState();
        // A null trap state or no new traps yields an empty listing with only its separator set.
        if (trapState != null) {
            IltAlarmSeverity sev = trapState.getHighestNewAlarmSeverity();
            if (sev != null) {
                IltLegend legend = (graphic == null) ? object.getLegend() : graphic.getLegend();
                // Starts at the highest new severity and passes each one back to
                // getHighestNewAlarmSeverity to get the next, stopping at null; each step adds the
                // formatted new count followed by the long label.
                while (sev != null) {
                    String label = asm.getAlarmSeverityLongText(sev, legend);
                    listing.addLine(IlvNumberFormatFactory.getInstance().format(trapState.getNewAlarmCount(sev)), label);
                    sev = trapState.getHighestNewAlarmSeverity(sev);
                }
            }
        }
        return listing;
    }

    @Override
    protected boolean isLossOfConnectivityVisible(IltObject object,
    		IltGraphic graphic, IltLegend legend) {
    	return false;
    }
    
    public void apply(IltGraphic g) {
        IltObject obj = IltObject.FromGraphic(g);
        IltLegend legend = g.getLegend();
        int alarmCount = getAlarmCount(obj);
        // With a count of zero the graphic is left untouched.
        if (alarmCount > 0) {
        	applyAsPrimaryAlarmCount(obj, g, legend);
        }
    }
}
