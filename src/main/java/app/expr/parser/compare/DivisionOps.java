package app.expr.parser.compare;

	/**
	 * Quotient of left / right under Java numeric promotion: Byte and Short widen to int, and the
	 * result has the wider type of the two (int, long, float or double).
	 * Two integral sides divide as integers, so 7 / 2 is 3 and a zero divisor throws
	 * ArithmeticException; a floating side gives Infinity or NaN instead.
	 */
	public class DivisionOps
	{
		private static Number divisionDouble(double left, Number right)
		{
			if (right instanceof Integer || right instanceof Short || right instanceof Byte)
			{
				return left / right.intValue();
			}
			else if (right instanceof Long)
			{
				return left / (Long) right;
			}
			else if (right instanceof Float)
			{
				return left / (Float) right;
			}
			else if (right instanceof Double)
			{
				return left / (Double) right;
			}
			else
			{
				throw new UnsupportedOperationException(right.getClass().getName() + "This type of division operation is not supported");
			}
		}

		private static Number divisionInt(int left, Number right)
		{
			if (right instanceof Integer || right instanceof Short || right instanceof Byte)
			{
				return left / right.intValue();
			}
			else if (right instanceof Long)
			{
				return left / (Long) right;
			}
			else if (right instanceof Float)
			{
				return left / (Float) right;
			}
			else if (right instanceof Double)
			{
				return left / (Double) right;
			}
			else
			{
				throw new UnsupportedOperationException(right.getClass().getName() + "This type of division operation is not supported");
			}
		}

		private static Number divisionFloat(float left, Number right)
		{
			if (right instanceof Integer || right instanceof Short || right instanceof Byte)
			{
				return left / right.intValue();
			}
			else if (right instanceof Long)
			{
				return left / (Long) right;
			}
			else if (right instanceof Float)
			{
				return left / (Float) right;
			}
			else if (right instanceof Double)
			{
				return left / (Double) right;
			}
			else
			{
				throw new UnsupportedOperationException(right.getClass().getName() + "This type of division operation is not supported");
			}
		}

		private static Number divisionLong(long left, Number right)
		{
			if (right instanceof Integer || right instanceof Short || right instanceof Byte)
			{
				return left / right.intValue();
			}
			else if (right instanceof Long)
			{
				return left / (Long) right;
			}
			else if (right instanceof Float)
			{
				return left / (Float) right;
			}
			else if (right instanceof Double)
			{
				return left / (Double) right;
			}
			else
			{
				throw new UnsupportedOperationException(right.getClass().getName() + "This type of division operation is not supported");
			}
		}

		/**
		 * Byte, Short, Integer, Long, Float and Double are the only types accepted on either side.
		 * Others throw UnsupportedOperationException.
		 */
		public static Number division(Number left, Number right)
		{
			if (left instanceof Integer || left instanceof Short || left instanceof Byte)
			{
				return divisionInt(left.intValue(), right);
			}
			else if (left instanceof Long)
			{
				return divisionLong(left.longValue(), right);
			}
			else if (left instanceof Float)
			{
				return divisionFloat(left.floatValue(), right);
			}
			else if (left instanceof Double)
			{
				return divisionDouble(left.doubleValue(), right);
			}
			else
			{
				throw new UnsupportedOperationException(left.getClass().getName() + "This type of division operation is not supported");
			}
		}
	}
