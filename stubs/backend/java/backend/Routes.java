// Stand-in backend for the app's server (a replacement, not the real server): the routing table.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Path (relative to /api/, as the app's Retrofit services name it) to handler. A path is "open"
 * (any caller; the member is still resolved when a token is sent) or "member" (a valid token is
 * required). A path may end in "{name}"; the segment it matches is Req.pathVar. To add a path, add
 * one handler method to a route group and one line to its register method.
 */
final class Routes {
    private static final class Route {
        final Handler handler;
        final boolean memberOnly;

        Route(Handler handler, boolean memberOnly) {
            this.handler = handler;
            this.memberOnly = memberOnly;
        }
    }

    private final Map<String, Route> exact = new HashMap<>();
    private final Map<String, Route> withVar = new LinkedHashMap<>();
    private final Store store;

    private Routes(Store store) {
        this.store = store;
    }

    static Routes all(Store s) {
        Routes r = new Routes(s);
        new AppRoutes(s).register(r);
        new HomeRoutes(s).register(r);
        new MemberRoutes(s).register(r);
        new VoucherRoutes(s).register(r);
        new CartRoutes(s).register(r);
        new CatalogRoutes(s).register(r);
        new BuyRoutes(s).register(r);
        new PayRoutes(s).register(r);
        new OrderRoutes(s).register(r);
        new UserRoutes(s).register(r);
        new LabelRoutes(s).register(r);
        new DistributionRoutes(s).register(r);
        new RechargeRoutes(s).register(r);
        new GoodsRoutes(s).register(r);
        new StoreRoutes(s).register(r);
        new ScanRoutes(s).register(r);
        new PushRoutes(s).register(r);
        return r;
    }

    void open(String path, Handler h) {
        add(path, new Route(h, false));
    }

    void member(String path, Handler h) {
        add(path, new Route(h, true));
    }

    private void add(String path, Route route) {
        int brace = path.indexOf('{');
        if (brace >= 0) {
            withVar.put(path.substring(0, brace), route);
        } else {
            exact.put(path, route);
        }
    }

    /** The reply, or null when no route has this path. */
    JSONObject dispatch(Req req) {
        Route route = exact.get(req.path);
        if (route == null) {
            for (Map.Entry<String, Route> e : withVar.entrySet()) {
                String rest = req.path.startsWith(e.getKey()) ? req.path.substring(e.getKey().length()) : "";
                if (!rest.isEmpty() && rest.indexOf('/') < 0) {
                    route = e.getValue();
                    req.pathVar = rest;
                    break;
                }
            }
        }
        if (route == null) return null;
        String token = req.token();
        req.member = token == null ? null : store.memberByToken(token);
        if (route.memberOnly && req.member == null) {
            return token == null
                    ? Reply.fail(Reply.NOT_LOGGED_IN, "Please log in first")
                    : Reply.fail(Reply.TOKEN_INVALID, "Your login has expired, please log in again");
        }
        return route.handler.handle(req);
    }
}
