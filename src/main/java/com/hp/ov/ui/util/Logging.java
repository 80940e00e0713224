package com.hp.ov.ui.util;

import com.hp.ov.xpl.trace.PTrace;
import com.hp.ov.xpl.trace.TraceObject;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**
 * Class for log and trace output
 */
public class Logging{
    private static FileHandler logFileHandler;

    private static int fileRotateCount = 2;
    private static Logger logger = Logger.getLogger("");
    private static SimpleFormatter simpleFormatter = new SimpleFormatter();

    /**
     * Several names share a value (OFF and NONE, ERROR and SEVERE, TRACING and INFO, VERBOSE and
     * FINE, FINEST and ALL). A switch may list only one name per value.
     */
    public static final int NONE = 0;
    protected static final String TRACING_NONE = "none";

    public static final int OFF = 0;
    private static final String TRACING_OFF = "off";

    public static final int ERROR = 1;
    private static final String TRACING_ERROR = "error";

    public static final int SEVERE = 1;
    private static final String TRACING_SEVERE = "severe";

    public static final int WARNING = 2;
    private static final String TRACING_WARNING = "warning";

    public static final int TRACING = 3;
    private static final String TRACING_TRACING = "tracing";

    public static final int INFO = 3;
    private static final String TRACING_INFO = "info";

    public static final int CONFIG = 4;
    private static final String TRACING_CONFIG = "config";

    public static final int VERBOSE = 5;
    private static final String TRACING_VERBOSE = "verbose";

    public static final int FINE = 5;
    private static final String TRACING_FINE = "fine";

    public static final int FINER = 6;
    private static final String TRACING_FINER = "finer";

    public static final int FINEST = 7;
    private static final String TRACING_FINEST = "finest";

    public static final int ALL = 7;
    private static final String TRACING_ALL = "all";

    /**
     * The table is indexed by level value 0 to 7 with one name per value, so traceLevelToString(1)
     * gives "error", never "severe".
     */
    private static final String[] levelTable = {TRACING_NONE,
                                                TRACING_ERROR,
                                                TRACING_WARNING,
                                                TRACING_TRACING,
                                                TRACING_CONFIG,
                                                TRACING_VERBOSE,
                                                TRACING_FINER,
                                                TRACING_FINEST};

    private static int _tracelevel = NONE;

    // optional external provider of the current trace level
    private static ILoggingLevel _loggingLevelProvider = null;

    private static boolean _echoStdout = false;

    private static String _logFilePath;

    /**
     * Static fields initialise in textual order, and levelTable is declared above this line.
     * Placed after it, levelTable would still be null and the NullPointerException would escape
     * traceLevelToString.
     */
    private static String _tracelevelstring = traceLevelToString(_tracelevel);

    private static long _logFileSize = 0;
    private static int _maxFileSize;

    private static final String LOG_FILENAME = "logfile";
    private static boolean _initialized = false;

    protected static final String LOGGING = "Logging";

    private static char SEPARATOR = '\t';

    /**
     * SimpleDateFormat is not thread-safe. It is used only in buildLogString, which is reached
     * only from synchronized methods.
     */
    private static DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd.HH:mm:ss:SSS");

    private static TraceObject eventTrace = null;
    private static PTrace pTrace = null;

    private static boolean logging_enabled = false;
    private static boolean tracing_enabled = false;

    /**
     * initialize Logging
     * 
     * @param level initial trace level
     * @param file log file path
     * @param traceCfgFile specifies a pathname pointing to the location of the trace.cfg file
     * @param echo output to stdout
     */
    public static synchronized void init(int level, String file, String traceCfgFile, boolean echo){

        // Disregard if already initialized.
        if(_initialized == true){
            // Only the first init takes effect. println, printStack and assertCondition set
            // _initialized through createTraceObject, so init must run before any of them or it
            // returns here without opening the log file.
            return;
        }

        // The messages init prints below go to stderr, not through the fallback for calls made
        // before init, which would reset the level to ALL and mark logging initialised.
        tracing_enabled = true;

        // bounds check on level
        if(level >= 0 && level <= ALL){
            _tracelevel = level;
        }else{
            // An out-of-range level falls back to WARNING. For example, init(9, ...) logs these
            // two lines and traces at level 2.
            println(ERROR, LOGGING, "** Invalid initial tracing level: " + level);
            println(ERROR, LOGGING, "** Defaulting to WARNING");
            _tracelevel = WARNING;
        }

        // set maximum file size to 10 megabytes
        _maxFileSize = 10000000;
        _echoStdout = echo;

        if(file == null){
            _logFilePath = LOG_FILENAME;
            println(ERROR, LOGGING, "** No log file specified.  Using: '" +
                    _logFilePath + "'.");
        }else{
            _logFilePath = file;
        }

        // Create a log FileHandler
        try{

            // The FileHandler appends and rotates over two files of at most _maxFileSize bytes. On
            // failure init returns before setting _initialized, so a later init can retry.
            logFileHandler = new FileHandler(_logFilePath, _maxFileSize, fileRotateCount, true);
            // add it to log instance.
            logger.addHandler(logFileHandler);
            // set formatter on logFileHandler
            logFileHandler.setFormatter(simpleFormatter);

            // set level
            logger.setLevel(Level.ALL);
        }catch(IOException ioe){
            System.out.println("IO exception: " + ioe.toString());
            tracing_enabled = false;
            return;
        }catch(SecurityException se){
            System.out.println("Security exception: " + se.toString());
            tracing_enabled = false;
            return;
        }

        // search for a ConsoleHandler already attached to the root of the log hierarchy
        Handler handlers[] = logger.getHandlers();

        if(handlers != null){
            Handler cHandler = null;
            for(int i = 0; i < handlers.length; i++){
                if(handlers[i] != null && (handlers[i] instanceof ConsoleHandler)){
                    cHandler = handlers[i];
                    break;
                }
            }

            if(cHandler != null){
                logger.removeHandler(cHandler);
            }
        }

        if(traceCfgFile != null){
            System.setProperty("TRACE_CFG_FILE", traceCfgFile);
        }

        TraceObject.setApp("GUIFW");

        eventTrace = new TraceObject("GUI", "Trace");
        _initialized = true;
        logging_enabled = true;
        tracing_enabled = true;
    }

    /**
     * Test to see if this class has been initialized.
     */
    public static synchronized boolean isInitialized(){
        return _initialized;
    }

    /**
     * get current log level
     */
    public synchronized static int getTraceLevel(){
        return _tracelevel;
    }

    /**
     * Check to see if the tracing level is level or more. Useful for avoiding (possibly expensive)
     * expressions in calls to Logging.println.
     */
    public static boolean atLevel(int level){
        // When a provider is set it fully replaces _tracelevel, and setTraceLevel then has no
        // effect here.
        if(_loggingLevelProvider != null){
            return _loggingLevelProvider.atLevel(level);
        }else{
            return getTraceLevel() >= level;
        }
    }

    /**
     * turn on/off echoing of stack traces to stdout
     */
    public synchronized static void echoStdout(boolean flag){
        _echoStdout = flag;
    }

    /**
     * convert tracelevel constant to a string
     */
    public static String traceLevelToString(int level){
        String ret;

        try{
            // Levels outside 0 to 7 are shown as their number, for example 9 becomes "9".
            ret = levelTable[level];
        }catch(ArrayIndexOutOfBoundsException e){
            ret = Integer.toString(level);
        }

        return ret;
    }

    /**
     * get logfile path
     */
    public static String getLogFilePath(){
        return _logFilePath;
    }

    /**
     * Initialize trace state from an entity other than the trace files.
     */
    protected synchronized static void init(int level, String file, String traceCfgFile, boolean echo, ILoggingLevel provider){
        // The provider is stored even when the init below returns early because logging is already
        // initialised.
        _loggingLevelProvider = provider;
        init(level, file, traceCfgFile, echo);
    }

    /**
     * This is the fallback used before init. It traces everything under "GUIFW-SERVER" but leaves
     * logging_enabled false, so errors and warnings reach only the trace and not the log file.
     */
    private static void createTraceObject(){
        TraceObject.setApp("GUIFW-SERVER");
        eventTrace = new TraceObject("GUI", "Trace");
        _initialized = true;
        tracing_enabled = true;
        _tracelevel = ALL;
    }

    /**
     * this method checks if the condition evaluates to false, if it does throw a runtime exception
     */
    public final static synchronized void assertCondition(boolean condition){
        if(!_initialized){
            createTraceObject();
        }

        if(!condition){
            RuntimeException e = new RuntimeException("Assertion failed");

            if(_initialized){
                // The failure is logged at WARNING and then rethrown, so callers still see the
                // RuntimeException.
                printStack(Logging.WARNING, LOGGING, "Assertion Failed", e);
            }else{
                e.printStackTrace(System.err);
            }
            throw e;
        }
    }

    /**
     * build a string in a format suitable for logging
     */
    private static String buildLogString(int level, String source, String message){

        StringBuffer tempStr = new StringBuffer(128);
        Date currentTime = new Date();
        String shortSource = "";
        // Only the first whitespace-separated word of source is kept, and a blank source shows as
        // "[none]". For example, "MyPanel init" becomes "MyPanel".
        StringTokenizer st = new StringTokenizer(source);
        try{
            shortSource = st.nextToken();
        }catch(NoSuchElementException nsee){
            shortSource = "[none]";
        }

        // The fields are tab-separated in this order: message, source, thread, timestamp, level
        // name.
        tempStr.append(message);
        tempStr.append(SEPARATOR);
        tempStr.append(shortSource);
        tempStr.append(SEPARATOR);
        tempStr.append(Thread.currentThread().getName());
        tempStr.append(SEPARATOR);
        tempStr.append(dateFormat.format(currentTime));
        tempStr.append(SEPARATOR);
        tempStr.append(traceLevelToString(level));

        return tempStr.toString();
    }

    /**
     * map GUI Logging level to xpl trace type bits
     */
    private static int mapLevelToType(int level){
        // Levels 3 to 7 all carry bit 1, and FINER and FINEST add 8 and 0x10. Level 0 and
        // out-of-range values also give 1.
        int type = 0;
        switch(level){
            case Logging.SEVERE: // 1

                type = 4;
                break;
            case Logging.WARNING: // 2

                type = 2;
                break;
            case Logging.INFO: // Logging.TRACING 3

                type = 1;
                break;
            case Logging.CONFIG:

                type = 1;
                break;
            case Logging.FINE: // 5

                type = 1;
                break;
            case Logging.FINER: // 6

                type = 1 | 8;
                break;
            case Logging.FINEST: // 7

                type = 1 | 0x10;
                break;
            default:
                type = 1;
        }
        return type;
    }

    /**
     * map GUI Logging level to java logging level
     */
    private static Level guiToJavaLevel(int level){
        // Levels without a case, such as 0 or 9, are logged as INFO.
        Level jLevel = Level.INFO;

        switch(level){
            case Logging.SEVERE: // 1

                jLevel = Level.SEVERE;
                break;
            case Logging.WARNING: // 2

                jLevel = Level.WARNING;
                break;
            case Logging.INFO: // Logging.TRACING 3

                jLevel = Level.INFO;
                break;
            case Logging.CONFIG:

                jLevel = Level.CONFIG;
                break;
            case Logging.FINE: // 5

                jLevel = Level.FINE;
                break;
            case Logging.FINER: // 6

                jLevel = Level.FINER;
                break;
            case Logging.FINEST: // 7

                jLevel = Level.FINEST;
                break;
        }
        return jLevel;
    }

    /**
     * output a begin method tracing message
     * 
     * @param level GUI trace level
     * @param source identifies the source of the message
     * @param methodName the method name
     */
    public final static synchronized void beginMethod(int level, String source, String methodName){
        println(level, source, "Begin:" + methodName);
    }

    /**
     * output an end method tracing message
     * 
     * @param level GUI trace level
     * @param source identifies the source of the message
     * @param methodName the method name
     */
    public final static synchronized void endMethod(int level, String source, String methodName){
        println(level, source, "End:" + methodName);
    }

    /**
     * print tracing message
     * 
     * @param level GUI trace level
     * @param source identifies the source of the message
     * @param message the message
     */
    public final static synchronized void println(int level, String source, String message){
        if(!_initialized && !tracing_enabled){
            createTraceObject();
        }

        if(!_initialized && (level == SEVERE || level == WARNING || atLevel(level))){
            System.err.println(buildLogString(level, source, message));
            return;
        }

        boolean doLog = false;
        boolean doTrace = false;

        // errors and warnings go to both the java logger (log file)
        // and the XPL trace.
        if((level == SEVERE || level == WARNING) && logging_enabled){
            doLog = true;
            doTrace = true;
        }

        // if the tracing level covers this level and tracing is
        // enabled, send to tracing.
        if(atLevel(level) && tracing_enabled){
            doTrace = true;
        }

        // if nothing to do, punt out.
        if(!(doLog || doTrace)){
            return;
        }

        Level lvl = guiToJavaLevel(level);
        String msg = buildLogString(level, source, message);

        if(doLog){
            logger.log(lvl, msg);
        }

        if(doTrace){
            int trcType = mapLevelToType(level);
            eventTrace.trace(trcType, msg);
        }
    }

    /**
     * prints message; prints the stack trace only if the tracing level is at least level
     */
    public final static synchronized void printStack(int level, String source, String message, Exception e){

        if(!_initialized){
            createTraceObject();
        }

        // The message always goes through println, which applies its own filtering. The stack
        // trace is added only when the level is active.
        println(level, source, message);

        if(atLevel(level)){
            CharArrayWriter caw = new CharArrayWriter();
            e.printStackTrace(new PrintWriter(caw));

            // The whole stack trace is logged as a single multi-line message.
            println(level, source, caw.toString());

            if(_echoStdout){
                e.printStackTrace(System.out);
            }
        }
    }

    /**
     * prints stack trace with message
     */
    public final static synchronized void printStack(int level, String source, String message){
        // This exception is created here only to capture the caller's stack.
        printStack(level, source, message, new Exception("Logging.printStack()"));
    }

    /**
     * translate a string into a tracelevel value
     */
    public static int stringToTraceLevel(String level) throws NumberFormatException{

        // A null or empty string gives NONE. Other unknown text is parsed as an integer with no
        // range check: "12" returns 12, and "abc" throws NumberFormatException.
        int ret = NONE;
        if(level != null && !level.equals("")){

            if(level.equals(TRACING_NONE) || level.equals(TRACING_OFF)){
                ret = NONE;
            }else if(level.equals(TRACING_ERROR) || level.equals(TRACING_SEVERE)){
                ret = ERROR;
            }else if(level.equals(TRACING_WARNING)){
                ret = WARNING;
            }else if(level.equals(TRACING_TRACING) || level.equals(TRACING_INFO)){
                ret = TRACING;
            }else if(level.equals(TRACING_CONFIG)){
                ret = CONFIG;
            }else if(level.equals(TRACING_VERBOSE) || level.equals(TRACING_FINE)){
                ret = FINE;
            }else if(level.equals(TRACING_FINER)){
                ret = FINER;
            }else if(level.equals(TRACING_FINEST)){
                ret = FINEST;
            }else if(level.equals(TRACING_ALL)){
                ret = ALL;
            }else{
                ret = Integer.parseInt(level);
            }
        }

        return ret;
    }

    public synchronized static void setTraceLevelString(String level){
        // This stores the text only. _tracelevel is unchanged.
        _tracelevelstring = level;
    }

    /**
     * set tracing level
     */
    public synchronized static void setTraceLevel(int level){
        // bounds check
        if(level >= 0 && level <= ALL){
            // Out-of-range levels are ignored.
            _tracelevel = level;
        }
    }

    protected synchronized static void setMaxFileSize(int newMaxSize){
        // This does not affect a FileHandler that init has already created with the old limit.
        _maxFileSize = newMaxSize;
    }

    protected synchronized static String getTraceLevelString(){
        return _tracelevelstring;
    }

    protected synchronized static long getMaxFileSize(){
        return _maxFileSize;
    }
}
