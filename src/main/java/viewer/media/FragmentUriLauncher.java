/*
 * Contract that starts an action from a Fragment with source and output Uris, paths and a request
 * code.
 */
package viewer.media;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public interface FragmentUriLauncher {
    void launch(Fragment fragment, Uri sourceUri, Uri outputUri, ArrayList<String> paths, int requestCode);
}
