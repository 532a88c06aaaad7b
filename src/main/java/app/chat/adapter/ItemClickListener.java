/*
 * Click handler for a select-member row: when the adapter's item callback is set, it receives the
 * holder's adapter position as read at click time.
 */
package app.chat.adapter;

import android.view.View;

public final   class  ItemClickListener implements View.OnClickListener{
    public final SelectMemberAdapter.SelectMemberViewHolder holder;

    public  ItemClickListener(SelectMemberAdapter.SelectMemberViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        SelectMemberAdapter.SelectMemberViewHolder viewHolder = this.holder;
        BaseListAdapter.OnItemClickListener listener = viewHolder.adapter.listener;
        if (listener != null) {
            listener.onItemClick(viewHolder.getAdapterPosition());
        }

    }
}
