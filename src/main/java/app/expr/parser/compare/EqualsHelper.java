/*
 * Compares two boxed numbers by value. isEqual picks a helper by the left operand's type, and each
 * helper picks a branch by the right operand's type and applies == after Java's binary numeric
 * promotion, so the wider type sets the precision. Only Integer, Short, Byte, Long, Float and
 * Double are handled: other Number types throw UnsupportedOperationException, and null fails with
 * NullPointerException from getClass().
 */
package app.expr.parser.compare;

	public class EqualsHelper
	{
		private static boolean isEqualDouble(double left, Number right)
		{
			if (right instanceof Integer || right instanceof Short || right instanceof Byte)
			{
				return left == right.intValue();
			}
			else if (right instanceof Long)
			{
				return left == (Long) right;
			}
			else if (right instanceof Float)
			{
				// The float is widened exactly, so a double 0.1 against 0.1f is false, because
				// 0.1f widens to 0.10000000149011612.
				return left == (Float) right;
			}
			else if (right instanceof Double)
			{
				return left == (Double) right;
			}
			else
			{
				throw new UnsupportedOperationException(right.getClass().getName() + "This type of addition operation is not supported");
			}
		}

		private static boolean isEqualInt(int left, Number right)
		{
			if (right instanceof Integer || right instanceof Short || right instanceof Byte)
			{
				return left == right.intValue();
			}
			else if (right instanceof Long)
			{
				return left == (Long) right;
			}
			else if (right instanceof Float)
			{
				return left == (Float) right;
			}
			else if (right instanceof Double)
			{
				return left == (Double) right;
			}
			else
			{
				throw new UnsupportedOperationException(right.getClass().getName() + "This type of addition operation is not supported");
			}
		}

		private static boolean isEqualFloat(float left, Number right)
		{
			if (right instanceof Integer || right instanceof Short || right instanceof Byte)
			{
				return left == right.intValue();
			}
			else if (right instanceof Long)
			{
				return left == (Long) right;
			}
			else if (right instanceof Float)
			{
				return left == (Float) right;
			}
			else if (right instanceof Double)
			{
				return left == (Double) right;
			}
			else
			{
				throw new UnsupportedOperationException(right.getClass().getName() + "This type of addition operation is not supported");
			}
		}

		private static boolean isEqualLong(long left, Number right)
		{
			if (right instanceof Integer || right instanceof Short || right instanceof Byte)
			{
				return left == right.intValue();
			}
			else if (right instanceof Long)
			{
				return left == (Long) right;
			}
			else if (right instanceof Float)
			{
				// The long is converted to float and may round: 16777217L against 16777216f
				// compares 16777216f == 16777216f and returns true.
				return left == (Float) right;
			}
			else if (right instanceof Double)
			{
				return left == (Double) right;
			}
			else
			{
				throw new UnsupportedOperationException(right.getClass().getName() + "This type of addition operation is not supported");
			}
		}

		public static boolean isEqual(Number left, Number right)
		{
			if (left instanceof Integer || left instanceof Short || left instanceof Byte)
			{
				// Short and Byte share the int path because intValue holds them without loss.
				return isEqualInt(left.intValue(), right);
			}
			else if (left instanceof Long)
			{
				return isEqualLong(left.longValue(), right);
			}
			else if (left instanceof Float)
			{
				return isEqualFloat(left.floatValue(), right);
			}
			else if (left instanceof Double)
			{
				return isEqualDouble(left.doubleValue(), right);
			}
			else
			{
				throw new UnsupportedOperationException(left.getClass().getName() + "This type of addition operation is not supported");
			}
		}
	}
