package com.jalrorio.oss.nasda.common.logging;

import java.io.IOException;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * LoggerFactory for tests that returns one all-purpose logger for every
 * logger type, writing to the console and to a test log file.
 */

public class TestLoggerFactory implements LoggerFactory
{
   /**
    * Creates a logger factory with a new all-purpose test logger.
    *
    */

   public TestLoggerFactory()
   {
      	// The counter gives each factory its own logger name, e.g. raccom.test1 then raccom.test2,
      	// so handlers from earlier factories are not stacked on one logger.
      	Logger allPurposeLogger = Logger.getLogger("raccom.test" + ++theCount);
		//add a console handler to have the logs show up in the console
		ConsoleHandler ch = new ConsoleHandler();
		ch.setLevel(Level.ALL);
		allPurposeLogger.addHandler(ch);
		allPurposeLogger.setLevel(Level.ALL);
		allPurposeLogger.setUseParentHandlers(false);
		try
       {
        	 	//set the log file and rotation settings
        	 	FileHandler fh = new FileHandler("raccom_testlog",FILE_SIZE,FILE_COUNT,true);
        	 	allPurposeLogger.addHandler(fh);
 	}
	catch(SecurityException e)
       {
		// If file logging fails, the logger keeps working with console output only.
		allPurposeLogger.log(Level.WARNING,"Failed to initialize file logging.",e);
	}
	catch (IOException e)
       {
		allPurposeLogger.log(Level.WARNING,"Failed to initialize file logging.",e);
	}
	myErrorLogger 		= allPurposeLogger;
	myAuditLogger 		= allPurposeLogger;
	myTraceLogger 		= allPurposeLogger;
	myActivityLogger	= allPurposeLogger;
   }
   
   public Logger getErrorLogger()
   {
     return myErrorLogger;
   }
      
   public Logger getAuditLogger()
   {
     return myAuditLogger;  
   }

   public Logger getTraceLogger()
   {
     return myTraceLogger; 	
   }

   public Logger getActivityLogger()
   {
     return myActivityLogger;  	
   }

   
   private Logger myErrorLogger;
   private Logger myAuditLogger;
   private Logger myTraceLogger;
   private Logger myActivityLogger; 
    
private static int theCount=0;
	private static final int FILE_SIZE = 1024*1024;
	private static final int FILE_COUNT = 5;
}
