package app.expr.parser.compare;

	/**
	 * Remainder of left % right under Java numeric promotion: Byte and Short widen to int, and the
	 * result has the wider type of the two (int, long, float or double).
	 * Two integral sides take the integer remainder, so a zero divisor throws
	 * ArithmeticException; a floating side gives NaN instead. The sign follows the left side.
	 */
	public class ModOps
	{
		private static Number modDouble(double left, Number right)
		{
			if (right instanceof Integer || right instanceof Short || right instanceof Byte)
			{
				return left % right.intValue();
			}
			else if (right instanceof Long)
			{
				return left % (Long) right;
			}
			else if (right instanceof Float)
			{
				return left % (Float) right;
			}
			else if (right instanceof Double)
			{
				return left % (Double) right;
			}
			else
			{
				throw new UnsupportedOperationException(right.getClass().getName() + "This type of modulo operation is not supported");
			}
		}

		private static Number modInt(int left, Number right)
		{
			if (right instanceof Integer || right instanceof Short || right instanceof Byte)
			{
				return left % right.intValue();
			}
			else if (right instanceof Long)
			{
				return left % (Long) right;
			}
			else if (right instanceof Float)
			{
				return left % (Float) right;
			}
			else if (right instanceof Double)
			{
				return left % (Double) right;
			}
			else
			{
				throw new UnsupportedOperationException(right.getClass().getName() + "This type of modulo operation is not supported");
			}
		}

		private static Number modFloat(float left, Number right)
		{
			if (right instanceof Integer || right instanceof Short || right instanceof Byte)
			{
				return left % right.intValue();
			}
			else if (right instanceof Long)
			{
				return left % (Long) right;
			}
			else if (right instanceof Float)
			{
				return left % (Float) right;
			}
			else if (right instanceof Double)
			{
				return left % (Double) right;
			}
			else
			{
				throw new UnsupportedOperationException(right.getClass().getName() + "This type of modulo operation is not supported");
			}
		}

		private static Number modLong(long left, Number right)
		{
			if (right instanceof Integer || right instanceof Short || right instanceof Byte)
			{
				return left % right.intValue();
			}
			else if (right instanceof Long)
			{
				return left % (Long) right;
			}
			else if (right instanceof Float)
			{
				return left % (Float) right;
			}
			else if (right instanceof Double)
			{
				return left % (Double) right;
			}
			else
			{
				throw new UnsupportedOperationException(right.getClass().getName() + "This type of modulo operation is not supported");
			}
		}

		/**
		 * Byte, Short, Integer, Long, Float and Double are the only types accepted on either side.
		 * Others throw UnsupportedOperationException.
		 */
		public static Number mod(Number left, Number right)
		{
			if (left instanceof Integer || left instanceof Short || left instanceof Byte)
			{
				return modInt(left.intValue(), right);
			}
			else if (left instanceof Long)
			{
				return modLong(left.longValue(), right);
			}
			else if (left instanceof Float)
			{
				return modFloat(left.floatValue(), right);
			}
			else if (left instanceof Double)
			{
				return modDouble(left.doubleValue(), right);
			}
			else
			{
				throw new UnsupportedOperationException(left.getClass().getName() + "This type of modulo operation is not supported");
			}
		}
	}
