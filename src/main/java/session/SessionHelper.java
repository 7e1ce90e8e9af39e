package session;

import member.MemberCache;

/**
 * The member data a login leaves besides MemberCache's member, details and token: the wallet saved
 * for the pay pages. Logout clears it so the next member never sees it.
 */
public final class SessionHelper {

    private SessionHelper() {
    }

    /**
     * Leaves the member, details and token in MemberCache untouched.
     */
    public static void clear() {
        MemberCache.setWallet(null);
    }
}
