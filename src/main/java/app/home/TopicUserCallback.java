/*
 * Receives top special values, the message count and a completion signal, each through its own
 * method.
 */
package app.home;

import com.obtaren.topic.bean.TopSpecialValueJson;
import com.obtaren.user.bean.MessageCountJson;

import java.util.List;

public interface TopicUserCallback {
    void onTopSpecialValuesLoaded(List<TopSpecialValueJson> list);

    void onMessageCountLoaded(MessageCountJson messageCountJson);

    void onRequestComplete();
}
