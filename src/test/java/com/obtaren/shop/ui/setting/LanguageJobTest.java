/*
 * Runs SettingJobTest's language-picker scenario as this class's only test. It forwards setup and
 * teardown to one SettingJobTest instance, so that scenario's runner is opened before it and
 * closed after it.
 */
package com.obtaren.shop.ui.setting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** {@link SettingJobTest#theLanguagePickerSwitchesToEachLanguageAndRestartsTheMainScreen}: the language picker. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LanguageJobTest {

    /**
     * A plain instance, not one the JUnit runner manages, so its open and close run only when
     * called from here.
     */
    private final SettingJobTest job = new SettingJobTest();

    @Before
    public void open() {
        job.open();
    }

    @After
    public void close() {
        job.close();
    }

    @Test
    public void theLanguagePickerSwitchesToEachLanguageAndRestartsTheMainScreen() {
        job.theLanguagePickerSwitchesToEachLanguageAndRestartsTheMainScreen();
    }
}
