package com.bm.recruit.util;

import java.text.DecimalFormat;

/**
 * Number-to-text helpers built on DecimalFormat.
 */
public class MathDataUtils {
	/**
	 * The "#" pattern drops the fraction and rounds half-even, so 2.5 gives "2" and 3.5 gives "4".
	 * The shared instance is not thread-safe.
	 */
	private static DecimalFormat intDecimalFormat = new DecimalFormat("#");

	/**
	 * 把一个数格式化为整数字符串
	 * 
	 * @param value
	 *            传入的小数
	 */
	public static String intFormat(double value) {
		return intDecimalFormat.format(value);
	}

	/**
	 * 把一个数格式化为整数字符串
	 * 
	 * @param value
	 *            传入的小数
	 */
	public static String intFormat(float value) {
		return intDecimalFormat.format(value);
	}

	/**
	 * 把一个数按特定格式格式化
	 * 
	 * @param value
	 *            值
	 * @param regular
	 *            格式
	 * @return String 结果
	 */
	public static String intFormat(double value, String regular) {
		// A new DecimalFormat is built on every call; an invalid pattern throws
		// IllegalArgumentException.
		return new DecimalFormat(regular).format(value);
	}

	/**
	 * 把一个数按特定格式格式化
	 * 
	 * @param value
	 *            值
	 * @param regular
	 *            格式
	 * @return String 结果
	 */
	public static String intFormat(float value, String regular) {
		return new DecimalFormat(regular).format(value);
	}

	/**
	 * 把一个数字返回一个字符串
	 * 
	 * @param value
	 *            输入的数字
	 * @return String 
	 * 2.000---2
	 * 2.023---2.023
	 * 2.111---2.111
	 */
	public static String mathToInt(double value) {
		// A whole number prints without ".0"; any other value prints in Double.toString form,
		// which can be scientific, e.g. 1.5E10.
		Double data = new Double(value);
		// intValue saturates outside the int range, so 1e10 leaves a nonzero remainder and comes
		// back as "1.0E10".
		int i = data.intValue();// 通过Double类型转型为int类型
		double d = data.doubleValue() - i;// 相减得到小数部分
		if (d == 0) {
			return String.valueOf(i);
		} else {
			return String.valueOf(data);
		}
	}

	/**
	 * 把一个数字返回一个字符串
	 * 
	 * @param value
	 *            输入的数字
	 * @return String 
	 * 2.000---2
	 * 2.023---2.023
	 * 2.111---2.111
	 */
	public static String mathToInt(float value) {
		// The float's own decimal text is parsed, so 2.1f gives "2.1" rather than its widened binary value.
		Double data = new Double(String.valueOf(value));
		int i = data.intValue();// 通过Double类型转型为int类型
		double d = data.doubleValue() - i;// 相减得到小数部分
		if (d == 0) {
			return String.valueOf(i);
		} else {
			return String.valueOf(data);
		}
	}

	/**
	 * 把一个数字字符串返回一个字符串
	 * 
	 * @param value
	 *            输入的数字字符串
	 * @return String 输出处理好的字符串
	 * 2.000---2
	 * 2.023---2.023
	 * 2.111---2.111
	 */
	public static String mathToInt(String value) {
		// Throws NumberFormatException on text that is not a number and NullPointerException on
		// null.
		Double data = new Double(value);
		int i = data.intValue();// 通过Double类型转型为int类型
		double d = data.doubleValue() - i;// 相减得到小数部分
		if (d == 0) {
			return String.valueOf(i);
		} else {
			return String.valueOf(data);
		}
	}

}
