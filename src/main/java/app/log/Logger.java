/*
 * Declares a level setter and two message methods, one taking a tag type.
 */
package app.log;

public class Logger {

    public void setLevel(int level) {
        throw null;
    }


    public void logWithTag(int tagType,String msg) {
        throw null;
    }

    public void logMessage(String msg) {
        throw null;
    }

}
