package com.velrator.rtos.partneros.common.osdefinefile;

import com.velrator.rtos.partneros.interop.Out;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Formatter;

/**
 * Tool methods.
 */
public class PartnerOSTools {
  // region Public Method
  public enum BCTypeEnum {
    /**
     * 16bit conversion.
     * 
     */
    TO16,

    /**
     * 32bit conversion.
     */
    TO32
  }

  /**
   * Byte array to 4byte or 2byte Method.
   *
   * @param bytedata [in] Byte array data
   * @param arrayindex [in] index
   * @param BCType [in] conversion type
   * @return 4byte or 2byte data
   */
  public static long bitConverter_Java(Out<Byte[]> bytedata, int arrayindex, BCTypeEnum BCType) {
    // local variable defines
    int ArrayLength = 0;
    long MaskNum = 0;

    // initial setting
    if (BCType == BCTypeEnum.TO16) {
      // TO16 reads 2 bytes and TO32 reads 4; the mask is used to strip sign extension.
      ArrayLength = 2;
      MaskNum = 0xFFFFL;
    } else if (BCType == BCTypeEnum.TO32) {
      ArrayLength = 4;
      MaskNum = 0xFFFFFFFFL;
    }
    byte[] tempdata = new byte[ArrayLength];

    // setting temp data
    try {
      for (int i = 0; i <= ArrayLength - 1; i++) {
        // If the source array is too short, the exception is printed and the missing bytes stay 0.
        tempdata[i] = bytedata.get()[arrayindex + i];
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // make return data
    long retnum = 0;
    if (BCType == BCTypeEnum.TO16) {
      // Bytes use the host's native order and are read as signed, so on little-endian {0xFE, 0xFF}
      // gives short -2, which sign-extends to long -2.
      retnum = ByteBuffer.wrap(tempdata).order(ByteOrder.nativeOrder()).getShort();
    } else if (BCType == BCTypeEnum.TO32) {
      retnum = ByteBuffer.wrap(tempdata).order(ByteOrder.nativeOrder()).getInt();
    }
    // The mask is applied on every host: the -2 above becomes 0xFFFE = 65534.
    retnum &= MaskNum;

    return retnum;
  }

  /**
   * substring.
   *
   * @param targetvalue [in] input data string
   * @param startindex [in] start index
   * @return substring
   */
  public static String subString_Java(String targetvalue, int startindex) {
    // Null input returns null, empty input returns "", and a start past the last character returns
    // "".
    String retString = "";
    // return value exist check
    if (targetvalue == null) {
      return null;
    }
    // input value exist check
    if (targetvalue.length() <= 0) {
      return "";
    }
    // substring
    // indexが根本的にインデックス範囲にない場合、何もしない
    if (startindex <= targetvalue.length() - 1) {
      // ("ABC", 1) gives "BC"; ("ABC", 3) gives "".
      retString = targetvalue.substring(startindex);
    }
    return retString;
  }

  /**
   * substring.
   *
   * @param targetvalue [in] input data string
   * @param startindex [in] start index
   * @param length [in] substring length
   * @return substring
   */
  public static String subString_Java(String targetvalue, int startindex, int length) {
    String retString = "";
    int endindex = 0;
    // return value exist check
    if (targetvalue == null) {
      return null;
    }
    // input value exist check
    if (targetvalue.length() <= 0) {
      return "";
    }
    // length check
    if (length <= 0) {
      return "";
    }
    // substring end index initialize
    endindex = startindex + length;
    // substring
    // indexが根本的にインデックス範囲にない場合、何もしない
    if (startindex <= targetvalue.length() - 1 && endindex <= targetvalue.length()) {
      // Both ends must fit: ("ABCD", 1, 2) gives "BC", while ("ABCD", 3, 2) gives "" rather than a
      // shorter tail.
      retString = targetvalue.substring(startindex, endindex);
    }
    return retString;
  }

  /**
   * Radix for the checkParse overloads: 2, 8, 10 or 16.
   */
  public enum TryTypeEnum {
    /**
     * Base 2 data.
     */
    BASE2,

    /**
     * Base 8 data.
     */
    BASE8,
    /**
     * Base 10 data.
     */
    BASE10,

    /**
     * Base 16 data.
     */
    BASE16
  }

  /**
   * try parse to Integer.
   *
   * @param numvalue [in] input data string
   * @return Result
   */
  public static boolean checkParseInt(String numvalue) {
    try {
      // The parsed value is discarded; only whether it parses matters, and null input also returns
      // false.
      Integer.parseInt(numvalue);
      return true;
    } catch (NumberFormatException ex) {
      return false;
    }
  }

  /**
   * try parse to Integer.
   *
   * @param numvalue [in] input data string
   * @param TryType [in] Try parse data type
   * @return Result
   */
  public static boolean checkParseInt(String numvalue, TryTypeEnum TryType) {
    int basenum = 0;
    try {
      // select radix
      switch (TryType) {
        case BASE2:
          basenum = 2;
          break;
        case BASE8:
          basenum = 8;
          break;
        case BASE10:
          basenum = 10;
          break;
        case BASE16:
          basenum = 16;
          break;
        default:
          break;
      }
      // Base 16 accepts digits with an optional sign but no prefix: "1F" passes, "0x1F" fails, and
      // "80000000" fails as out of int range.
      Integer.parseInt(numvalue, basenum);
      return true;
    } catch (NumberFormatException ex) {
      return false;
    }
  }

  /**
   * try parse to Long.
   *
   * @param numvalue [in] input data string
   * @return Result
   */
  public static boolean checkParseLong(String numvalue) {
    try {
      Long.parseLong(numvalue);
      return true;
    } catch (NumberFormatException ex) {
      return false;
    }
  }

  /**
   * try parse to Long.
   *
   * @param numvalue [in] input data string
   * @param TryType [in] Try parse data type
   * @return Result
   */
  public static boolean checkParseLong(String numvalue, TryTypeEnum TryType) {
    int basenum = 0;
    try {
      // select radix
      switch (TryType) {
        case BASE2:
          basenum = 2;
          break;
        case BASE8:
          basenum = 8;
          break;
        case BASE10:
          basenum = 10;
          break;
        case BASE16:
          basenum = 16;
          break;
        default:
          break;
      }
      // Wider range than the int check: "FFFFFFFF" in base 16 passes here.
      Long.parseLong(numvalue, basenum);
      return true;
    } catch (NumberFormatException ex) {
      return false;
    }
  }

  /**
   * try parse to Byte.
   *
   * @param numvalue [in] input data string
   * @return Result
   */
  public static boolean checkParseByte(String numvalue) {
    try {
      Byte.parseByte(numvalue);
      return true;
    } catch (NumberFormatException ex) {
      return false;
    }
  }

  /**
   * try parse to Byte.
   *
   * @param numvalue [in] input data string
   * @param TryType [in] Try parse data type
   * @return Result
   */
  public static boolean checkParseByte(String numvalue, TryTypeEnum TryType) {
    int basenum = 0;
    try {
      // select radix
      switch (TryType) {
        case BASE2:
          basenum = 2;
          break;
        case BASE8:
          basenum = 8;
          break;
        case BASE10:
          basenum = 10;
          break;
        case BASE16:
          basenum = 16;
          break;
        default:
          break;
      }
      // Byte range is -128 to 127: "7F" in base 16 passes and "FF" fails.
      Byte.parseByte(numvalue, basenum);
      return true;
    } catch (NumberFormatException ex) {
      return false;
    }
  }

  /**
   * try parse to boolean.
   *
   * @param numvalue [in] input data string
   * @return Result
   */
  public static boolean checkParseBoolean(String numvalue) {
    try {
      Boolean.parseBoolean(numvalue);
      return true;
    } catch (NumberFormatException ex) {
      return false;
    }
  }

  /**
   * make format data to Long.
   *
   * @param formatvalue [in] format string
   * @param targetvalue [in] input data
   * @return format data
   */
  public static String makeFormatString(String formatvalue, long targetvalue) {
    Formatter fm = new Formatter();
    String retString = "";

    try {
      // ("%08X", 255L) gives "000000FF"; a bad format string is printed and "" is returned.
      retString = fm.format(formatvalue, targetvalue).toString();
      fm.close();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return retString;
  }

  /**
   * make format data to Int.
   *
   * @param formatvalue [in] format string
   * @param targetvalue [in] input data
   * @return format data
   */
  public static String makeFormatString(String formatvalue, int targetvalue) {
    Formatter fm = new Formatter();
    String retString = "";
    
    try {
      retString = fm.format(formatvalue, targetvalue).toString();
      fm.close();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return retString;
  }

  /**
   * make format data to Double.
   *
   * @param formatvalue [in] format string
   * @param targetvalue [in] input data
   * @return format data
   */
  public static String makeFormatString(String formatvalue, double targetvalue) {
    Formatter fm = new Formatter();
    String retString = "";
    
    try {
      retString = fm.format(formatvalue, targetvalue).toString();
      fm.close();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return retString;
  }

  /**
   * make format data to Float.
   *
   * @param formatvalue [in] format string
   * @param targetvalue [in] input data
   * @return format data
   */
  public static String makeFormatString(String formatvalue, float targetvalue) {
    Formatter fm = new Formatter();
    String retString = "";
    
    try {
      retString = fm.format(formatvalue, targetvalue).toString();
      fm.close();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return retString;
  }

  // region Encoding Tool Method
  public enum TrimTypeEnum {
    /**
     * Left side only.
     */
    LEFTSIDE,

    /**
     * Right side only.
     */
    RIGHTSIDE,

    /**
     * Both sides.
     */
    BOTH
  }

  /**
   * delete space.
   *
   * @param targetvalue [in] delete value
   * @param trimtype [in] delete type
   * @return delete data
   */
  public static String trim_Space(String targetvalue, TrimTypeEnum trimtype) {
    if (targetvalue == null) {
      return null;
    }

    String retString = targetvalue;
    char[] tempvaleu = targetvalue.toCharArray();
    int charlen = tempvaleu.length;
    int sp = 0;

    if ((trimtype == TrimTypeEnum.LEFTSIDE) || (trimtype == TrimTypeEnum.BOTH)) {
      // Any character with a code at or below 0x20, including tab, newline and NUL, counts as
      // space.
      for (; sp < charlen && (tempvaleu[sp] <= ' ' || tempvaleu[sp] == 0x20); sp++) {
      }
    }

    if ((trimtype == TrimTypeEnum.RIGHTSIDE) || (trimtype == TrimTypeEnum.BOTH)) {
      // Stops at sp, so an all-blank string trims to "" without the indices crossing.
      for (; sp < charlen && (tempvaleu[charlen - 1] <= ' ' || tempvaleu[charlen - 1] == 0x20); charlen--) {

      }
    }
    // Returns the same instance when nothing was trimmed.
    if (sp > 0 || charlen < tempvaleu.length) {
      retString = retString.substring(sp, charlen);
    }
    return retString;
  }

  /**
   * delete null code.
   *
   * @param targetvalue [in] delete value
   * @param trimtype [in] delete type
   * @return delete data
   */
  public static String trim_Null(String targetvalue, TrimTypeEnum trimtype) {
    if (targetvalue == null) {
      return null;
    }

    String retString = targetvalue;
    char[] tempvaleu = targetvalue.toCharArray();
    int charlen = tempvaleu.length;
    int sp = 0;

    if ((trimtype == TrimTypeEnum.LEFTSIDE) || (trimtype == TrimTypeEnum.BOTH)) {
      // Only U+0000 is removed and spaces are kept: "\0 AB\0" with BOTH gives " AB".
      for (; sp < charlen && tempvaleu[sp] == 0x00; sp++) {
      }
    }

    if ((trimtype == TrimTypeEnum.RIGHTSIDE) || (trimtype == TrimTypeEnum.BOTH)) {
      for (; sp < charlen && tempvaleu[charlen - 1] == 0x00; charlen--) {
      }
    }
    if (sp > 0 || charlen < tempvaleu.length) {
      retString = retString.substring(sp, charlen);
    }
    return retString;
  }
  
  public static Out<Long> convLongToOutIAddress(long value)
  {
    Out<Long> OUTretAddress = new Out<Long>();
    Long tmpAddress = value;
    OUTretAddress.set( tmpAddress );
    
    return OUTretAddress;
  }
  
  public static long convOutIAddressToLong(Out<Long> oUTIAddress)
  {
    long retValue = 0;
    
    try
    {
      // A null Out, or a null value inside it, is printed and gives 0.
      retValue = oUTIAddress.get();
    }
    catch (NullPointerException e)
    {
      e.printStackTrace();
    }
    
    return retValue;
  }

  // endregion Encoding Tool Method
}
