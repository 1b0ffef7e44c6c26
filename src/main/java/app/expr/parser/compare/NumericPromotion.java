package app.expr.parser.compare;

	/**
	 * Java's binary numeric promotion for the arithmetic helpers: Byte and Short widen to int, and
	 * two sides take the wider of their kinds, in the order int, long, float, double.
	 */
	final class NumericPromotion
	{
		static final int INT = 0;
		static final int LONG = 1;
		static final int FLOAT = 2;
		static final int DOUBLE = 3;

		private NumericPromotion()
		{
		}

		/**
		 * The left side is checked first; a type other than Byte, Short, Integer, Long, Float or
		 * Double throws UnsupportedOperationException naming the operation.
		 */
		static int of(Number left, Number right, String operation)
		{
			return Math.max(kind(left, operation), kind(right, operation));
		}

		private static int kind(Number number, String operation)
		{
			if (number instanceof Integer || number instanceof Short || number instanceof Byte)
			{
				return INT;
			}
			else if (number instanceof Long)
			{
				return LONG;
			}
			else if (number instanceof Float)
			{
				return FLOAT;
			}
			else if (number instanceof Double)
			{
				return DOUBLE;
			}
			throw new UnsupportedOperationException(number.getClass().getName() + "This type of " + operation + " operation is not supported");
		}
	}
