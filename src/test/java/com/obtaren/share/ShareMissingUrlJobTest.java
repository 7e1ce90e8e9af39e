/*
 * Runs the share scenario that ShareJobTest carries without a test annotation as a test of its
 * own, handing setup, the body and teardown to one ShareJobTest instance.
 */
package com.obtaren.share;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** {@link ShareJobTest#aMissingUrlPutsNoNullInTheTextAndAMissingAppIsSaid}: a share with no URL, and a missing app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShareMissingUrlJobTest {

    /**
     * JUnit does not manage this instance, so its runner exists only after open below has run.
     */
    private final ShareJobTest job = new ShareJobTest();

    @Before
    public void open() {
        job.open();
    }

    @After
    public void close() {
        job.close();
    }

    @Test
    public void aMissingUrlPutsNoNullInTheTextAndAMissingAppIsSaid() throws Exception {
        // In ShareJobTest this method has no test annotation, so JUnit runs it only from here.
        job.aMissingUrlPutsNoNullInTheTextAndAMissingAppIsSaid();
    }
}
