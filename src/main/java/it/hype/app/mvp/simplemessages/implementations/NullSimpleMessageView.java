package it.hype.app.mvp.simplemessages.implementations;

import it.hype.app.mvp.simplemessages.interfaces.SimpleMessagesContract;

/**
 * Stands in while no view is subscribed, so the presenter can call the view without a null check.
 */
class NullSimpleMessageView implements SimpleMessagesContract.ISimpleMessageView {

    @Override
    public void executeAction() {
        // nothing, method for Null Object pattern
    }

    @Override
    public void setMessages(String title, String message) {
        // nothing, method for Null Object pattern
    }
}
