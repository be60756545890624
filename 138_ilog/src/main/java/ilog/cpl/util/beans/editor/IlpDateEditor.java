package ilog.cpl.util.beans.editor;

import ilog.views.util.text.IlvDateFormatFactory;

import java.beans.PropertyEditorSupport;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Parses dates with a list of patterns and writes them with the first one.
 */
public class IlpDateEditor extends PropertyEditorSupport {
  
  /**
   *  To add input formats add an instance of this DateFormatClass to the following array.
   */
  public static DateFormat[] dateInputFormats = {
    new SimpleDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss"),     //  1997-07-16T19:20:30
    new SimpleDateFormat("yy/MM/dd"),
    new SimpleDateFormat("yyyy/MM/dd"),
    new SimpleDateFormat("HH:mm:ss z"),
    new SimpleDateFormat("HH:mm:ss"),
    new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy",Locale.US),     //  Thu Jul 17 10:10:11 EST 1997
    new SimpleDateFormat("d MMM yyyy HH:mm:ss 'GMT'",Locale.US),        //  16 Jul 1997 19:20:30 GMT
  };
  
  static {
    //  The Date.toString() style pattern uses the default time zone.
    SimpleDateFormat dfmt = (SimpleDateFormat) dateInputFormats[5];
    // Indices 5 and 6 are positions in dateInputFormats. Inserting a pattern before them moves
    // these time zones onto the wrong formats.
    dfmt.setTimeZone(TimeZone.getDefault());
    
    //  Input patterns that specify the timezone "GMT" assume the GMT time zone.
    dfmt = (SimpleDateFormat) dateInputFormats[6];
    dfmt.setTimeZone(TimeZone.getTimeZone("GMT"));
  }
  
  /**
   * Returns the datetime formats to be used for parsing date string.
   */
  protected DateFormat[] getDateInputFormats() {
    // Overriding this changes both the parsing list and the output format, which is element 0.
    return dateInputFormats;
  }
  
  public String getJavaInitializationString() {
    return "new java.util.Date {" + getAsText() + ")";
  }
  
  public String getAsText() {
    Date d = (Date)getValue();
    // Output uses the first format, e.g. 1997-07-16T19:20:30, which setAsText tries first when
    // reading it back.
    if (d != null)
      return getDateInputFormats()[0].format(d);
    else return "";
  }
  
  public void setAsText(String text) throws IllegalArgumentException {  
    int i,n;
    DateFormat[] dateformats = getDateInputFormats();
    // Formats are tried in order and the first that parses a prefix of the text wins, so the
    // two-digit year and the zoned time come before the patterns that would also take them.
    for (i=0,n=dateformats.length; i < n; ++i) {
      try {
        setValue(dateformats[i].parse(text));
        return;
      }
      catch (ParseException ex) {} //  Try next input format.
      catch (NumberFormatException nfexc) {}
    }
    
    try {
      // Last resort before rejecting the text: the factory's date-time format.
      setValue(IlvDateFormatFactory.getDateTimeInstance().parse(text));
      return;
    }
    catch (ParseException exce) {}
    catch (NumberFormatException nfexc) {}

    //  Didn't match any of the input formats.
    throw new IllegalArgumentException("invalid date: " + text);
  }
}
