package com.renbetor.openapi;

import rx.Observable;

/**
 * Sends user feedback
 */
public class FeedbackWorker {

    private final OpenApi openApi;

    public FeedbackWorker(OpenApi openApi) {
        this.openApi = openApi;
    }

    /**
     * @param email (mandatory)
     * @param text (mandatory)
     */
    public Observable<Void> sendFeedback(String email, String text) {
        // Email and text are passed on unchecked. The result carries no payload.
        return openApi.feedbackAPI().createFeedback(email, text);
    }
}
