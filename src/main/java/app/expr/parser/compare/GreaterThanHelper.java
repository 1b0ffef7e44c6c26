/*
 * Evaluates left > right and returns the result as a boxed Boolean. greaterThan dispatches on the
 * left operand's type to a primitive-typed helper, which dispatches on the right operand's type
 * and compares after Java's binary numeric promotion. A String left operand is parsed as a float
 * first. An unparsable string or an unhandled type throws UnsupportedOperationException, and a
 * null operand fails with NullPointerException from getClass().
 */
package app.expr.parser.compare;

	public class GreaterThanHelper
	{
		private static Object greaterThanDouble(double left, Number right)
		{
			if (right instanceof Integer || right instanceof Short || right instanceof Byte)
			{
				return left > right.intValue();
			}
			else if (right instanceof Long)
			{
				return left > (Long) right;
			}
			else if (right instanceof Float)
			{
				return left > (Float) right;
			}
			else if (right instanceof Double)
			{
				// Every comparison with NaN is false, so greaterThan(Double.NaN, 1) returns false,
				// and greaterThan(1, Double.NaN) does too.
				return left > (Double) right;
			}
			else
			{
				throw new UnsupportedOperationException(right.getClass().getName()
					+ "This type of addition operation is not supported");
			}
		}

		private static Object greaterThanInt(int left, Number right)
		{
			if (right instanceof Integer || right instanceof Short || right instanceof Byte)
			{
				return left > right.intValue();
			}
			else if (right instanceof Long)
			{
				return left > (Long) right;
			}
			else if (right instanceof Float)
			{
				return left > (Float) right;
			}
			else if (right instanceof Double)
			{
				return left > (Double) right;
			}
			else
			{
				throw new UnsupportedOperationException(right.getClass().getName()
					+ "This type of addition operation is not supported");
			}
		}

		private static Object greaterThanFloat(float left, Number right)
		{
			if (right instanceof Integer || right instanceof Short || right instanceof Byte)
			{
				return left > right.intValue();
			}
			else if (right instanceof Long)
			{
				return left > (Long) right;
			}
			else if (right instanceof Float)
			{
				return left > (Float) right;
			}
			else if (right instanceof Double)
			{
				return left > (Double) right;
			}
			else
			{
				throw new UnsupportedOperationException(right.getClass().getName()
					+ "This type of addition operation is not supported");
			}
		}

		private static Object greaterThanLong(long left, Number right)
		{
			if (right instanceof Integer || right instanceof Short || right instanceof Byte)
			{
				return left > right.intValue();
			}
			else if (right instanceof Long)
			{
				return left > (Long) right;
			}
			else if (right instanceof Float)
			{
				return left > (Float) right;
			}
			else if (right instanceof Double)
			{
				return left > (Double) right;
			}
			else
			{
				throw new UnsupportedOperationException(right.getClass().getName()
					+ "This type of addition operation is not supported");
			}
		}

		public static Object greaterThan(Object left, Number right)
		{
			if (left instanceof Integer || left instanceof Short || left instanceof Byte)
			{
				return greaterThanInt(((Number) left).intValue(), right);
			}
			else if (left instanceof Long)
			{
				return greaterThanLong((Long) left, right);
			}
			else if (left instanceof Float)
			{
				return greaterThanFloat((Float) left, right);
			}
			else if (left instanceof Double)
			{
				return greaterThanDouble((Double) left, right);
			}
			else if (left instanceof String)
			{
				/* Try and convert to number */
				try
				{
					// Parsing to float rounds large integers: "16777217" becomes 16777216f, so
					// greaterThan("16777217", 16777216) is false while greaterThan(16777217,
					// 16777216) is true. The NumberFormatException is replaced, so callers see
					// only UnsupportedOperationException.
					return greaterThanFloat(Float.parseFloat((String) left), right);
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
