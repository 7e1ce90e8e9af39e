package share

import android.app.Activity
import android.view.View
import app.res.ShareHelper
import com.obtaren.share.bean.ShareParams

/** Opens the app's share sheet (ShareHelper) for the page in front, from its share button. */
object ShareUtils {

    /** A page that has something to share; the goods detail host is one. */
    interface Source {
        val shareParams: ShareParams?
    }

    /** The page is the activity, or else the screen the button sits in; a page with nothing to share does nothing. */
    @JvmStatic
    fun share(activity: Activity?, view: View) {
        // A context that is not itself an Activity, such as a wrapper around one, ends here
        // without sharing.
        val page = activity ?: view.context as? Activity ?: return
        // A page not implementing Source, or one returning null, shares nothing.
        val params = (page as? Source)?.shareParams ?: return
        ShareHelper.share(page, params, ShareHelper.createCallbackManager())
    }
}
