/*
 * Takes the send flag and text from the submitted dialog data, asks the activity to send with an
 * AddTypedMessageCallback holding them, and then dismisses the dialog.
 */
package app.chat.detail.listeners;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.SubmitCallback;
import com.dornelia.fakemessenger.faketalk.ui.detailScreen.ConversationDetailActivity;

import java.util.HashMap;
import java.util.Objects;

public final class SendTypeCallback implements SubmitCallback {
   public final ConversationDetailActivity activity;

   @Override
   public final void onSubmit(BaseDialog dialog, HashMap data) {
      ConversationDetailActivity activity = this.activity;
      Objects.requireNonNull(activity);
      // The flag stays a Boolean; a missing "type send" key passes null on to
      // AddTypedMessageCallback.
      Boolean send = (Boolean)data.get("type send");
      String content = (String)data.get("message content");
      activity.sendMessage(send, new AddTypedMessageCallback(activity, content, send));
      dialog.dismiss();
   }

   public SendTypeCallback(ConversationDetailActivity activity) {
      this.activity = activity;
   }
}
