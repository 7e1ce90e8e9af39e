// Stand-in backend for the app's server (a replacement, not the real server): one path's handler.
package backend;

import com.alibaba.fastjson.JSONObject;

/** Answers one path from the store; returns the whole reply (see Reply). */
interface Handler {
    JSONObject handle(Req r);
}
