package com.nokia.oss.monfmt.fmtevl.sound;

import com.nokia.oss.monfmt.fmtevl.EventListException;
import com.nokia.oss.monfmt.fmtevl.model.SoundProvider;
import com.nokia.oss.monfmt.fmtevl.options.audiblealarm.UnSupportedSoundException;

/**
 * Provides a base class for tone providers
 */
public abstract class AbstractSoundProvider implements SoundProvider {
	
	/**
	 * Holds the tone type that write() stores and read() restores; null until a constructor or
	 * read() sets it.
	 */
	private String mySoundType = null;

	
	/**
	 * Constructor
	 * 
	 * @param toneType
	 *            the type of tone
	 */
	public AbstractSoundProvider(String toneType) {
		mySoundType = toneType;
	}

	
	/* (non-Javadoc)
	 * @see com.nokia.oss.monfmt.fmtevl.model.SoundProvider#getSoundType()
	 */
	public String getSoundType() {
		return mySoundType;
	}

	
	/* (non-Javadoc)
	 * @see com.nokia.oss.monfmt.fmtevl.model.SoundProvider#read(java.lang.String)
	 */
	public void read(String persistent) throws EventListException, UnSupportedSoundException {
		//persistent format is as follows
		//<CLASSNAME>#<TYPE>#{<CLASSSPECIFIC STUFF>}
		String[] valueSegment = persistent.split("#");
		// Fewer than two segments leaves the current type unchanged. For example "Foo" splits to
		// one segment, and "Foo#" also gives one because split drops trailing empty strings.
		if (valueSegment.length >= 2) {
			mySoundType = valueSegment[1];
		}
	}
	

	/* (non-Javadoc)
	 * @see com.nokia.oss.monfmt.fmtevl.model.SoundProvider#write()
	 */
	public String write() throws EventListException {
		//persistent format is as follows
		//<CLASSNAME>#<TYPE>#{<CLASSSPECIFIC STUFF>}
		StringBuffer soundBuffer = new StringBuffer();
		// The class name comes first so the segment order matches what read() expects: index 0 is
		// the class and index 1 is the type.
		soundBuffer.append(this.getClass().getName());
		soundBuffer.append("#");
		// A null type is appended as the text "null", and read() would then restore it as that
		// string.
		soundBuffer.append(mySoundType);
		return soundBuffer.toString();
	}
}
