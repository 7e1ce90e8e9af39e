package guide;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.obtaren.common.widget.guide.bean.UserGuideBean;

import app.util.PrefsHelper;

/**
 * Keeps the last user guide from the server and the flags saying which guide bars are still due.
 * A boolean key (GUIDE_HOW_TO_REGISTER) is due until it is set false; a member key
 * (GUIDE_HOW_TO_BUY, GUIDE_DISTRIBUTION, …) holds the mobile of the member who closed the guide, so
 * the guide stays due for every other member.
 */
public final class GuideHelper {

    private static final String KEY_USER_GUIDE = "USER_GUIDE_JSON";

    private GuideHelper() {
    }

    @Nullable
    public static UserGuideBean getUserGuide() {
        String json = PrefsHelper.getString2(KEY_USER_GUIDE, "");
        // When nothing is saved yet this gives null, not an empty guide.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseObject(json, UserGuideBean.class);
    }

    public static void saveUserGuide(UserGuideBean userGuideBean) {
        PrefsHelper.putString2(KEY_USER_GUIDE, JSON.toJSONString(userGuideBean));
    }

    public static boolean isGuideShown(String key) {
        // Defaults to true, so a key never written counts as still due.
        return PrefsHelper.getBoolean2(key, true);
    }

    public static boolean shouldShowGuide(String key, @Nullable String mobile) {
        // Due unless the stored mobile equals this one. A key never written reads as "", which
        // differs from any non-empty mobile, so the guide is due.
        return !TextUtils.equals(PrefsHelper.getString2(key, ""), mobile);
    }

    public static boolean isGuideShown(String key, @Nullable String mobile) {
        // Returns true while the guide is still due for this mobile, as shouldShowGuide does.
        return shouldShowGuide(key, mobile);
    }

    public static void save(String key, @Nullable String mobile) {
        // Overwrites the single stored mobile, so the guide becomes due again for the member saved
        // before.
        PrefsHelper.putString2(key, mobile);
    }

    public static void putString(String key, @Nullable String mobile) {
        save(key, mobile);
    }

    public static void putBoolean(String key, boolean due) {
        PrefsHelper.putBoolean2(key, due);
    }
}
