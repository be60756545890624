/*
 * Filters java.util.logging records into audit trail entries and sends them to a remote audit
 * trail EJB. The constructor looks up the EJB home through JNDI and creates the remote stub once.
 * Publish then routes each record by its parameters. AuditTrailDTO parameters are split into
 * success and failure batches. A DesktopClientAuditDTO becomes one enriched DTO. A record with no
 * parameters becomes one DTO whose outcome comes from its level. Every batch ends in
 * performAuditLogging, the one hook subclasses override.
 */
package com.nokia.oss.desutl.utllog;

import com.nokia.oss.interfaces.audittrail.AuditException;
import com.nokia.oss.interfaces.audittrail.AuditTrail;
import com.nokia.oss.interfaces.audittrail.AuditTrailDTO;
import com.nokia.oss.interfaces.audittrail.AuditTrailDTO.Identifier;
import com.nokia.oss.interfaces.audittrail.AuditTrailHome;
import com.nokia.oss.interfaces.uimodule.Users;
import com.nokia.oss.interfaces.uimodule.utilities.logging.ClientInformation;
import com.nokia.oss.interfaces.uimodule.utilities.logging.DesktopClientAuditDTO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import javax.ejb.CreateException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * This logging handler is responsible to filter the audit records and forward
 * them to the remote audit trail EJB.
 */
public class AuditTrailEJBLoggingHandler extends Handler {

	private transient InitialContext initialContext = null;
	private transient String ejbJNDIName = null;
	/**
	 * Protected so subclasses can make their own remote call on the stub created in the
	 * constructor.
	 */
	protected transient AuditTrail auditTrail = null;
	private transient ClientInformation clientInformation;

	public AuditTrailEJBLoggingHandler(String ejbJNDIName, InitialContext initialContext) {
		this(ejbJNDIName, initialContext, new ClientInformation());
	}
	
	public AuditTrailEJBLoggingHandler(String ejbJNDIName, InitialContext initialContext, ClientInformation clientInformation) {
		this.ejbJNDIName = ejbJNDIName;
		this.initialContext = initialContext;

		// The stub is created eagerly, so a handler never exists without one; any lookup or create
		// failure aborts construction with an unchecked exception.
		try {
			createAuditTrailInterface();
		} catch (Exception e) {
			throw new RuntimeException("Failed to connect to remote audit logger", e);
		}
		this.clientInformation = clientInformation;
	}

	/**
	 * Forwards the LogRecord to the remote audit trail.
	 *
	 * @param record the log record to be published.
	 */
	@Override
	public void publish(LogRecord record) {
		// Every failure, including cast errors from unexpected parameters and remote exceptions,
		// is rethrown unchecked out of publish; nothing is swallowed or retried.
		try {
			Object[] parameters = record.getParameters();
			if (isLogRecordParameterPopulated(parameters)) {
				handleAuditDTOFlow(record, parameters);
			} else {
				handleAuditRecordFlow(record);
			}

		} catch (Exception auditTrailInterfaceException) {

			throw new RuntimeException("Failed to write to remote audit log file", auditTrailInterfaceException);

		}
	}

	private void handleAuditDTOFlow(LogRecord record, Object[] parameters) throws Exception {

		if (isDesktopClientAuditDTO(parameters)) {
			processDesktopClientDTO(record, getFirstDesktopClientDTO(parameters));
		} else {
			// Otherwise every parameter must be an AuditTrailDTO. The success batch is sent first,
			// with the record message. The failure batch gets no message, so its DTOs keep their
			// own.
			processSuccessfulAuditTrailDTOs(record.getParameters(), record.getMessage());
			processFailedAuditTrailDTOs(record.getParameters(), null);
		}
	}

	private DesktopClientAuditDTO getFirstDesktopClientDTO(Object[] parameters) {
		return (DesktopClientAuditDTO) parameters[0];
	}

	private void handleAuditRecordFlow(LogRecord record) throws Exception {
		// Without parameters the level decides the outcome and operation and target get
		// placeholder values; for example a WARNING record becomes one FAILURE DTO carrying the
		// record message.
		if (isSuccessLevel(record.getLevel())) {
			AuditTrailDTO auditTrailDTO = createAuditTrailDTO(Identifier.SUCCESS, record);
			processSuccessfulAuditTrailDTOs(new Object[] { auditTrailDTO }, record.getMessage());
		} else {
			AuditTrailDTO auditTrailDTO = createAuditTrailDTO(Identifier.FAILURE, record);
			processFailedAuditTrailDTOs(new Object[] { auditTrailDTO }, record.getMessage());
		}
	}

	private void processDesktopClientDTO(LogRecord record, DesktopClientAuditDTO desktopClientAuditDTO)
			throws Exception {

		// Same level rule as the parameterless path, but operation, target and resource come from
		// the client DTO.
		if (isSuccessLevel(record.getLevel())) {
			AuditTrailDTO auditTrailDTO = createAuditTrailDTO(Identifier.SUCCESS, record, desktopClientAuditDTO);
			processSuccessfulAuditTrailDTOs(new Object[] { auditTrailDTO }, record.getMessage());
		} else {
			AuditTrailDTO auditTrailDTO = createAuditTrailDTO(Identifier.FAILURE, record, desktopClientAuditDTO);
			processFailedAuditTrailDTOs(new Object[] { auditTrailDTO }, record.getMessage());
		}

	}

	private boolean isLogRecordParameterPopulated(Object[] parameters) {
		return !isNull(parameters) && parameters.length > 0;
	}

	private boolean isDesktopClientAuditDTO(Object[] parameters) {
		boolean isClientDTO = false;
		for (Object param : parameters) {
			if (param instanceof DesktopClientAuditDTO) {
				isClientDTO = true;
				break;
			}
		}
		return isClientDTO;
	}

	private boolean isNull(Object object) {
		return object == null;
	}

	public void close() throws java.lang.SecurityException {
	}

	public void flush() {
	}

	private void processSuccessfulAuditTrailDTOs(Object[] parameters, String message) throws Exception {
		processAuditTrailDTOs(true, parameters, message);
	}

	private void processFailedAuditTrailDTOs(Object[] parameters, String message) throws Exception {
		processAuditTrailDTOs(false, parameters, message);
	}

	/**
	 * If there is no DesktopClientAuditDTO to work with, we create an
	 * AuditTrailDTO with "notAvailable" as operation and target element.
	 */
	private AuditTrailDTO createAuditTrailDTO(Identifier identifier, LogRecord record) {
		Users users = new Users();
		AuditTrailDTO auditTrailDTO = new AuditTrailDTO(users.getCurrentUser().name(), "notAvailable", identifier,
				"notAvailable", clientInformation.getClientIP().getIpAsString(), record.getSourceClassName(), record.getSourceMethodName(),
				"com" + "." + "nokia");

		// The timestamp is when the DTO is built, not the time stored in the LogRecord.
		auditTrailDTO.setTimestamp(System.currentTimeMillis());
		return auditTrailDTO;
	}

	/**
	 * If there is a DesktopClientAuditDTO, we create an AuditTrailDTO
	 * based on it, which has all the necessary info for audit
	 */
	private AuditTrailDTO createAuditTrailDTO(Identifier identifier, LogRecord record,
			DesktopClientAuditDTO desktopClientAuditDTO) {
		Users users = new Users();
		AuditTrailDTO auditTrailDTO = new AuditTrailDTO(users.getCurrentUser().name(),
				desktopClientAuditDTO.getOperationIdentifier(), identifier, desktopClientAuditDTO.getTargetElement(),
				clientInformation.getClientIP().getIpAsString(), record.getSourceClassName(), record.getSourceMethodName(),
				"com" + "." + "nokia");

		auditTrailDTO.setTimestamp(System.currentTimeMillis());
		auditTrailDTO.setMessage(record.getMessage());
		if (!isNull(desktopClientAuditDTO.getResource())) {
			auditTrailDTO.setResource(desktopClientAuditDTO.getResource());
		}

		return auditTrailDTO;
	}

	/**
	 * The JNDI object must be narrowed to AuditTrailHome as a remote IIOP reference before create
	 * can be called on it.
	 */
	private void createAuditTrailInterface() throws NamingException, CreateException, RemoteException {
		Object objectReference = initialContext.lookup(ejbJNDIName);
		AuditTrailHome auditTrailHome = (AuditTrailHome) PortableRemoteObject.narrow(objectReference,
				AuditTrailHome.class);
		auditTrail = auditTrailHome.create();
	}

	private void processAuditTrailDTOs(boolean isSuccess, Object[] parameters, String message) throws Exception {
		ArrayList<AuditTrailDTO> auditTrailDTOList = new ArrayList<AuditTrailDTO>();

		// Each parameter is cast to AuditTrailDTO, so any other type raises ClassCastException.
		// With isSuccess true only SUCCESS DTOs are kept; with false, every non-SUCCESS DTO is
		// kept.
		for (int i = 0; i < parameters.length; i++) {
			if (isSuccess && ((AuditTrailDTO) parameters[i]).getIdentifier() == Identifier.SUCCESS) {
				auditTrailDTOList.add((AuditTrailDTO) parameters[i]);
			} else if (isSuccess == false && ((AuditTrailDTO) parameters[i]).getIdentifier() != Identifier.SUCCESS) {
				auditTrailDTOList.add((AuditTrailDTO) parameters[i]);
			}
		}

		// The message replaces a DTO's own only when exactly one DTO was selected; for example two
		// SUCCESS DTOs plus one FAILURE DTO give a two-item success batch that keeps its messages.
		if (auditTrailDTOList.size() == 1 && message != null) {
			auditTrailDTOList.get(0).setMessage(message);
		}

		// An empty selection makes no remote call.
		if (auditTrailDTOList.size() != 0) {
			performAuditLogging(isSuccess, auditTrailDTOList);
		}

	}

	protected void performAuditLogging(boolean isSuccess, ArrayList<AuditTrailDTO> auditTrailDTOList)
			throws RemoteException, AuditException {
		auditTrail.audit(isSuccess, auditTrailDTOList);
	}

	/**
	 * Levels are compared by identity, so WARNING, SEVERE, ALL, OFF and any custom Level instance
	 * count as failures.
	 */
	private boolean isSuccessLevel(java.util.logging.Level level) {
		return level == Level.INFO || level == Level.CONFIG || level == Level.FINE || level == Level.FINER
				|| level == Level.FINEST;

	}

}
