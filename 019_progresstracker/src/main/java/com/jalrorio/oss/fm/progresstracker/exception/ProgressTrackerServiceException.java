/*
 * A checked exception for the progress tracker service that keeps its cause in its own transient
 * field instead of the cause slot in Throwable, and overrides getCause to return that field. Under
 * Java serialization, writeObject writes the cause as a nested, separately serialized byte array,
 * and readObject reads it back. If reading the cause fails, the exception is still restored, with
 * a null cause.
 */
package com.jalrorio.oss.fm.progresstracker.exception;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ProgressTrackerServiceException extends Exception {
	
	private static final long serialVersionUID = -2317967168670075903L;
	private static final Logger LOGGER = Logger.getLogger(ProgressTrackerServiceException.class.getName());

	/**
	 * Transient, so default serialization skips it; writeObject and readObject carry it instead.
	 */
	private transient Throwable myCause;

	@Override
	public Throwable getCause() {
		return myCause;
	}

	public ProgressTrackerServiceException() {
	}

	public ProgressTrackerServiceException(String message) {
		super(message);
	}

	/**
	 * The message stays null here, because the cause is not passed to super.
	 */
	public ProgressTrackerServiceException(Throwable cause) {
		this.myCause = cause;
	}

	public ProgressTrackerServiceException(String message, Throwable cause) {
		super(message);
		this.myCause = cause;
	}

	private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
		objectOutputStream.defaultWriteObject();
		writeCause(objectOutputStream, myCause);
	}

	/**
	 * Even a null cause yields a byte array, so readObject always finds one object to read.
	 */
	private static void writeCause(ObjectOutputStream objectOutputStream, final Throwable cause) throws IOException {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final ObjectOutput oos = new ObjectOutputStream(baos);
		oos.writeObject(cause);
		oos.close();
		objectOutputStream.writeObject(baos.toByteArray());
	}

	private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
		objectInputStream.defaultReadObject();
		myCause = readCause(objectInputStream);
	}

	/**
	 * On an IOException or ClassNotFoundException, only a fixed message is logged, without the
	 * exception, and null is returned, so deserializing the outer exception still completes
	 * without its cause.
	 */
	private static Throwable readCause(ObjectInputStream objectInputStream) throws IOException {
		try {
			final ByteArrayInputStream bais = new ByteArrayInputStream((byte[]) objectInputStream.readObject());
			final ObjectInput ois = new ObjectInputStream(bais);
			final Throwable cause = (Throwable) ois.readObject();
			ois.close();
			return cause;
		} catch (IOException e){
			LOGGER.log(Level.SEVERE, "IOException has occured.");
		} catch (ClassNotFoundException e){
			LOGGER.log(Level.SEVERE, "ClassNotFoundException has occured.");
		}
		return null;
	}
}
