/*
 * Logs under one fixed tag and filters messages by level ordinal. Long debug text is split across
 * several log lines.
 */
package app.log;

import android.util.Log;

public class LogUtil {

    public static LogLevel level = LogLevel.info;

    private static String TAG = "dblylog";


    // Logs long text in chunks of at most 1800 characters
    public static void logLong(String mod,String logStr){


        // Example: 4000 characters print as chunks 0–1800 and 1800–3600 with indexes 0 and 1, then
        // the last 400 as index 2 marked end. Exactly 1800 characters print one chunk with no end
        // mark, and an empty string prints nothing.
        int maxStrLen=1800;
        int totalLen=logStr.length();
        int start=0;
        int remaining=totalLen;
        int index=0;

        while(start < totalLen){

            if(remaining < maxStrLen){
                // 最后一段了

                Log.d(TAG, "mod:"+mod+", index: "+index+"- end, logstr:"+logStr.substring(start,remaining+start));

                start=totalLen;

            }else{
                // 有完整len

                int absCount=start+maxStrLen;

                Log.d(TAG, "mod:"+mod+", index: "+index+", logstr:" + logStr.substring(start,absCount));

                start=absCount;

            }

            remaining=totalLen-start;
            index++;

        }

    }


    public static void debug(String mod,String logStr) {

        // A message passes when its level's ordinal is at least the configured one, so the default
        // info lets every level through. Because TAG is passed as the mod argument, debug lines
        // carry both prefixes.
        if(LogLevel.debug.ordinal() >= level.ordinal()){

            logLong(TAG, "mod:"+mod+"-"+logStr);

        }

    }

    public static void error(String mod,String logStr) {

        if(LogLevel.error.ordinal() >= level.ordinal()){

            Log.e(TAG, "mod:"+mod+"-"+logStr);
        }

    }

    public static void info(String mod,String logStr) {

        if(LogLevel.info.ordinal() >= level.ordinal()){

            Log.i(TAG, "mod:"+mod+"-"+logStr);

        }

    }


    public static void rawDebug(String logStr) {

        Log.d(TAG,logStr);

    }


    public enum LogLevel {

        info, debug, warn, impo,error;

    }


}
