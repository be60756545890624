package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.desmdl.mdlcor.event.DomainEntityEvent;
import com.nokia.oss.monfmc.fmclie.ossjimpl.FMClientSettings;
import com.nokia.oss.monfmt.fmtevl.model.ActiveEventFilter;
import com.nokia.oss.monfmt.fmtevl.model.SoundProvider;
import com.nokia.oss.monfmt.fmtevl.options.audiblealarm.AudibleAlarmRulesFetcher;
import com.nokia.oss.monfmt.fmtevl.options.audiblealarm.UnSupportedSoundException;
import com.nokia.oss.monfmt.fmtevl.options.audiblealarm.criteria.AlarmNumberValidator;
import com.nokia.oss.monfmt.fmtevl.options.audiblealarm.criteria.SoundProviderRepository;
import com.nokia.oss.monfmt.fmtevl.options.audiblealarm.util.AudibleAlarmUtility;
import com.nokia.oss.monfmt.fmtevl.setting.AudibleAlarmListOption;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * The class <code>SoundGenerator</code> provides the functionality to play sounds to notify user
 * of an active condition during the lifetime of the alarm.The first sound starts after five seconds
 * and then it will repeat after the interval defined from the Audible Alarm Options dialog.
 * 
 */
public final class SoundGenerator {
		
	/** A constant variable to represent one second in milliseconds */
	private static final long ONE_SECOND  = 1_000;
	/** The initial delay (in milliseconds) in the first time execution of the timer. */
	private static final long INITIAL_DELAY = 5_000; 
	
	/**
	 * singleton instance of this class
	 */
	private static SoundGenerator theSoundGenerator;
	
	/**
	 * The timer for the execution of this controller.
	 */
	private Timer timer;
	
	/**
	 * A flag to indicate whether the sound driver has changed; that means an old sound driver
	 * is no longer valid
	 */
	private boolean soundDriverChanged = false;	

	/**
	 * a list of registered EventList datasources
	 */
	private Set<EventListDataSource> myDataSourceCollection = new HashSet<>();

	/**
	 * the Logger for this class 
	 */
	private    static final Logger        LOGGER = Logger.getLogger(SoundGenerator.class.getName());

	/**
	 * The constructor.
	 */
	private SoundGenerator() {
		// Private Constructor
	}
		
	/**
	 * Get the instance of the class.
	 * @return the singleton instance of this class.
	 */
	public static SoundGenerator getDefault(){
		if(theSoundGenerator == null) {
			theSoundGenerator = new SoundGenerator();
		}
		return theSoundGenerator;
	}

	/**
	 * remove a datasource from the list
	 * @param datasource  to be removed from the list
	 */
	public synchronized boolean removeDataSource(EventListDataSource datasource) {
		boolean removed = false;
	
		// Only data sources with an ActiveEventFilter are tracked; others are ignored and removal
		// returns false.
		if (datasource.getDesktopController().getFilter() instanceof ActiveEventFilter) {
			if (myDataSourceCollection.remove(datasource)) {
				removed = true;
				// The timer is cancelled when the last data source leaves.
				if (myDataSourceCollection.isEmpty()) {
					cancel();
				}	
			} 
		}
		
		return removed;
	}	
	
	/**
	 * Add a datasource to the list
	 * @param datasource to add to the list
	 */
	public synchronized void addDataSource(EventListDataSource datasource) {
		if (datasource.getDesktopController().getFilter() instanceof ActiveEventFilter) {
			// start() runs only for a newly added data source, and does nothing while a timer
			// exists.
			if (addDataSourcetoList(datasource)) {
				start();
			} 
		}
	}

	/** 
	 * Check for presence of audible alarm rules.
	 * @return boolean, true if any audible alarm rule exist else false.
	 */
    private boolean soundRulesExist() {  
    		// Reloads the rule cache from the fetcher on every call, so start() always sees the
    		// current rules.
    		AudibleAlarmListOption.getDefault()
    								.populateAudibleAlarmRuleCacheAlarmListFlow(AudibleAlarmRulesFetcher.getAudibleAlarmRules());
    		return !AudibleAlarmRuleCache.getDefault().getAllSoundRules().isEmpty();
    }

	/** 
	 * add the data source to the Collection.
	 * @param datasource to be added to the Collection.
	 * @return boolean, true if successfully added the DS else false 
	 */
    protected boolean addDataSourcetoList(EventListDataSource datasource) {    	
   	 return myDataSourceCollection.add(datasource);
    }  
    
	/**
	 * Generate event to fire audible events to all the registered data sources.
	 */
	public synchronized void fireDataSourceAudibleEvents() {
		for (Iterator<EventListDataSource> iter = myDataSourceCollection.iterator(); iter.hasNext();) {
			EventListDataSource ds = iter.next();
			ds.fireAudibleEvents();
		}
	}
		
	/**
	 * Generate event to fire audible events to all the registered data sources.
	 * 
	 * @param event the domain entity event
	 * @param enable whether the alarm's sound was enabled or disabled
	 */
	public synchronized void fireDataSourceAudibleEvents(DomainEntityEvent event, boolean enable) {
		for (Iterator<EventListDataSource> iter = myDataSourceCollection.iterator(); iter.hasNext();) {
			EventListDataSource ds = iter.next();
			ds.fireAudibleEvents(event, enable);
		}
		
	}
	
	/** to restart the timer. */
	public synchronized void restart(){
				// start() re-reads the rules and the interval; without rules no timer is created.
				cancel();
				start();
	}

	/** cancels the timer */
	private synchronized void cancel() {
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
	}
	
	/** to start the timer.*/
	private synchronized void start(){
		if (timer == null) {
			// Without rules no timer exists until the next add or restart.
			if (soundRulesExist()) {
				// Generate the timer.
					timer = getNewTimer();
				
				// Configure the timer to start after 5 seconds and then to execute every 'interval' seconds. 
					long soundInterval = ONE_SECOND * AudibleAlarmListOption.getDefault().getSoundInterval();
					
				        timer.schedule(new RemindTask(), INITIAL_DELAY, soundInterval == 0 ? 
				        		FMClientSettings.singleton().getPollingInterval() : soundInterval);
			}
		}
	}

	/** 
	 *  Create a new timer.
	 *
	 * @return a new timer.
	 */
	private Timer getNewTimer() {
		// java.util.Timer runs its tasks on one non-daemon thread until cancel().
		return new Timer();
	}

	/**
	 * This inner class provides the task for the timer.
	 */
	private class RemindTask extends TimerTask {
		
		/**
		 * Run the timer
		 * 
		 */
		public void run() {
			try{
				playAlarmSound();
			} catch(InterruptedException e) {
				ToolLogger.notifyError(e);
			}
		}
	}
	
	/**
	 * plays all alarm sounds corresponding to the registered data sources
	 * @throws InterruptedException 
	 */
	void playAlarmSound() throws InterruptedException {
		// A set, so a sound matched by several data sources plays once per tick.
		Set<String> soundProviders = new HashSet<>();

		populateSoundProviders(soundProviders);

		playSound(soundProviders);
	}
	
	/**
	 * Play sound for valid criteria
	 * @throws InterruptedException 
	 */
	private void playSound(Set<String> soundProvidersSettings) throws InterruptedException {
		boolean noSound = true;
		
		SoundProviderRepository soundProviderRepository = SoundProviderRepository.getInstance();
		// HashSet order is unspecified, so the order in which sounds play is too.
		for (String soundProviderSetting : soundProvidersSettings) {
			if (isNull(soundProviderSetting))
				continue;

			// One second pause before each sound except the first. After a null provider noSound
			// is true again, so the next sound follows without a pause.
			if (!noSound) {
				Thread.sleep(ONE_SECOND);
			}
			
			// Settings have the form "...#type"; a setting without "#" throws here, outside the
			// try.
			String soundType = soundProviderSetting.split("#")[1];
			try {
				SoundProvider soundProvider = soundProviderRepository.getSoundProviderInstance(soundProviderSetting);

				if (!isNull(soundProvider)) {
					soundProvider.play();
					noSound = false;
				}
				else {
					noSound = true;
				}
			} catch (EventListException e) {
				// A failing provider only skips this sound; the rest still play.
				LOGGER.log(Level.SEVERE, "Sound provider settings  initialization failed.", e);
				displayDriverChangeError(soundType);
				continue;
			} catch (UnSupportedSoundException e) {
				LOGGER.log(Level.SEVERE, "Sound provider settings  initialization failed.", e);
				displayDriverChangeError(soundType);
				continue;
			}
		}
	}

	/**
	 * Shows an error message
	 */
	private synchronized void displayDriverChangeError(String soundType) {

		// Shown at most once: soundDriverChanged is never reset here, and the shared dialog flag
		// is cleared.
		if (!soundDriverChanged && AudibleAlarmUtility.getShowDialogflag()) {
			AudibleAlarmUtility.setShowDialogflag(false);
			soundDriverChanged = true;
			
			 AudibleAlarmUtility.getInstance().showDialog(NbBundle.getMessage(AlarmNumberValidator.class,
		          "SoundProviderRepository.SoundDriverChangeMessage"), new HelpCtx(("mondtools,Audible Alarm Options")));
		}
	}
	
	private void populateSoundProviders(Set<String> soundProviders) {
		// The lock covers only reading the data sources and counters; playback and its sleeps run
		// outside it.
		synchronized (this) {
			Iterator<EventListDataSource> eventListIterator = myDataSourceCollection.iterator(); 
			while (eventListIterator.hasNext()) {
				EventListDataSource alarmList = eventListIterator.next();
				AlarmCounters alarmCounters = alarmList.getAlarmCounters();

				for (String attributeValue : AudibleAlarmRuleCache.getDefault().getAllSoundRules().keySet()) {
					if (alarmCounters.isAudibleAlarm(attributeValue)) {
						soundProviders.add(AudibleAlarmRuleCache.getDefault().getSoundProviderSettings(attributeValue));	
					}
				}	
			}
		}
	}
	
	private boolean isNull(Object object) {
		return (object == null);
	}
}
