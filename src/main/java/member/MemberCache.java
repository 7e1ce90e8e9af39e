/*
 * Caches the signed-in member's data in static fields backed by JSON strings stored through
 * PrefsHelper: getters load lazily from storage, setters update the field and write through. The
 * id, name and avatar getters re-derive their cached string from getMemberDetails on each call and
 * keep the last value when no details exist; getToken2 does the same from getMemberInfo.
 * isLoggedIn requires both a non-empty token and a MemberInfo. clearAll resets the member fields
 * and stores serialized null under both member keys.
 */
package member;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obtaren.user.bean.MemberDetailsInfo;
import com.obtaren.user.bean.MemberInfo;
import com.obtaren.user.bean.Wallet;

import app.util.PrefsHelper;

public class MemberCache {
    public static String memberInfoKey = "KEY_MEMBER_LOGIN_INFO";
    public static String memberDetailsKey = "KEY_MEMBER_DETAIL_INFO";
    private static String token = "";
    private static String memberId = "";
    private static String memberName = "";
    private static String avatarUrl = "";
    private static MemberInfo memberInfo;
    private static MemberDetailsInfo memberDetails;
    /**
     * -1 means not yet read; shouldShowNewCoupon loads the stored value once and then keeps it for
     * the rest of the process.
     */
    private static long couponCheckTime = -1;
    public static void clearAll() {
        token = "";
        memberName = "";
        memberId = "";
        avatarUrl = "";
        memberInfo = null;
        // Persisting the cleared state stops the next lazy load in getMemberInfo or
        // getMemberDetails from bringing the old member back.
        saveJson(memberInfoKey, memberInfo);
        memberDetails = null;
        saveJson(memberDetailsKey, memberDetails);
    }
    /**
     * A missing key gives null text; the getters treat a null result as nothing stored.
     */
    private static <T> T parseStored(String key, Class<T> clazz) {
        String text = PrefsHelper.getString2(key, null);
        return JSON.parseObject(text, clazz);
    }

    /**
     * The account was written through saveJson, so it is read back by parsing its JSON form.
     */
    public static String getLastLoginAccount() {
        return parseStored(lastLoginAccountKey, String.class);
    }

    /**
     * Refreshes avatarUrl from details when present, otherwise the previous value stands; a null
     * or empty value comes back as an empty string.
     */
    public static String getAvatarUrl2() {
        if (getMemberDetails() != null) {
            avatarUrl = getMemberDetails().getAvatarUrl();
        }
        if (TextUtils.isEmpty(avatarUrl)) {
            return "";
        }
        return avatarUrl;
    }
    /**
     * Reads prefs only while the field is null, so a missing or null entry is parsed again on
     * every call.
     */
    public static MemberDetailsInfo getMemberDetails() {
        if (memberDetails == null) {
            memberDetails = parseStored(memberDetailsKey, MemberDetailsInfo.class);
        }
        return memberDetails;
    }
    public static String getMemberId2() {
        if (getMemberDetails() != null) {
            memberId = String.valueOf(getMemberDetails().getMemberId());
        }
        return memberId;
    }
    public static MemberInfo getMemberInfo() {
        if (memberInfo == null) {
            memberInfo = parseStored(memberInfoKey, MemberInfo.class);
        }
        return memberInfo;
    }
    public static String getMemberName2() {
        if (getMemberDetails() != null) {
            memberName = getMemberDetails().getMemberName();
        }
        return memberName;
    }
    /**
     * Unlike the other getters, caches nothing and returns an empty string only when no details
     * exist.
     */
    public static String getMobile2() {
        if (getMemberDetails() != null) {
            return getMemberDetails().getMobile();
        }
        return "";
    }
    /**
     * When the first getMemberInfo call is non-null the field is loaded, so the second call
     * returns it without reading prefs again.
     */
    public static String getToken2() {
        MemberInfo memberInfo = getMemberInfo();
        if (memberInfo != null) {
            token = getMemberInfo().getToken();
        }
        return token;
    }
    public static Wallet getWallet() {
        Wallet wallet = parseStored("WALLET", Wallet.class);
        return wallet;
    }
    /**
     * The second check matters because token outlives memberInfo: after setMemberInfo(null) the
     * old token is still cached, so a non-empty token with null info gives false.
     */
    public static boolean isLoggedIn() {
        if (TextUtils.isEmpty(getToken2())) {
            return false;
        } else if (getMemberInfo() != null) {
            return true;
        } else {
            return false;
        }
    }
    // True once more than a day has passed since the stored coupon timestamp.
    public static boolean shouldShowNewCoupon() {
        if (couponCheckTime < 0) {
            couponCheckTime = PrefsHelper.getLong2("KEY_SHOW_NEW_COUPON_FLAG", 0);
        }
        // Example: with the default stored value 0 the difference is the full current epoch time
        // in milliseconds, far above 86,400,000, so the result is true.
        return System.currentTimeMillis() - couponCheckTime > 24 * 60 * 60 * 1000;
    }
    /**
     * Always returns true; none of the shown callers use the result.
     */
    private static boolean saveJson(String key, Object object) {
        String jsonString = JSON.toJSONString(object);
        PrefsHelper.putString2(key, jsonString);
        return true;
    }
    public static void setMemberDetails(MemberDetailsInfo memberDetailsInfo) {
        memberDetails = memberDetailsInfo;
        saveJson(memberDetailsKey, memberDetailsInfo);
    }
    public static void setMemberInfo(MemberInfo info) {
        memberInfo = info;
        saveJson(memberInfoKey, info);
    }
    /**
     * Uses only details already in memory and never loads from prefs, so it returns false before
     * any getMemberDetails or setMemberDetails call in this process.
     */
    public static boolean setMobile(String mobile) {
        MemberDetailsInfo info = memberDetails;
        if (info == null) {
            return false;
        }
        info.setMobile(mobile);
        // Saving again writes the changed mobile under the details key.
        setMemberDetails(memberDetails);
        return true;
    }
    public static void setWallet(Wallet wallet) {
        saveJson("WALLET", wallet);
    }
    private static String lastLoginAccountKey = "KEY_LAST_LOGIN_ACCOUNT";
    public static void setLastLoginAccount(String str) {
        saveJson(lastLoginAccountKey, str);
    }
}
