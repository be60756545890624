/*
 * Builds the HTML tooltip text for a topology view item by reading its domain entity. The markup
 * is a two-column table: a first row with a localized label and the entity's display name, then an
 * optional row with the first operational state attribute that the entity's aspect supports. The
 * entity is pinned while its aspect and attributes are read and unpinned afterwards. A missing or
 * delete-marked entity yields an empty string.
 */
package com.nokia.oss.tpfvwt.vwtmol.css;

import com.nokia.oss.desmdl.mdlcor.Enumeration;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.tpfvwt.vwtmol.TopologyState;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;

import ilog.cpl.css.function.IlpCSSFunction;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.NbBundle;

public class MOToolTipFunction implements IlpCSSFunction {

    private static final long serialVersionUID = 1L;
    /**
     * Name returned by getName, under which style sheets refer to this function.
     */
    private static final String NAME = "motooltip";
    private static final String OBJECT = NbBundle.getMessage( MOToolTipFunction.class, "MOToolTipFunction.Object" );
    private static final String HTML_START = "<HTML>";
    private static final String HTML_END = "</HTML>";
    private static final String BODY_START = "<body";
    private static final String END_TAG = ">";
    private static final String BODY_END = "</body>";
    private static final String BLUE_FONT = "<font color=blue>";
    private static final String END_FONT = "</font>";
    private static final String TABLE_START = "<table border='0'>";
    private static final String TABLE_CLOSE = "</table>";
    private static final String ROW_START = "<tr>";
    private static final String DATA_CELL_START = "<td>";
    private static final String DATA_CELL_CLOSE = "</td>";
    private static final String ROW_CLOSE = "</tr>";
    private static final String COLON = ":";
    /**
     * A display value equal to this text, compared case-insensitively, is shown as
     * ENUM_VALUE_NOT_SET instead.
     */
    public static final String ENUM_VALUE = "<Not Set>";
    public static final String ENUM_VALUE_NOT_SET = "Not Set";
    
    private static final Logger LOGGER = Logger.getLogger( MOToolTipFunction.class.getName() );

    @Override
    public Object call( Object[] arguments, Class< ? > clazz, IlpContext context, IlpGraphicView view, IlpRepresentationObject object,
            IlpAttribute attribute ) {
        ViewItem item = null;
        // Stays empty when the entity is null or marked for deletion, so no tooltip markup is
        // produced for it.
        StringBuilder tooltip = new StringBuilder(  );
        Pin pin = null;
        DomainEntity entity = null;
        try {
            // Assumes the represented object behind the graphic is a ViewItem; any other type
            // fails the cast.
            item = ( ViewItem ) object.getIlpObject(  );
            entity = item.getDomainEntity(  );
            if ( entity == null || entity.isMarkedDelete(  ) ) {
                return tooltip.toString(  );
            }
            // The pin is taken before any attribute reads, and the finally block releases it only
            // if this line was reached.
            pin = entity.pin(  );
            appendObjectLabel( tooltip );
            appendEntityName( tooltip, entity );
            String aspectName = null;
            // A null result, or a name containing Not_Found, means no aspect applies, and the
            // table then holds only the label row.
            aspectName = TopologyState.getAspectName( entity, aspectName, pin );
            if ( aspectName != null && !aspectName.contains( "Not_Found" ) ) {
                Aspect aspect = entity.getAspect( aspectName, pin );
                // The order of operationalStateTypes decides precedence: the first attribute the
                // aspect type declares is shown and the loop stops, so at most one state row is
                // added.
                for ( String attributeName : TopologyState.operationalStateTypes ) {
                    if ( aspect.getType(  ).hasAttribute( attributeName ) ) {
                        LOGGER.log( Level.FINEST, "MOFDVWT2982:operationalState attribute is supported for object: {0}", entity );
                        Enumeration.Value operationalState =
                                ( Enumeration.Value ) entity.getAttributeValue( aspectName, attributeName );
                        appendOperationalStateTagAndItsValue( tooltip, attributeName, operationalState );
                        break;
                    }
                }
            }
            // These closing tags are reached only when no exception occurs; if either caught
            // exception is thrown earlier, the markup built up to that point is returned.
            tooltip.append( TABLE_CLOSE );
            tooltip.append( BODY_END );
            tooltip.append( HTML_END );
        } catch ( EntityDeletedException e ) {
            LOGGER.log( Level.FINEST, " Entity deleted exception occured " + e.getMessage(  ) );
        } catch ( AgentException e ) {
            LOGGER.log( Level.FINEST, "Agent not found exception occured" + e.getMessage(  ) );
        } finally {
            if ( entity != null && pin != null ) {
                entity.unpin( pin );
            }
        }
        return tooltip.toString(  );
    }

    /**
     * Adds a complete row: the attribute name with a colon in blue, then the enumeration's display
     * name, mapped from "<Not Set>" to "Not Set". A null value is appended by StringBuilder as the
     * text null.
     */
    private void appendOperationalStateTagAndItsValue( StringBuilder tooltip, String attributeName,
            Enumeration.Value operationalState ) throws EntityDeletedException, AgentException {
        tooltip.append( ROW_START );
        tooltip.append( DATA_CELL_START );
        tooltip.append( BLUE_FONT );
        tooltip.append( attributeName );
        tooltip.append( COLON );
        tooltip.append( END_FONT );
        tooltip.append( DATA_CELL_CLOSE );

        String operationalStateAttributeValue = null;
        if ( operationalState != null ) {
            operationalStateAttributeValue = operationalState.getDisplayName(  );
        }
        if ( operationalStateAttributeValue != null
                && operationalStateAttributeValue.equalsIgnoreCase( ENUM_VALUE ) ){
            operationalStateAttributeValue = ENUM_VALUE_NOT_SET;
        }
        LOGGER.log( Level.FINEST, "MOFDVWT2834:operational State attribute value is: {0} ",
                operationalStateAttributeValue );
        tooltip.append( DATA_CELL_START );
        tooltip.append( operationalStateAttributeValue );
        tooltip.append( DATA_CELL_CLOSE );
        tooltip.append( ROW_CLOSE );
    }

    /**
     * Finishes the first row that appendObjectLabel opened, so it must be called directly after
     * appendObjectLabel.
     */
    private void appendEntityName( StringBuilder tooltip, DomainEntity entity ) throws EntityDeletedException,
            AgentException {
        tooltip.append( DATA_CELL_START );
        tooltip.append( entity.getDisplayName(  ) );
        tooltip.append( DATA_CELL_CLOSE );
        tooltip.append( ROW_CLOSE );
    }

    /**
     * Opens the html, body and table elements and the first row, leaving the row unclosed for
     * appendEntityName; the label text comes from the resource bundle.
     */
    private void appendObjectLabel( StringBuilder tooltip ) {
        tooltip.append( HTML_START );
        tooltip.append( BODY_START );
        tooltip.append( END_TAG );
        tooltip.append( TABLE_START );
        tooltip.append( ROW_START );
        tooltip.append( DATA_CELL_START );
        tooltip.append( BLUE_FONT );
        tooltip.append( OBJECT );
        tooltip.append( END_FONT );
        tooltip.append( DATA_CELL_CLOSE );
    }

    @Override
    public String getDelimiters(  ) {
        return null;
    }

    @Override
    public String getName(  ) {
        return NAME;
    }

    @Override
    public boolean returnDelimitersAsToken(  ) {
        return false;
    }

}
