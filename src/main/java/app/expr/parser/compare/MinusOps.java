package app.expr.parser.compare;

	/**
	 * Difference of left - right under Java numeric promotion: Byte and Short widen to int, and the
	 * result has the wider type of the two (int, long, float or double).
	 */
	public class MinusOps
	{
		/**
		 * Byte, Short, Integer, Long, Float and Double are the only types accepted on either side.
		 * Others throw UnsupportedOperationException.
		 */
		public static Number minus(Number left, Number right)
		{
			switch (NumericPromotion.of(left, right, "subtraction"))
			{
				case NumericPromotion.INT:
					return left.intValue() - right.intValue();
				case NumericPromotion.LONG:
					return left.longValue() - right.longValue();
				case NumericPromotion.FLOAT:
					return left.floatValue() - right.floatValue();
				default:
					return left.doubleValue() - right.doubleValue();
			}
		}
	}
