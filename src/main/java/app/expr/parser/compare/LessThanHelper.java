/*
 * Evaluates left < right and returns a boxed Boolean, mirroring GreaterThanHelper. lessThan
 * dispatches on the left operand's type, and each primitive helper dispatches on the right
 * operand's type before comparing with Java's promotion rules. A String left operand is parsed
 * with Float.parseFloat. Unparsable strings and unhandled types throw
 * UnsupportedOperationException, and a null operand fails with NullPointerException from
 * getClass().
 */
package app.expr.parser.compare;

	public class LessThanHelper
	{
		private static Object lessThanDouble(double left, Number right)
		{
			if (right instanceof Integer || right instanceof Short || right instanceof Byte)
			{
				return left < right.intValue();
			}
			else if (right instanceof Long)
			{
				return left < (Long) right;
			}
			else if (right instanceof Float)
			{
				return left < (Float) right;
			}
			else if (right instanceof Double)
			{
				// The float is widened before comparing, so lessThan(0.1, 0.1f) is true, because
				// 0.1f becomes 0.10000000149011612. By contrast, lessThan(0.1f, 0.1) takes
				// lessThanFloat and returns false.
				return left < (Double) right;
			}
			else
			{
				throw new UnsupportedOperationException(right.getClass().getName()
					+ "This type of addition operation is not supported");
			}
		}

		private static Object lessThanInt(int left, Number right)
		{
			if (right instanceof Integer || right instanceof Short || right instanceof Byte)
			{
				return left < right.intValue();
			}
			else if (right instanceof Long)
			{
				// An int against a Long compares as longs, so lessThan(5, Long.MAX_VALUE) is true
				// with no overflow.
				return left < (Long) right;
			}
			else if (right instanceof Float)
			{
				return left < (Float) right;
			}
			else if (right instanceof Double)
			{
				return left < (Double) right;
			}
			else
			{
				throw new UnsupportedOperationException(right.getClass().getName()
					+ "This type of addition operation is not supported");
			}
		}

		private static Object lessThanFloat(float left, Number right)
		{
			if (right instanceof Integer || right instanceof Short || right instanceof Byte)
			{
				return left < right.intValue();
			}
			else if (right instanceof Long)
			{
				return left < (Long) right;
			}
			else if (right instanceof Float)
			{
				return left < (Float) right;
			}
			else if (right instanceof Double)
			{
				return left < (Double) right;
			}
			else
			{
				throw new UnsupportedOperationException(right.getClass().getName()
					+ "This type of addition operation is not supported");
			}
		}

		private static Object lessThanLong(long left, Number right)
		{
			if (right instanceof Integer || right instanceof Short || right instanceof Byte)
			{
				return left < right.intValue();
			}
			else if (right instanceof Long)
			{
				return left < (Long) right;
			}
			else if (right instanceof Float)
			{
				return left < (Float) right;
			}
			else if (right instanceof Double)
			{
				return left < (Double) right;
			}
			else
			{
				throw new UnsupportedOperationException(right.getClass().getName()
					+ "This type of addition operation is not supported");
			}
		}

		public static Object lessThan(Object left, Number right)
		{
			if (left instanceof Integer || left instanceof Short || left instanceof Byte)
			{
				return lessThanInt(((Number) left).intValue(), right);
			}
			else if (left instanceof Long)
			{
				return lessThanLong((Long) left, right);
			}
			else if (left instanceof Float)
			{
				return lessThanFloat((Float) left, right);
			}
			else if (left instanceof Double)
			{
				return lessThanDouble((Double) left, right);
			}
			else if (left instanceof String)
			{
				/* Try and convert to number */
				try
				{
					// A numeric string compares as a float: lessThan("3", 10) gives 3.0f < 10,
					// which is true, while lessThan("abc", 1) throws UnsupportedOperationException
					// in place of the parse error.
					return lessThanFloat(Float.parseFloat((String) left), right);
				}
				catch (NumberFormatException e)
				{
					throw new UnsupportedOperationException(left.getClass().getName()
						+ "This type of addition operation is not supported");
				}
			}
			else
			{
				throw new UnsupportedOperationException(left.getClass().getName()
					+ "This type of addition operation is not supported");
			}
		}
	}
