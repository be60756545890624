/*
 * Client stub that sends RuleAnalyzerRemote calls through CORBA, or straight to the servant when
 * the target is local. Each method loops until a call returns or throws. On the remote path it
 * marshals the criteria, reads the result from the reply, turns a reply error into
 * RuleAnalyzerException or UnexpectedException, and resends after a RemarshalException. On the
 * local path it gets the servant with _servant_preinvoke and passes arguments, results and
 * exceptions through Util.copyObject to keep pass-by-value behaviour. The static Class fields are
 * filled lazily by loadClass and shared by both methods.
 */
package com.jalrorio.oss.fm.ac.ruleanalyzer.irp.interfaces;

import com.jalrorio.oss.fm.ac.ruleanalyzer.irp.exceptions.RuleAnalyzerException;
import com.jalrorio.oss.fm.ac.ruleanalyzer.irp.model.AnalyzerCriteria;
import com.jalrorio.oss.fm.ac.ruleanalyzer.irp.search.model.SearchCriteria;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Collection;
import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.EJBTransactionRolledbackException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.transaction.TransactionRolledbackException;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _RuleAnalyzerRemote_Stub extends Stub implements
		RuleAnalyzerRemote, Remote {
	/**
	 * Holds the single repository id that this stub reports as its type.
	 */
	private static final String[] _type_ids = { "RMI:com.jalrorio.oss.fm.ac.ruleanalyzer.irp.interfaces.RuleAnalyzerRemote:0000000000000000" };

	/**
	 * Each cached Class is null until first use; concurrent first calls may both load it, which
	 * only stores the same value twice.
	 */
	static Class searchCriteriaClass;

	static Class collectionClass;

	static Class ruleAnalyzerExceptionClass;

	static Class ruleAnalyzerRemoteClass;

	static Class analyzerCriteriaClass;

	static Class listClass;

	/**
	 * Returns a clone so callers cannot alter the shared id array.
	 */
	public String[] _ids() {
		return (String[]) _type_ids.clone();
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the lazy lookups
	 * inside the call paths need no try block; the message is kept, the cause is not.
	 */
	static Class loadClass(String className) {
		try {
			Class klass = Class.forName(className);
			return klass;
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public Collection search(SearchCriteria criteria)
			throws RuleAnalyzerException {
		try {
			// loops until a call succeeds or fails; locality is checked again on each pass
			while (true) {
				// Locality is tested on every pass, so a retried call may switch between the
				// remote and the local path.
				if (!Util.isLocal(this)) {
					InputStream in = null;
					try {
						try {
							// The flag true means a reply is expected for this operation.
							OutputStream out = (OutputStream) this._request("search",
									true);
							// The cast to Serializable throws ClassCastException if the criteria
							// object is not serializable.
							out.write_value((Serializable) criteria,
									searchCriteriaClass != null ? searchCriteriaClass
											: (searchCriteriaClass = loadClass("com.jalrorio.oss.fm.ac.ruleanalyzer.irp.search.model.SearchCriteria")));

							in = (InputStream) _invoke(out);

							// The reply body is read as an abstract interface, which may hold
							// either a value or an object reference.
							return (Collection) in
									.read_abstract_interface(collectionClass != null ? collectionClass
											: (collectionClass = loadClass("java.util.Collection")));
						} catch (ApplicationException ex) {
							in = (InputStream) ex.getInputStream();
							// An application error reply begins with the repository id of the
							// thrown exception; only the expected id is read back as
							// RuleAnalyzerException, and any other id is thrown as
							// UnexpectedException carrying that id.
							String id = in.read_string();
							if (id.equals("IDL:com/jalrorio/oss/fm/ac/ruleanalyzer/irp/exceptions/RuleAnalyzerEx:1.0"))
								throw (RuleAnalyzerException) in
										.read_value(ruleAnalyzerExceptionClass != null ? ruleAnalyzerExceptionClass
												: (ruleAnalyzerExceptionClass = loadClass("com.jalrorio.oss.fm.ac.ruleanalyzer.irp.exceptions.RuleAnalyzerException")));
							else
								throw new UnexpectedException(id);
						} catch (RemarshalException ex) {
							// request has to be sent again
						}
					} catch (SystemException ex) {
						// The mapped RemoteException is caught by the outer handlers and rethrown
						// as an EJB exception.
						throw Util.mapSystemException(ex);
					} finally {
						// Runs on every exit from the remote path, including a remarshal retry; in
						// is still null when no reply was received.
						this._releaseReply(in);
					}
				} else {
					// A null result means the servant cannot be used locally, so the loop runs
					// again and locality is rechecked.
					ServantObject so = _servant_preinvoke("search", ruleAnalyzerRemoteClass != null ? ruleAnalyzerRemoteClass
							: (ruleAnalyzerRemoteClass = loadClass("com.jalrorio.oss.fm.ac.ruleanalyzer.irp.interfaces.RuleAnalyzerRemote")));
					if (so != null)
						try {
							// The servant works on a copy, so changes it makes to the argument
							// never reach the caller's object; the result is copied back the same
							// way.
							SearchCriteria criteriaCopy = (SearchCriteria) Util
									.copyObject(criteria, _orb());

							Collection $result = (Collection) ((RuleAnalyzerRemote) so.servant)
									.search(criteriaCopy);
							return (Collection) Util.copyObject($result, _orb());
						} catch (Throwable ex) {
							// RuleAnalyzerException passes through as declared; anything else
							// becomes a RemoteException through Util.wrapException.
							Object exCopy = Util.copyObject(ex, _orb());
							if (exCopy instanceof RuleAnalyzerException)
								throw (RuleAnalyzerException) exCopy;
							else
								throw Util.wrapException((Throwable) exCopy);
						} finally {
							// Pairs with the successful preinvoke above, whether the call returned
							// or threw.
							_servant_postinvoke(so);
						}
				}
			}
		} catch (TransactionRolledbackException e) {
			// Caught before RemoteException because TransactionRolledbackException is a subclass
			// of it; the original is kept as the cause.
			throw new EJBTransactionRolledbackException(null, e);
		} catch (RemoteException e) {
			// Callers therefore see RuleAnalyzerException as the only checked failure.
			throw new EJBException(e);
		}
	}

	/**
	 * Follows the same flow as search, with AnalyzerCriteria as the argument and List as the
	 * result.
	 */
	public List analyze(AnalyzerCriteria criteria) throws RuleAnalyzerException {
		try {
			// loops until a call succeeds or fails; locality is checked again on each pass
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream in = null;
					try {
						try {
							OutputStream out = (OutputStream) this._request("analyze",
									true);
							out.write_value((Serializable) criteria,
									analyzerCriteriaClass != null ? analyzerCriteriaClass
											: (analyzerCriteriaClass = loadClass("com.jalrorio.oss.fm.ac.ruleanalyzer.irp.model.AnalyzerCriteria")));

							in = (InputStream) _invoke(out);

							return (List) in.read_abstract_interface(listClass != null ? listClass
									: (listClass = loadClass("java.util.List")));
						} catch (ApplicationException ex) {
							in = (InputStream) ex.getInputStream();
							String _id = in.read_string();
							if (_id.equals("IDL:com/jalrorio/oss/fm/ac/ruleanalyzer/irp/exceptions/RuleAnalyzerEx:1.0"))
								throw (RuleAnalyzerException) in
										.read_value(ruleAnalyzerExceptionClass != null ? ruleAnalyzerExceptionClass
												: (ruleAnalyzerExceptionClass = loadClass("com.jalrorio.oss.fm.ac.ruleanalyzer.irp.exceptions.RuleAnalyzerException")));
							else
								throw new UnexpectedException(_id);
						} catch (RemarshalException ex) {
							// request has to be sent again
						}
					} catch (SystemException ex) {
						throw Util.mapSystemException(ex);
					} finally {
						this._releaseReply(in);
					}
				} else {
					ServantObject so = _servant_preinvoke("analyze", ruleAnalyzerRemoteClass != null ? ruleAnalyzerRemoteClass
							: (ruleAnalyzerRemoteClass = loadClass("com.jalrorio.oss.fm.ac.ruleanalyzer.irp.interfaces.RuleAnalyzerRemote")));
					if (so != null)
						try {
							AnalyzerCriteria criteriaCopy = (AnalyzerCriteria) Util
									.copyObject(criteria, _orb());

							List $result = (List) ((RuleAnalyzerRemote) so.servant)
									.analyze(criteriaCopy);
							return (List) Util.copyObject($result, _orb());
						} catch (Throwable ex) {
							Throwable exCopy = (Throwable) Util
									.copyObject(ex, _orb());
							if (exCopy instanceof RuleAnalyzerException)
								throw (RuleAnalyzerException) exCopy;
							else
								throw Util.wrapException((Throwable) exCopy);
						} finally {
							_servant_postinvoke(so);
						}
				}
			}
		} catch (TransactionRolledbackException e) {
			throw new EJBTransactionRolledbackException(null, e);
		} catch (RemoteException e) {
			throw new EJBException(e);
		}
	}
}
