/*
 * Writes the alarm counters of an alarm object state as SAX events and reads them back into an
 * alarm state. For writing, output casts the object and passes its alarm state to
 * outputAlarmState, which emits one "alarms" element holding the notReporting and
 * lossOfConnectivity flags plus "ack" and "new" children with the non-zero counts, first for each
 * raw severity and then for each impact severity. For reading, getSAXHandler returns an
 * object-state handler that, on reaching "alarms", makes an alarm handler the XML reader's content
 * handler; that handler fills an IltAlarm.State and gives control back on the closing "alarms"
 * tag. getAttributeValue then stores the parsed state on the object state.
 */
package ilog.tgo.model;

import ilog.cpl.storage.IlpAbstractChainedSAXHandler;
import ilog.cpl.storage.IlpSAXAttributeValueHandler;
import ilog.cpl.storage.IlpSAXSerializable;
import ilog.cpl.storage.internal.IlpSAXSupport;
import ilog.cpl.util.IlpTypeConverter;
import ilog.tgo.model.internal.IltSAXObjectStateEnabled;

import java.util.Enumeration;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public class IltAlarmObjectStateSAXInfo
	implements IlpSAXSerializable
{

	/**
	 * Each call returns a new handler, so no parsing state is shared between handlers obtained
	 * here.
	 */
	public IlpSAXAttributeValueHandler getSAXHandler()
	{
		return new IltSAXAlarmObjectStateHandler();
	}
	
	public void output(Object object, IlpTypeConverter typeConverter, ContentHandler handler)
		throws SAXException
	{
		// Throws ClassCastException when the object is not an IltAlarmObjectState.
		final IltAlarmObjectState objectState = (IltAlarmObjectState)object;
		outputAlarmState((IltAlarm.State)objectState.getAlarmState(), typeConverter, handler);
	}

	static void outputAlarmState(IltAlarm.State state, IlpTypeConverter typeConverter, ContentHandler handler)
		throws SAXException
	{
		// A null state writes nothing at all, not even an empty alarms element.
		if(state != null)
		{
			AttributesImpl attrs = new AttributesImpl();
			// Flags are written only when true; the reader leaves a flag unchanged when its
			// attribute is absent.
			if(state.getNotReporting())
				attrs.addAttribute("", "notReporting", "notReporting", "CDATA", String.valueOf(true));
			if(state.getLossOfConnectivity())
				attrs.addAttribute("", "lossOfConnectivity", "lossOfConnectivity", "CDATA", String.valueOf(true));
			handler.startElement("", ALARMS_TAG, ALARMS_TAG, attrs);
			
			// Raw severities are written before impact severities, each group in the order its
			// metainfo enumerates them.
			Enumeration e = IltAlarm.Severity.metainfo.elements();
			while(e.hasMoreElements())
			{
				IltAlarmSeverity severity = (IltAlarm.Severity)e.nextElement();
				outputSeverityCounts(state, handler, severity);
			}
			
			e = IltAlarm.ImpactSeverity.metainfo.elements();
			while(e.hasMoreElements())
			{
				IltAlarmSeverity severity = (IltAlarm.ImpactSeverity)e.nextElement();
				outputSeverityCounts(state, handler, severity);
			}
			handler.endElement("", ALARMS_TAG, ALARMS_TAG);
		}
	}

	private static void outputSeverityCounts(IltAlarm.State state, ContentHandler handler, IltAlarmSeverity severity) throws SAXException
	{
		AttributesImpl attrs = new AttributesImpl();
		String value = null;
		// The prefix tells apart a raw and an impact severity that share a name: a raw severity
		// named N is written as "Raw.N", and the reader strips the prefix again.
		if(severity instanceof IltAlarm.Severity)
			value = "Raw." + severity.getName();
		else if(severity instanceof IltAlarm.ImpactSeverity)
			value = "Impact." + severity.getName();
		// The "ack" and "new" elements share this attribute set, so both carry the same severity
		// attribute.
		attrs.addAttribute("", "severity", "severity", "CDATA", value);
		int count = state.getAcknowledgedAlarmCount(severity);
		// Zero counts are not written, so a reader in replace mode leaves such a count as it
		// already was in the target state.
		if(count != 0)
		{
			handler.startElement("", "ack", "ack", attrs);
			IlpSAXSupport.OutputContent(String.valueOf(count), handler);
			handler.endElement("", "ack", "ack");
		}
		count = state.getNewAlarmCount(severity);
		if(count != 0)
		{
			handler.startElement("", "new", "new", attrs);
			IlpSAXSupport.OutputContent(String.valueOf(count), handler);
			handler.endElement("", "new", "new");
		}
	}
	
	/**
	 * Used both to write the element and, in both handlers, to recognise where the alarm section
	 * starts and ends.
	 */
	public static final String ALARMS_TAG = "alarms";

	/**
	 * Takes over SAX events between the opening and closing "alarms" tags. It keeps the state
	 * being filled, the severity from the latest "new" or "ack" tag, and the update mode that
	 * endElement applies.
	 */
	static class IltSAXAlarmHandler extends IlpAbstractChainedSAXHandler
	{
		protected IltAlarm.State alarmState;
		protected IltAlarmSeverity severity;
		/**
		 * 1 replaces a count, 2 adds to it and 4 subtracts from it, as endElement applies them.
		 */
		protected int operationType;
		
		public IltSAXAlarmHandler(IlpSAXAttributeValueHandler parent)
		{
			setParent(parent);
		}
		
		/**
		 * Restores replace mode and drops the state. The severity is not cleared here, but every
		 * "new" or "ack" start sets it or throws.
		 */
		public void reset()
		{
			alarmState = null;
			operationType = 1;
		}
		
		public IltAlarm.State getAlarmState()
		{
			return alarmState;
		}
		
		public void setAlarmState(IltAlarm.State newState)
		{
			alarmState = newState;
		}

		@Override
		public void startElement(String namespaceURI, String localName, String qName, Attributes attrs)
			throws SAXException
		{
			// Clears the collected text so that getContent in endElement returns only this
			// element's text.
			clearContent();
			if(localName.equals(IltAlarmObjectStateSAXInfo.ALARMS_TAG))
			{
				// When the parent supplied a state, counts are applied onto that existing state
				// rather than a fresh one.
				if(alarmState == null)
					alarmState = new IltAlarm.State();
				String lossOfConnectivity = attrs.getValue("lossOfConnectivity");
				String notReporting = attrs.getValue("notReporting");
				Comparable comparable = null;
				int severityValue = 0;
				if(lossOfConnectivity != null)
				{
					boolean value = Boolean.valueOf(lossOfConnectivity).booleanValue();
					alarmState.setLossOfConnectivity(value);
				}
				if(notReporting != null)
				{
					boolean value = Boolean.valueOf(notReporting).booleanValue();
					alarmState.setNotReporting(value);
				}
				severity = null;
			}
			else if(localName.equals("new") || localName.equals("ack"))
			{
				String severityStr = attrs.getValue("severity");
				if(severityStr == null)
					throw new SAXException("Missing severity attribute in " + localName);
				Class type = null;
				String severityName = null;
				// Only the text after the first dot is the name, so "Impact.N" gives impact
				// severity N and "Raw.N" gives raw severity N; a string with neither prefix is
				// taken whole as a raw severity name.
				if(severityStr.startsWith("Impact."))
				{
					type = IltAlarm.ImpactSeverity.class;
					severityName = severityStr.substring(severityStr.indexOf('.') + 1);
				}
				else if(severityStr.startsWith("Raw."))
				{
					type = IltAlarm.Severity.class;
					severityName = severityStr.substring(severityStr.indexOf('.') + 1);
				}
				else
				{
					type = IltAlarm.Severity.class;
					severityName = severityStr;
				}
				if(type != null)
					severity = (IltAlarmSeverity)((IlpSAXAttributeValueHandler)getParent()).getTypeConverter().createJavaInstance(type, severityName);
				if(severity == null)
					throw new SAXException("Invalid severity " + severityStr + " in " + localName);
				// The attribute is compared case-insensitively, and any value other than remove or
				// add means replace. When the attribute is absent, the mode from the previous
				// element stays in force until reset.
				String opStr = attrs.getValue("operation");
				if(opStr != null)
				{
					opStr = opStr.toLowerCase();
					if(opStr.equals("remove"))
						operationType = 4;
					else if(opStr.equals("add"))
						operationType = 2;
					else
						operationType = 1;
				}
			}
		}

		@Override
		public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException
		{
			if(localName.equals(IltAlarmObjectStateSAXInfo.ALARMS_TAG))
			{
				// Hands the rest of the document back to the object-state handler that installed
				// this one.
				getXMLReader().setContentHandler((ContentHandler)getParent());
			}
			else if(localName.equals("new"))
			{
				// Integer.parseInt throws NumberFormatException on empty or non-numeric content.
				// Example with a stored count of 5 and content 3: add gives 8, remove gives 2,
				// replace gives 3, and remove with content 7 is clamped to 0.
				int count = Integer.parseInt(getContent());
				if(operationType == 2)
				{
					int newCount = alarmState.getNewAlarmCount(severity);
					alarmState.setNewAlarmCount(severity, newCount + count);
				}
				else if(operationType == 4)
				{
					int newCount = alarmState.getNewAlarmCount(severity);
					newCount -= count;
					if(newCount <= 0)
						newCount = 0;
					alarmState.setNewAlarmCount(severity, newCount);
				}
				else
					alarmState.setNewAlarmCount(severity, count);
			}
			else if(localName.equals("ack"))
			{
				// Acknowledged counts follow the same add, remove-with-clamp-at-zero and replace
				// rules as the new counts above.
				int count = Integer.parseInt(getContent());
				if(operationType == 2)
				{
					int ackCount = alarmState.getAcknowledgedAlarmCount(severity);
					alarmState.setAcknowledgedAlarmCount(severity, ackCount + count);
				}
				else if(operationType == 4)
				{
					int ackCount = alarmState.getAcknowledgedAlarmCount(severity);
					ackCount -= count;
					if(ackCount <= 0)
						ackCount = 0;
					alarmState.setAcknowledgedAlarmCount(severity, ackCount);
				}
				else
					alarmState.setAcknowledgedAlarmCount(severity, count);
			}
		}
		
	}
	
	/**
	 * <code>ContentHandler</code> which can parse alarms
	 * described as follows:
	 * 	<br>	&lt;alarms lossOfConnectivity="true" notReporting="false" &gt;
	 * 	<br>	&lt;ack severity="...."&gt;<i>count</i>&lt;/ack&gt;
	 *	<br>		...
	 * 	<br>	&lt;new severity="..."&gt;<i>count</i>&lt;/new&gt;
	 * 	<br>		...
	 * 	<br>	&lt;/alarms&gt;
	 * A severity without the "Raw." or "Impact." prefix is read as a raw severity.
	 * When parsing is done, <code>getAttributeValue()</code> returns the
	 * alarm object state.
	 *
	 */
	static class IltSAXAlarmObjectStateHandler
		extends IlpSAXAttributeValueHandler
		implements IltSAXObjectStateEnabled
	{
		/**
		 * Created the first time an alarms element appears and reused for later parses.
		 */
		protected IltSAXAlarmHandler alarmHandler;
		/**
		 * When set, the parsed counts go into this object's existing alarm state instead of a new
		 * object.
		 */
		protected IltAlarmObjectState currentState;
		
		public void setObjectState(IltObjectState state)
		{
			// Any other kind of state is dropped, so getAttributeValue creates a fresh alarm
			// object state.
			if(state instanceof IltAlarmObjectState)
				currentState = (IltAlarmObjectState)state;
			else
				currentState = null;
		}
		
		@Override
		public void startElement(String namespaceURI, String localName, String qName, Attributes attrs)
			throws SAXException
		{
			// detect when the alarm object state tag is started, to reset the alarm state data
			if(localName.equals(getFinalTag()) && alarmHandler != null)
				alarmHandler.reset();
			
			// Installs the alarm handler and forwards this start event so that it reads the alarms
			// element's own attributes.
			if(localName.equals(IltAlarmObjectStateSAXInfo.ALARMS_TAG))
			{
				if(alarmHandler == null)
					alarmHandler = new IltSAXAlarmHandler(this);
				
				// A null here makes the alarm handler create a new IltAlarm.State.
				alarmHandler.setAlarmState(currentState != null ? (IltAlarm.State)currentState.getAlarmState() : null);
				
				getXMLReader().setContentHandler(alarmHandler);
				alarmHandler.startElement(namespaceURI, localName, qName, attrs);
			}
		}

		@Override
		protected Object getAttributeValue()
		{
			if(currentState == null)
				currentState = new IltAlarmObjectState();
			applyAlarmState(currentState);
			
			return currentState;
		}

		/**
		 * Apply the alarm state info to the input object state.
		 */
		protected void applyAlarmState(IltObjectState state)
			{
			// If no alarms element was ever parsed, the handler is null and the state is left
			// unchanged.
			if(alarmHandler != null)
				{
				IltState foundAlarmState = state.getAlarmState();
				IltAlarm.State sharedAlarmState = alarmHandler.getAlarmState();
				// Identity comparison: the state is replaced only when the handler filled a
				// different State object, for example one it created itself.
				if(foundAlarmState != sharedAlarmState)
					state.set(sharedAlarmState);
			}
		}

	}
}
