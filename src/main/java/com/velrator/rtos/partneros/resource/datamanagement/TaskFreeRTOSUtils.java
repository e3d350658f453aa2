package com.velrator.rtos.partneros.resource.datamanagement;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.util.regex.Pattern;

/**
 * This class is used to perform value number utilities
 */
public class TaskFreeRTOSUtils {
    private static final Pattern BINARY_REGEX = Pattern.compile("^0[bB][0-1]+$");
    private static final Pattern HEXADECIMAL_REGEX = Pattern.compile("^([#]|0[xX])([0-9a-fA-F]+)$");
    private static final Pattern OCTAL_REGEX = Pattern.compile("^0[0-7]+$");
    private static final Pattern DECIMAL_REGEX = Pattern.compile("^[+-]?(0|[1-9][0-9]*|[0-9]*[.][0-9]+|[0-9]+[.][0-9]*)([eE][+-]?[0-9]+)?$");
    private static final int RADIX_16 = 16;
    private static final int RADIX_8 = 8;
    private static final int RADIX_2 = 2;
    private static final int VALUE_INPUT_LENGTH = 2;
    private static final String HEX = "HEX"; //$NON-NLS-1$
    private static final String OCTAL = "OCTAL"; //$NON-NLS-1$
    private static final String BINARY = "BINARY"; //$NON-NLS-1$

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private TaskFreeRTOSUtils() {
    }

    /**
     * This method is used to check valid binary number
     *
     * @param numberStr: string value to be checked
     * @return true for valid binary number and false otherwise
     */
    private static boolean checkBinaryNumber(String numberStr) {
        return BINARY_REGEX.matcher(numberStr).matches();
    }

    /**
     * This method is used to check valid hex number
     *
     * @param numberStr: string value to be checked
     * @return true for valid hex number and false otherwise
     */
    private static boolean checkHexNumber(String numberStr) {
        return HEXADECIMAL_REGEX.matcher(numberStr).matches();
    }

    /**
     * This method is used to check valid octal number
     *
     * @param numberStr: string value to be checked
     * @return true for valid octal number and false otherwise
     */
    private static boolean checkOctalNumber(String numberStr) {
        return OCTAL_REGEX.matcher(numberStr).matches();
    }

    /**
     * This method is used to check valid decimal number
     *
     * @param numberStr: string value to be checked
     * @return true for valid decimal number and false otherwise
     */
    private static boolean checkDecimalNumber(String numberStr) {
        return DECIMAL_REGEX.matcher(numberStr).matches();
    }

    /**
     * This method is used to convert any value to Dec number
     *
     * @param value: string value of any number
     * @return {@link BigDecimal} object of the Dec value, or null if the value
     *         is empty or not recognized
     */
    public static BigDecimal convertToDecNumber(String value) {
        BigDecimal decimal = null;
        if (value != null && !value.isEmpty()) {
            // Order matters here. A leading-zero value such as 017 is read as octal (15), never as
            // decimal. A plain 0 only matches the decimal pattern, because octal needs a digit
            // after the 0.
            if (checkHexNumber(value)) {
                String valueTemp = trimPrefix(value, HEX);
                BigInteger bigInteger = new BigInteger(valueTemp, RADIX_16);
                // MathContext.UNLIMITED keeps the integer exact, with no rounding.
                decimal = new BigDecimal(bigInteger, MathContext.UNLIMITED);
            } else if (checkBinaryNumber(value)) {
                String valueTemp = trimPrefix(value, BINARY);
                BigInteger bigInteger = new BigInteger(valueTemp, RADIX_2);
                decimal = new BigDecimal(bigInteger, MathContext.UNLIMITED);
            } else if (checkOctalNumber(value)) {
                String valueTemp = trimPrefix(value, OCTAL);
                BigInteger bigInteger = new BigInteger(valueTemp, RADIX_8);
                decimal = new BigDecimal(bigInteger, MathContext.UNLIMITED);
            } else if (checkDecimalNumber(value)) {
                // The fraction is dropped toward zero, e.g. 12.9 gives 12, -3.7 gives -3 and 1e3
                // gives 1000.
                BigInteger bigInteger = new BigDecimal(value).toBigInteger();
                decimal = new BigDecimal(bigInteger, MathContext.UNLIMITED);
            } else {
                // Unrecognized text gives null, as does null or empty input.
                return null;
            }
        }
        return decimal;
    }

    /**
     * This method is used to trim prefix of a number
     *
     * @param value        : string value of any number
     * @param numberFormat : number format of an value. It can be hex, binary,
     *                     octal, etc
     * @return value is trimmed out prefix
     */
    private static String trimPrefix(String value, String numberFormat) {
        String remaining = value;
        switch (numberFormat) {
            case HEX:
                remaining = trimHexPrefix(value);
                break;
            case BINARY:
                if (value.length() >= VALUE_INPUT_LENGTH && value.startsWith("B")) {
                    remaining = value.substring(1);
                } else if (value.length() > VALUE_INPUT_LENGTH
                        && (value.startsWith("0B") || value.startsWith("0b"))) {
                    // 0b101 becomes 101, which parses in base 2 as 5.
                    remaining = value.substring(VALUE_INPUT_LENGTH);
                }
                break;
            case OCTAL:
                if (value.length() >= VALUE_INPUT_LENGTH && value.startsWith("0")) {
                    // Only the one leading 0 is dropped: 017 becomes 17, parsed in base 8 as 15.
                    remaining = value.substring(1);
                }
                break;

            default:
                break;
        }
        return remaining;
    }

    /**
     * This method is used to trim prefix of a hex number
     *
     * @param hexString: string value of hex number
     * @return hexString is trimmed out prefix
     */
    public static String trimHexPrefix(String hexString) {
        // 0x is stripped only when digits follow it, e.g. 0x1F becomes 1F, while a bare 0x is
        // returned unchanged. #1F becomes 1F.
        if (hexString.length() > VALUE_INPUT_LENGTH && (hexString.startsWith("0x") || hexString.startsWith("0X"))) {
            return hexString.substring(2);
        } else if (hexString.length() >= VALUE_INPUT_LENGTH && hexString.startsWith("#")) {
            return hexString.substring(1);
        }
        return hexString;
    }
}
