package app.expr.parser.compare;

	/**
	 * Product of left * right under Java numeric promotion: Byte and Short widen to int, and the
	 * result has the wider type of the two (int, long, float or double).
	 */
	public class MultiOps
	{
		private static Number multiDouble(double left, Number right)
		{
			if (right instanceof Integer || right instanceof Short || right instanceof Byte)
			{
				return left * right.intValue();
			}
			else if (right instanceof Long)
			{
				return left * (Long) right;
			}
			else if (right instanceof Float)
			{
				return left * (Float) right;
			}
			else if (right instanceof Double)
			{
				return left * (Double) right;
			}
			else
			{
				throw new UnsupportedOperationException(right.getClass().getName() + "This type of multiplication operation is not supported");
			}
		}

		private static Number multiInt(int left, Number right)
		{
			if (right instanceof Integer || right instanceof Short || right instanceof Byte)
			{
				return left * right.intValue();
			}
			else if (right instanceof Long)
			{
				return left * (Long) right;
			}
			else if (right instanceof Float)
			{
				return left * (Float) right;
			}
			else if (right instanceof Double)
			{
				return left * (Double) right;
			}
			else
			{
				throw new UnsupportedOperationException(right.getClass().getName() + "This type of multiplication operation is not supported");
			}
		}

		private static Number multiFloat(float left, Number right)
		{
			if (right instanceof Integer || right instanceof Short || right instanceof Byte)
			{
				return left * right.intValue();
			}
			else if (right instanceof Long)
			{
				return left * (Long) right;
			}
			else if (right instanceof Float)
			{
				return left * (Float) right;
			}
			else if (right instanceof Double)
			{
				return left * (Double) right;
			}
			else
			{
				throw new UnsupportedOperationException(right.getClass().getName() + "This type of multiplication operation is not supported");
			}
		}

		private static Number multiLong(long left, Number right)
		{
			if (right instanceof Integer || right instanceof Short || right instanceof Byte)
			{
				return left * right.intValue();
			}
			else if (right instanceof Long)
			{
				return left * (Long) right;
			}
			else if (right instanceof Float)
			{
				return left * (Float) right;
			}
			else if (right instanceof Double)
			{
				return left * (Double) right;
			}
			else
			{
				throw new UnsupportedOperationException(right.getClass().getName() + "This type of multiplication operation is not supported");
			}
		}

		/**
		 * Byte, Short, Integer, Long, Float and Double are the only types accepted on either side.
		 * Others throw UnsupportedOperationException.
		 */
		public static Number multi(Number left, Number right)
		{
			if (left instanceof Integer || left instanceof Short || left instanceof Byte)
			{
				return multiInt(left.intValue(), right);
			}
			else if (left instanceof Long)
			{
				return multiLong(left.longValue(), right);
			}
			else if (left instanceof Float)
			{
				return multiFloat(left.floatValue(), right);
			}
			else if (left instanceof Double)
			{
				return multiDouble(left.doubleValue(), right);
			}
			else
			{
				throw new UnsupportedOperationException(left.getClass().getName() + "This type of multiplication operation is not supported");
			}
		}
	}
