package PeltaBex.clickuiutils;

public class AnimationUtil {
	
	private static float defaultSpeed = 0.125f;
	
	
	/**
	 * Constantly adds to a value by a given percentage until reaching the end
	 * 
	 * @param current The value currently
	 * @param end The value at the end
	 * @param percentMove Percentage to add to the current incrementally 
	 * @return The value one tick further
	 */
	public static float moveUD(final float current, final float end, final float percentMove, final float minMove) {
        // Each step covers percentMove of the remaining gap, at least minMove, but never past end.
        // From 0 to 100 at 0.125 this gives 12.5. From 99.5 with minMove 1 it lands on 100.
        final float movement = (end - current) * percentMove;
        if (isPositive(compareFloats(movement, 0.0f))) {
            return current + Math.min(end - current, Math.max(minMove, movement));
        }
        else if (isNegative(compareFloatsReversed(movement, 0.0f))) {
            return current + Math.max(end - current, Math.min(-minMove, movement));
        }
        // Reached when the gap is zero or NaN.
        return current + movement;
	}

	private static boolean isPositive(final int value) {
		return value > 0;
	}
	
	private static boolean isNegative(final int value) {
		return value < 0;
	}
	
	private static int compareFloats(final float left, final float right) {
		return (left > right) ? 1 : ((left == right) ? 0 : -1);
	}

	/**
	 * Default moveUD where percent is .125
	 * @see #moveUD(float, float, float, float)
	 */
	public static float moveUD(final float current, final float end, final float minMove) {
		return moveUD(current, end, defaultSpeed, minMove);
	}
	
	private static int compareFloatsReversed(final float left, final float right) {
		return (left < right) ? -1 : ((left == right) ? 0 : 1);
	}

}
