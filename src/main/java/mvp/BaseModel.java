/*
 * Model base whose cancelRequests passes this instance to the ApiManager singleton's cancel
 * method.
 */
package mvp;

import com.obtaren.api.base.ApiManager;

public class BaseModel {

    void cancelRequests() {
        ApiManager.getInstance().cancel(this);
    }
}
