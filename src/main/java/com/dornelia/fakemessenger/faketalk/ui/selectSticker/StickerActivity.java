/*
 * Shows the sticker picker. bindListeners builds the sticker names and creates the adapter, and
 * loadData then attaches the back-button listener and the sticker delegate to that adapter.
 * loadData reads adapter, so bindListeners must run first. initViews does nothing for this screen.
 */
package com.dornelia.fakemessenger.faketalk.ui.selectSticker;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.adapter.StickerAdapter;
import app.sticker.StickerCloseListener;
import app.sticker.StickerDelegate;
import app.ui.layout.ChatInputBinding;
import app.ui.media.BaseMediaActivity;

import com.dremag.fakemessenger.faketalk.R;

import java.util.ArrayList;
import java.util.List;

public class StickerActivity extends BaseMediaActivity {
    public ChatInputBinding binding;
    public StickerAdapter adapter;
    public List<String> stickerNames = new ArrayList<>();


    @Override
    public View createContentView() {
        // Each required view is looked up in turn, with i recording the current ID so that a
        // missing view's name ends up in the exception.
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_select_sticker, null, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
        int i = R.id.im_back;
        AppCompatImageView appCompatImageView = (AppCompatImageView) viewInflate.findViewById(R.id.im_back);
        if (appCompatImageView != null) {
            i = R.id.line_top;
            View viewFindChildViewById = viewInflate.findViewById(R.id.line_top);
            if (viewFindChildViewById != null) {
                i = R.id.rcv_sticker;
                RecyclerView recyclerView = (RecyclerView) viewInflate.findViewById(R.id.rcv_sticker);
                if (recyclerView != null) {
                    // The inflated root is passed both as the binding root and as the container.
                    // line_top is kept as a plain View.
                    this.binding = new ChatInputBinding((ConstraintLayout) viewInflate, constraintLayout, appCompatImageView, viewFindChildViewById, recyclerView);
                    return constraintLayout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public void loadData() {
        // Before this runs, adapter must already have been created by bindListeners.
        binding.icon.setOnClickListener(new StickerCloseListener(this));
        adapter.listener5 = new StickerDelegate(this);
    }


    @Override
    public void bindListeners() {

        // Sticker names run from z1 to z276.
        for (int i = 1; i < 277; i++) {
            stickerNames.add("z" + i);
        }

        // The adapter is given the stickerNames field itself, and the list becomes visible only
        // once the adapter is set on binding.list.
        adapter = new StickerAdapter(this, stickerNames);
        binding.list.setAdapter(adapter);
    }


    @Override
    public View getHeaderView() {
        return binding.panel;
    }

    @Override
    public void initViews() {
    }
}
