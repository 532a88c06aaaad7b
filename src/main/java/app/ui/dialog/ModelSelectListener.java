package app.ui.dialog;

import app.chat.adapter.BaseListAdapter;
import app.chat.detail.listeners.CallbackWrapper;
import app.chat.detail.listeners.UserMessageListener;

import com.dornelia.fakemessenger.faketalk.model.UserMessageModel;

public final class ModelSelectListener implements BaseListAdapter.OnItemClickListener {
  public final SelectMemberDialog owner;

  public ModelSelectListener(SelectMemberDialog owner) {
    this.owner = owner;
  }

  @Override
  public final void onItemClick(int position) {
    SelectMemberDialog.SelectMemberArgs options = owner.args;
    SelectMemberDialog.SelectMemberArgs.SelectListener callback = options.listener;
    if (callback != null) {
      // position must be a valid index into options.members, otherwise get throws.
      UserMessageModel model = options.members.get(position);
      // forward the selected model to the listener held by the wrapper
      UserMessageListener listener = ((CallbackWrapper) callback).callback;
      if (listener != null) {
        listener.onUserMessage(model);
      }
    }
    // Runs after every tap, whether or not a callback or listener was set.
    owner.dismiss();
  }
}
