package com.nokia.oss.monfmt.fmtevl.util;

import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;

import java.util.List;

public class QueryToken extends TaskToken {
    
    // Possible types of task token    
    public static final int TASK_QUERY_RESULT = 0;
    public static final int TASK_QUERY_FINISHED = 1;
    public static final int TASK_QUERY_STARTED = 2;

    private static final String EVENT_TOOL_START_MSG =
        PropertiesHandler.getMessage(QueryToken.class,
        "SelectionTaskPerformer.EventToolStart");

    private static final String EVENT_TOOL_QUERY_MSG =
        PropertiesHandler.getMessage(QueryToken.class,
        "SelectionTaskPerformer.EventToolQuery");

    private static final String EVENT_TOOL_FINISH_MSG =
        PropertiesHandler.getMessage(QueryToken.class,
        "SelectionTaskPerformer.EventToolFinish");

    private CounterSet myCounters;
    private String myToolName;
    private int myReloadMode;
    private QueryToken myStartToken;
    private List myListOfAlarms;

    /**
     * Creates a new start instance of QueryToken with the specified tool name
     * and reload mode.
     *
     * @param toolName the name of the tool performing the query
     * @param reloadMode the reload mode used to obtain the specified list of
     * alarms
     */
    public QueryToken(String toolName, int reloadMode) {

        // A start token has no counters or alarms, and its status is the tool name followed by the
        // start message.
        super(TASK_QUERY_STARTED);

        setStatus(toolName + EVENT_TOOL_START_MSG);
        myToolName = toolName;
        myReloadMode = reloadMode;
    }

    /**
     * Creates a new instance of QueryToken with the specified type and counter
     * set, derived from the specified start token.
     *
     * @param type the QueryTokenType of the token to be created
     * @param counters
     * <code>CounterSet</code> associated with the record
     * @param startToken starting query token
     * @param listOfAlarms the list of alarms associated with the token
     */
    private QueryToken(int type, CounterSet counters, QueryToken startToken, List listOfAlarms) {

        super(type);

        // Derived tokens reference their start token, which supplies the tool name and
        // interruption state.
        myToolName = startToken.myToolName;
        myCounters = counters;
        myStartToken = startToken;
        myListOfAlarms = listOfAlarms;

        // A start type or unknown type leaves the status as the superclass set it.
        switch (type) {

            // Start token, the status is left unchanged
            case TASK_QUERY_STARTED:

                break;

            case TASK_QUERY_FINISHED:
                setStatus(myToolName + EVENT_TOOL_FINISH_MSG);

                break;

            case TASK_QUERY_RESULT:
                
                setStatus(myToolName + EVENT_TOOL_QUERY_MSG);

                break;

            default:

        }
    }

    /**
     * The new token's start token is this one, so a token created from a derived token delegates
     * interruption through it.
     */
    public QueryToken create(int type, CounterSet counters, List listOfAlarms) {

        QueryToken token = new QueryToken(type,counters,this, listOfAlarms);
        token.setInterrupted(isInterrupted());
        // Copied here because the private constructor does not set the reload mode.
        token.myReloadMode = myReloadMode;

        return token;
    }

    // Getter methods for the class variables
    public CounterSet getCounters() {

        return myCounters;
    }

    public int getReloadMode() {

        return myReloadMode;
    }

    // This is interruptable token if the type is of type start, but
    // if its not, then the start token is asked
    public synchronized boolean isInterrupted() {

        // Only start tokens keep their own flag. Interrupting the start token therefore shows as
        // interrupted on every token derived from it, whatever was copied at creation.
        if (getType() == TASK_QUERY_STARTED) {

            return super.isInterrupted();
        }

        return myStartToken.isInterrupted();
    }
    
    public String getToolName(){
        return myToolName;
    }
   
    public List getListOfAlarms(){
        return myListOfAlarms;
    }
}
