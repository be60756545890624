/*
 * Writes an OSI object state as SAX events and reads it back. The writer emits a state element
 * holding administrative, operational and usage children, then one element per secondary status in
 * the five OSI categories, and then calls the base output. The reader is a handler that collects
 * parsed parts in fields as elements end and applies them only when getAttributeValue is called.
 * Primary parts overwrite, statuses are added and then removed, and the base handler's misc,
 * performance, SAN and alarm states follow.
 */
package ilog.tgo.model;

import ilog.cpl.storage.IlpSAXAttributeValueHandler;
import ilog.cpl.storage.IlpSAXSerializable;
import ilog.cpl.storage.internal.IlpSAXSupport;
import ilog.cpl.util.IlpTypeConverter;
import ilog.tgo.model.internal.IltStateNames;
import ilog.tgo.model.internal.IltStatePath;
import ilog.util.internal.IlObj2IntHashMap;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

public class IltOSIObjectStateSAXInfo extends IltObjectStateSAXInfo {
  
  public IlpSAXAttributeValueHandler getSAXHandler() {
    return new IltSAXOSIObjectStateHandler();
  }
  
  /**
   * The value must be an IltOSIObjectState or the cast fails. Statuses outside the five OSI
   * categories, such as IltMisc.SecState, get no element from this method.
   */
  public void output(Object value, IlpTypeConverter converter,
		     ContentHandler contentHandler) 
    throws SAXException {
    IltOSIObjectState objectState = (IltOSIObjectState)value;
    IltOSI.State state = objectState.getState();
    if (state != null) {
      // Each part is written as the symbolic name of the current value under its own tag, inside
      // the state element.
      contentHandler.startElement("", "state", "state", IlpSAXSerializable.EMPTY_ATTRS);
      IlpSAXSupport.OutputString("administrative", 
				 state.getAdministrativeState().getName(),
				 contentHandler);
      IlpSAXSupport.OutputString("operational", 
				 state.getOperationalState().getName(),
				 contentHandler);
      IlpSAXSupport.OutputString("usage", 
				 state.getUsageState().getName(),
				 contentHandler);
      contentHandler.endElement("", "state", "state");
    }
    // Statuses come out in list order, which is the order they were added to the object.
    Enumeration statuses = objectState.getStatuses();
    while(statuses.hasMoreElements()) {
      IltState status = (IltState)statuses.nextElement();
      if (status instanceof IltOSI.Procedural)
	IlpSAXSupport.OutputString("procedural", status.getName(), contentHandler);
      else if (status instanceof IltOSI.Availability)
	IlpSAXSupport.OutputString("availability", status.getName(), contentHandler);
      else if (status instanceof IltOSI.Control)
	IlpSAXSupport.OutputString("control", status.getName(), contentHandler);
      else if (status instanceof IltOSI.Standby)
	IlpSAXSupport.OutputString("standby", status.getName(), contentHandler);
      else if (status instanceof IltOSI.Repair)
	IlpSAXSupport.OutputString("repair", status.getName(), contentHandler);
    }
    super.output(value, converter, contentHandler);
  }

  /**
   * Parsing state for one OSI object state attribute. Its fields are reset each time the
   * attribute's outer tag starts.
   */
  static class IltSAXOSIObjectStateHandler
  extends IltObjectStateSAXInfo.IltSAXObjectStateHandler {
    /**
     * The flags are distinct powers of two, so each tag has its own bit when passed to setState
     * and removeState.
     */
    static public final int PROCESSING       = 1;
    static public final int PROCESSING_STATE = 2;
    static public final int PROCESSING_ADMINISTRATIVE = 4;
    static public final int PROCESSING_OPERATIONAL    = 8;
    static public final int PROCESSING_USAGE          = 16;
    static public final int PROCESSING_PROCEDURAL     = 32;
    static public final int PROCESSING_AVAILABILITY   = 64;
    static public final int PROCESSING_CONTROL        = 128;
    static public final int PROCESSING_STANDBY        = 256;
    static public final int PROCESSING_REPAIR         = 512;
    /**
     * Maps each element's local name to its flag; startElement and endElement use the flag to
     * choose a branch.
     */
    static public final IlObj2IntHashMap Tag2StateMap
      = new IlObj2IntHashMap(3);
    static {
      Tag2StateMap.put("state", PROCESSING_STATE);
      Tag2StateMap.put("administrative", PROCESSING_ADMINISTRATIVE);
      Tag2StateMap.put("operational", PROCESSING_OPERATIONAL);
      Tag2StateMap.put("usage", PROCESSING_USAGE);
      Tag2StateMap.put("procedural", PROCESSING_PROCEDURAL);
      Tag2StateMap.put("availability", PROCESSING_AVAILABILITY);
      Tag2StateMap.put("control", PROCESSING_CONTROL);
      Tag2StateMap.put("standby", PROCESSING_STANDBY);
      Tag2StateMap.put("repair", PROCESSING_REPAIR);
    }
    /**
     * Parsed primary parts. Null means the document gave no usable value, and the object's current
     * part is then kept.
     */
    protected IltOSI.State.Operational operational;
    protected IltOSI.State.Administrative administrative;
    protected IltOSI.State.Usage usage;
    /**
     * Statuses to add and to remove, gathered in document order and applied only in
     * getAttributeValue.
     */
    protected List statusesAdd = new ArrayList();
    protected List statusesRemove = new ArrayList();
    /**
     * True while the current status element adds a status, false when its operation attribute asks
     * for removal.
     */
    protected boolean including;
    
    public IltStateSystem getStateSystem() {
      return IltOSI.StateSystem();
    }

    /**
     * Only an IltOSIObjectState is kept. Any other state leaves none, so getAttributeValue then
     * creates a fresh one from the default state.
     */
    public void setObjectState(IltObjectState state) {
      if (state instanceof IltOSIObjectState)
	currentState = (IltOSIObjectState)state;
      else
	currentState = null;
    }

    /**
     * Applies the parsed values to the current object, or to a new default one, within one grouped
     * change. The primary parts are set on the object returned by getState, changing it in place.
     * Additions run before removals, so a status listed in both lists ends up removed.
     */
    protected Object getAttributeValue() {
      if (currentState == null)
	currentState = new IltOSIObjectState();
      IltOSIObjectState objState = (IltOSIObjectState)currentState;
      objState.startChangingObjectState();
      try {
	IltOSI.State state = objState.getState();
	if (administrative != null)
	  state.setAdministrativeState(administrative);
	if (operational != null)
	  state.setOperationalState(operational);
	if (usage != null)
	  state.setUsageState(usage);
	Object attrValue = null;

	// Add or remove procedural,availability,control,standby,repair status
	Iterator i;
	for(i=statusesAdd.iterator(); i.hasNext();) {
	  IltState status = (IltState)i.next();
	  objState.addStatus(status);
	}
	for(i=statusesRemove.iterator(); i.hasNext();) {
	  IltState status = (IltState)i.next();
	  objState.removeStatus(status); 
	}
	// The base handler's parsed state kinds are applied after the OSI parts, inside the same
	// grouped change.
	applyMiscStates(objState);
	applyPerformanceStates(objState);
	applySANStates(objState);
	applyAlarmState(objState);
	attrValue = objState;
	return attrValue;
      }
      finally {
	objState.endChangingObjectState();
      }
    }
    
    /**
     * Reaching the outer tag clears all collected values, so one parsed object does not inherit
     * another's parts or statuses.
     */
    public void startElement(String uri, String locName, String rawName, Attributes attrs) 
    throws SAXException {
      int state = Tag2StateMap.get(locName);
      setState(state);
      if (locName.equals(getFinalTag())) {
	// Reset OSI states state.
	operational = null;
	administrative = null;
	usage = null;
	statusesAdd.clear();
	statusesRemove.clear();
	including = true;
      }
      // An operation attribute equal to remove in any letter case, for example REMOVE, makes the
      // status a removal; any other value, or none, adds it.
      if ((state == PROCESSING_PROCEDURAL) ||
          (state == PROCESSING_AVAILABILITY) ||
          (state == PROCESSING_CONTROL) ||
          (state == PROCESSING_STANDBY) ||
	  (state == PROCESSING_REPAIR)) {
	// Remember in the including flag whether we add or remove a status.
	including = true;
	String op = attrs.getValue("operation");
	if ((op != null) && op.toLowerCase().equals("remove"))
	  including = false;
      }
      super.startElement(uri, locName, rawName, attrs);
    }
    
    public void endElement(String uri, String locName, String rawName) 
    throws SAXException {
      // Content is resolved only when the element ends. Unknown names are logged as warnings and
      // skipped, so an earlier value of the same part is kept.
      int state = Tag2StateMap.get(locName);
      removeState(state);
      if (state == PROCESSING_ADMINISTRATIVE) {
	IltSymbolicStateValue value;
	// Primary parts are looked up by the element text in the symbolic state at the end of their
	// path.
	IltSymbolicState sstate = (IltSymbolicState) IltOSI.GetAdministrativeStatePath().getLastPathComponent();
	value = sstate.getValue(getContent());
	if (value == null) {
	  log(Level.WARNING,
	      "Ignoring unknown OSI administrative state {3} (line: {0}, col: {1})",
	      new Object[] { getContent() });
	} else {
	  administrative = (IltOSI.State.Administrative)value;
	}
      } 
      else if (state == PROCESSING_OPERATIONAL) {
	IltSymbolicStateValue value;
	IltSymbolicState sstate = (IltSymbolicState) IltOSI.GetOperationalStatePath().getLastPathComponent();
	value = sstate.getValue(getContent());
	if (value == null) {
	  log(Level.WARNING,
	      "Ignoring unknown OSI operational state {3} (line: {0}, col: {1})",
	      new Object[] { getContent() });
	} else {
	  operational = (IltOSI.State.Operational)value;
	}
      }
      else if (state == PROCESSING_USAGE) {
	IltSymbolicStateValue value;
	IltSymbolicState sstate = (IltSymbolicState) IltOSI.GetUsageStatePath().getLastPathComponent();
	value = sstate.getValue(getContent());
	if (value == null) {
	  log(Level.WARNING,
	      "Ignoring unknown OSI usage state {3} (line: {0}, col: {1})",
	      new Object[] { getContent() });
	} else {
	  usage = (IltOSI.State.Usage)value;
	}
      }
      else if (state == PROCESSING_STATE) {
	// NOP
      }
      else if (state == PROCESSING_PROCEDURAL) {
	// The status path name is the category name, a dot, then the element text. A path whose last
	// component is null is ignored without a warning.
	IltStatePath path = IltOSI.StateSystem()
	  .getPath(IltStateNames.PROCEDURAL_STATUS + "." + getContent());
	if (path == null) {
	  log(Level.WARNING,
	      "Ignoring unknown OSI procedural status {3} (line: {0}, col: {1})",
	      new Object[] { getContent() });
	} else {
	  IltState pstate = path.getLastPathComponent();
	  if (pstate != null) {
	    if (including) {
	      statusesAdd.add(pstate);
	    } else {
	      statusesRemove.add(pstate);
	    }
	  }
	}
      }
      else if (state == PROCESSING_AVAILABILITY) {
	IltStatePath path = IltOSI.StateSystem()
	  .getPath(IltStateNames.AVAILABILITY_STATUS + "." + getContent());
	if (path == null) {
	  log(Level.WARNING,
	      "Ignoring unknown OSI availability status {3} (line: {0}, col: {1})",
	      new Object[] { getContent() });
	} else {
	  IltState pstate = path.getLastPathComponent();
	  if (pstate != null) {
	    if (including) {
	      statusesAdd.add(pstate);
	    } else {
	      statusesRemove.add(pstate);
	    }
	  }
	}
      }
      else if (state == PROCESSING_CONTROL) {
	IltStatePath path = IltOSI.StateSystem()
	  .getPath(IltStateNames.CONTROL_STATUS + "." + getContent());
	if (path == null) {
	  log(Level.WARNING,
	      "Ignoring unknown OSI control status {3} (line: {0}, col: {1})",
	      new Object[] { getContent() });
	} else {
	  IltState pstate = path.getLastPathComponent();
	  if (pstate != null) {
	    if (including) {
	      statusesAdd.add(pstate);
	    } else {
	      statusesRemove.add(pstate);
	    }
	  }
	}
      }
      else if (state == PROCESSING_STANDBY) {
	IltStatePath path = IltOSI.StateSystem()
	  .getPath(IltStateNames.STANDBY_STATUS + "." + getContent());
	if (path == null) {
	  log(Level.WARNING,
	      "Ignoring unknown OSI standby status {3} (line: {0}, col: {1})",
	      new Object[] { getContent() });
	} else {
	  IltState pstate = path.getLastPathComponent();
	  if (pstate != null) {
	    if (including) {
	      statusesAdd.add(pstate);
	    } else {
	      statusesRemove.add(pstate);
	    }
	  }
	}
      }
      else if (state == PROCESSING_REPAIR) {
	IltStatePath path = IltOSI.StateSystem()
	  .getPath(IltStateNames.REPAIR_STATUS + "." + getContent());
	if (path == null) {
	  log(Level.WARNING,
	      "Ignoring unknown OSI repair status {3} (line: {0}, col: {1})",
	      new Object[] { getContent() });
	} else {
	  IltState pstate = path.getLastPathComponent();
	  if (pstate != null) {
	    if (including) {
	      statusesAdd.add(pstate);
	    } else {
	      statusesRemove.add(pstate);
	    }
	  }
	}
      }
      // The base handler's end-of-element work runs after the OSI branches above have read
      // getContent.
      super.endElement(uri, locName, rawName);
    }
  }
}
