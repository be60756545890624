/*
 * Exposes a stateless session bean through the remote JVTAlarmMonitorSession interface by
 * forwarding each call to a bean instance that the container hands out. Each method fetches a
 * per-call EJSDeployedSupport object, gets the bean from preInvoke, calls the bean method of the
 * same name with the same arguments, and returns its result. Each method passes its own fixed
 * index (0 to 25, in declaration order) to both preInvoke and postInvoke. Declared checked
 * exceptions are recorded on the support object and rethrown unchanged, while any other Throwable
 * is recorded and rethrown wrapped in a RemoteException. Nested finally blocks run postInvoke
 * first and then hand the support object back.
 */
package javax.oss.fault;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.nokia.oss.fms.fmsfmi.JVTNokiaAlarmMonitorBean;

import javax.ejb.FinderException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.shared.alarm.AlarmSpecificInfo;

/**
 * Keeps no fields of its own. All per-call state lives in locals and in the EJSDeployedSupport
 * fetched at the start of each method, and the bean instance is asked for again from the inherited
 * container on every call rather than held here.
 */
public class EJSRemoteStatelessJVTAlarmMonitor_1134cb3f extends EJSWrapper implements
		JVTAlarmMonitorSession {
	/**
	 * Does no setup beyond the EJSWrapper constructor.
	 */
	public EJSRemoteStatelessJVTAlarmMonitor_1134cb3f() throws java.rmi.RemoteException {
		super();
	}

	/**
	 * Index 0, with no arguments and no checked exceptions. The methods below repeat this shape,
	 * differing only in index, argument array, result type and the checked exceptions passed
	 * through.
	 */
	public String[] getEventTypes() throws java.rmi.RemoteException {
		// Declared before the try so that the catch and finally blocks can reach it.
		EJSDeployedSupport s = null;
		Object param[] = null;
		// Stays null unless the bean call completes normally, and is the value returned at the
		// end.
		String[] _EJS_result = null;
		// Called outside the try, so if fetching the support object throws, neither postInvoke nor
		// putEJSDeployedSupport runs for this call.
		s = super.container.getEJSDeployedSupport(this);

		try {
			// The argument array is built only when this check is true; otherwise preInvoke
			// receives null. With no parameters the array is empty, so preInvoke can tell "no
			// arguments" apart from "arguments not supplied".
			if (super.container.doesJaccNeedsEJBArguments(this))
				param = new Object[0];

			// preInvoke returns the bean as an Object, so it is cast before the call. The 0 given
			// here must equal the 0 given to postInvoke below.
			_EJS_result = ((JVTNokiaAlarmMonitorBean) super.container
					.preInvoke(this, 0, s, param)).getEventTypes();
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedException(e);
		} catch (Throwable e) {
			// Catches whatever the earlier clauses did not, including RuntimeException and Error.
			// It records the Throwable on s and rethrows it inside a RemoteException with the
			// original as cause, so a remote caller only ever sees exception types the interface
			// declares.
			s.setUncheckedException(e);

			throw new java.rmi.RemoteException("bean method raised unchecked exception",
					e);
		} finally {
			// postInvoke runs whether the bean call returned or threw. The inner finally makes
			// sure putEJSDeployedSupport is still reached if postInvoke itself throws.
			try {
				super.container.postInvoke(this, 0, s);
			} finally {
				super.container.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * Index 1: forwards to the bean's getManagedEntityTypes and returns the bean's array
	 * reference.
	 */
	public String[] getManagedEntityTypes() throws java.rmi.RemoteException {
		EJSDeployedSupport s = null;
		Object param[] = null;
		String[] _EJS_result = null;
		s = super.container.getEJSDeployedSupport(this);

		try {
			// An empty array for a no-argument call, or null when the check says arguments are not
			// needed.
			if (super.container.doesJaccNeedsEJBArguments(this))
				param = new Object[0];

			// Uses index 1 here and in postInvoke. Changing either one alone would pair the
			// post-call step with a different method's index.
			_EJS_result = ((JVTNokiaAlarmMonitorBean) super.container
					.preInvoke(this, 1, s, param)).getManagedEntityTypes();
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedException(e);
		} catch (Throwable e) {
			s.setUncheckedException(e);

			throw new java.rmi.RemoteException("bean method raised unchecked exception",
					e);
		} finally {
			try {
				super.container.postInvoke(this, 1, s);
			} finally {
				super.container.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * Index 2: forwards to getNamedQueryTypes, with the same no-argument handling as index 0.
	 */
	public String[] getNamedQueryTypes() throws java.rmi.RemoteException {
		EJSDeployedSupport s = null;
		Object param[] = null;
		String[] _EJS_result = null;
		s = super.container.getEJSDeployedSupport(this);

		try {
			if (super.container.doesJaccNeedsEJBArguments(this))
				param = new Object[0];

			// The cast assumes preInvoke hands back the bean class shared by every method in this
			// wrapper. A different object would raise ClassCastException, which the Throwable
			// clause wraps.
			_EJS_result = ((JVTNokiaAlarmMonitorBean) super.container
					.preInvoke(this, 2, s, param)).getNamedQueryTypes();
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedException(e);
		} catch (Throwable e) {
			s.setUncheckedException(e);

			throw new java.rmi.RemoteException("bean method raised unchecked exception",
					e);
		} finally {
			try {
				super.container.postInvoke(this, 2, s);
			} finally {
				super.container.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * Index 3: forwards to getSupportedOptionalOperations without arguments or checked exceptions.
	 */
	public String[] getSupportedOptionalOperations() throws java.rmi.RemoteException {
		EJSDeployedSupport s = null;
		Object param[] = null;
		String[] _EJS_result = null;
		s = super.container.getEJSDeployedSupport(this);

		try {
			if (super.container.doesJaccNeedsEJBArguments(this))
				param = new Object[0];

			_EJS_result = ((JVTNokiaAlarmMonitorBean) super.container
					.preInvoke(this, 3, s, param)).getSupportedOptionalOperations();
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedException(e);
		} catch (Throwable e) {
			s.setUncheckedException(e);

			throw new java.rmi.RemoteException("bean method raised unchecked exception",
					e);
		} finally {
			try {
				super.container.postInvoke(this, 3, s);
			} finally {
				super.container.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * Index 4: forwards to getUpdateProcedureTypes in the same no-argument form.
	 */
	public String[] getUpdateProcedureTypes() throws java.rmi.RemoteException {
		EJSDeployedSupport s = null;
		Object param[] = null;
		String[] _EJS_result = null;
		s = super.container.getEJSDeployedSupport(this);

		try {
			if (super.container.doesJaccNeedsEJBArguments(this))
				param = new Object[0];

			_EJS_result = ((JVTNokiaAlarmMonitorBean) super.container
					.preInvoke(this, 4, s, param)).getUpdateProcedureTypes();
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedException(e);
		} catch (Throwable e) {
			s.setUncheckedException(e);

			throw new java.rmi.RemoteException("bean method raised unchecked exception",
					e);
		} finally {
			try {
				super.container.postInvoke(this, 4, s);
			} finally {
				super.container.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * Index 5: forwards to getAlarmSpecificInfoTypes and returns the bean's String array.
	 */
	public String[] getAlarmSpecificInfoTypes()
			throws java.rmi.RemoteException {
		EJSDeployedSupport s = null;
		Object param[] = null;
		String[] _EJS_result = null;
		s = super.container.getEJSDeployedSupport(this);

		try {
			if (super.container.doesJaccNeedsEJBArguments(this))
				param = new Object[0];

			_EJS_result = ((JVTNokiaAlarmMonitorBean) super.container
					.preInvoke(this, 5, s, param)).getAlarmSpecificInfoTypes();
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedException(e);
		} catch (Throwable e) {
			s.setUncheckedException(e);

			throw new java.rmi.RemoteException("bean method raised unchecked exception",
					e);
		} finally {
			try {
				super.container.postInvoke(this, 5, s);
			} finally {
				super.container.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * Index 6, the last of the no-argument String[] getters.
	 */
	public String[] getVersion() throws java.rmi.RemoteException {
		EJSDeployedSupport s = null;
		Object param[] = null;
		String[] _EJS_result = null;
		s = super.container.getEJSDeployedSupport(this);

		try {
			if (super.container.doesJaccNeedsEJBArguments(this))
				param = new Object[0];

			_EJS_result = ((JVTNokiaAlarmMonitorBean) super.container
					.preInvoke(this, 6, s, param)).getVersion();
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedException(e);
		} catch (Throwable e) {
			s.setUncheckedException(e);

			throw new java.rmi.RemoteException("bean method raised unchecked exception",
					e);
		} finally {
			try {
				super.container.postInvoke(this, 6, s);
			} finally {
				super.container.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * Index 7, the first method with a parameter and a declared checked exception,
	 * OssIllegalArgumentException.
	 */
	public javax.oss.EventPropertyDescriptor getEventDescriptor(
			java.lang.String eventType)
			throws OssIllegalArgumentException, java.rmi.RemoteException {
		EJSDeployedSupport s = null;
		Object param[] = null;
		javax.oss.EventPropertyDescriptor _EJS_result = null;
		s = super.container.getEJSDeployedSupport(this);

		try {
			// A one-element array carrying eventType at position 0, in the same order as the bean
			// method's parameter.
			if (super.container.doesJaccNeedsEJBArguments(this)) {
				param = new Object[1];
				param[0] = eventType;
			}

			_EJS_result = ((JVTNokiaAlarmMonitorBean) super.container
					.preInvoke(this, 7, s, param)).getEventDescriptor(eventType);
		} catch (OssIllegalArgumentException e) {
			// Because this clause comes before the Throwable clause, an
			// OssIllegalArgumentException is recorded as checked and reaches the caller as itself,
			// not wrapped. The finally block still runs postInvoke first.
			s.setCheckedException(e);
			throw e;
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedException(e);
		} catch (Throwable e) {
			s.setUncheckedException(e);

			throw new java.rmi.RemoteException("bean method raised unchecked exception",
					e);
		} finally {
			try {
				super.container.postInvoke(this, 7, s);
			} finally {
				super.container.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * Index 8: passes entityType through to makeManagedEntityValue.
	 */
	public javax.oss.ManagedEntityValue makeManagedEntityValue(
			java.lang.String entityType)
			throws OssIllegalArgumentException, java.rmi.RemoteException {
		EJSDeployedSupport s = null;
		Object param[] = null;
		javax.oss.ManagedEntityValue _EJS_result = null;
		s = super.container.getEJSDeployedSupport(this);

		try {
			// entityType is copied into the array only when arguments are needed. The bean call
			// below always receives the parameter directly.
			if (super.container.doesJaccNeedsEJBArguments(this)) {
				param = new Object[1];
				param[0] = entityType;
			}

			// The index 8 in this chained call must match the postInvoke index in the finally
			// block.
			_EJS_result = ((JVTNokiaAlarmMonitorBean) super.container
					.preInvoke(this, 8, s, param))
					.makeManagedEntityValue(entityType);
		} catch (OssIllegalArgumentException e) {
			s.setCheckedException(e);
			throw e;
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedException(e);
		} catch (Throwable e) {
			s.setUncheckedException(e);

			throw new java.rmi.RemoteException("bean method raised unchecked exception",
					e);
		} finally {
			try {
				super.container.postInvoke(this, 8, s);
			} finally {
				super.container.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * Index 9: passes the query value qv to the bean's query method and returns its
	 * NamedQueryResponse.
	 */
	public javax.oss.NamedQueryResponse query(
			javax.oss.NamedQueryValue qv)
			throws OssIllegalArgumentException, java.rmi.RemoteException {
		EJSDeployedSupport s = null;
		Object param[] = null;
		javax.oss.NamedQueryResponse _EJS_result = null;
		s = super.container.getEJSDeployedSupport(this);

		try {
			if (super.container.doesJaccNeedsEJBArguments(this)) {
				param = new Object[1];
				// The array holds the same qv reference that is handed to the bean, not a separate
				// copy made here.
				param[0] = qv;
			}

			_EJS_result = ((JVTNokiaAlarmMonitorBean) super.container
					.preInvoke(this, 9, s, param)).query(qv);
		} catch (OssIllegalArgumentException e) {
			s.setCheckedException(e);
			throw e;
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedException(e);
		} catch (Throwable e) {
			s.setUncheckedException(e);

			throw new java.rmi.RemoteException("bean method raised unchecked exception",
					e);
		} finally {
			try {
				super.container.postInvoke(this, 9, s);
			} finally {
				super.container.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * Index 10: passes queryName through to makeNamedQueryValue.
	 */
	public javax.oss.NamedQueryValue makeNamedQueryValue(
			java.lang.String queryName)
			throws OssIllegalArgumentException, java.rmi.RemoteException {
		EJSDeployedSupport s = null;
		Object param[] = null;
		javax.oss.NamedQueryValue _EJS_result = null;
		s = super.container.getEJSDeployedSupport(this);

		try {
			if (super.container.doesJaccNeedsEJBArguments(this)) {
				param = new Object[1];
				param[0] = queryName;
			}

			_EJS_result = ((JVTNokiaAlarmMonitorBean) super.container
					.preInvoke(this, 10, s, param))
					.makeNamedQueryValue(queryName);
		} catch (OssIllegalArgumentException e) {
			s.setCheckedException(e);
			throw e;
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedException(e);
		} catch (Throwable e) {
			s.setUncheckedException(e);

			throw new java.rmi.RemoteException("bean method raised unchecked exception",
					e);
		} finally {
			try {
				super.container.postInvoke(this, 10, s);
			} finally {
				super.container.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * Index 11: passes upv to the bean's update method, letting OssIllegalArgumentException
	 * through unchanged.
	 */
	public javax.oss.UpdateProcedureResponse update(
			javax.oss.UpdateProcedureValue upv)
			throws OssIllegalArgumentException, java.rmi.RemoteException {
		EJSDeployedSupport s = null;
		Object param[] = null;
		javax.oss.UpdateProcedureResponse _EJS_result = null;
		s = super.container.getEJSDeployedSupport(this);

		try {
			if (super.container.doesJaccNeedsEJBArguments(this)) {
				param = new Object[1];
				param[0] = upv;
			}

			_EJS_result = ((JVTNokiaAlarmMonitorBean) super.container
					.preInvoke(this, 11, s, param)).update(upv);
		} catch (OssIllegalArgumentException e) {
			s.setCheckedException(e);
			throw e;
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedException(e);
		} catch (Throwable e) {
			s.setUncheckedException(e);

			throw new java.rmi.RemoteException("bean method raised unchecked exception",
					e);
		} finally {
			try {
				super.container.postInvoke(this, 11, s);
			} finally {
				super.container.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * Index 12: passes procedName through to makeUpdateProcedureValue.
	 */
	public javax.oss.UpdateProcedureValue makeUpdateProcedureValue(
			java.lang.String procedName)
			throws OssIllegalArgumentException, java.rmi.RemoteException {
		EJSDeployedSupport s = null;
		Object param[] = null;
		javax.oss.UpdateProcedureValue _EJS_result = null;
		s = super.container.getEJSDeployedSupport(this);

		try {
			if (super.container.doesJaccNeedsEJBArguments(this)) {
				param = new Object[1];
				param[0] = procedName;
			}

			_EJS_result = ((JVTNokiaAlarmMonitorBean) super.container
					.preInvoke(this, 12, s, param))
					.makeUpdateProcedureValue(procedName);
		} catch (OssIllegalArgumentException e) {
			s.setCheckedException(e);
			throw e;
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedException(e);
		} catch (Throwable e) {
			s.setUncheckedException(e);

			throw new java.rmi.RemoteException("bean method raised unchecked exception",
					e);
		} finally {
			try {
				super.container.postInvoke(this, 12, s);
			} finally {
				super.container.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * Index 13, with no arguments and no checked exception, so every failure other than a
	 * RemoteException leaves as a wrapped RemoteException.
	 */
	public AlarmCountRequestMask makeAlarmCountRequestMask()
			throws java.rmi.RemoteException {
		EJSDeployedSupport s = null;
		Object param[] = null;
		AlarmCountRequestMask _EJS_result = null;
		s = super.container.getEJSDeployedSupport(this);

		try {
			if (super.container.doesJaccNeedsEJBArguments(this))
				param = new Object[0];

			_EJS_result = ((JVTNokiaAlarmMonitorBean) super.container
					.preInvoke(this, 13, s, param)).makeAlarmCountRequestMask();
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedException(e);
		} catch (Throwable e) {
			s.setUncheckedException(e);

			throw new java.rmi.RemoteException("bean method raised unchecked exception",
					e);
		} finally {
			try {
				super.container.postInvoke(this, 13, s);
			} finally {
				super.container.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * Index 14: passes mask to getAlarmCount. It is the only method here whose RemoteException
	 * clause comes before its OssIllegalArgumentException clause.
	 */
	public AlarmCounts getAlarmCount(
			AlarmCountRequestMask mask)
			throws java.rmi.RemoteException, OssIllegalArgumentException {
		EJSDeployedSupport s = null;
		Object param[] = null;
		AlarmCounts _EJS_result = null;
		s = super.container.getEJSDeployedSupport(this);

		try {
			if (super.container.doesJaccNeedsEJBArguments(this)) {
				param = new Object[1];
				param[0] = mask;
			}

			_EJS_result = ((JVTNokiaAlarmMonitorBean) super.container
					.preInvoke(this, 14, s, param)).getAlarmCount(mask);
		} catch (java.rmi.RemoteException e) {
			// The clause order differs from the other methods, but both orders compile, so neither
			// type extends the other and the order has no effect on which clause runs.
			s.setUncheckedException(e);
		} catch (OssIllegalArgumentException e) {
			s.setCheckedException(e);
			throw e;
		} catch (Throwable e) {
			s.setUncheckedException(e);

			throw new java.rmi.RemoteException("bean method raised unchecked exception",
					e);
		} finally {
			try {
				super.container.postInvoke(this, 14, s);
			} finally {
				super.container.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * Index 15, with two parameters and two checked exceptions, both passed through.
	 */
	public AlarmKeyResult[] tryAcknowledgeAlarmsByKeys(
			AlarmKey[] alarmKeys, TrackingRecord trackingRecord)
			throws OssAlarmDelegatedException, OssIllegalArgumentException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = null;
		Object param[] = null;
		AlarmKeyResult[] _EJS_result = null;
		s = super.container.getEJSDeployedSupport(this);

		try {
			if (super.container.doesJaccNeedsEJBArguments(this)) {
				// Two slots in parameter order: alarmKeys at position 0 and trackingRecord at
				// position 1.
				param = new Object[2];
				param[0] = alarmKeys;
				param[1] = trackingRecord;
			}

			_EJS_result = ((JVTNokiaAlarmMonitorBean) super.container
					.preInvoke(this, 15, s, param))
					.tryAcknowledgeAlarmsByKeys(alarmKeys, trackingRecord);
		} catch (OssAlarmDelegatedException e) {
			// OssAlarmDelegatedException is recorded as checked and rethrown unchanged, like the
			// OssIllegalArgumentException clause that follows.
			s.setCheckedException(e);
			throw e;
		} catch (OssIllegalArgumentException e) {
			s.setCheckedException(e);
			throw e;
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedException(e);
		} catch (Throwable e) {
			s.setUncheckedException(e);

			throw new java.rmi.RemoteException("bean method raised unchecked exception",
					e);
		} finally {
			try {
				super.container.postInvoke(this, 15, s);
			} finally {
				super.container.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * Index 16: forwards alarmKeys and trackingRecord to tryClearAlarmsByKeys, with the same two
	 * pass-through exceptions as index 15.
	 */
	public AlarmKeyResult[] tryClearAlarmsByKeys(
			AlarmKey[] alarmKeys, TrackingRecord trackingRecord)
			throws OssAlarmDelegatedException, OssIllegalArgumentException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = null;
		Object param[] = null;
		AlarmKeyResult[] _EJS_result = null;
		s = super.container.getEJSDeployedSupport(this);

		try {
			if (super.container.doesJaccNeedsEJBArguments(this)) {
				// The array layout is the same as for index 15: keys first, tracking record
				// second.
				param = new Object[2];
				param[0] = alarmKeys;
				param[1] = trackingRecord;
			}

			_EJS_result = ((JVTNokiaAlarmMonitorBean) super.container
					.preInvoke(this, 16, s, param))
					.tryClearAlarmsByKeys(alarmKeys, trackingRecord);
		} catch (OssAlarmDelegatedException e) {
			s.setCheckedException(e);
			throw e;
		} catch (OssIllegalArgumentException e) {
			s.setCheckedException(e);
			throw e;
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedException(e);
		} catch (Throwable e) {
			s.setUncheckedException(e);

			throw new java.rmi.RemoteException("bean method raised unchecked exception",
					e);
		} finally {
			try {
				super.container.postInvoke(this, 16, s);
			} finally {
				super.container.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * Index 17: forwards alarmKeys and a Comment, and passes through three checked exception
	 * types.
	 */
	public AlarmKeyResult[] tryCommentAlarmsByKeys(AlarmKey[] alarmKeys, Comment comment)
			throws OssUnsupportedOperationException, OssAlarmDelegatedException, OssIllegalArgumentException, java.rmi.RemoteException {
		EJSDeployedSupport s = null;
		Object param[] = null;
		AlarmKeyResult[] _EJS_result = null;
		s = super.container.getEJSDeployedSupport(this);

		try {
			if (super.container.doesJaccNeedsEJBArguments(this)) {
				param = new Object[2];
				param[0] = alarmKeys;
				// Position 1 holds the Comment here, where the neighbouring methods put a
				// TrackingRecord.
				param[1] = comment;
			}

			_EJS_result = ((JVTNokiaAlarmMonitorBean) super.container
					.preInvoke(this, 17, s, param))
					.tryCommentAlarmsByKeys(alarmKeys, comment);
		} catch (OssUnsupportedOperationException e) {
			// OssUnsupportedOperationException is passed through unchanged. All three checked
			// clauses sit ahead of the Throwable clause, so none of them gets wrapped.
			s.setCheckedException(e);
			throw e;
		} catch (OssAlarmDelegatedException e) {
			s.setCheckedException(e);
			throw e;
		} catch (OssIllegalArgumentException e) {
			s.setCheckedException(e);
			throw e;
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedException(e);
		} catch (Throwable e) {
			s.setUncheckedException(e);

			throw new java.rmi.RemoteException("bean method raised unchecked exception",
					e);
		} finally {
			try {
				super.container.postInvoke(this, 17, s);
			} finally {
				super.container.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * Index 18: forwards to tryUnAcknowledgeAlarmsByKeys and passes through the same three checked
	 * exceptions as index 17.
	 */
	public AlarmKeyResult[] tryUnAcknowledgeAlarmsByKeys(AlarmKey[] alarmKeys, TrackingRecord trackingRecord)
			throws OssUnsupportedOperationException, OssAlarmDelegatedException, OssIllegalArgumentException, java.rmi.RemoteException {
		EJSDeployedSupport s = null;
		Object param[] = null;
		AlarmKeyResult[] _EJS_result = null;
		s = super.container.getEJSDeployedSupport(this);

		try {
			if (super.container.doesJaccNeedsEJBArguments(this)) {
				param = new Object[2];
				param[0] = alarmKeys;
				param[1] = trackingRecord;
			}

			// The index 18 in this call must match the postInvoke index below.
			_EJS_result = ((JVTNokiaAlarmMonitorBean) super.container
					.preInvoke(this, 18, s, param))
					.tryUnAcknowledgeAlarmsByKeys(alarmKeys, trackingRecord);
		} catch (OssUnsupportedOperationException e) {
			s.setCheckedException(e);
			throw e;
		} catch (OssAlarmDelegatedException e) {
			s.setCheckedException(e);
			throw e;
		} catch (OssIllegalArgumentException e) {
			s.setCheckedException(e);
			throw e;
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedException(e);
		} catch (Throwable e) {
			s.setUncheckedException(e);

			throw new java.rmi.RemoteException("bean method raised unchecked exception",
					e);
		} finally {
			try {
				super.container.postInvoke(this, 18, s);
			} finally {
				super.container.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * Index 19: forwards to tryUnClearAlarmsByKeys and passes through the same three checked
	 * exceptions.
	 */
	public AlarmKeyResult[] tryUnClearAlarmsByKeys(AlarmKey[] alarmKeys, TrackingRecord trackingRecord)
			throws OssUnsupportedOperationException, OssAlarmDelegatedException, OssIllegalArgumentException, java.rmi.RemoteException {
		EJSDeployedSupport s = null;
		Object param[] = null;
		AlarmKeyResult[] _EJS_result = null;
		s = super.container.getEJSDeployedSupport(this);

		try {
			// Keys at position 0 and the tracking record at position 1, matching the bean method's
			// parameter order.
			if (super.container.doesJaccNeedsEJBArguments(this)) {
				param = new Object[2];
				param[0] = alarmKeys;
				param[1] = trackingRecord;
			}

			_EJS_result = ((JVTNokiaAlarmMonitorBean) super.container
					.preInvoke(this, 19, s, param))
					.tryUnClearAlarmsByKeys(alarmKeys, trackingRecord);
		} catch (OssUnsupportedOperationException e) {
			s.setCheckedException(e);
			throw e;
		} catch (OssAlarmDelegatedException e) {
			s.setCheckedException(e);
			throw e;
		} catch (OssIllegalArgumentException e) {
			s.setCheckedException(e);
			throw e;
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedException(e);
		} catch (Throwable e) {
			s.setUncheckedException(e);

			throw new java.rmi.RemoteException("bean method raised unchecked exception",
					e);
		} finally {
			try {
				super.container.postInvoke(this, 19, s);
			} finally {
				super.container.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * Index 20: passes alarmType through to makeAlarmValue.
	 */
	public AlarmValue makeAlarmValue(String alarmType)
			throws OssIllegalArgumentException, java.rmi.RemoteException {
		EJSDeployedSupport s = null;
		Object param[] = null;
		AlarmValue _EJS_result = null;
		s = super.container.getEJSDeployedSupport(this);

		try {
			if (super.container.doesJaccNeedsEJBArguments(this)) {
				param = new Object[1];
				param[0] = alarmType;
			}

			_EJS_result = ((JVTNokiaAlarmMonitorBean) super.container
					.preInvoke(this, 20, s, param)).makeAlarmValue(alarmType);
		} catch (OssIllegalArgumentException e) {
			s.setCheckedException(e);
			throw e;
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedException(e);
		} catch (Throwable e) {
			s.setUncheckedException(e);

			throw new java.rmi.RemoteException("bean method raised unchecked exception",
					e);
		} finally {
			try {
				super.container.postInvoke(this, 20, s);
			} finally {
				super.container.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * Index 21: forwards a template AlarmValue and the requested info types, and also passes
	 * through javax.ejb.FinderException.
	 */
	public AlarmValueIterator getAlarmsByTemplate(
			AlarmValue alarmValue, String[] alarmSpecificInfoType)
			throws OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException {
		EJSDeployedSupport s = null;
		Object param[] = null;
		AlarmValueIterator _EJS_result = null;
		s = super.container.getEJSDeployedSupport(this);

		try {
			if (super.container.doesJaccNeedsEJBArguments(this)) {
				param = new Object[2];
				param[0] = alarmValue;
				// The info-type array itself goes in position 1; its elements are not spread into
				// separate slots.
				param[1] = alarmSpecificInfoType;
			}

			_EJS_result = ((JVTNokiaAlarmMonitorBean) super.container
					.preInvoke(this, 21, s, param))
					.getAlarmsByTemplate(alarmValue, alarmSpecificInfoType);
		} catch (OssIllegalArgumentException e) {
			s.setCheckedException(e);
			throw e;
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedException(e);
		} catch (javax.ejb.FinderException e) {
			// FinderException is recorded as checked and rethrown unchanged, the same way as the
			// OssIllegalArgumentException clause above.
			s.setCheckedException(e);
			throw e;
		} catch (Throwable e) {
			s.setUncheckedException(e);

			throw new java.rmi.RemoteException("bean method raised unchecked exception",
					e);
		} finally {
			try {
				super.container.postInvoke(this, 21, s);
			} finally {
				super.container.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * Index 22: forwards alarmKeys and info types to getAlarmsByKeys, with the same three
	 * pass-through exception types as index 21.
	 */
	public AlarmValue[] getAlarmsByKeys(AlarmKey[] alarmKeys, String[] alarmSpecificInfoTypes)
			throws OssIllegalArgumentException, java.rmi.RemoteException, FinderException {
		EJSDeployedSupport s = null;
		Object param[] = null;
		AlarmValue[] _EJS_result = null;
		s = super.container.getEJSDeployedSupport(this);

		try {
			if (super.container.doesJaccNeedsEJBArguments(this)) {
				param = new Object[2];
				param[0] = alarmKeys;
				// Info types go at position 1, after the keys.
				param[1] = alarmSpecificInfoTypes;
			}

			_EJS_result = ((JVTNokiaAlarmMonitorBean) super.container
					.preInvoke(this, 22, s, param))
					.getAlarmsByKeys(alarmKeys, alarmSpecificInfoTypes);
		} catch (OssIllegalArgumentException e) {
			s.setCheckedException(e);
			throw e;
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedException(e);
		} catch (javax.ejb.FinderException e) {
			s.setCheckedException(e);
			throw e;
		} catch (Throwable e) {
			s.setUncheckedException(e);

			throw new java.rmi.RemoteException("bean method raised unchecked exception",
					e);
		} finally {
			try {
				super.container.postInvoke(this, 22, s);
			} finally {
				super.container.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * Index 23: passes text through to makeComment, and declares only RemoteException.
	 */
	public Comment makeComment(java.lang.String text)
			throws java.rmi.RemoteException {
		EJSDeployedSupport s = null;
		Object param[] = null;
		Comment _EJS_result = null;
		s = super.container.getEJSDeployedSupport(this);

		try {
			if (super.container.doesJaccNeedsEJBArguments(this)) {
				param = new Object[1];
				param[0] = text;
			}

			// Any exception the bean throws besides RemoteException, including unchecked ones,
			// leaves this method wrapped by the Throwable clause.
			_EJS_result = ((JVTNokiaAlarmMonitorBean) super.container
					.preInvoke(this, 23, s, param)).makeComment(text);
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedException(e);
		} catch (Throwable e) {
			s.setUncheckedException(e);

			throw new java.rmi.RemoteException("bean method raised unchecked exception",
					e);
		} finally {
			try {
				super.container.postInvoke(this, 23, s);
			} finally {
				super.container.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * Index 24: passes originatorId through to makeTrackingRecord.
	 */
	public TrackingRecord makeTrackingRecord(java.lang.String originatorId)
			throws java.rmi.RemoteException {
		EJSDeployedSupport s = null;
		Object param[] = null;
		TrackingRecord _EJS_result = null;
		s = super.container.getEJSDeployedSupport(this);

		try {
			if (super.container.doesJaccNeedsEJBArguments(this)) {
				param = new Object[1];
				// A one-element array holding originatorId, built only when the container check
				// asks for it.
				param[0] = originatorId;
			}

			_EJS_result = ((JVTNokiaAlarmMonitorBean) super.container
					.preInvoke(this, 24, s, param))
					.makeTrackingRecord(originatorId);
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedException(e);
		} catch (Throwable e) {
			s.setUncheckedException(e);

			throw new java.rmi.RemoteException("bean method raised unchecked exception",
					e);
		} finally {
			try {
				super.container.postInvoke(this, 24, s);
			} finally {
				super.container.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * Index 25, the highest index used: passes alarmType through to makeAlarmSpecificInfo.
	 */
	public AlarmSpecificInfo makeAlarmSpecificInfo(String alarmType)
			throws java.rmi.RemoteException {
		EJSDeployedSupport s = null;
		Object param[] = null;
		AlarmSpecificInfo _EJS_result = null;
		s = super.container.getEJSDeployedSupport(this);

		try {
			if (super.container.doesJaccNeedsEJBArguments(this)) {
				param = new Object[1];
				param[0] = alarmType;
			}

			// The index 25 here and in postInvoke ties this method to its own container-side
			// entry, apart from the other methods' entries.
			_EJS_result = ((JVTNokiaAlarmMonitorBean) super.container
					.preInvoke(this, 25, s, param))
					.makeAlarmSpecificInfo(alarmType);
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedException(e);
		} catch (Throwable e) {
			s.setUncheckedException(e);

			throw new java.rmi.RemoteException("bean method raised unchecked exception",
					e);
		} finally {
			try {
				super.container.postInvoke(this, 25, s);
			} finally {
				super.container.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}
}
