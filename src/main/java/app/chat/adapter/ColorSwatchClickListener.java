/*
 * Click handler for a color swatch: it reads the adapter's item callback at click time and, when
 * one is set, passes it the holder's current adapter position.
 */
package app.chat.adapter;

import android.view.View;

public final      class  ColorSwatchClickListener implements View.OnClickListener{
    public final ColorAdapter.ColorViewHolder holder;

    public  ColorSwatchClickListener(ColorAdapter.ColorViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ColorAdapter.ColorViewHolder viewHolder = this.holder;
        BaseListAdapter.OnItemClickListener listener = viewHolder.adapter.listener;
        if (listener != null) {
            listener.onItemClick(viewHolder.getAdapterPosition());
        }

    }
}
