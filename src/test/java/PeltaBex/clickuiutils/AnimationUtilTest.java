package PeltaBex.clickuiutils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AnimationUtilTest {
    @Test
    public void moveUDStepsByItsShareAtLeastTheMinimumNeverPastTheEnd() {
        assertEquals(12.5f, AnimationUtil.moveUD(0f, 100f, 1f), 0f);
        assertEquals(87.5f, AnimationUtil.moveUD(100f, 0f, 0.125f, 1f), 0f);
        assertEquals(3f, AnimationUtil.moveUD(0f, 100f, 0.01f, 3f), 0f);
        assertEquals(-3f, AnimationUtil.moveUD(0f, -100f, 0.01f, 3f), 0f);
        assertEquals(100f, AnimationUtil.moveUD(99.5f, 100f, 0.125f, 1f), 0f);
        assertEquals(0f, AnimationUtil.moveUD(0.5f, 0f, 0.125f, 1f), 0f);
        assertEquals(5f, AnimationUtil.moveUD(5f, 5f, 0.125f, 1f), 0f);
    }
}
