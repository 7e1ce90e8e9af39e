/*
 * Presenter base that holds its view weakly and builds its model by reflection from the subclass's
 * second type argument. destroy clears the view reference and then cancels the model's requests.
 * getView returns null after destroy or once the view has been collected.
 */
package mvp;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BasePresenter<V extends BaseView, M extends BaseModel> {

    private M canceller;

    private Reference<V> viewRef;

    public BasePresenter(V view) {
        // Runs before the view is stored; the reflection needs only the runtime class.
        getModel();
        viewRef = new WeakReference<>(view);
    }

    public void destroy() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }

        if (canceller == null) {
            return;
        }

        canceller.cancelRequests();
    }

    // 通过子类声明的第二个泛型参数反射创建 Model
    @SuppressWarnings("unchecked")
    protected M getModel() {
        if (canceller == null) {
            try {
                Type superClass = getClass().getGenericSuperclass();
                // Requires a direct subclass with concrete type arguments, e.g. LoginPresenter
                // extends BasePresenter<LoginView, LoginModel>, and a model with an accessible
                // no-argument constructor for newInstance.
                Class<?> type = (Class<?>) ((ParameterizedType) superClass).getActualTypeArguments()[1];
                Class<M> canceller = (Class<M>) Class.forName(type.getName());
                this.canceller = canceller.newInstance();
            } catch (IllegalAccessException | ClassNotFoundException | InstantiationException e) {
                // Reflection failures only print a stack trace, leaving the model null, so destroy
                // then skips cancellation.
                e.printStackTrace();
            }
        }
        return canceller;
    }

    public V getView() {
        if (viewRef == null) {
            return null;
        }
        return viewRef.get();
    }

}
