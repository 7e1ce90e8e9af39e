/*
 * Receives a TopicListener result; AbstractRequestHandler.onComplete passes a CachedTopicListener
 * here.
 */
package protocol;

import message.TopicListener;

public interface RequestHandler {
	void handle(TopicListener topicResult);
}
