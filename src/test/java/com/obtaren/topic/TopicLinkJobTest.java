/*
 * Runs the TopicJobTest scenario in which a banner, a goods cell and a category cell open their
 * screens, as a Robolectric class of its own. Setup, the test and teardown all forward to one
 * delegate.
 */
package com.obtaren.topic;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** {@link TopicJobTest#tappingABannerAGoodsCellAndACategoryCellOpensTheirScreens}: home cells open their screens */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TopicLinkJobTest {

    /**
     * JUnit makes a new instance for each test, so each run gets a fresh delegate.
     */
    private final TopicJobTest job = new TopicJobTest();

    @Before
    public void open() {
        job.open();
    }

    @After
    public void close() {
        job.close();
    }

    @Test
    public void tappingABannerAGoodsCellAndACategoryCellOpensTheirScreens() {
        job.tappingABannerAGoodsCellAndACategoryCellOpensTheirScreens();
    }
}
