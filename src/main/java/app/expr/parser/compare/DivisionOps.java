package app.expr.parser.compare;

	/**
	 * Quotient of left / right under Java numeric promotion: Byte and Short widen to int, and the
	 * result has the wider type of the two (int, long, float or double).
	 * Two integral sides divide as integers, so 7 / 2 is 3 and a zero divisor throws
	 * ArithmeticException; a floating side gives Infinity or NaN instead.
	 */
	public class DivisionOps
	{
		/**
		 * Byte, Short, Integer, Long, Float and Double are the only types accepted on either side.
		 * Others throw UnsupportedOperationException.
		 */
		public static Number division(Number left, Number right)
		{
			switch (NumericPromotion.of(left, right, "division"))
			{
				case NumericPromotion.INT:
					return left.intValue() / right.intValue();
				case NumericPromotion.LONG:
					return left.longValue() / right.longValue();
				case NumericPromotion.FLOAT:
					return left.floatValue() / right.floatValue();
				default:
					return left.doubleValue() / right.doubleValue();
			}
		}
	}
