/*
 * Base ProtocolHandler whose start, send and receive hooks do nothing and whose responses are
 * always new DefaultResponse objects. One HandlerCache per handler instance is created on first
 * request and then reused. On completion it wraps the result in a CachedTopicListener and passes
 * it to the RequestHandler.
 */
package protocol;

import session.Session;
import errors.ProtocolException;
import message.CachedTopicListener;
import message.HandlerCache;
import message.TopicListener;
import exchange.DefaultResponse;
import exchange.Payload;
import exchange.Request;
import exchange.Response;

public abstract class AbstractRequestHandler implements ProtocolHandler {

    private HandlerCache handlerCache;

    @Override
    public void onStart(RequestHandler requestHandler, Request request) throws ProtocolException {

    }

    @Override
    public void onSend(RequestHandler requestHandler, Request request, Payload payload) throws ProtocolException {

    }

    @Override
    public HandlerCache getCache(RequestHandler requestHandler) {
        if(handlerCache == null){
            handlerCache = new HandlerCache();
        }
        return handlerCache;
    }

    @Override
    public Response createResponse(RequestHandler requestHandler, Session session, Request request) throws ProtocolException {
        return new DefaultResponse();
    }

    @Override
    public void onReceive(RequestHandler requestHandler, TopicListener topicResult) {

    }

    @Override
    public void onComplete(RequestHandler requestHandler, TopicListener topicResult) {
        // The cast requires the incoming TopicListener to be a HandlerCache; any other type throws
        // ClassCastException.
        requestHandler.handle(new CachedTopicListener((HandlerCache) topicResult));
    }

}
