/*
 * Holds one request: server, client and request ids plus a command and its parameters. It is built
 * either from a string array whose first three entries are the ids, or from a whitespace-separated
 * string with the ids passed separately. When any value equals the backward-correlation code, both
 * constructors also decode pipe ids and package:rule pairs into fields. Callers set the command
 * index, ask the boolean predicates which command sits at that index, and read parameters through
 * the typed getters. Equality and hashing cover only the ids and the values.
 */
package com.nokia.oss.fm.ac.base;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class Request implements Serializable {
  /**
   * Command codes tested by the predicate methods against the value at myCommandIndex, each by
   * exact, case-sensitive equals.
   */
  public static final String HELP = "h";
  public static final String SHUTDOWN = "x";

  public static final String BACKUP_LOG = "bl";
  public static final String LOAD_RULE = "lr";
  public static final String CREATE_RULES = "cr";
  public static final String UNLOAD_RULE = "ur";
  public static final String LOAD_RULE_PACKAGE = "lrp";
  public static final String UNLOAD_RULE_PACKAGE = "urp";

  public static final String CHANGE_SERVER_TRACE = "cst";
  public static final String CHANGE_SERVER_PROFILE = "csp";
  public static final String CHANGE_SERVER_HISTORY = "csh";
  public static final String CHANGE_BUSY_TIME = "cbt";
  public static final String CHANGE_XML = "cx";
  public static final String CHANGE_STORAGE_MODE = "csm";
  public static final String CHANGE_OUT_BRIDGE = "cob";
  public static final String CHANGE_OUT_DB = "cod";

  public static final String CHANGE_ACTIVATION = "ca";
  public static final String CHANGE_MODE = "cm";
  public static final String SCHEDULED_CHANGE_MODE = "scm";
  public static final String CHANGE_ALL_MODES = "cam";
  public static final String CHANGE_RULE_TRACE = "crt";
  public static final String CHANGE_RULE_PACKAGE_TRACE = "crpt";
  public static final String CHANGE_RULE_HISTORY = "crh";
  public static final String CHANGE_RULE_PACKAGE_HISTORY = "crph";

  public static final String CHANGE_SCRIPT = "cs";

  public static final String CLEAN = "c";
  public static final String RECONFIGURE = "rc";
  public static final String VIEW_THREADS = "i";
  public static final String VIEW_EVENT_RECEIVER = "ver";
  public static final String VIEW_RULE_INVOKER = "vri";
  public static final String VIEW_EVENT_SENDER = "ves";

  public static final String VIEW_RULE_POOLS = "var";
  public static final String VIEW_RULE_PACKAGES = "varp";
  public static final String VIEW_RULE = "vr";
  public static final String VIEW_RULE_PACKAGE = "vrp";
  public static final String VIEW_SERVER_CONFIG = "vsc";
  public static final String VIEW_MANAGED_OBJECT = "vm";

  public static final String RUN_TEST = "r";
  public static final String DUMP = "dump";
  public static final String SYNC = "s";
  public static final String UNSYNC = "us";
  public static final String DELETE_CACHE = "d";
  public static final String VIEW_ACTIVE_CORRELATIONS = "vac";
  /**
   * Besides its predicate, a value equal to this code anywhere in the request makes both
   * constructors parse pipe ids and rule pairs.
   */
  public static final String DO_BACKWARD_CORRELATION = "bc";
  private static final long serialVersionUID = 1;
  private static final String MSG_HEAD = "Request: ";
  private static final String REQUEST_NO_COMMAND = "The request contains no command";
  //ServerId.ClientId.RequestId: command param0 param1 ...
  //command param0 param1 ...
  private String[] RequestValues = null;
  /**
   * Taken from the first three array entries or from the constructor arguments.
   */
  private long myServerId;
  private long myClientId;
  private long myRequestId;
  /**
   * Transient, so it is not serialized; readObject sets it back to 0.
   */
  private transient int myCommandIndex;
  /**
   * Ten slots, all zero until backward-correlation parsing fills them.
   */
  private int[] myPipeIds = new int[10];
  /**
   * Maps package id to rule id and is filled only by backward-correlation parsing.
   */
  private Map myRuleIds = new HashMap();

  /**
   * Needs at least four entries: three numeric ids and at least one value; a non-numeric id makes
   * Long.valueOf throw NumberFormatException. Every entry is checked against "bc". Each iteration
   * parses the ids again and copies the entries from index 3 into RequestValues, and a match also
   * fills the pipe and rule fields. Example: {"1","2","3","bc","x","0,4","7:12"} gives ids 1, 2
   * and 3, values {"bc","x","0,4","7:12"}, pipe ids 0 and 4 in the first two slots, and the rule
   * map {"7"="12"}.
   */
  public Request(String[] reqs) throws RequestException {
    if (reqs.length < 4) {
      throw new RequestException(REQUEST_NO_COMMAND);
    }
    for (int i = 0; i < reqs.length; i++) {
      if(reqs[i].equals(DO_BACKWARD_CORRELATION)) {
      	myServerId = Long.valueOf(reqs[0]).longValue();
      	myClientId = Long.valueOf(reqs[1]).longValue();
      	myRequestId = Long.valueOf(reqs[2]).longValue();
      	RequestValues = new String[reqs.length - 3];
      	for (int j = 0; j < reqs.length - 3; j++) {
        	RequestValues[j] = reqs[j + 3];
      	}
      	// Always true here, because the length check above leaves at least one value.
      	if(RequestValues.length >= 1) {
      		// third value holds the comma separated pipe ids
      		if(RequestValues.length > 2) {
      			for(int index = 2;index < 3;index++) {
      				StringTokenizer pipeTokenizer;
      				int pipeIndex = 0;
          			// Tokens are written from slot 0 upward, and slots past the last token keep
          			// their zero. For "0,4" only slots 0 and 1 change.
          			pipeTokenizer = new StringTokenizer(RequestValues[index], ",");
          			while (pipeTokenizer.hasMoreTokens()) {
          				myPipeIds[pipeIndex++] = Integer.parseInt(pipeTokenizer.nextToken());
          			}
      			}
      		}
      		else {
      			// With two or fewer values no pipe list is given, so the ten slots get 0 to 9.
      			for(int id = 0;id < 10;id++) {
      				myPipeIds[id] = id; 
      			}
      		}
      		
      		// remaining values are packageId:ruleId pairs
      		if(RequestValues.length > 3) {
      			for(int j = 3;j < RequestValues.length;j++) {
      				String packageId = "";
      				String ruleId = "";
      				StringTokenizer ruleTokenizer;
      				// Each value is split on ':' and read two tokens at a time, package id then
      				// rule id. "7:12" maps "7" to "12", and a later pair with the same package id
      				// replaces the earlier rule id.
      				ruleTokenizer = new StringTokenizer(RequestValues[j], ":");
      				while(ruleTokenizer.hasMoreTokens()) {
      					packageId = ruleTokenizer.nextToken();
      					ruleId = ruleTokenizer.nextToken();
      					myRuleIds.put(packageId, ruleId);
      				}
      			}
      		}
      		else {
      			// A null key with a null value marks that no pairs were given; HashMap accepts
      			// both.
      			myRuleIds.put(null, null); 
  			}
      	}
      	else {
      		for(int id = 0;id < 10;id++) {
      			myPipeIds[id] = id; 
      		}
      		myRuleIds.put(null, null);
      	}
      }
      else {
      // The pipe and rule fields are not touched here, so values set by an earlier matching entry
      // survive this reparse.
      myServerId = Long.valueOf(reqs[0]).longValue();
      myClientId = Long.valueOf(reqs[1]).longValue();
      myRequestId = Long.valueOf(reqs[2]).longValue();
      RequestValues = new String[reqs.length - 3];
      for (int j = 0; j < reqs.length - 3; j++) {
        RequestValues[j] = reqs[j + 3];
      }
      }
    }
  }

  /**
   * Splits req on whitespace and throws RequestException when it holds no tokens. countTokens does
   * not consume tokens, so the array can be sized before the loop reads them. Example: (1, 2, 3,
   * "bc x 0,4 7:12") yields the same values and fields as the array example above.
   */
  public Request(long serverId, long clientId, long requestId, String req) throws RequestException {
    myServerId = serverId;
    myClientId = clientId;
    myRequestId = requestId;
    StringTokenizer tokens = new StringTokenizer(req);
    if (tokens.countTokens() == 0) {
      throw new RequestException(REQUEST_NO_COMMAND);
    }
    RequestValues = new String[tokens.countTokens()];
    int i = 0;
    while (tokens.hasMoreTokens()) {
      RequestValues[i++] = tokens.nextToken();
    }
    // Only a whole token equal to "bc" selects the pipe and rule parsing branch.
    if(Arrays.asList(RequestValues).contains(DO_BACKWARD_CORRELATION)) {
    	// Always true, because the empty check above guarantees at least one value.
    	if(RequestValues.length >= 1) {
      		// third value holds the comma separated pipe ids
      		if(RequestValues.length > 2) {
      			for(int index = 2;index < 3;index++) {
      				StringTokenizer pipeTokenizer;
      				int pipeIndex = 0;
          			// Decodes the same way as the array constructor: the third value is split on
          			// commas, later values are read as package:rule pairs, and defaults of 0 to 9
          			// and a null entry apply when these are absent.
          			pipeTokenizer = new StringTokenizer(RequestValues[index], ",");
          			while (pipeTokenizer.hasMoreTokens()) {
          				myPipeIds[pipeIndex++] = Integer.parseInt(pipeTokenizer.nextToken());
          			}
      			}
      		}
      		else {
      			for(int id = 0;id < 10;id++) {
      				myPipeIds[id] = id; 
      			}
      		}
      		
      		// remaining values are packageId:ruleId pairs
      		if(RequestValues.length > 3) {
      			for(int j = 3;j < RequestValues.length;j++) {
      				String packageId = "";
      				String ruleId = "";
      				StringTokenizer ruleTokenizer;
      				ruleTokenizer = new StringTokenizer(RequestValues[j], ":");
      				while(ruleTokenizer.hasMoreTokens()) {
      					packageId = ruleTokenizer.nextToken();
      					ruleId = ruleTokenizer.nextToken();
      					myRuleIds.put(packageId, ruleId);
      				}
      			}
      		}
      		else {
      			myRuleIds.put(null, null); 
  			}
      	}
      	else {
      		for(int id = 0;id < 10;id++) {
      			myPipeIds[id] = id; 
      		}
      		myRuleIds.put(null, null);
      	}  	
    }
  }

  /**
   * True only for one or more ASCII digits, so "-1", "" and "1.5" give false; an index past the
   * end throws.
   */
  public boolean isNumber(int i) {
    return RequestValues[i].matches("[0-9]+");
  }

  /**
   * Returns df instead of throwing when i is at or past the end; with two values, isNumber(5,
   * true) is true.
   */
  public boolean isNumber(int i, boolean df) {
    boolean result = df;
    if (i < RequestValues.length) {
      result = RequestValues[i].matches("[0-9]+");
    }
    return result;
  }

  /**
   * The unescaped dot matches any single character, so "9:30", "09.30" and "1x2" all match, with
   * one or two digits on each side.
   */
  public boolean isHourMinute(int i) {
    return RequestValues[i].matches("[0-9]{1,2}.[0-9]{1,2}");
  }

  public void setValue(int index, String value) {
    RequestValues[index] = value;
  }

  public int getLength() {
    return RequestValues.length;
  }

  public String getString(int i) {
    return RequestValues[i];
  }

  /**
   * Falls back to v only when i is at or past the end; a negative i still throws.
   */
  public String getString(int i, String v) {
    String res = v;
    if (RequestValues.length > i) {
      res = RequestValues[i];
    }
    return res;
  }

  /**
   * The typed getters parse on every call, and a non-numeric value surfaces as
   * NumberFormatException.
   */
  public Integer getInt(int i) {
    return Integer.valueOf(RequestValues[i]);
  }

  public Float getFloat(int i) {
    return new Float(RequestValues[i]);
  }

  public Long getLong(int i) {
    return new Long(RequestValues[i]);
  }

  public int getIntValue(int i) {
    return Integer.valueOf(RequestValues[i]).intValue();
  }

  /**
   * A value that is present but not numeric throws NumberFormatException rather than returning v.
   */
  public int getIntValue(int i, int v) {
    int res = v;
    if (RequestValues.length > i) {
      res = Integer.valueOf(RequestValues[i]).intValue();
    }
    return res;
  }

  public long getLongValue(int i) {
    return new Long(RequestValues[i]).longValue();
  }

  public float getFloatValue(int i) {
    return new Float(RequestValues[i]).floatValue();
  }

  /**
   * Returns the field itself, so changes by the caller show in this request.
   */
  public int[] getPipeIds() {
    return myPipeIds;
  }

  /**
   * Returns the field itself: empty for requests without "bc", and a single null-to-null entry
   * when "bc" had no pairs after it.
   */
  public Map getRuleIds() {
    return myRuleIds;
  }

  /**
   * Selects which value every command predicate tests; it starts at 0 and is reset to 0 after
   * deserialization.
   */
  public void setCommandIndex(int i) {
    myCommandIndex = i;
  }
  
  public int getMyCommandIndex() {
	  return myCommandIndex;
  }

  /**
   * Each predicate compares the value at myCommandIndex with one code, so an index past the end
   * throws ArrayIndexOutOfBoundsException.
   */
  public boolean loadRule() {
    return RequestValues[myCommandIndex].equals(LOAD_RULE);
  }

  public boolean unloadRule() {
    return RequestValues[myCommandIndex].equals(UNLOAD_RULE);
  }

  public boolean shutdown() {
    return RequestValues[myCommandIndex].equals(SHUTDOWN);
  }

  public boolean backupLog() {
    return RequestValues[myCommandIndex].equals(BACKUP_LOG);
  }

  public boolean loadRulePackage() {
    return RequestValues[myCommandIndex].equals(LOAD_RULE_PACKAGE);
  }

  public boolean unloadRulePackage() {
    return RequestValues[myCommandIndex].equals(UNLOAD_RULE_PACKAGE);
  }

  public boolean changeServerTrace() {
    return RequestValues[myCommandIndex].equals(CHANGE_SERVER_TRACE);
  }

  public boolean changeServerProfile() {
    return RequestValues[myCommandIndex].equals(CHANGE_SERVER_PROFILE);
  }

  public boolean changeServerHistory() {
    return RequestValues[myCommandIndex].equals(CHANGE_SERVER_HISTORY);
  }

  public boolean changeBusyTime() {
    return RequestValues[myCommandIndex].equals(CHANGE_BUSY_TIME);
  }

  public boolean changeXML() {
    return RequestValues[myCommandIndex].equals(CHANGE_XML);
  }

  public boolean changeStorageMode() {
    return RequestValues[myCommandIndex].equals(CHANGE_STORAGE_MODE);
  }

  public boolean changeOutBridge() {
    return RequestValues[myCommandIndex].equals(CHANGE_OUT_BRIDGE);
  }

  public boolean changeOutDB() {
    return RequestValues[myCommandIndex].equals(CHANGE_OUT_DB);
  }

  public boolean changeActivation() {
    return RequestValues[myCommandIndex].equals(CHANGE_ACTIVATION);
  }

  public boolean changeMode() {
    return RequestValues[myCommandIndex].equals(CHANGE_MODE);
  }

  public boolean scheduledChangeMode() {
    return RequestValues[myCommandIndex].equals(SCHEDULED_CHANGE_MODE);
  }

  public boolean changeRuleTrace() {
    return RequestValues[myCommandIndex].equals(CHANGE_RULE_TRACE);
  }

  public boolean changeRulePackageTrace() {
    return RequestValues[myCommandIndex].equals(CHANGE_RULE_PACKAGE_TRACE);
  }

  public boolean changeRuleHistory() {
    return RequestValues[myCommandIndex].equals(CHANGE_RULE_HISTORY);
  }

  public boolean changeRulePackageHistory() {
    return RequestValues[myCommandIndex].equals(CHANGE_RULE_PACKAGE_HISTORY);
  }

  public boolean changeScript() {
    return RequestValues[myCommandIndex].equals(CHANGE_SCRIPT);
  }

  public boolean viewRulePackages() {

    return RequestValues[myCommandIndex].equals(VIEW_RULE_PACKAGES);
  }

  public boolean viewRulePools() {
    return RequestValues[myCommandIndex].equals(VIEW_RULE_POOLS);
  }

  public boolean viewRule() {
    return RequestValues[myCommandIndex].equals(VIEW_RULE);
  }

  public boolean viewRulePackage() {
    return RequestValues[myCommandIndex].equals(VIEW_RULE_PACKAGE);
  }

  public boolean viewServerConfig() {
    return RequestValues[myCommandIndex].equals(VIEW_SERVER_CONFIG);
  }

  public boolean clean() {
    return RequestValues[myCommandIndex].equals(CLEAN);
  }

  public boolean reconfigure() {
    return RequestValues[myCommandIndex].equals(RECONFIGURE);
  }

  public boolean sync() {
    return RequestValues[myCommandIndex].equals(SYNC);
  }

  public boolean deleteCache() {
    return RequestValues[myCommandIndex].equals(DELETE_CACHE);
  }

  public boolean viewManagedObject() {
    return RequestValues[myCommandIndex].equals(VIEW_MANAGED_OBJECT);
  }

  public boolean viewThreads() {
    return RequestValues[myCommandIndex].equals(VIEW_THREADS);
  }

  public boolean viewEventReceiver() {
    return RequestValues[myCommandIndex].equals(VIEW_EVENT_RECEIVER);
  }

  public boolean viewRuleInvoker() {
    return RequestValues[myCommandIndex].equals(VIEW_RULE_INVOKER);
  }

  public boolean viewEventSender() {
    return RequestValues[myCommandIndex].equals(VIEW_EVENT_SENDER);
  }

  public boolean runTest() {
    return RequestValues[myCommandIndex].equals(RUN_TEST);
  }

  public boolean dumpCore() {
    return RequestValues[myCommandIndex].equals(DUMP);
  }

  public boolean unsync() {
    return RequestValues[myCommandIndex].equals(UNSYNC);
  }
  
  /**
   * Checks only the value at the command index, whereas the constructors' parsing is triggered by
   * "bc" at any position.
   */
  public boolean doBackwardCorrelation() {
    return RequestValues[myCommandIndex].equals(DO_BACKWARD_CORRELATION);
  }

  /**
   * Formats as "Request: 1.2.3: bc x " with a space after each value, the last one included.
   */
  public String toString() {
    StringBuffer result = new StringBuffer(256);
    result.append(MSG_HEAD + myServerId).append('.').append(myClientId).append('.').append(myRequestId).
        append(": ");
    for (int i = 0; i < RequestValues.length; i++) {
      result.append(RequestValues[i] + ' ');
    }
    return result.toString();
  }

  public boolean help() {
    return RequestValues[myCommandIndex].equals(HELP);
  }

  public boolean changeAllModes() {
    return RequestValues[myCommandIndex].equals(CHANGE_ALL_MODES);
  }

  public boolean createRules() {
    return RequestValues[myCommandIndex].equals(CREATE_RULES);
  }

  public long getClientId() {
    return myClientId;
  }

  public long getRequestId() {
    return myRequestId;
  }

  public long getServerId() {
    return myServerId;
  }

  /**
   * Equal when the three ids match and every value matches in order; pipe ids, rule map and
   * command index are ignored.
   */
  private boolean equals(Request req) {
    return myServerId == req.getServerId() && myClientId == req.getClientId() &&
        myRequestId == req.getRequestId() && equals(RequestValues, req.RequestValues);
  }

  /**
   * Only Request instances reach the private overload; anything else, null included, is unequal.
   */
  public boolean equals(Object request) {
    if (request instanceof Request) {
      return equals((Request) request);
    }
    return false;
  }

  /**
   * Sums the ids and the value count, then narrows to int; requests equal under equals share all
   * these inputs, so they get the same hash.
   */
  public int hashCode() {
    return (int) (myServerId + myClientId + myRequestId + RequestValues.length);
  }

  public boolean viewActiveCorrelations() {
    return RequestValues[myCommandIndex].equals(VIEW_ACTIVE_CORRELATIONS);
  }

  /**
   * Arrays of different length are unequal without entering the loop, which stops at the first
   * differing element.
   */
  private static boolean equals(String[] cmd1, String[] cmd2) {
    boolean result = cmd1.length == cmd2.length;
    for (int i = 0; i < cmd1.length && result; i++) {
      result = cmd1[i].equals(cmd2[i]);
    }
    return result;
  }

  /**
   * Restores the serialized fields, then sets the transient command index to 0 so the predicates
   * test the first value.
   */
  private void readObject(java.io.ObjectInputStream stream) throws IOException,
      ClassNotFoundException {
    stream.defaultReadObject();
    myCommandIndex = 0;
  }
}
