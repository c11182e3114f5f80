package zenvarix;

import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

/**
 * Encapsulates commonly used character encodings.
 */
public abstract class Charsets2 {

  /**
   * The default charset for this system.
   */
  public static final Charset defaultCharset = Charset.defaultCharset();

  /**
   * Shift_JIS charset, or null where this platform lacks it.
   */
  public static final Charset shiftJis;

  static {
    Charset theEucJpCharset = null;
    Charset theShiftJisCharset = null;
    // A charset the platform lacks leaves its value null instead of failing class initialization.
    try {
      theShiftJisCharset = Charset.forName("SJIS");
    } catch (UnsupportedCharsetException uce) {
    }
    // Assigned exactly once, after the lookup, as a final static field requires.
    shiftJis = theShiftJisCharset;
    // The GB2312 lookup only probes availability; its result is not kept.
    try {
      Charset.forName("GB2312");
    } catch (UnsupportedCharsetException uce) {
    }
    try {
      theEucJpCharset = Charset.forName("EUC_JP");
    } catch (UnsupportedCharsetException uce) {
    }
    if ((shiftJis == null || !shiftJis.equals(defaultCharset)) && theEucJpCharset != null) {
      theEucJpCharset.equals(defaultCharset);
    }
  }

}
