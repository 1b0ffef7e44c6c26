package app.expr.parser.compare;

	/**
	 * Remainder of left % right under Java numeric promotion: Byte and Short widen to int, and the
	 * result has the wider type of the two (int, long, float or double).
	 * Two integral sides take the integer remainder, so a zero divisor throws
	 * ArithmeticException; a floating side gives NaN instead. The sign follows the left side.
	 */
	public class ModOps
	{
		/**
		 * Byte, Short, Integer, Long, Float and Double are the only types accepted on either side.
		 * Others throw UnsupportedOperationException.
		 */
		public static Number mod(Number left, Number right)
		{
			switch (NumericPromotion.of(left, right, "modulo"))
			{
				case NumericPromotion.INT:
					return left.intValue() % right.intValue();
				case NumericPromotion.LONG:
					return left.longValue() % right.longValue();
				case NumericPromotion.FLOAT:
					return left.floatValue() % right.floatValue();
				default:
					return left.doubleValue() % right.doubleValue();
			}
		}
	}
