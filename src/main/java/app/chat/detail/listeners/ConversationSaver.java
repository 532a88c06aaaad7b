/*
 * Turns a conversation model into its stored object form and inserts it through the shared
 * conversation writer, after removing a first message whose type is -1.
 */
package app.chat.detail.listeners;

import com.dornelia.fakemessenger.faketalk.model.ConversationModel;
import com.dornelia.fakemessenger.faketalk.model.realmModel.ConversationObject;
import com.dornelia.fakemessenger.faketalk.model.realmModel.MessageObject;
import com.dornelia.fakemessenger.faketalk.ui.detailScreen.ConversationDetailActivity;

import app.realm.transaction.conversation.ConversationWriter;

public class ConversationSaver {
    /**
     * Taken from the writer's getInstance accessor when the saver is built; each saveConversation
     * call inserts through this one reference.
     */
    public ConversationWriter repository = ConversationWriter.getInstance();

    public ConversationSaver(ConversationDetailActivity detailActivity) {
    }

    public void saveConversation(ConversationModel model) {
        // The isEmpty check guards the get(0) below, so a conversation with no messages is
        // inserted as built.
        ConversationObject object = new ConversationObject(model);
        // Drops a leading message of type -1 before storing
        if (!object.getMessageObjects().isEmpty()
                && ((MessageObject) object.getMessageObjects().get(0)).getType() == -1) {
            object.getMessageObjects().remove(0);
        }
        repository.insert(object);
    }
}
